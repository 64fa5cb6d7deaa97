package vn.antline.kien_tim;

import android.app.Activity;
import android.os.Bundle;
import app.bridge.EngineHandle;
import app.bridge.NativeCommandHandler;
import app.bridge.WakeLockManager;
import channel.NativeChannel;
import j8.EventChannel;
import engine.AppState;

/** The app's start: creates the engine and registers the native handlers on its messenger. */
public class MainActivity extends Activity {
  public AppState engine;
  public EngineHandle handle;
  /** Command channels in NativeCommandHandler's kind order; any kind past 9 is motion. */
  public static final String[] COMMANDS = {"permissions", "state", "diagnostics", "admin", "commands",
      "bluetooth", "boost", "service", "advertiser", "alarm", "motion"};

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    engine = new AppState();
    WakeReceiver.manager = new WakeLockManager(this, engine);
    handle = new EngineHandle(this, new EventChannel(engine, "vn.antline.kien_tim/advertiser_events"));
    for (int kind = 0; kind < COMMANDS.length; kind++) {
      new NativeChannel(engine, "vn.antline.kien_tim/" + COMMANDS[kind], kind).setMethodCallHandler(new NativeCommandHandler(handle, kind));
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    handle.permissions.onResult(requestCode);
  }

  @Override
  protected void onNewIntent(android.content.Intent intent) {
    super.onNewIntent(intent);
    app.bridge.CommandNotifier.INSTANCE.handleTap(this, intent);
  }
}
