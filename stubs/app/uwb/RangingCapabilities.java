// Stand-in for Play services' Nearby UWB API (no registry serves it): only the members the app calls.
package app.uwb;

import java.util.List;

public final class RangingCapabilities {
  public final boolean supportsDistance;
  public final boolean supportsAzimuth;
  public final boolean supportsElevation;

  public RangingCapabilities(boolean distance, boolean azimuth, boolean elevation, boolean intervalReconfigure,
      int minRangingInterval, List channels, List ntfConfigs, List configIds, List slotDurations,
      List updateRates, boolean backgroundRanging) {
    supportsDistance = distance;
    supportsAzimuth = azimuth;
    supportsElevation = elevation;
  }
}
