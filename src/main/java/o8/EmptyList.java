package o8;

import java.util.AbstractList;

/** The shared empty list. */
public final class EmptyList extends AbstractList<Object> {
  public static final EmptyList INSTANCE = new EmptyList();

  public Object get(int index) {
    throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index);
  }

  public int size() {
    return 0;
  }
}
