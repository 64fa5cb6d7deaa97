/*
 * Forwards element index checks to Preconditions.checkElementIndex.
 */
package common;

import app.keepalive.Preconditions;

public final class Checks {
  public static void checkElementIndex(int index, int size) {
    Preconditions.checkElementIndex(index, size);
  }
}
