package app.keepalive;

import android.content.Context;
import vn.antline.kien_tim.KeepAliveService;

/** The keep-alive notice: marks whether a position is being sent; true when the service shows it. */
public final class ServiceStarter {
  public static boolean start(Context context, boolean sending) {
    context.getSharedPreferences("keep_alive", 0).edit().putBoolean("sending", sending).apply();
    KeepAliveService service = KeepAliveService.instance;
    if (service == null) return false;
    service.notice(sending);
    return true;
  }
}
