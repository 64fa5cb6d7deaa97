package o8;

import java.util.Collection;

public final class Collections3 {
  /** Adds every element of from to to. */
  public static boolean addAllTo(Iterable from, Collection to) {
    boolean changed = false;
    for (Object item : from) changed |= to.add(item);
    return changed;
  }
}
