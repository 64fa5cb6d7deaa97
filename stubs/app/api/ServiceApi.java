// Stand-in for Play services' client API (GoogleApi and its calls; no registry serves it): only the members the app calls.
package app.api;

import android.content.Context;
import android.os.Looper;
import api.ApiClient;
import app.handlers.TaskRequest;
import app.keepalive.Message;
import app.ranging.UwbClientBuilder;
import app.tasks.DeferredResult;

public class ServiceApi extends ApiClient {
  public final Object apiOptions;
  /** The looper that listener holders post on. */
  public final Looper serviceProxy;

  public ServiceApi(Context context, Message api, Object options, ApiSettings settings) {
    apiOptions = options;
    serviceProxy = context.getMainLooper();
    client = ((UwbClientBuilder) api.arguments).build(context);
  }

  public DeferredResult submit(int kind, TaskRequest request) {
    return run(request.call);
  }

  /** submit under the name some first-commit callers use. */
  public DeferredResult send(int kind, TaskRequest request) {
    return submit(kind, request);
  }
}
