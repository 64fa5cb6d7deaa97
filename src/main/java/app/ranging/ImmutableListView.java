/*
 * Walks an ImmutableList as a list cursor: position sits between elements, next reads at it and
 * moves right, and previous moves left and reads. The bound hasNext checks is the size handed to
 * the superclass at construction.
 */
package app.ranging;

import app.errors.Errors;
import app.keepalive.AbstractIterator;

import java.util.ListIterator;

/** Walks an immutable list both ways from a start index; it cannot change the list. */
public final class ImmutableListView extends AbstractIterator implements ListIterator {
    public final ImmutableList list;
    public int position;

    public ImmutableListView(ImmutableList list, int position) {
        super(list.size());
        this.list = list;
        this.position = position;
    }

    @Override
    public boolean hasNext() {
        return position < size;
    }

    @Override
    public Object next() {
        if (!hasNext()) Errors.throwNoSuchElement();
        return list.get(position++);
    }

    @Override
    public boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) Errors.throwNoSuchElement();
        // With 3 elements and position 3, hasNext is false, previous() returns get(2) and leaves
        // position at 2, so nextIndex is then 2.
        return list.get(--position);
    }

    @Override
    public int nextIndex() {
        return position;
    }

    @Override
    public int previousIndex() {
        return position - 1;
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException();
    }
}
