package app.futures;

import java.util.concurrent.Executor;

/** A future: `addListener` runs the listener on the executor once it completes. */
public interface ListenerFuture {
    void addListener(Runnable listener, Executor executor);
}
