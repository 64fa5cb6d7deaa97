package vn.antline.kien_tim;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.bridge.PushWakeHandler;
import app.bridge.WakeLockManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import transport.Uploader;

/** Receives a wake push and keeps the broadcast alive until its PushWakeHandler finishes or times out. */
public class WakePushReceiver extends BroadcastReceiver {
  public static final Lazy<Handler> mainHandler = LazyKt.lazy(() -> new Handler(Looper.getMainLooper()));

  /** A receiver that went async must finish within ten seconds. */
  public static final long TIMEOUT_MS = 9000L;

  /** Queues each push's delivery log event for upload; set by MainActivity. */
  public static Uploader uploader;

  @Override
  public void onReceive(Context context, Intent intent) {
    String tag = intent.getStringExtra("tag");
    PushWakeHandler handler = new PushWakeHandler(context, tag == null ? "push" : tag, goAsync());
    WakeLockManager.pendingPushes.add(handler);
    mainHandler.getValue().postDelayed(handler.timeoutTask, TIMEOUT_MS);
    WakeLockManager wake = WakeReceiver.manager;
    if (wake != null) wake.channel.invokeMethod("push", handler.tag);
    if (uploader != null) uploader.delivered(handler.tag);
  }
}
