package app.bridge;

import android.content.Context;
import android.media.Ringtone;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import app.channel.Reply;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.collections.builders.MapBuilder;

/**
 * Holds context, owner, current and attachment for one of two roles: the permission groups
 * (owner the activity, current the parked request reply, attachment the group map) or the alarm
 * ringtone (owner a main-thread handler, current the ringtone, attachment the stop runnable).
 */
public final class PermissionsHelper {
  public final Object context;
  public Object owner;
  public Object current;
  public final Object attachment;

  public PermissionsHelper(Context context, Object owner) {
    this.context = context;
    this.owner = owner;
    MapBuilder<String, List<String>> groups = new MapBuilder<>();
    groups.put("location", Arrays.asList("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"));
    groups.put("background_location", Arrays.asList("android.permission.ACCESS_BACKGROUND_LOCATION"));
    groups.put("bluetooth", Arrays.asList("android.permission.BLUETOOTH_ADVERTISE", "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN"));
    groups.put("uwb", Arrays.asList("android.permission.UWB_RANGING"));
    groups.put("notifications", Arrays.asList("android.permission.POST_NOTIFICATIONS"));
    groups.put("camera", Arrays.asList("android.permission.CAMERA"));
    groups.put("battery", Arrays.<String>asList());
    this.attachment = groups;
  }

  /** The ringtone role. */
  public PermissionsHelper(Context context) {
    this.context = context;
    this.owner = new Handler(Looper.getMainLooper());
    this.attachment = (Runnable) this::release;
  }

  public LinkedHashMap<String, String> statuses() {
    LinkedHashMap<String, String> statuses = new LinkedHashMap<>();
    for (String group : ((MapBuilder<String, List<String>>) attachment).keySet()) statuses.put(group, statusOf(group));
    return statuses;
  }

  /** granted or denied; battery is granted when the app is exempt from battery optimisation. */
  public String statusOf(String group) {
    Context context = (Context) this.context;
    if (group.equals("battery")) {
      return ((PowerManager) context.getSystemService("power")).isIgnoringBatteryOptimizations(context.getPackageName()) ? "granted" : "denied";
    }
    List<String> permissions = ((MapBuilder<String, List<String>>) attachment).get(group);
    if (permissions == null) return "denied";
    for (String permission : permissions) if (context.checkSelfPermission(permission) != 0) return "denied";
    return "granted";
  }

  /** Answers the parked request with the statuses after the dialog (request code 4207). */
  public boolean onResult(int requestCode) {
    if (requestCode != 4207 || !(current instanceof Reply)) return false;
    Reply reply = (Reply) current;
    current = null;
    reply.success(statuses());
    return true;
  }

  /** Stops the ringing and its pending stop. */
  public void release() {
    ((Handler) owner).removeCallbacks((Runnable) attachment);
    if (current instanceof Ringtone) ((Ringtone) current).stop();
    current = null;
  }
}
