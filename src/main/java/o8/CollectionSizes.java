package o8;

import java.util.Collection;

public final class CollectionSizes {
  /** The size of a collection, or 10 for other iterables. */
  public static int sizeOf(Iterable items) {
    return items instanceof Collection ? ((Collection) items).size() : 10;
  }
}
