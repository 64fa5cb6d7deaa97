package n8;

/** A failed result holding its exception. */
public final class Failure {
  public final Throwable exception;

  public Failure(Throwable exception) {
    this.exception = exception;
  }
}
