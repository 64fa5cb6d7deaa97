// Stand-in for Play services' client API (GoogleApi and its calls; no registry serves it): only the members the app calls.
package listener;

import android.os.Handler;
import android.os.Looper;
import app.keepalive.AbstractRequest;

/** Holds a listener and hands each notice to it on the holder's looper. */
public final class CallbackHolder {
  public final Handler handler;
  public final Object listener;
  public final Object key;

  public CallbackHolder(Looper looper, Object listener, Object key) {
    handler = new Handler(looper);
    this.listener = listener;
    this.key = key;
  }

  public void post(AbstractRequest notice) {
    handler.post(() -> notice.deliver(listener));
  }
}
