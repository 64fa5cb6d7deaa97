package vn.antline.kien_tim;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import vn.antline.boost.BridgeService;

/** The start command: launches MainActivity as Android would and plays Dart from standard input. */
@RunWith(RobolectricTestRunner.class)
public class Start {
  @Test
  public void run() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    installBoost(activity.getApplication());
    activity.engine.dartExecutor.drive(new BufferedReader(new InputStreamReader(System.in)),
        () -> shadowOf(Looper.getMainLooper()).idle());
  }

  /** Installs the companion app's bridge service stand-in, so that binding to it connects. */
  static void installBoost(Application app) {
    ComponentName boost = new ComponentName("vn.antline.dinhvi.boost", "vn.antline.boost.BridgeService");
    shadowOf(app.getPackageManager()).addServiceIfNotPresent(boost);
    shadowOf(app).setComponentNameAndServiceForBindService(boost, new BridgeService().onBind(null));
  }
}
