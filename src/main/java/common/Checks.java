package common;

import app.keepalive.ParcelReader;

public final class Checks {
  public static void checkElementIndex(int index, int size) {
    ParcelReader.checkElementIndex(index, size);
  }
}
