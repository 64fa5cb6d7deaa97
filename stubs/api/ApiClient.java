// Stand-in for Play services' client API (GoogleApi and its calls; no registry serves it): only the members the app calls.
package api;

import app.camerax.RemoteCall;
import app.tasks.DeferredResult;
import app.tasks.TaskSource;
import com.google.android.gms.common.internal.BaseGmsClient;
import common.ApiHandle;
import java.util.HashMap;
import java.util.Map;
import registration.RegistrationBuilder;

/** Runs each call at once on the client that the service's API builds, and keeps listener registrations by key. */
public abstract class ApiClient {
  public BaseGmsClient client;
  final Map<Object, RegistrationBuilder> registrations = new HashMap<>();

  protected DeferredResult run(RemoteCall call) {
    TaskSource source = new TaskSource();
    call.accept(client, source);
    return source.task;
  }

  public DeferredResult execute(ApiHandle handle) {
    RegistrationBuilder registration = (RegistrationBuilder) handle;
    registrations.put(registration.holder.key, registration);
    return run(registration.registerFunction);
  }

  public DeferredResult unregisterListener(Object key, int methodKey) {
    RegistrationBuilder registration = registrations.remove(key);
    return registration == null ? null : run(registration.unregisterFunction);
  }
}
