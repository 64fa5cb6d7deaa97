package vn.antline.kien_tim;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start command: launches MainActivity as Android would and plays Dart from standard input. */
@RunWith(RobolectricTestRunner.class)
public class Start {
  @Test
  public void run() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    activity.engine.dartExecutor.drive(new BufferedReader(new InputStreamReader(System.in)),
        () -> shadowOf(Looper.getMainLooper()).idle());
  }
}
