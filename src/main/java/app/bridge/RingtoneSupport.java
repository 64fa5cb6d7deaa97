package app.bridge;

import android.media.Ringtone;
import android.os.Build;

public final class RingtoneSupport {
  /** Loops the ringtone where the platform allows, so it rings until stopped. */
  public static void prepare(Ringtone ringtone) {
    if (Build.VERSION.SDK_INT >= 28) ringtone.setLooping(true);
  }
}
