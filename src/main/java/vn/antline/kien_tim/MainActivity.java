package vn.antline.kien_tim;

import android.app.Activity;
import android.os.Bundle;
import app.bridge.WakeLockManager;
import app.handlers2.MultiCallbackDispatcher;
import channel.NativeChannel;
import channels.SessionChannelHandler;
import engine.AppState;

/** The app's start: creates the engine and registers the native handlers on its messenger. */
public class MainActivity extends Activity {
  public AppState engine;
  public SessionChannelHandler session;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    engine = new AppState();
    WakeReceiver.manager = new WakeLockManager(this, engine);
    session = new SessionChannelHandler(this, this);
    new NativeChannel(engine, "vn.antline.kien_tim/uwb", 1).setMethodCallHandler(new MultiCallbackDispatcher(26, session));
  }
}
