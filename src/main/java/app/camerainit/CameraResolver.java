/*
 * Completes a future once the camera runtime's worker thread has ended, waiting on a thread of its
 * own.
 */
package app.camerainit;

import app.camerax.CameraRuntime;
import java.util.concurrent.CompletableFuture;

/** Kind 6: completes once the runtime's worker thread has stopped. */
public class CameraResolver {
  public final int kind;
  public final Object target;

  public CameraResolver(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  public void attachCompleter(CompletableFuture<Object> completer) {
    CameraRuntime runtime = (CameraRuntime) target;
    // The join runs on a new thread, so the caller does not block.
    new Thread(() -> {
      try {
        // With no worker, the future completes at once.
        if (runtime.worker != null) runtime.worker.join();
        completer.complete(null);
      } catch (InterruptedException e) {
        // An interrupted wait completes the future with that exception.
        completer.completeExceptionally(e);
      }
    }, "CameraX-shutdown").start();
  }
}
