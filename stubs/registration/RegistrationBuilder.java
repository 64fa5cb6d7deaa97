// Stand-in for Play services' client API (GoogleApi and its calls; no registry serves it): only the members the app calls.
package registration;

import common.ApiHandle;

public final class RegistrationBuilder extends ApiHandle {
  public ApiHandle build() {
    return this;
  }
}
