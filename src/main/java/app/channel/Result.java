package app.channel;

/** A method call's result: success, error or not implemented. */
public interface Result {
  void success(Object value);

  void error(String code, String message, Object details);

  void notImplemented();
}
