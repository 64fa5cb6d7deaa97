/*
 * Covers the app's own "vn.antline.kien_tim/<channel>" method channels on a Robolectric-built
 * MainActivity: permissions, device state, diagnostics, device admin, command notices, Bluetooth
 * status and advertising, boost, the keep-alive service, the alarm and motion arming. The send
 * helper delivers "<channel> <method> <json>" to the Dart executor and returns the immediate
 * reply. The toDart helper installs a fresh capture stream for answers that arrive later. Calls
 * that wait on the user or a companion are completed through the Start helpers, and the tests
 * assert only what the channels show.
 */
package vn.antline.kien_tim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.admin.DevicePolicyManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class CommandChannelTest {
  private MainActivity activity;

  @Before
  public void start() {
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  private String send(String channel, String line) throws Exception {
    // Every channel here shares the package prefix; the channel name and the command line follow
    // it after a slash and a space.
    return activity.engine.dartExecutor.deliver("vn.antline.kien_tim/" + channel + " " + line);
  }

  private ByteArrayOutputStream toDart() {
    // Each call makes a new buffer and sets it as the executor output, so the returned stream
    // holds only messages printed afterwards.
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    activity.engine.dartExecutor.out = new PrintStream(printed, true);
    return printed;
  }

  @Test
  public void permissionRequestsAnsweredByTheUser() throws Exception {
    ByteArrayOutputStream toDart = toDart();
    // Before any request is made, the camera group reads as denied.
    assertTrue(send("permissions", "status {}"), send("permissions", "status {}").contains("\"camera\":\"denied\""));
    // An unknown method answers notImplemented.
    assertEquals("notImplemented", send("permissions", "nothing {}"));
    assertEquals("no reply", send("permissions", "request {\"groups\":[\"camera\"]}"));
    // The first request waits for the user and gives no reply. A second request while it is
    // pending answers at once with a busy result.
    assertTrue(send("permissions", "request {\"groups\":[\"camera\"]}").contains("busy"));
    // Denying the pending prompt writes the deferred reply, and it reports camera as denied.
    Start.host(activity, new String[] {"deny"});
    assertTrue(toDart.toString(), toDart.toString().contains("reply to vn.antline.kien_tim/permissions") && toDart.toString().contains("\"camera\":\"denied\""));
    send("permissions", "request {\"groups\":[\"camera\"]}");
    Start.host(activity, new String[] {"grant"});
    assertTrue(toDart.toString(), toDart.toString().contains("\"camera\":\"granted\""));
    String authorize = "dev.flutter.pigeon.bluetooth_low_energy_android.CentralManagerHostApi.authorize - []";
    // The BLE authorize call also waits and is completed by Start.host, after which Dart hears
    // true.
    assertEquals("no reply", activity.engine.dartExecutor.deliver(authorize));
    Start.host(activity, new String[] {"grant"});
    assertTrue(toDart.toString(), toDart.toString().contains("CentralManagerHostApi.authorize [true]"));
  }

  @Test
  public void stateReadsBattery() throws Exception {
    assertTrue(send("state", "read {}"), send("state", "read {}").contains("power_save"));
  }

  @Test
  public void diagnosticsRecordAndSnapshot() throws Exception {
    assertEquals("reply: true", send("diagnostics", "record {\"event\":\"hello\"}"));
    String snapshot = send("diagnostics", "snapshot {}");
    // The snapshot stores the recorded event under "e" and reports activity_open as true while the
    // activity is up.
    assertTrue(snapshot, snapshot.contains("\"e\":\"hello\"") && snapshot.contains("\"activity_open\":true"));
  }

  @Test
  public void adminStatusLockAndTamper() throws Exception {
    DevicePolicyManager dpm = activity.getSystemService(DevicePolicyManager.class);
    // lockNow answers false while the app is not an active device admin.
    assertEquals("reply: false", send("admin", "lockNow {}"));
    shadowOf(dpm).setActiveAdmin(new ComponentName(activity, DeviceAdmin$Receiver.class));
    shadowOf(activity.getPackageManager()).setSystemFeature("android.software.device_admin", true);
    // With the receiver set as active admin and the device_admin feature present, status reports
    // both flags true.
    assertEquals("reply: {\"active\":true,\"supported\":true}", send("admin", "status {}"));
    new DeviceAdmin$Receiver().onDisabled(activity, new Intent());
    // Disabling through the receiver records an admin_disabled tamper entry. clearTamper removes
    // it by name, leaving an empty list.
    assertTrue(send("admin", "tamper {}").contains("admin_disabled"));
    send("admin", "clearTamper [\"admin_disabled\"]");
    assertEquals("reply: []", send("admin", "tamper {}"));
  }

  @Test
  public void commandNoticeTapAndClear() throws Exception {
    assertEquals("reply: true", send("commands", "show {\"id\":\"locate-7\",\"command\":\"c1\"}"));
    NotificationManager nm = activity.getSystemService(NotificationManager.class);
    // The notice is posted with the given id as its tag and 4 as its notification id.
    Notification posted = shadowOf(nm).getNotification("locate-7", 4);
    // Passing the tap's saved intent to onNewIntent stores command c1 for kind locate. takeTap
    // hands it out once and then answers null.
    activity.onNewIntent(shadowOf(posted.contentIntent).getSavedIntent());
    assertEquals("reply: c1", send("commands", "takeTap {\"kind\":\"locate\"}"));
    assertEquals("reply: null", send("commands", "takeTap {\"kind\":\"locate\"}"));
    send("commands", "clear {\"ids\":[\"locate-7\"]}");
    assertEquals(0, shadowOf(nm).size());
    // A show with kind fly and no command answers false.
    assertEquals("reply: false", send("commands", "show {\"id\":\"x\",\"kind\":\"fly\"}"));
    assertEquals("reply: true", send("commands", "channelSettings {}"));
    send("commands", "show {\"id\":\"locate-8\",\"command\":\"c2\"}");
    Intent tap = shadowOf(shadowOf(nm).getNotification("locate-8", 4).contentIntent).getSavedIntent();
    // A tap that launches a new activity, rather than arriving through onNewIntent, must still
    // yield its command.
    activity = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
    assertEquals("reply: c2", send("commands", "takeTap {\"kind\":\"locate\"}"));
  }

  @Test
  public void bluetoothStatusAndAsk() throws Exception {
    // bleStatus reports the first unmet condition in turn: no LE feature, then missing
    // permissions, then the adapter being off. It answers null once all of them hold.
    assertEquals("reply: not_supported", send("bluetooth", "bleStatus {}"));
    shadowOf(activity.getPackageManager()).setSystemFeature("android.hardware.bluetooth_le", true);
    assertEquals("reply: bluetooth_permission", send("bluetooth", "bleStatus {}"));
    shadowOf(activity.getApplication()).grantPermissions(
        "android.permission.BLUETOOTH_ADVERTISE", "android.permission.BLUETOOTH_CONNECT");
    assertEquals("reply: bluetooth_off", send("bluetooth", "bleStatus {}"));
    assertEquals("reply: true", send("bluetooth", "askBluetooth {}"));
    // askBluetooth answers true when the adapter is off and starts the enable request for result
    // with code 4208. Once the adapter is on, askBluetooth and enable both answer false.
    assertEquals(4208, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_ON);
    assertEquals("reply: null", send("bluetooth", "bleStatus {}"));
    assertEquals("reply: false", send("bluetooth", "askBluetooth {}"));
    assertEquals("reply: false", send("bluetooth", "enable {}"));
  }

  @Test
  public void advertiserStartsUpdatesAndStops() throws Exception {
    // Before the permissions are granted and advertising starts, update answers with an error
    // mentioning Set.
    assertTrue(send("advertiser", "update {}").contains("Set"));
    shadowOf(activity.getApplication()).grantPermissions(
        "android.permission.BLUETOOTH_ADVERTISE", "android.permission.BLUETOOTH_CONNECT");
    String uuid = "{\"service\":\"0000feaa-0000-1000-8000-00805f9b34fb\"}";
    assertEquals("reply: true", send("advertiser", "start " + uuid));
    shadowOf(Looper.getMainLooper()).idle();
    // A second start while advertising is running answers with an error.
    assertTrue(send("advertiser", "start " + uuid).contains("error"));
    assertEquals("reply: true", send("advertiser", "update {}"));
    ByteArrayOutputStream events = toDart();
    assertEquals("reply: true", send("advertiser", "restart {\"payload\":{\"@8\":[7,7,7,7]}}"));
    shadowOf(Looper.getMainLooper()).idle();
    // After the restart with a new payload, a started event reaches the capture stream once the
    // looper idles.
    assertTrue(events.toString(), events.toString().contains("\"type\":\"started\""));
    assertEquals("reply: true", send("advertiser", "update {}"));
    assertEquals("reply: true", send("advertiser", "stop {}"));
    // stop clears the advertiser's callback.
    assertEquals(null, activity.handle.advertiser.callback);
  }

  @Test
  public void boostEnablesThroughTheCompanion() throws Exception {
    // Before the companion is installed, state answers null.
    assertEquals("reply: null", send("boost", "state {}"));
    Start.installBoost(activity.getApplication());
    ByteArrayOutputStream printed = toDart();
    // enable answers later. The result printed after idling carries location true.
    assertEquals("no reply", send("boost", "enable {\"location\":true}"));
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(printed.toString(), printed.toString().contains("\"location\":true"));
    // release answers with every flag false.
    assertEquals("reply: {\"data\":false,\"location\":false,\"enabled\":false}", send("boost", "release {}"));
    assertEquals("reply: true", send("boost", "clearNudge {}"));
    assertEquals("notImplemented", send("boost", "fly {}"));
  }

  @Test
  public void keepAliveStartAndStop() throws Exception {
    shadowOf(activity.getApplication()).grantPermissions(
        "android.permission.BLUETOOTH_ADVERTISE", "android.permission.BLUETOOTH_CONNECT");
    assertEquals("reply: true", send("service", "start {\"title\":\"T\",\"text\":\"x\"}"));
    Intent started = shadowOf(activity.getApplication()).getNextStartedService();
    assertEquals("T", started.getStringExtra("title"));
    // The start call only sends the intent with its title and text extras. The test builds
    // KeepAliveService from that intent so notice has a running service to update.
    ServiceController<KeepAliveService> service = Robolectric.buildService(KeepAliveService.class, started).create().startCommand(0, 1);
    assertEquals("reply: true", send("service", "notice {\"sending\":true}"));
    Notification shown = shadowOf(activity.getSystemService(NotificationManager.class)).getNotification(1);
    // While sending is true, the notification's subtext is the keep_alive_sending string.
    assertEquals(activity.getString(vn.antline.dinhvi.R.string.keep_alive_sending), shown.extras.getCharSequence(Notification.EXTRA_SUB_TEXT));
    service.destroy();
    assertEquals("reply: true", send("service", "stop {}"));
    assertEquals("reply: true", send("service", "privateRecents {\"on\":true}"));
    // privateRecents with on true sets the handle's flag.
    assertTrue(activity.handle.privateRecents);
  }

  @Test
  public void alarmRingsAndStops() throws Exception {
    // Robolectric's media store resolves no ringtone, so start answers false and holds nothing.
    assertEquals("reply: false", send("alarm", "start {\"seconds\":5}"));
    assertEquals("reply: true", send("alarm", "stop {}"));
    assertEquals(null, activity.handle.ringtones.current);
  }

  @Test
  public void motionArmsAndDisarms() throws Exception {
    assertEquals("reply: true", send("motion", "arm {\"lat\":21.0,\"lon\":105.8,\"radius\":100}"));
    // Arming with a position and a radius registers only the passive provider.
    assertEquals("[passive]", activity.handle.motion.providers.toString());
    Location far = new Location("gps");
    far.setLatitude(21.01);
    far.setLongitude(105.8);
    // A latitude 0.01 degrees from the armed point is about 1.1 km away, far beyond the 100 m
    // radius, so the move is recorded as a diagnostics event.
    shadowOf(activity.getSystemService(LocationManager.class)).simulateLocation(far);
    shadowOf(Looper.getMainLooper()).idle();
    String snapshot = send("diagnostics", "snapshot {}");
    assertTrue(snapshot, snapshot.contains("\"e\":\"motion: máy bị di chuyển\""));
    assertEquals("reply: null", send("motion", "disarm {}"));
    // arm without coordinates answers false once disarmed.
    assertEquals("reply: false", send("motion", "arm {}"));
    assertEquals("notImplemented", send("motion", "fly {}"));
  }
}
