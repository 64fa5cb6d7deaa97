package position;

/** Positioning failed, with the reason. */
public final class FailPosition extends PositionUpdate {
  public final String reason;

  public FailPosition(String reason) {
    this.reason = reason;
  }
}
