/*
 * Throws IllegalStateException when state is false; the message comes first.
 */
package app.util;

public final class Checks {
  public static void checkState(String message, boolean state) {
    if (!state) throw new IllegalStateException(message);
  }
}
