package a8;

/** The method call result under its plain names. */
public interface Reply extends r_2 {
  void success(Object value);

  void error(String code, String message, Object details);

  void notImplemented();

  @Override
  default void a() {
    notImplemented();
  }

  @Override
  default void b(String code, String message, Object details) {
    error(code, message, details);
  }

  @Override
  default void c(Object value) {
    success(value);
  }
}
