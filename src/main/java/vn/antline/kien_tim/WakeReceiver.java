package vn.antline.kien_tim;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.bridge.WakeLockManager;

/** Receives the wake alarms that the wake channel schedules and tells the Dart side their id. */
public class WakeReceiver extends BroadcastReceiver {
  /** The wake channel's manager, set by MainActivity when it starts. */
  public static WakeLockManager manager;

  @Override
  public void onReceive(Context context, Intent intent) {
    String id = intent.getStringExtra("id");
    WakeLockManager wake = manager;
    if (id == null || wake == null) return;
    // Held until the Dart side answers "done" or "release" for this id.
    wake.acquireWakeLock(120000L, id);
    wake.channel.invokeMethod("fired", id);
  }
}
