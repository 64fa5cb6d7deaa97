package vn.antline.kien_tim;

import android.app.Activity;
import android.hardware.SensorManager;
import android.os.Bundle;
import app.bridge.Coordinator;
import app.bridge.WakeLockManager;
import engine.AppState;
import position.LocationChannelHandler;

/** The app's start: creates the engine and registers the native handlers on its messenger. */
public class MainActivity extends Activity {
  public AppState engine;
  public Coordinator positions;
  public j7.a_2 sensors;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    engine = new AppState();
    WakeReceiver.manager = new WakeLockManager(this, engine);
    positions = new Coordinator(this, engine);
    sensors = new j7.a_2(getSystemService(SensorManager.class), engine);
    new LocationChannelHandler(this, engine);
  }
}
