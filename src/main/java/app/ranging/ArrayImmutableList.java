/*
 * Immutable list backed by an array and a count: only the first length slots are list elements,
 * and any later slots are ignored.
 */
package app.ranging;

import common.Checks;

import java.util.Objects;

public final class ArrayImmutableList
        extends ImmutableList {
    /**
     * Shared empty list of length zero; EMPTY_VIEW wraps it in an ImmutableListView.
     */
    public static final ArrayImmutableList EMPTY = new ArrayImmutableList(new Object[0], 0);
    public static final ImmutableListView EMPTY_VIEW = new ImmutableListView(ArrayImmutableList.EMPTY, 0);
    public final transient Object[] elements;
    public final transient int length;

    public ArrayImmutableList(Object[] array, int i) {
        this.elements = array;
        this.length = i;
    }

    @Override
    public final Object[] getElements() {
        return this.elements;
    }

    @Override
    public final int getOffset() {
        return 0;
    }

    @Override
    public final int getLength() {
        return this.length;
    }

    @Override
    public final boolean isPartial() {
        return false;
    }

    @Override
    public final int copyInto(Object[] dest) {
        Object[] src = this.elements;
        int len = this.length;
        // dest must have room for length elements or arraycopy throws; the number copied is
        // returned.
        System.arraycopy(src, 0, dest, 0, len);
        return len;
    }

    @Override
    public final Object get(int index) {
        // Indexes at or past length are rejected even when the array is longer, and a null slot
        // makes requireNonNull throw instead of returning null.
        Checks.checkElementIndex(index, this.length);
        Object value = this.elements[index];
        Objects.requireNonNull(value);
        return value;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
