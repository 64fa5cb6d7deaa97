package app.tasks;

/** Makes the next task from a completed task's result. */
public interface ResultContinuation {
  Deferred then(Object result);
}
