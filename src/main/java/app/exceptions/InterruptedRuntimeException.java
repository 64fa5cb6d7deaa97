/*
 * An unchecked exception that carries an InterruptedException as its cause.
 */
package app.exceptions;

public class InterruptedRuntimeException extends RuntimeException {
  public InterruptedRuntimeException(InterruptedException cause) {
    super(cause);
  }
}
