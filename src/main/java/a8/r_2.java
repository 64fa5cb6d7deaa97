package a8;

/** A method call's result: a() not implemented, b() error, c() success. */
public interface r_2 {
  void a();

  void b(String code, String message, Object details);

  void c(Object value);
}
