/*
 * Robolectric tests of the UWB channel. Capabilities are answered asynchronously through the Dart
 * output. Prepare and start run a session whose hardware fixes appear as positions events as the
 * looper clock advances, and a new prepare and start replace the running session. The reply to
 * start says whether fusion is on, which depends on the camera permission. A final test feeds a
 * RangingCallback an initialized parcel and checks that the peer's address reaches the session
 * callback's endpoint.
 */
package vn.antline.kien_tim;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.channels.Endpoint;
import app.messages.Request;
import app.ranging.ObjectParcel;
import app.ranging.Pose;
import app.ranging.RangingCallback;
import app.ranging.UwbAddressParcel;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import session.SessionCallback;

@RunWith(RobolectricTestRunner.class)
public class RangingSessionTest {
  private static final String UWB = "vn.antline.kien_tim/uwb ";
  /**
   * The peer is two bytes, like the local address that prepare returns. Channel 9 and preamble 10
   * make the first session's fix read az 0 and el 0.
   */
  private static final String START =
      "start {\"peer\":{\"@8\":[1,2]},\"sessionKey\":{\"@8\":[9,8,7,6,5,4,3,2]},\"sessionId\":42,"
          + "\"channel\":9,\"preamble\":10,\"fusion\":true}";
  private MainActivity activity;
  private final ByteArrayOutputStream toDart = new ByteArrayOutputStream();

  @Before
  public void start() {
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    activity.engine.dartExecutor.out = new PrintStream(toDart, true);
  }

  private String send(String line) throws Exception {
    // Unlike the positions test, this prefixes every line with the UWB channel. It still idles the
    // looper so posted replies and events are written.
    String reply = activity.engine.dartExecutor.deliver(UWB + line);
    shadowOf(Looper.getMainLooper()).idle();
    return reply;
  }

  @Test
  public void capabilitiesAnswerLater() throws Exception {
    // "no reply" means deliver answers nothing at once. The idle in send lets the real answer
    // appear as a "reply to" line.
    assertEquals("no reply", send("capabilities null"));
    assertTrue(toDart.toString().startsWith("reply to vn.antline.kien_tim/uwb reply: {"));
    assertTrue(toDart.toString().contains("\"uwb\":false"));
  }

  @Test
  public void prepareStartAndStop() throws Exception {
    shadowOf(activity.getApplication()).grantPermissions(
        "android.permission.ACCESS_FINE_LOCATION", "android.permission.BLUETOOTH_SCAN");
    // Listening on the positions channel first is what makes the session's fixes reach Dart as
    // positions events. It is delivered directly, without idling.
    activity.engine.dartExecutor.deliver("vn.antline.kien_tim/positions listen null");
    send("prepare null");
    assertTrue(toDart.toString().contains("reply: [")); // the 2-byte local address
    // fusion is requested but only camera permission enables it, as fusionWithCameraPermission
    // shows, so start replies false here.
    assertEquals("reply: false", send(START)); // no camera permission: no fusion
    assertFalse(activity.session.job == null);
    // Advancing the clock 500 ms lets the running session produce fixes.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    // The stand-in's fix: azimuth channel*5-45, elevation preamble-10, distance from key and id.
    assertTrue(toDart.toString(), toDart.toString().contains(
        "to-dart vn.antline.kien_tim/positions event: {\"t\":\"pos\",\"kind\":\"hw\",\"el\":0,\"az\":0,\"m\":"));
    // A second start with no new prepare is refused with an args error.
    assertEquals("error: args: ch\u01b0a prepare hay ph\u00eda \u0111\u00e3 d\u00f9ng", send(START));
    send("prepare null");
    // A fresh prepare lets start run again. Different channel and preamble values tell the new
    // session's fixes apart from the old one's.
    send(START.replace("\"channel\":9,\"preamble\":10", "\"channel\":5,\"preamble\":11"));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    // Output from the first 500 ms after replacement is discarded, so only the later window is
    // checked.
    toDart.reset();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    // Channel 5 gives 5*5-45 = -20 and preamble 11 gives 11-10 = 1.
    assertTrue(toDart.toString(), toDart.toString().contains("\"el\":1,\"az\":-20,"));
    assertFalse(toDart.toString(), toDart.toString().contains("\"az\":0,")); // the replaced session stopped
    // stop replies null and clears the job. The following 500 ms then produce no output at all.
    assertEquals("reply: null", send("stop null"));
    assertNull(activity.session.job);
    toDart.reset();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    assertEquals("", toDart.toString());
  }

  @Test
  public void fusionWithCameraPermission() throws Exception {
    // Only the camera permission is granted, yet prepare and start still work, and start reports
    // fusion on.
    shadowOf(activity.getApplication()).grantPermissions("android.permission.CAMERA");
    send("prepare null");
    assertEquals("reply: true", send(START));
  }

  @Test
  public void initializedNamesThePeer() {
    // An initialized parcel whose pose carries the two-byte peer address {1, 2}.
    ObjectParcel initialized = new ObjectParcel();
    initialized.payload = new Pose();
    initialized.payload.address = new UwbAddressParcel();
    initialized.payload.address.address = new byte[] {1, 2};
    List<Object> sent = new ArrayList<>();
    // The Endpoint appends each outgoing object to sent. The first one must be a Request naming
    // the same address bytes.
    new RangingCallback(null, initialized, 0).deliver(new SessionCallback(new Endpoint(sent::add)));
    assertArrayEquals(new byte[] {1, 2}, ((Request) sent.get(0)).device.address.bytes);
  }
}
