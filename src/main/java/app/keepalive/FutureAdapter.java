/*
 * Hands a fresh future to the resolver to complete; a RuntimeException while attaching fails the
 * future instead of reaching the caller.
 */
package app.keepalive;

import app.camerainit.CameraResolver;
import java.util.concurrent.CompletableFuture;

/** A future that the resolver completes. */
public final class FutureAdapter {
  public static CompletableFuture<Object> getFuture(CameraResolver resolver) {
    CompletableFuture<Object> future = new CompletableFuture<>();
    try {
      resolver.attachCompleter(future);
    } catch (RuntimeException e) {
      future.completeExceptionally(e);
    }
    return future;
  }
}
