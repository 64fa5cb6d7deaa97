/*
 * Robolectric tests of the wake channel and its Android pieces. They cover alarms set and
 * cancelled by id in elapsed realtime, the inexact fallback without exact-alarm permission, wake
 * locks held and released by id, and polled replies that end push wakes. They also check that a
 * fired alarm is reported to Dart and that KeepAliveService shows its notification. Unlike the
 * other channel tests, send here does not idle the looper, so tests that depend on posted work
 * idle it themselves.
 */
package vn.antline.kien_tim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import app.bridge.PushWakeHandler;
import app.bridge.WakeLockManager;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class WakeChannelTest {
  private static final String WAKE = "vn.antline.kien_tim/wake ";
  private MainActivity activity;
  private ShadowAlarmManager alarms;
  private final ByteArrayOutputStream toDart = new ByteArrayOutputStream();

  @Before
  public void start() {
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    activity.engine.dartExecutor.out = new PrintStream(toDart, true);
    alarms = shadowOf(activity.getSystemService(AlarmManager.class));
  }

  /**
   * Replies and alarm calls happen synchronously within deliver, so no idle is needed for them.
   */
  private String send(String line) throws Exception {
    return activity.engine.dartExecutor.deliver(WAKE + line);
  }

  @Test
  public void schedulesAndCancelsAlarms() throws Exception {
    // Robolectric's clock does not move unless the test advances it, so now stays the base for
    // every trigger time below.
    long now = SystemClock.elapsedRealtime();
    assertEquals("reply: null", send("schedule {\"id\":\"a\",\"ms\":60000}"));
    // 60000 ms from now, in elapsed realtime.
    assertEquals(now + 60000, alarms.getNextScheduledAlarm().getTriggerAtMs());
    assertEquals("reply: null", send("cancel \"a\""));
    // Cancelling by id "a" removes the only alarm, so none remains.
    assertNull(alarms.getNextScheduledAlarm());
    send("schedule {\"id\":\"b\",\"ms\":-500}");
    // A negative delay of -500 triggers at now, not now-500, so past delays are clamped to the
    // present.
    assertEquals(now, alarms.getNextScheduledAlarm().getTriggerAtMs());
  }

  @Test
  public void inexactAlarmWithoutPermission() throws Exception {
    ShadowAlarmManager.setCanScheduleExactAlarms(false);
    send("schedule {\"id\":\"a\",\"ms\":1000}");
    // Without exact-alarm permission the alarm is set inexactly, which Robolectric records with
    // the heuristic window length.
    assertEquals(ShadowAlarmManager.WINDOW_HEURISTIC, alarms.getNextScheduledAlarm().getWindowLengthMs());
  }

  @Test
  public void holdsAndReleasesWakeIds() throws Exception {
    // Holding id "w" acquires a wake lock. Both done and release end that hold.
    send("hold \"w\"");
    PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
    assertTrue(lock.isHeld());
    assertEquals("reply: null", send("done \"w\""));
    assertFalse(lock.isHeld());
    send("hold \"w\"");
    send("release \"w\"");
    assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
  }

  @Test
  public void polledFinishesPushWakesAndUnknownIsNotImplemented() throws Exception {
    // The broadcast makes the receiver queue a PushWakeHandler in pendingPushes. Idling lets the
    // receiver run.
    activity.sendBroadcast(new Intent(activity, WakePushReceiver.class).putExtra("tag", "p"));
    shadowOf(Looper.getMainLooper()).idle();
    PushWakeHandler push = (PushWakeHandler) WakeLockManager.pendingPushes.get(0);
    // The end time is startedAtMs + 1000. With again true the push stays open, and with again
    // false it finishes and leaves the pending list.
    String end = ",\"end\":" + (push.startedAtMs + 1000) + ",\"again\":";
    assertEquals("reply: null", send("polled {\"start\":1" + end + "true}"));
    assertFalse(push.finished.get());
    assertEquals("reply: null", send("polled {\"start\":1" + end + "false}"));
    assertTrue(push.finished.get());
    assertTrue(WakeLockManager.pendingPushes.isEmpty());
    // An unknown method replies notImplemented.
    assertEquals("notImplemented", send("nothing {}"));
  }

  @Test
  public void firedAlarmTellsDart() throws Exception {
    send("schedule {\"id\":\"a\",\"ms\":5000}");
    // Firing the alarm directly must report "fired a" on the wake channel and leave a wake lock
    // held.
    alarms.fireAlarm(alarms.peekNextScheduledAlarm());
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(toDart.toString(), toDart.toString().contains("to-dart vn.antline.kien_tim/wake"));
    assertTrue(toDart.toString(), toDart.toString().contains("fired a"));
    assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
  }

  @Test
  public void pushWakeTimesOutOrFinishes() {
    Intent push = new Intent(activity, WakePushReceiver.class).putExtra("tag", "p");
    activity.sendBroadcast(push);
    shadowOf(Looper.getMainLooper()).idle();
    PushWakeHandler handler = (PushWakeHandler) WakeLockManager.pendingPushes.get(0);
    // Finishing the handler directly empties the pending list. The idle looper with a zero
    // last-task time shows no delayed timeout stays queued.
    handler.invoke(0L, handler.startedAtMs + 1, false);
    assertTrue(handler.finished.get());
    assertTrue(WakeLockManager.pendingPushes.isEmpty());
    assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    assertEquals(java.time.Duration.ZERO, shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime());
  }

  @Test
  public void keepAliveServiceShowsItsNotification() {
    // The title and text extras feed the notification. The static instance is set while the
    // service runs and cleared by onDestroy.
    Intent start = new Intent(activity, KeepAliveService.class).putExtra("title", "T").putExtra("text", "x");
    KeepAliveService service = Robolectric.buildService(KeepAliveService.class, start).create().startCommand(0, 1).get();
    assertEquals(KeepAliveService.instance, service);
    assertEquals(vn.antline.dinhvi.R.drawable.ic_stat_kien, shadowOf(service).getLastForegroundNotification().getSmallIcon().getResId());
    service.onDestroy();
    assertNull(KeepAliveService.instance);
  }
}
