/*
 * Represents one push-triggered wake, holding the broadcast's PendingResult, its start time and a
 * timeout task. finish releases everything at most once. It removes the handler from
 * pendingPushes, cancels the timeout on the receiver's main handler, logs how long the wake lasted
 * and finishes the broadcast. invoke calls finish once a reported time passes the start time and
 * no recovery is in progress.
 */
package app.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Handler;

import java.util.concurrent.atomic.AtomicBoolean;

import app.runnable.DelayedWork;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import vn.antline.kien_tim.WakePushReceiver;

/**
 * Một lần đánh thức vì đẩy tin: giữ {@link BroadcastReceiver.PendingResult} và gọi
 * {@code finish()} đúng một lần, ghi lại thời gian đã giữ.
 */
public final class PushWakeHandler implements Function3<Object, Object, Object, Object> {
  @Override
  public Object invoke(Object beganMs, Object maxMs, Object recovering) {
    // Only the second and third arguments are read; beganMs is ignored.
    final long pingMs = ((Number) maxMs).longValue();
    final boolean isRecovering = (Boolean) recovering;
    // For example, with startedAtMs=1000, maxMs=1500 and no recovery, finish runs; maxMs=900 or
    // recovering=true keeps the wake held.
    if (pingMs > startedAtMs && !isRecovering) finish();
    return Unit.INSTANCE;
  }

  public void finish() {
    // compareAndSet lets only the first of repeated or concurrent calls proceed; the others return
    // at once.
    if (!finished.compareAndSet(false, true)) return;
    WakeLockManager.pendingPushes.remove(this);
    ((Handler) WakePushReceiver.mainHandler.getValue()).removeCallbacks(timeoutTask);
    // Measured from construction time to this first finish call.
    final long elapsed = System.currentTimeMillis() - startedAtMs;
    EngineDiagnostics.log(context, "push: " + tag + " giữ " + elapsed + " ms", 0L, 12);
    // Called last, after cleanup and logging, so the broadcast ends only once the handler has
    // fully let go.
    pendingResult.finish();
  }

  public final Context context;

  public final String tag;

  public final BroadcastReceiver.PendingResult pendingResult;

  /** Thời điểm bắt đầu giữ, tính bằng mili giây. */
  public final long startedAtMs;

  public final AtomicBoolean finished;

  public final DelayedWork timeoutTask;

  public PushWakeHandler(Context context, String tag, BroadcastReceiver.PendingResult pendingResult) {
    this.context = context;
    this.tag = tag;
    this.pendingResult = pendingResult;
    // Captured at construction; invoke compares reported times against this value.
    this.startedAtMs = System.currentTimeMillis();
    this.finished = new AtomicBoolean(false);
    // Built with this handler, and finish removes it from the main handler's queue.
    this.timeoutTask = new DelayedWork(24, this);
  }
}
