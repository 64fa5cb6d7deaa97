package vn.antline.kien_tim;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import app.bridge.MotionState;

/** Receives the distance updates that the motion channel's arm registers. */
public class MotionReceiver extends BroadcastReceiver {
  /** The motion state of the command channels, set by EngineHandle. */
  public static MotionState motion;

  @Override
  public void onReceive(Context context, Intent intent) {
    MotionState state = motion;
    if (state != null) state.onLocation((Location) intent.getParcelableExtra(LocationManager.KEY_LOCATION_CHANGED));
  }
}
