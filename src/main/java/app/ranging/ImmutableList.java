/*
 * Builds read-only list behaviour on each subclass's get and size: iteration, search, equality,
 * hashing and sublists all call those two. copyOf checks the array from the collection's toArray
 * and wraps it, and an empty result becomes the shared EMPTY list. Iterators are ImmutableListView
 * cursors, and every index-based change throws UnsupportedOperationException.
 */
package app.ranging;

import app.keepalive.ArrayUtils;
import app.keepalive.Preconditions;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.Spliterator;
import java.util.Spliterators;

/** Read-only list with no null elements; changes are refused. */
public abstract class ImmutableList<E> extends ImmutableCollection<E> implements List, RandomAccess {
    /**
     * Spliterators.spliterator over a collection adds SIZED and SUBSIZED to these flags.
     */
    public static final int CHARACTERISTICS = Spliterator.IMMUTABLE | Spliterator.NONNULL | Spliterator.ORDERED;

    /** The first n elements of a, which the list then owns. */
    public static ImmutableList asImmutableList(Object[] a, int n) {
        // A count of 0 returns the shared EMPTY list and ignores a.
        return n == 0 ? ArrayImmutableList.EMPTY : new ArrayImmutableList(a, n);
    }

    public static ImmutableList copyOf(Collection elements) {
        Object[] a = elements.toArray();
        ArrayUtils.checkElements(a, a.length);
        return asImmutableList(a, a.length);
    }

    @Override
    public ImmutableList<E> asList() {
        return this;
    }

    @Override
    public Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public ListIterator listIterator(int index) {
        // index may equal size(): for 3 elements, 0 to 3 pass, and 3 starts the cursor past the
        // end.
        Preconditions.checkPositionIndexes(0, index, size());
        return isEmpty() ? ArrayImmutableList.EMPTY_VIEW : new ImmutableListView(this, index);
    }

    @Override
    public Spliterator spliterator() {
        return Spliterators.spliterator(this, CHARACTERISTICS);
    }

    @Override
    public int indexOf(Object o) {
        // A null argument fails the loop test at once and gives -1, which fits a list that holds
        // no nulls.
        for (int i = 0; o != null && i < size(); i++) {
            if (o.equals(get(i))) return i;
        }
        return -1;
    }

    @Override
    public int lastIndexOf(Object o) {
        for (int i = size() - 1; o != null && i >= 0; i--) {
            if (o.equals(get(i))) return i;
        }
        return -1;
    }

    @Override
    public boolean contains(Object o) {
        return indexOf(o) >= 0;
    }

    @Override
    public ImmutableList subList(int startIndex, int endIndex) {
        Preconditions.checkPositionIndexes(startIndex, endIndex, size());
        int length = endIndex - startIndex;
        // For size 5, subList(0,5) returns this list, subList(2,2) the shared EMPTY, and
        // subList(1,4) a view of length 3 from index 1.
        if (length == size()) return this;
        return length == 0 ? ArrayImmutableList.EMPTY : new ImmutableSubList(this, startIndex, length);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof List) || ((List) o).size() != size()) return false;
        Iterator other = ((List) o).iterator();
        for (int i = 0; i < size(); i++) {
            // equals is called on this list's element, which the no-null rule keeps non-null.
            if (!get(i).equals(other.next())) return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 1;
        // Follows the List.hashCode formula, so equal lists hash alike: one element e gives 31 +
        // e.hashCode().
        for (int i = 0; i < size(); i++) hash = 31 * hash + get(i).hashCode();
        return hash;
    }

    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int index, Collection elements) {
        throw new UnsupportedOperationException();
    }
}
