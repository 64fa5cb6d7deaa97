package app.bridge;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.TriggerEvent;
import android.hardware.TriggerEventListener;
import android.location.Location;
import android.location.LocationManager;
import java.util.ArrayList;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;

/** Motion arming: the significant-motion trigger sensor and distance updates around an anchor. */
public final class MotionState {
  public final Context context;
  public final SensorManager sensorManager;
  public final LocationManager locationManager;
  public final Sensor sensor;
  public boolean armed;
  public List providers = new ArrayList<>();
  public Location anchor;
  public float radius;
  public final Lazy<PendingIntent> pendingIntent;
  public final TriggerEventListener triggerListener = new TriggerEventListener() {
    @Override
    public void onTrigger(TriggerEvent event) {
      armed = false;
      EngineDiagnostics.record(context, "motion: máy bị di chuyển", 0L, 12);
    }
  };

  public MotionState(Context context) {
    this.context = context;
    this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    this.sensor = sensorManager.getDefaultSensor(Sensor.TYPE_SIGNIFICANT_MOTION);
    // 167772160 is FLAG_UPDATE_CURRENT with FLAG_MUTABLE, so each update can add its location.
    this.pendingIntent = LazyKt.lazy(() -> PendingIntent.getBroadcast(context, 4209,
        new Intent("vn.antline.kien_tim.MOTION").setPackage(context.getPackageName()), 167772160));
  }

  /** A distance update (MotionReceiver): one farther from the anchor than the radius is logged as a move. */
  public void onLocation(Location location) {
    if (anchor != null && location != null && location.distanceTo(anchor) > radius) {
      EngineDiagnostics.record(context, "motion: máy bị di chuyển", 0L, 12);
    }
  }

  /** Cancels the trigger and every location registration. */
  public void disarm() {
    if (sensor != null && armed) sensorManager.cancelTriggerSensor(triggerListener, sensor);
    armed = false;
    if (!providers.isEmpty()) locationManager.removeUpdates(pendingIntent.getValue());
    providers = new ArrayList<>();
    anchor = null;
  }
}
