package position;

import measure.Measure;

/** A distance without a usable direction, with the reason why. */
public final class ImprecisePosition extends PositionUpdate {
  public final Measure magnitude;
  public final String reason;

  public ImprecisePosition(Measure magnitude, String reason) {
    this.magnitude = magnitude;
    this.reason = reason;
  }
}
