package app.bridge;

import android.content.Context;
import android.content.Intent;

/** The companion "boost" app's bridge service; without it every request answers null. */
public final class BridgeClient {
  public static final BridgeConnection connection = new BridgeConnection();
  public static boolean bound;
  public static Context context;

  public static boolean isAvailable(Context context) {
    return context.getPackageManager().resolveService(
        new Intent().setClassName("vn.antline.dinhvi.boost", "vn.antline.boost.BridgeService"), 0) != null;
  }

  /** Sends request op once the companion is bound; its answer (null when it is missing) goes to callback. */
  public static void send(Context context, int op, Object args, Object sink, Object callback) {
    if (!isAvailable(context)) {
      deliver(callback, null);
      return;
    }
    connection.pending.add(() -> deliver(callback, connection.request(op, args)));
    if (connection.binder == null) new BridgeTask(context, 0).run();
    if (connection.binder != null || !bound) connection.flush();
  }

  static void deliver(Object callback, Object answer) {
    if (callback instanceof BridgeResultHandler) ((BridgeResultHandler) callback).deliver(answer);
    else if (callback instanceof ValueCallback) ((ValueCallback) callback).deliver(answer);
    else if (callback instanceof EventSender) ((EventSender) callback).send(answer);
  }
}
