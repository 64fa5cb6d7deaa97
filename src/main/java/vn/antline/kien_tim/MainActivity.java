package vn.antline.kien_tim;

import android.app.Activity;
import android.os.Bundle;
import app.bridge.WakeLockManager;
import bluetooth.pigeon.CentralManagerHandler;
import bluetooth.pigeon.CentralManagerHostApi;
import bluetooth.pigeon.PeripheralManagerApiHolder;
import bluetooth.pigeon.PeripheralManagerHandler;
import bluetooth.pigeon.PeripheralManagerHostApi;
import engine.AppState;

/** The app's start: creates the engine and registers the native handlers on its messenger. */
public class MainActivity extends Activity {
  public AppState engine;
  public CentralManagerHandler central;
  public PeripheralManagerHandler peripheral;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    engine = new AppState();
    WakeReceiver.manager = new WakeLockManager(this, engine);
    central = new CentralManagerHandler(this, engine);
    CentralManagerHostApi.setUp(CentralManagerHostApi.INSTANCE, engine, central);
    peripheral = new PeripheralManagerHandler(this, engine);
    PeripheralManagerHostApi.setUp(PeripheralManagerApiHolder.instance, engine, peripheral);
  }
}
