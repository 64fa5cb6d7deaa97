// Stand-in for Play services' client API (GoogleApi and its calls; no registry serves it): only the members the app calls.
package app.handlers;

import app.camerax.RemoteCall;
import feature.ApiFeature;

/** A call with the features it needs and its method key; it is its own builder. */
public final class TaskRequest {
  public RemoteCall call;
  public ApiFeature[] features;
  public int methodKey;

  public static TaskRequest newBuilder() {
    return new TaskRequest();
  }

  /** The same builder under the name some first-commit callers use. */
  public static TaskRequest builder() {
    return newBuilder();
  }

  public TaskRequest build() {
    return this;
  }
}
