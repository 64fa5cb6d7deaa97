// Stand-in for Play services' client API (GoogleApi and its calls; no registry serves it): only the members the app calls.
package functions;

import app.camerax.RemoteCall;
import app.tasks.TaskSource;

public final class DefaultFunctions {
  /** Unregistering needs no call to the service: the task completes with true. */
  public static final RemoteCall UNREGISTER = (client, source) -> ((TaskSource) source).setResult(true);
}
