// Stand-in for Play services' client API (GoogleApi and its calls; no registry serves it): only the members the app calls.
package registration;

import app.camerax.RemoteCall;
import common.ApiHandle;
import feature.ApiFeature;
import listener.CallbackHolder;

/** A listener registration: the calls that register and unregister it, and its holder. */
public final class RegistrationBuilder implements ApiHandle {
  public boolean enabled;
  public RemoteCall registerFunction;
  public RemoteCall unregisterFunction;
  public CallbackHolder holder;
  public ApiFeature[] features;
  public int methodKey;

  public ApiHandle build() {
    return this;
  }
}
