/*
 * Runnable whose mode chooses the work. Mode 0 binds to a service in another package and records
 * the outcome in BridgeClient's static fields. Mode 1 runs mode 2 on a fresh single-thread
 * executor, moving it off the calling thread. Any other mode calls into androidx.profileinstaller.
 */
package app.bridge;

import android.content.Context;
import android.content.Intent;

import androidx.profileinstaller.DirectExecutor;
import androidx.profileinstaller.ProfileInstaller;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Tác vụ theo {@code mode}: 0 gắn tới dịch vụ cầu của bản boost, 1 chạy mode 2 trên một luồng
 * riêng, còn lại gọi tác vụ của thư viện androidx.profileinstaller.
 */
public final class BridgeTask implements Runnable {
  public final int mode;

  public final Context context;

  public BridgeTask(Context context, int mode) {
    this.mode = mode;
    this.context = context;
  }

  @Override
  public void run() {
    switch (mode) {
      case 0:
        {
          final BridgeConnection connection = BridgeClient.connection;
          // Binding is attempted only when BridgeClient is not already marked bound, so repeated
          // runs do not stack bindings.
          if (!BridgeClient.bound) {
            BridgeClient.context = context;
            boolean bound = false;
            try {
              final Intent intent =
                  new Intent().setClassName("vn.antline.dinhvi.boost", "vn.antline.boost.BridgeService");
              // A SecurityException leaves bound false, so it is handled like a refused bind.
              bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            } catch (SecurityException e) {
              // Không được phép gắn: coi như chưa gắn.
            }
            BridgeClient.bound = bound;
            if (!bound) {
              // Unbinding after a failed bind is wrapped because it can throw for a connection
              // that was never registered; any error is ignored.
              try {
                context.unbindService(connection);
              } catch (Throwable e) {
                // Bỏ qua lỗi khi gỡ kết nối chưa gắn.
              }
            }
          }
          return;
        }
      case 1:
        // Core size 0 and zero keep-alive, so the worker thread exits once its single task
        // completes and the queue is empty.
        new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>())
            .execute(new BridgeTask(context, 2));
        return;
      default:
        ProfileInstaller.writeProfile(context, new DirectExecutor(), ProfileInstaller.EMPTY_DIAGNOSTICS, false);
        return;
    }
  }
}
