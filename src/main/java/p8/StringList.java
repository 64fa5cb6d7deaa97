package p8;

import java.util.ArrayList;
import java.util.ListIterator;

/** A list of names whose iterator is a StringIterator. */
public final class StringList extends ArrayList<String> {
  public ListIterator<String> listIterator(int index) {
    return new StringIterator(super.listIterator(index));
  }
}
