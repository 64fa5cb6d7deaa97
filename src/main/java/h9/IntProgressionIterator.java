package h9;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntProgressionIterator implements Iterator<Integer> {
  public final int last;
  public boolean hasNext;
  public int next;

  public IntProgressionIterator(int first, int last) {
    this.last = last;
    this.hasNext = first <= last;
    this.next = hasNext ? first : last;
  }

  public boolean hasNext() {
    return hasNext;
  }

  public Integer next() {
    return nextInt();
  }

  public int nextInt() {
    if (!hasNext) throw new NoSuchElementException();
    int value = next;
    if (value == last) hasNext = false;
    else next++;
    return value;
  }
}
