package app.keepalive;

import h9.IntRange;

public final class Ranges {
  public static IntRange until(int from, int to) {
    return new IntRange(from, to - 1);
  }

  public static int clamp(int value, int min, int max) {
    return value < min ? min : value > max ? max : value;
  }
}
