/*
 * A callback told of a future's outcome: a result on success or a cause on failure.
 */
package app.futures;

public interface FutureCallback {
  void onSuccess(Object result);

  void onFailure(Throwable cause);
}
