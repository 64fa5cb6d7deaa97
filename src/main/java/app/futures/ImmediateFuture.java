/*
 * A future that counts as already complete, so addListener hands each listener straight to its
 * executor.
 */
package app.futures;

import java.util.concurrent.Executor;

/** An already completed future. */
public final class ImmediateFuture implements ListenerFuture {
    public static final ListenerFuture INSTANCE = new ImmediateFuture();

    @Override
    public void addListener(Runnable listener, Executor executor) {
        executor.execute(listener);
    }
}
