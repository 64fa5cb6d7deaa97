/*
 * Keeps one wake lock per tag, created on first use and reused afterwards, with each hold capped
 * at two minutes. The constructor fetches the alarm and power services and opens the
 * "vn.antline.kien_tim/wake" native channel. It hands that channel's calls to a dispatcher that
 * receives this manager. pendingPushes is a static list shared with PushWakeHandler, which removes
 * itself when it finishes.
 */
package app.bridge;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import app.handlers.MultiCallbackDispatcher;
import channel.NativeChannel;
import engine.AppState;

import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Quản lý wake lock theo tag, điều khiển qua kênh "vn.antline.kien_tim/wake". */
public final class WakeLockManager {
  /** Các lần đánh thức vì đẩy tin còn đang giữ. */
  public static final CopyOnWriteArrayList pendingPushes = new CopyOnWriteArrayList<>();

  public final Context context;
  public final Handler mainHandler;
  public final NativeChannel channel;
  public final AlarmManager alarmManager;
  public final PowerManager powerManager;

  /** Wake lock theo tag. */
  public final LinkedHashMap<String, PowerManager.WakeLock> wakeLocks;

  public WakeLockManager(Context context, AppState appState) {
    this.context = context;
    this.mainHandler = new Handler(Looper.getMainLooper());
    this.channel = new NativeChannel(appState, "vn.antline.kien_tim/wake", 1);
    final Object am = context.getSystemService(Context.ALARM_SERVICE);
    this.alarmManager = (AlarmManager) am;
    final Object pm = context.getSystemService(Context.POWER_SERVICE);
    this.powerManager = (PowerManager) pm;
    this.wakeLocks = new LinkedHashMap<>();
    // Registered last, after every field is set, so incoming calls see a fully built manager.
    channel.setMethodCallHandler(new MultiCallbackDispatcher(27, this));
  }

  /** Giữ wake lock của {@code tag} trong {@code ms}, tối đa 120 giây. */
  public void acquireWakeLock(long ms, String tag) {
    PowerManager.WakeLock lock = wakeLocks.get(tag);
    if (lock == null) {
      lock = powerManager.newWakeLock(1, "KienTim:" + tag);
      // Not reference-counted, so repeated acquires do not pile up and one release frees the lock.
      lock.setReferenceCounted(false);
      wakeLocks.put(tag, lock);
    }
    long ceilMs = 120000L;
    // For example, ms=300000 becomes 120000, while ms=5000 stays 5000.
    long timeoutMs = ms > ceilMs ? ceilMs : ms;
    lock.acquire(timeoutMs);
  }

  public void releaseWakeLock(String tag) {
    // The entry is removed from the map, so the next acquire for this tag creates a new lock.
    final PowerManager.WakeLock lock = wakeLocks.remove(tag);
    // The isHeld check skips release when the lock's timeout has already ended the hold.
    if (lock != null && lock.isHeld()) lock.release();
  }
}
