package o8;

import java.util.LinkedHashMap;
import n8.Pair;

public final class MapUtils {
  public static LinkedHashMap mapOf(Pair... pairs) {
    LinkedHashMap map = new LinkedHashMap<>(capacity(pairs.length));
    for (Pair pair : pairs) map.put(pair.first, pair.second);
    return map;
  }

  /** A hash map capacity that holds size entries without rehashing. */
  public static int capacity(int size) {
    if (size < 3) return size + 1;
    return size < (1 << 30) ? (int) (size / 0.75f + 1f) : Integer.MAX_VALUE;
  }
}
