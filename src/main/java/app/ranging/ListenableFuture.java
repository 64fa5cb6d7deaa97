package app.ranging;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A future that runs listeners on completion. */
public interface ListenableFuture extends Future {
    /** Runs the listener on the executor once the future is done, at once if it already is. */
    void addListener(Runnable listener, Executor executor);
}
