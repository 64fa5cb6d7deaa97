package n8;

public final class Results {
  public static Throwable failureOf(Object result) {
    return result instanceof Failure ? ((Failure) result).exception : null;
  }
}
