package position;

import measure.Measure;

/** A fused fix whose tracking is drifting: magnitude and azimuth always, elevation when known. */
public final class DriftingPosition extends PositionUpdate {
  public final Measure magnitude;
  public final Measure azimuth;
  public final Measure elevation;

  public DriftingPosition(Measure magnitude, Measure azimuth, Measure elevation) {
    this.magnitude = magnitude;
    this.azimuth = azimuth;
    this.elevation = elevation;
  }
}
