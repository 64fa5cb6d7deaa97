package position;

import measure.Measure;

/** A fused fix with tracking: magnitude and azimuth always, elevation when known. */
public final class PrecisePosition extends PositionUpdate {
  public final Measure magnitude;
  public final Measure azimuth;
  public final Measure elevation;

  public PrecisePosition(Measure magnitude, Measure azimuth, Measure elevation) {
    this.magnitude = magnitude;
    this.azimuth = azimuth;
    this.elevation = elevation;
  }
}
