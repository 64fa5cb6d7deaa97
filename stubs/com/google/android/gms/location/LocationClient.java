// Stand-in for Play services' location clients (settings check, fused last location; no registry serves them): only the members the app calls.
package com.google.android.gms.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import com.google.android.gms.tasks.TaskImpl;

public final class LocationClient {
  private LocationClient() {}

  /** Completes with the settings states that Android's location providers show. */
  public static TaskImpl checkLocationSettings(Context context) {
    LocationManager manager = context.getSystemService(LocationManager.class);
    TaskImpl task = new TaskImpl();
    task.setResult(new LocationSettingsResponse(new LocationSettingsStates(manager.isProviderEnabled(LocationManager.GPS_PROVIDER),
        manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))));
    return task;
  }

  /** Completes with the newest last known location (or null); fails without location permission. */
  public static TaskImpl getLastLocation(Context context) {
    TaskImpl task = new TaskImpl();
    if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
        && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
      task.setException(new SecurityException("Client must have ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION permission"));
      return task;
    }
    LocationManager manager = context.getSystemService(LocationManager.class);
    Location best = null;
    for (String provider : manager.getProviders(false)) {
      Location location = manager.getLastKnownLocation(provider);
      if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
    }
    task.setResult(best);
    return task;
  }
}
