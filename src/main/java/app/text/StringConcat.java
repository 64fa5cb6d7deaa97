package app.text;

public final class StringConcat {
  /** prefix, then the value, then suffix. */
  public static String concat(int value, String prefix, String suffix) {
    return prefix + value + suffix;
  }
}
