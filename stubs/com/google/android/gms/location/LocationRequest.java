// Stand-in for Play services' LocationRequest (Google Play services, not in any registry): the
// request's settings as the app's parcel creator (kind 25) reads them.
package com.google.android.gms.location;

import android.os.Parcelable;
import android.os.WorkSource;

import app.modules.ModuleInfo;
import app.ranging.ParcelCreator;

/**
 * Unlike Play services' LocationRequest, this stub does not implement Parcelable and cannot write
 * itself to a parcel; only its creator reads one.
 */
public final class LocationRequest {
  public static final Parcelable.Creator<LocationRequest> CREATOR = new ParcelCreator(25);
  public final int priority;
  public final long interval;
  public final long fastestInterval;
  public final long minRequiredUpdateInterval;
  public final long maxWaitTime;
  public final long maxUpdateDelay;
  public final int numUpdates;
  public final float minDisplacement;
  public final boolean explicitInterval;
  public final long suspendTime;
  public final int maxUpdates;
  public final int quality;
  public final boolean waitForAccurate;
  public final WorkSource workSource;
  public final ModuleInfo moduleInfo;

  public LocationRequest(int priority, long interval, long fastestInterval, long minRequiredUpdateInterval, long maxWaitTime, long maxUpdateDelay, int numUpdates, float minDisplacement, boolean explicitInterval, long suspendTime, int maxUpdates, int quality, boolean waitForAccurate, WorkSource workSource, ModuleInfo moduleInfo) {
    this.priority = priority;
    this.interval = interval;
    this.fastestInterval = fastestInterval;
    this.minRequiredUpdateInterval = minRequiredUpdateInterval;
    this.maxWaitTime = maxWaitTime;
    this.maxUpdateDelay = maxUpdateDelay;
    this.numUpdates = numUpdates;
    this.minDisplacement = minDisplacement;
    this.explicitInterval = explicitInterval;
    this.suspendTime = suspendTime;
    this.maxUpdates = maxUpdates;
    this.quality = quality;
    this.waitForAccurate = waitForAccurate;
    this.workSource = workSource;
    this.moduleInfo = moduleInfo;
  }
}
