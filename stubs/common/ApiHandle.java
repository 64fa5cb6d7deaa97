// Stand-in for Play services' client API (GoogleApi and its calls; no registry serves it): only the members the app calls.
package common;

import app.camerax.RemoteCall;
import listener.CallbackHolder;

/** A listener registration: the calls that register and unregister it, and its holder. */
public class ApiHandle {
  public boolean enabled;
  public RemoteCall registerFunction;
  public RemoteCall unregisterFunction;
  public CallbackHolder holder;
  public feature.ApiFeature[] features;
  public int methodKey;
}
