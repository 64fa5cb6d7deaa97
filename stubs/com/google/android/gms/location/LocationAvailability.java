// Stand-in for Play services' LocationAvailability (Google Play services, not in any registry): the
// statuses as the app's parcel creator reads them.
package com.google.android.gms.location;

import app.location.LocationAvailabilityEntry;

public final class LocationAvailability {
  public final int elapsedRealtimeUncertaintyNs, cellStatus, wifiStatus;
  public final long elapsedRealtimeNs;
  public final LocationAvailabilityEntry[] locationAvailabilityEntries;

  public LocationAvailability(int elapsedRealtimeUncertaintyNs, int cellStatus, int wifiStatus, long elapsedRealtimeNs,
      LocationAvailabilityEntry[] locationAvailabilityEntries) {
    this.elapsedRealtimeUncertaintyNs = elapsedRealtimeUncertaintyNs;
    this.cellStatus = cellStatus;
    this.wifiStatus = wifiStatus;
    this.elapsedRealtimeNs = elapsedRealtimeNs;
    this.locationAvailabilityEntries = locationAvailabilityEntries;
  }
}
