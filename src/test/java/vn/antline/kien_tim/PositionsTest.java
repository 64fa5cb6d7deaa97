/*
 * Robolectric tests that drive MainActivity through its Dart executor with text lines of the form
 * "channel method args", and check both the synchronous reply and what the executor writes toward
 * Dart. Each test builds a fresh activity in start() and points the executor's output at toDart.
 * send and push then idle the main looper, so work posted while a message is handled has reached
 * toDart before the assertions read it. The tests cover the positions event stream (listen,
 * encoded updates per kind, cancel, fallback on stop), the missing-permission error, the sensor
 * sampling period and two geolocator calls.
 */
package vn.antline.kien_tim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Looper;
import app.bridge.HardwareFix;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import measure.Measure;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import position.HardwarePosition;
import position.ImprecisePosition;
import position.PrecisePosition;
import sensors.SensorListener;

@RunWith(RobolectricTestRunner.class)
public class PositionsTest {
  /**
   * Each prefix ends where the next word follows: a space before the method, or "/" before a
   * sensor name, so SENSORS + "accelerometer listen null" names the channel
   * dev.fluttercommunity.plus/sensors/accelerometer.
   */
  private static final String POSITIONS = "vn.antline.kien_tim/positions ";
  private static final String GEO = "flutter.baseflow.com/geolocator_android ";
  private static final String SENSORS = "dev.fluttercommunity.plus/sensors/";
  private MainActivity activity;
  private final ByteArrayOutputStream toDart = new ByteArrayOutputStream();

  @Before
  public void start() {
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Assigned after setup(), so output written during activity startup is not captured. Autoflush
    // makes each println visible in toDart at once.
    activity.engine.dartExecutor.out = new PrintStream(toDart, true);
  }

  /**
   * deliver returns the immediate reply string. Idling afterwards runs what the handler posted,
   * such as events or later replies.
   */
  private String send(String line) throws Exception {
    String reply = activity.engine.dartExecutor.deliver(line);
    shadowOf(Looper.getMainLooper()).idle();
    return reply;
  }

  private void push(Object update) {
    // Asserting tryEmit's result makes a dropped update fail here instead of showing up later as a
    // missing output line.
    assertTrue(activity.positions.positions.tryEmit((position.PositionUpdate) update));
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void positionsReachDart() throws Exception {
    // Without these grants, listen ends in the NoTypes error checked in
    // listenWithoutPermissionGetsNoTypes.
    shadowOf(activity.getApplication()).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN);
    assertEquals("reply: null", send(POSITIONS + "listen null"));
    // Distance 2.5, azimuth -30 and no elevation are encoded below as "el":null,"az":-30,"m":2.5.
    push(new PrecisePosition(new Measure(2.5), new Measure(-30), null));
    // A hardware fix with only a distance of 1.5 gives kind "hw" with both angles null.
    push(new HardwarePosition(new HardwareFix(new Measure(1.5), null, null)));
    push(new ImprecisePosition(new Measure(4), "no camera"));
    String out = toDart.toString();
    // contains checks presence only, not order. The key order inside each expected string must
    // match the encoder's output exactly.
    assertTrue(out, out.contains("event: {\"t\":\"init\"}"));
    assertTrue(out, out.contains("{\"t\":\"pos\",\"kind\":\"precise\",\"el\":null,\"az\":-30,\"m\":2.5}"));
    assertTrue(out, out.contains("{\"t\":\"pos\",\"kind\":\"hw\",\"el\":null,\"az\":null,\"m\":1.5}"));
    // An imprecise update carries a reason and a distance, and its encoding has no angle keys at
    // all.
    assertTrue(out, out.contains("{\"reason\":\"no camera\",\"t\":\"pos\",\"kind\":\"imprecise\",\"m\":4}"));
    assertEquals("reply: null", send(POSITIONS + "cancel null"));
    toDart.reset();
    // Emitted after cancel, this update must write nothing toward Dart.
    push(new PrecisePosition(new Measure(1), new Measure(0), null));
    assertEquals("", toDart.toString());
    assertNull(activity.positions.state);
    send(POSITIONS + "listen null");
    // stop(true, reason) on an active listener sends a fallback event with the reason. The looper
    // must be idled before it appears.
    activity.positions.stop(true, "no uwb");
    shadowOf(Looper.getMainLooper()).idle();
    // endsWith shows the fallback is the last thing written, and state is cleared again
    // afterwards.
    assertTrue(toDart.toString(), toDart.toString().endsWith("event: {\"reason\":\"no uwb\",\"t\":\"fallback\"}\n"));
    assertNull(activity.positions.state);
  }

  @Test
  public void listenWithoutPermissionGetsNoTypes() throws Exception {
    send(POSITIONS + "listen null");
    // The failure arrives as an error line on the Dart output, not as the value send returns.
    assertTrue(toDart.toString(), toDart.toString().contains("error: NoTypes: chưa có quyền Bluetooth hay vị trí"));
  }

  @Test
  public void samplingPeriodChangesRunningListener() throws Exception {
    SensorManager manager = activity.getSystemService(SensorManager.class);
    // Robolectric's SensorManager has no sensors until one is added, so listen would have nothing
    // to register.
    shadowOf(manager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    assertEquals("reply: null", send(SENSORS + "accelerometer listen null"));
    // The listener registered by listen is kept, to check that the period change keeps this same
    // object registered.
    SensorListener listener = activity.sensors.accelerometer.listener;
    assertEquals("reply: null", send(SENSORS + "method setAccelerationSamplingPeriod 20000"));
    assertEquals(20000, activity.sensors.accelerometer.samplingPeriod);
    ShadowSensorManager shadow = shadowOf(manager);
    assertTrue(shadow.hasListener(listener, activity.sensors.accelerometer.sensor));
    // Exactly one registration shows the period change did not leave a second listener behind.
    assertEquals(1, shadow.getListeners().size());
    // An unknown method on the method channel replies with the string notImplemented.
    assertEquals("notImplemented", send(SENSORS + "method setNothing 5"));
    send(SENSORS + "accelerometer cancel null");
    assertFalse(shadow.hasListener(listener));
  }

  @Test
  public void locationSettingsAnswer() throws Exception {
    ShadowLocationManager location = shadowOf(activity.getSystemService(LocationManager.class));
    // With both providers off the answer is false. Enabling only the network provider makes it
    // true, so either provider is enough.
    location.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
    location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
    assertEquals("reply: false", send(GEO + "isLocationServiceEnabled null"));
    location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    assertEquals("reply: true", send(GEO + "isLocationServiceEnabled null"));
  }

  @Test
  public void lastPositionWithoutPermissionReportsErrorCode() throws Exception {
    // Without location permission, the reply is an error code with its message rather than a null
    // position.
    assertEquals("error: errorWhileAcquiringPosition: An error occurred while acquiring the device's position.",
        send(GEO + "getLastKnownPosition null"));
  }
}
