// Stand-in for Play services' client API (GoogleApi and its calls; no registry serves it): only the members the app calls.
package feature;

import app.camerax.RemoteCall;
import app.tasks.TaskSource;

public final class CallConstants {
  /** The call that only completes its task. */
  public static final RemoteCall FALLBACK = (client, source) -> ((TaskSource) source).setResult(null);
}
