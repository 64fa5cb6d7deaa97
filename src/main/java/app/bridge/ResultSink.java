package app.bridge;

/** A bridge request's plain result holder; kind tells which request it belongs to. */
public final class ResultSink {
  public final int kind;
  public Object value;

  public ResultSink(int kind) {
    this.kind = kind;
  }
}
