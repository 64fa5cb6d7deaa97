/*
 * A future that completes once. Listeners added before completion are queued; later ones go
 * straight to their executor. The first set or setException takes the queued list under the lock,
 * nulls it and runs each listener outside the lock. Any later call finds null and returns false.
 */
package app.futures;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** A completer that is also the future it completes: listeners run once, on set or setException. */
public class Completer implements ListenerFuture {
    /**
     * Becomes null on completion; that null is the completed flag that addListener and complete
     * check.
     */
    private List<Runnable> listeners = new ArrayList<>();

    public boolean set(Object value) {
        return complete();
    }

    public boolean setException(Throwable error) {
        return complete();
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (listeners != null) {
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    private boolean complete() {
        List<Runnable> pending;
        synchronized (this) {
            pending = listeners;
            listeners = null;
        }
        if (pending == null) {
            return false;
        }
        for (Runnable listener : pending) {
            listener.run();
        }
        return true;
    }
}
