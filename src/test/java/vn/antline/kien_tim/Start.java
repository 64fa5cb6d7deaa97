package vn.antline.kien_tim;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import com.linusu.flutter_web_auth_2.AuthenticationManagementActivity;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StringReader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import vn.antline.boost.BridgeService;
import vn.vietmap.vietmapsdk.http.NativeHttpRequest;

/** The start command: launches MainActivity as Android would and plays Dart from standard input. */
@RunWith(RobolectricTestRunner.class)
public class Start {
  @Test
  public void run() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    installBoost(activity.getApplication());
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for (String line; (line = in.readLine()) != null; ) {
      if (line.startsWith("# open ")) open(activity, line.substring(7));
      else if (line.startsWith("# map ")) map(line.substring(6));
      else activity.engine.dartExecutor.drive(new BufferedReader(new StringReader(line)), () -> { });
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  // host: open URL – the browser goes to URL, the redirect of a pending sign-in: Android runs the sign-in activity
  // the app started and hands it the redirect (an auth tab hands it back as its result).
  static void open(MainActivity activity, String url) {
    Intent redirect = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    ActivityController<AuthenticationManagementActivity> auth = Robolectric.buildActivity(
        AuthenticationManagementActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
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
