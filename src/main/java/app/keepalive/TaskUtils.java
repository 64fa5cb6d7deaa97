/*
 * Each method creates a TaskSource, completes it with a value or an exception, and returns its
 * already finished task.
 */
package app.keepalive;

import app.tasks.DeferredResult;
import app.tasks.TaskSource;

/** Tasks that are already complete. */
public final class TaskUtils {
  public static DeferredResult forValue(Object value) {
    TaskSource source = new TaskSource();
    source.setResult(value);
    return source.task;
  }

  public static DeferredResult forFailure(Exception e) {
    TaskSource source = new TaskSource();
    source.setException(e);
    return source.task;
  }
}
