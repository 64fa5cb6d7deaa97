// Stand-in for androidx.core.uwb's session layer over Play services' Nearby UWB (an androidx AAR no registry serves): only the members the app calls.
package model;

/** One ranging position: distance, azimuth and elevation (the last two may be null). */
public final class RangingResult {
  public final MeasuredValue distance;
  public final MeasuredValue azimuth;
  public final MeasuredValue elevation;
  public final long timestamp;
  public final int rssi;
  public final ReasonInfo status;

  public RangingResult(MeasuredValue distance, MeasuredValue azimuth, MeasuredValue elevation, long timestamp, int rssi,
      ReasonInfo status) {
    this.distance = distance;
    this.azimuth = azimuth;
    this.elevation = elevation;
    this.timestamp = timestamp;
    this.rssi = rssi;
    this.status = status;
  }
}
