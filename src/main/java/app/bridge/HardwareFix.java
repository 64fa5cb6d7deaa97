package app.bridge;

import measure.Measure;

/** A fix as the UWB chip reports it; any of its measures may be missing (null). */
public final class HardwareFix {
  public final Measure magnitude;
  public final Measure azimuth;
  public final Measure elevation;

  public HardwareFix(Measure magnitude, Measure azimuth, Measure elevation) {
    this.magnitude = magnitude;
    this.azimuth = azimuth;
    this.elevation = elevation;
  }
}
