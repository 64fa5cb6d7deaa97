package vn.antline.kien_tim;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import com.linusu.flutter_web_auth_2.AuthenticationManagementActivity;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.Arrays;
import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlarmManager;
import push.Installations;
import vn.antline.boost.BridgeService;
import vn.vietmap.vietmapsdk.http.NativeHttpRequest;

/**
 * The start command: launches MainActivity as Android would and plays Dart from standard input.
 * Lines beginning with '#' are the host's part: the user's answer to a permission request, a wake
 * push, another installation taking the cached FID, time passing, the browser's redirect, the map
 * renderer's request.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
  private static PermissionsRequest answered;

  @Test
  public void run() throws Exception {
    ShadowAlarmManager.setAutoSchedule(true);
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    installBoost(activity.getApplication());
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    ServiceController<KeepAliveService> service = null;
    for (String line; (line = in.readLine()) != null; shadowOf(Looper.getMainLooper()).idle()) {
      if (line.isBlank()) continue;
      try {
        if (line.startsWith("#")) host(activity, line.substring(1).trim().split(" ", 2));
        else System.out.println(activity.engine.dartExecutor.deliver(line));
        // Android runs the keep-alive service (the app's only started service) and ends it on stop.
        for (Intent started; (started = shadowOf(activity.getApplication()).getNextStartedService()) != null; ) {
          service = Robolectric.buildService(KeepAliveService.class, started).create().startCommand(0, 1);
        }
        if (service != null && shadowOf(activity.getApplication()).getNextStoppedService() != null) {
          service.destroy();
          service = null;
        }
      } catch (RuntimeException | JSONException e) {
        System.out.println("error: " + e);
      }
    }
  }

  /** One host action, printed before it happens: `# grant`, `# deny`, `# push TAG`, `# fid-taken`, `# wait MS`, `# open URL` or `# map URL`. */
  static void host(MainActivity activity, String[] action) {
    System.out.println("host: " + String.join(" ", action));
    switch (action[0]) {
      case "grant":
      case "deny":
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null || request == answered) {
          System.out.println("error: no permission request");
          return;
        }
        answered = request;
        int[] results = new int[request.requestedPermissions.length];
        if (action[0].equals("grant")) shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        else Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        // The dialog's answer comes back as the activity result of the permission request.
        shadowOf(activity).receiveResult(activity.getPackageManager().buildRequestPermissionsIntent(request.requestedPermissions),
            Activity.RESULT_OK, new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        return;
      case "push":
        activity.sendBroadcast(new Intent(activity, WakePushReceiver.class).putExtra("tag", action[1]));
        return;
      case "fid-taken":
        push.TokenService.request("other.device", (Installations) activity.messaging.installations);
        return;
      case "wait":
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(action[1])));
        return;
      case "open":
        open(activity, action[1]);
        return;
      case "map":
        map(action[1]);
        return;
      default:
        System.out.println("error: no host action " + action[0]);
    }
  }

  // host: open URL – the browser goes to URL, the redirect of a pending sign-in: Android runs the sign-in activity
  // the app started and hands it the redirect (an auth tab hands it back as its result).
  static void open(MainActivity activity, String url) {
    Intent redirect = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    Intent started = shadowOf(activity).getNextStartedActivity();
    while (started.getComponent() == null) started = shadowOf(activity).getNextStartedActivity(); // past system screens
    ActivityController<AuthenticationManagementActivity> auth = Robolectric.buildActivity(
        AuthenticationManagementActivity.class, started).setup();
    IntentForResult tab = shadowOf(auth.get()).getNextStartedActivityForResult();
    if (tab.requestCode < 0) auth.newIntent(redirect);
    else shadowOf(auth.get()).receiveResult(tab.intent, Activity.RESULT_OK, redirect);
  }

  // host: map URL – the map core (the renderer is the host) requests URL and prints what it reads.
  static void map(String url) {
    NativeHttpRequest request = new NativeHttpRequest(url);
    System.out.println(request.failureType < 0
        ? "map: code " + request.code + ", ETag " + request.etag + ", " + request.body.length + " bytes"
        : "map: failure " + new String[] {"connection", "temporary", "permanent"}[request.failureType] + ": "
            + request.failureMessage);
  }

  /** Installs the companion app's bridge service stand-in, so that binding to it connects. */
  static void installBoost(Application app) {
    ComponentName boost = new ComponentName("vn.antline.dinhvi.boost", "vn.antline.boost.BridgeService");
    shadowOf(app.getPackageManager()).addServiceIfNotPresent(boost);
    shadowOf(app).setComponentNameAndServiceForBindService(boost, new BridgeService().onBind(null));
  }
}
