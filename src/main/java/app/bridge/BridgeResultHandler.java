package app.bridge;

import android.content.Context;

/** The enable request's answer, passed on with the flags that were asked for. */
public final class BridgeResultHandler {
  public final Context context;
  public final StateCallback callback;
  public final boolean data;
  public final boolean location;

  public BridgeResultHandler(Context context, StateCallback callback, boolean data, boolean location) {
    this.context = context;
    this.callback = callback;
    this.data = data;
    this.location = location;
  }

  public void deliver(Object state) {
    callback.deliver(state);
  }
}
