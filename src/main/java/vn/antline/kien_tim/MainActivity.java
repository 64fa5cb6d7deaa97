package vn.antline.kien_tim;

import android.app.Activity;
import android.content.Intent;
import android.hardware.SensorManager;
import android.os.Bundle;
import app.bridge.Coordinator;
import app.bridge.EngineHandle;
import app.bridge.EventSender;
import app.bridge.NativeCommandHandler;
import app.bridge.WakeLockManager;
import app.handlers.MultiCallbackDispatcher;
import app.scanner.ScannerPlugin;
import bluetooth.pigeon.CentralManagerHandler;
import bluetooth.pigeon.CentralManagerHostApi;
import bluetooth.pigeon.PeripheralManagerApiHolder;
import bluetooth.pigeon.PeripheralManagerHandler;
import bluetooth.pigeon.PeripheralManagerHostApi;
import channel.NativeChannel;
import channels.SessionChannelHandler;
import engine.AppState;
import java.io.File;
import java.util.Map;
import json.JsonEncoderConfig;
import position.LocationChannelHandler;
import push.Installations;
import push.Messaging;
import push.MessagingPlugin;
import push.TokenService;
import sensors.SensorsPlugin;
import transport.EncoderHolder;
import transport.RequestBody;
import transport.TransportBackend;
import transport.Uploader;

/** The app's start: creates the engine and registers the native handlers on its messenger. */
public class MainActivity extends Activity {
  public AppState engine;
  public Messaging messaging;
  public TransportBackend transport;
  public Coordinator positions;
  public SensorsPlugin sensors;
  public CentralManagerHandler central;
  public PeripheralManagerHandler peripheral;
  public ScannerPlugin scanner;
  public EngineHandle handle;
  /** Command channels in NativeCommandHandler's kind order; any kind past 9 is motion. */
  public static final String[] COMMANDS = {"permissions", "state", "diagnostics", "admin", "commands",
      "bluetooth", "boost", "service", "advertiser", "alarm", "motion"};
  public SessionChannelHandler session;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    engine = new AppState(this);
    WakeReceiver.manager = new WakeLockManager(this, engine);
    Installations installations = new Installations(new File(getFilesDir(), "PersistedInstallation"));
    messaging = new Messaging(installations, () -> TokenService.request(getPackageName(), installations));
    transport = new TransportBackend(new EncoderHolder(new JsonEncoderConfig(Map.of(RequestBody.class, body -> Map.of("logRequest", ((RequestBody) body).logRequests)),
        Map.of(), null, true)), 40000);
    new MessagingPlugin(engine, messaging);
    WakePushReceiver.uploader = new Uploader(transport);
    positions = new Coordinator(this, engine);
    sensors = new SensorsPlugin(getSystemService(SensorManager.class), engine);
    new LocationChannelHandler(this, engine);
    central = new CentralManagerHandler(this, engine);
    CentralManagerHostApi.setUp(CentralManagerHostApi.INSTANCE, engine, central);
    peripheral = new PeripheralManagerHandler(this, engine);
    PeripheralManagerHostApi.setUp(PeripheralManagerApiHolder.instance, engine, peripheral);
    scanner = new ScannerPlugin(this, engine);
    handle = new EngineHandle(this, new EventSender(engine, "vn.antline.kien_tim/advertiser_events"));
    for (int kind = 0; kind < COMMANDS.length; kind++) {
      new NativeChannel(engine, "vn.antline.kien_tim/" + COMMANDS[kind], kind).setMethodCallHandler(new NativeCommandHandler(handle, kind));
    }
    session = new SessionChannelHandler(this, this);
    new NativeChannel(engine, "vn.antline.kien_tim/uwb", 1).setMethodCallHandler(new MultiCallbackDispatcher(26, session));
    app.bridge.CommandNotifier.INSTANCE.handleTap(this, getIntent());
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (!engine.processText.onActivityResult(requestCode, resultCode, data)) super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    if (requestCode == 0x424c) CentralManagerHandler.onAuthorized(this, permissions);
    else handle.permissions.onResult(requestCode);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    app.bridge.CommandNotifier.INSTANCE.handleTap(this, intent);
  }
}
