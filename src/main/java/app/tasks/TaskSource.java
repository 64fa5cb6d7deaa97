package app.tasks;

/** The side of a Task that completes it. */
public class TaskSource {
  public final Task task = new Task();

  public void setResult(Object result) {
    task.finish(result);
  }
}
