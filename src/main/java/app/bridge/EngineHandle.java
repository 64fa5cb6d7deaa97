/*
 * Gathers what the command handlers share and builds each helper once from the activity. Every
 * helper gets the application context, and only the permission helper also gets the activity.
 * readState reads the battery and power-save state on demand, with nothing cached.
 */
package app.bridge;

import advertising.AdvertiserState;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.PowerManager;
import java.util.LinkedHashMap;
import java.util.Map;
import vn.antline.kien_tim.MainActivity;
import vn.antline.kien_tim.MotionReceiver;

/** What the command handlers share: the app context, the attached activity and the helpers. */
public final class EngineHandle {
  public final Context context;
  public MainActivity activity;
  public final PermissionsHelper permissions;
  public final PermissionsHelper ringtones;
  public final AdminPolicy admin;
  public final MotionState motion;
  public final AdvertiserState advertiser;
  public boolean privateRecents;

  public EngineHandle(MainActivity activity, events.EventSink advertiserEvents) {
    this.context = activity.getApplicationContext();
    this.activity = activity;
    this.permissions = new PermissionsHelper(context, activity);
    // This one-argument constructor sets the helper up for the ringtone role, not the permission
    // groups.
    this.ringtones = new PermissionsHelper(context);
    this.admin = new AdminPolicy(context);
    // The static field on MotionReceiver gets this same instance, so broadcasts reach it, and a
    // newer handle replaces it there.
    MotionReceiver.motion = this.motion = new MotionState(context);
    this.advertiser = new AdvertiserState(context, advertiserEvents);
  }

  /** Battery level (percent), charging and power-save state. */
  public Map<String, Object> readState() {
    // Registering a null receiver only returns the last sticky battery broadcast and subscribes to
    // nothing; it may be null.
    Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    Map<String, Object> state = new LinkedHashMap<>();
    int level = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
    int scale = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
    // Integer percent, for example level 45 of scale 50 gives 4500 / 50 = 90; a missing or
    // unusable level or scale gives null.
    state.put("level", level < 0 || scale <= 0 ? null : level * 100 / scale);
    int status = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
    // A full battery counts as charging as well.
    state.put("charging", status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL);
    state.put("power_save", ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isPowerSaveMode());
    return state;
  }
}
