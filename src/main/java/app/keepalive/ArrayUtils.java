package app.keepalive;

public final class ArrayUtils {
  /** Refuses a null element, naming its index. */
  public static void checkElement(int index, Object element) {
    if (element == null) throw new NullPointerException("at index " + index);
  }

  /** Refuses a null among the first n elements. */
  public static void checkElements(Object[] elements, int n) {
    for (int i = 0; i < n; i++) checkElement(i, elements[i]);
  }
}
