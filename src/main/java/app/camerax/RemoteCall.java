/*
 * A callback that receives a client object and its source object.
 */
package app.camerax;

public interface RemoteCall {
  void accept(Object client, Object source);
}
