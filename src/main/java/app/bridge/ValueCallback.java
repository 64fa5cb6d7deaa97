package app.bridge;

/** Hands a bridge answer to its state callback. */
public final class ValueCallback {
  public final int kind;
  public final StateCallback callback;

  public ValueCallback(int kind, StateCallback callback) {
    this.kind = kind;
    this.callback = callback;
  }

  public void deliver(Object value) {
    callback.deliver(value);
  }
}
