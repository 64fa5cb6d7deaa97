package h9;

import java.util.Iterator;

/** The ints from first to last, both included. */
public final class IntRange implements Iterable<Integer> {
  public final int first;
  public final int last;

  public IntRange(int first, int last) {
    this.first = first;
    this.last = last;
  }

  public Iterator<Integer> iterator() {
    return new IntProgressionIterator(first, last);
  }
}
