package app.keepalive;

import android.content.Context;
import android.os.Build;

/** Foreground service types the app may use now: connected device (16) and location (8). */
public final class ForegroundChecker {
  public static int foregroundTypes(Context context, boolean location, boolean background) {
    int types = 0;
    if (Build.VERSION.SDK_INT < 31 || (granted(context, "android.permission.BLUETOOTH_ADVERTISE")
        && granted(context, "android.permission.BLUETOOTH_CONNECT"))) types |= 16;
    boolean fine = granted(context, "android.permission.ACCESS_FINE_LOCATION")
        || granted(context, "android.permission.ACCESS_COARSE_LOCATION");
    // From the background a location service also needs the background location grant.
    if (location && fine && (!background || Build.VERSION.SDK_INT < 29
        || granted(context, "android.permission.ACCESS_BACKGROUND_LOCATION"))) types |= 8;
    return types;
  }

  static boolean granted(Context context, String permission) {
    return context.checkSelfPermission(permission) == 0;
  }
}
