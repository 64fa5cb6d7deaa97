// Stand-in for the Play services task API: only the members the app calls.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class TaskImpl extends Task {
    private final Object lock = new Object();
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public Task addOnSuccessListener(Executor executor, OnSuccessListener listener) {
        return add(executor, () -> { if (exception == null) listener.onSuccess(result); });
    }

    public Task addOnFailureListener(Executor executor, OnFailureListener listener) {
        return add(executor, () -> { if (exception != null) listener.onFailure(exception); });
    }

    public Task addOnCompleteListener(Executor executor, OnCompleteListener listener) {
        return add(executor, () -> listener.onComplete(this));
    }

    /**
     * This stub ignores a second completion and returns false, as Play services' trySetResult
     * does, whereas its setResult throws.
     */
    public boolean setResult(Object value) {
        return finish(value, null);
    }

    public boolean setException(Exception error) {
        return finish(null, error);
    }

    @Override
    public Task continueWithTask(Executor executor, Continuation continuation) {
        TaskImpl next = new TaskImpl();
        addOnCompleteListener(executor, task -> ((TaskImpl) continuation.then(task)).addOnCompleteListener(Runnable::run,
                done -> { if (done.isSuccessful()) next.setResult(done.getResult()); else next.setException(done.getException()); }));
        return next;
    }

    private Task add(Executor executor, Runnable call) {
        synchronized (lock) {
            if (!complete) {
                pending.add(() -> executor.execute(call));
                return this;
            }
        }
        executor.execute(call);
        return this;
    }

    private boolean finish(Object value, Exception error) {
        List<Runnable> listeners;
        synchronized (lock) {
            if (complete) return false;
            complete = true;
            result = value;
            exception = error;
            listeners = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable listener : listeners) listener.run();
        return true;
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) { return complete && exception == null; }
    }

    @Override
    public Object getResult() {
        synchronized (lock) {
            if (!complete) throw new IllegalStateException("Task is not yet complete");
            // This stub wraps the failure in a plain RuntimeException, whereas Play services
            // throws RuntimeExecutionException, a subclass of it.
            if (exception != null) throw new RuntimeException(exception);
            return result;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) { return exception; }
    }
}
