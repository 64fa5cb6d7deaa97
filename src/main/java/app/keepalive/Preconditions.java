/*
 * Throws IllegalArgumentException or IndexOutOfBoundsException when a check fails; otherwise
 * returns with no effect.
 */
package app.keepalive;

/** Argument and index checks. */
public final class Preconditions {
  public static void checkArgument(String message, boolean ok) {
    if (!ok) throw new IllegalArgumentException(message);
  }

  public static void checkElementIndex(int index, int size) {
    if (index < 0 || index >= size) throw new IndexOutOfBoundsException("index " + index + " not in [0, " + size + ")");
  }

  /**
   * The range is half-open: with size 5, [2, 5) passes while [3, 2) and [0, 6) throw.
   */
  public static void checkPositionIndexes(int start, int end, int size) {
    if (start < 0 || end < start || end > size) throw new IndexOutOfBoundsException("range [" + start + ", " + end + ") not in [0, " + size + "]");
  }
}
