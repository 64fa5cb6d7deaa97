package position;

/** Sent first on each listen: the stream has started and no fix has come yet. */
public final class InitPosition extends PositionUpdate {
  public static final InitPosition INSTANCE = new InitPosition();

  private InitPosition() {}
}
