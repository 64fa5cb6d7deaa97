package position;

/** Positioning falls back to a coarser source, with the reason. */
public final class FallbackPosition extends PositionUpdate {
  public final String reason;

  public FallbackPosition(String reason) {
    this.reason = reason;
  }
}
