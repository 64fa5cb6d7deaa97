package app.tasks;

import java.util.concurrent.Executor;
import tasks.FailureListener;

/** A task that may also fail; failure listeners and continuations hear of it when it completes. */
public class DeferredResult extends Task implements Deferred {
  public Exception exception;

  public DeferredResult addCompleteListener(Executor executor, FailureListener listener) {
    addOnCompleteListener(task -> {
      if (exception != null) executor.execute(() -> listener.onFailure(exception));
    });
    return this;
  }

  /** Completes as the task that the continuation makes from this one's result; a failure passes on. */
  public DeferredResult continueWith(ResultContinuation continuation) {
    TaskSource next = new TaskSource();
    addOnCompleteListener(task -> {
      if (exception != null) next.setException(exception);
      else continuation.then(result).addOnCompleteListener(done -> next.complete((DeferredResult) done));
    });
    return next.task;
  }
}
