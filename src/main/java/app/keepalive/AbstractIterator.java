package app.keepalive;

import java.util.Iterator;

/** A read-only iterator over a known number of elements; remove is refused. */
public abstract class AbstractIterator implements Iterator {
  public final int size;

  public AbstractIterator(int size) {
    this.size = size;
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}
