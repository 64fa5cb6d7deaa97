package vn.antline.kien_tim;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import app.bridge.WakeLockManager;
import engine.AppState;

/** The app's start: creates the engine and registers the native handlers on its messenger. */
public class MainActivity extends Activity {
  public AppState engine;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    engine = new AppState(this);
    WakeReceiver.manager = new WakeLockManager(this, engine);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (!engine.processText.onActivityResult(requestCode, resultCode, data)) super.onActivityResult(requestCode, resultCode, data);
  }
}
