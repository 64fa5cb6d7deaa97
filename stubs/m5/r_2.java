// Stand-in for the Play services task API: only the members the app calls.
package m5;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class r_2 extends k_2 {
    private final Object lock = new Object();
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public k_2 d(Executor executor, g_2 listener) {
        return add(executor, () -> { if (exception == null) listener.a(result); });
    }

    public k_2 c(Executor executor, f_2 listener) {
        return add(executor, () -> { if (exception != null) listener.onFailure(exception); });
    }

    public k_2 a(Executor executor, c_2 listener) {
        return add(executor, () -> listener.onComplete(this));
    }

    public boolean d(Object value) {
        return finish(value, null);
    }

    public boolean e(Exception error) {
        return finish(null, error);
    }

    @Override
    public k_2 h(Executor executor, h_2 continuation) {
        r_2 next = new r_2();
        a(executor, task -> ((r_2) continuation.then(task)).a(Runnable::run,
                done -> { if (done.i()) next.d(done.g()); else next.e(done.f()); }));
        return next;
    }

    private k_2 add(Executor executor, Runnable call) {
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
    public boolean i() {
        synchronized (lock) { return complete && exception == null; }
    }

    @Override
    public Object g() {
        synchronized (lock) {
            if (!complete) throw new IllegalStateException("Task is not yet complete");
            if (exception != null) throw new RuntimeException(exception);
            return result;
        }
    }

    @Override
    public Exception f() {
        synchronized (lock) { return exception; }
    }
}
