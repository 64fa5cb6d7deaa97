package app.tasks;

/** The side of a Task that completes it. */
public class TaskSource {
  public final DeferredResult task = new DeferredResult();

  public void setResult(Object result) {
    task.finish(result);
  }

  public void setException(Exception e) {
    task.exception = e;
    task.finish(null);
  }

  /** Completes as done did. */
  void complete(DeferredResult done) {
    if (done.exception != null) setException(done.exception);
    else setResult(done.result);
  }
}
