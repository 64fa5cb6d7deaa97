package vn.antline.kien_tim;

import android.app.Activity;
import android.os.Bundle;
import app.bridge.WakeLockManager;
import engine.AppState;

/** The app's start: creates the engine and registers the native handlers on its messenger. */
public class MainActivity extends Activity {
  public AppState engine;
  public l7.u_2 scanner;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    engine = new AppState();
    WakeReceiver.manager = new WakeLockManager(this, engine);
    scanner = new l7.u_2(this, engine);
  }
}
