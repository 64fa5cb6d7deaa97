/*
 * Turns a message into a thrown IllegalArgumentException; fail never returns normally.
 */
package app.errors;

public final class ErrorHelper {
  public static void fail(String message) {
    throw new IllegalArgumentException(message);
  }
}
