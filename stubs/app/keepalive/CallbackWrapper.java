// Stand-in for Play services' client API (GoogleApi and its calls; no registry serves it): only the members the app calls.
package app.keepalive;

import android.os.Looper;
import java.util.List;
import listener.CallbackHolder;

public final class CallbackWrapper {
  public static CallbackHolder createHolder(Looper looper, Object listener, String type) {
    return new CallbackHolder(looper, listener, createKey(type, listener));
  }

  /** The key of a listener's registration: its type name and the listener itself. */
  public static Object createKey(String type, Object listener) {
    return List.of(type, listener);
  }
}
