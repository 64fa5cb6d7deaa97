package p8;

import java.util.ListIterator;

public final class StringIterator implements ListIterator<String> {
  public final ListIterator<String> inner;

  public StringIterator(ListIterator<String> inner) {
    this.inner = inner;
  }

  public boolean hasNext() { return inner.hasNext(); }
  public String next() { return inner.next(); }
  public boolean hasPrevious() { return inner.hasPrevious(); }
  public String previous() { return inner.previous(); }
  public int nextIndex() { return inner.nextIndex(); }
  public int previousIndex() { return inner.previousIndex(); }
  public void remove() { inner.remove(); }
  public void set(String value) { inner.set(value); }
  public void add(String value) { inner.add(value); }
}
