// Stand-in for Play services' client API (GoogleApi and its calls; no registry serves it): only the members the app calls.
package app.api;

import com.google.android.gms.common.api.Status;

/** A call that the service refused, with its status. */
public class ServiceException extends Exception {
  public final Status status;

  public ServiceException(Status status) {
    super(status.statusCode + ": " + (status.statusMessage != null ? status.statusMessage : ""));
    this.status = status;
  }
}
