package o8;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class Collections2 {
  public static List distinct(Iterable items) {
    LinkedHashSet set = new LinkedHashSet<>();
    for (Object item : items) set.add(item);
    return new ArrayList<>(set);
  }

  public static List toList(Iterable items) {
    ArrayList list = new ArrayList<>();
    for (Object item : items) list.add(item);
    return list;
  }

  /** Joins with separator ", " and no prefix or postfix when those are null (mask of defaults). */
  public static String join(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Object unused, int mask) {
    StringBuilder out = new StringBuilder(prefix == null ? "" : prefix);
    boolean first = true;
    for (Object item : items) {
      if (!first) out.append(separator == null ? ", " : separator);
      out.append(item);
      first = false;
    }
    return out.append(postfix == null ? "" : postfix).toString();
  }
}
