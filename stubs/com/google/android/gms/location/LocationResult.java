// Stand-in for Play services' LocationResult (Google Play services, not in any registry): the
// delivered locations, none by default.
package com.google.android.gms.location;

import android.location.Location;

import java.util.Collections;
import java.util.List;

public final class LocationResult {
  public static final List<Location> X = Collections.emptyList();
  public final List<Location> locations;

  public LocationResult(List<Location> locations) {
    this.locations = locations;
  }
}
