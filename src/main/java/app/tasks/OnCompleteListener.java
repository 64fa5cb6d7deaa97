/*
 * Called with a Task when it completes, or at once if it already has.
 */
package app.tasks;

public interface OnCompleteListener {
  void onComplete(Task task);
}
