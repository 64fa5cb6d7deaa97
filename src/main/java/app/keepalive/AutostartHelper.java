package app.keepalive;

import android.content.Context;

/** Whether the keep-alive service restarts by itself, kept in the "keep_alive" preferences. */
public final class AutostartHelper {
  public static boolean isAutostart(Context context) {
    return context.getSharedPreferences("keep_alive", 0).getBoolean("autostart", false);
  }

  public static void setAutostart(Context context, boolean on) {
    context.getSharedPreferences("keep_alive", 0).edit().putBoolean("autostart", on).apply();
  }
}
