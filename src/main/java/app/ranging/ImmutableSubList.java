/*
 * A read-only view of a contiguous slice of a parent immutable list that shares the parent's
 * backing array instead of copying it. Each index is checked against the slice's own length and
 * then shifted by the offset before it goes to the parent, and slices of this view are taken from
 * the parent.
 */
package app.ranging;

import app.keepalive.Preconditions;

public final class ImmutableSubList extends ImmutableList<Object> {

    public final ImmutableList<Object> parentList;
    public final transient int offset;
    public final transient int length;

    public ImmutableSubList(ImmutableList parentList, int startIndex, int length) {
        this.parentList = parentList;
        this.offset = startIndex;
        this.length = length;
    }

    @Override
    public Object[] getElements() {
        return parentList.getElements();
    }

    @Override
    public int getOffset() {
        return parentList.getOffset() + offset;
    }

    @Override
    public int getLength() {
        // End is measured from the parent's start: for example, parent offset 2, slice offset 3
        // and length 4 give the range 5 to 9 of the shared array.
        return parentList.getOffset() + offset + length;
    }

    @Override
    public boolean isPartial() {
        return true;
    }

    @Override
    public Object get(int index) {
        Preconditions.checkElementIndex(index, length);
        return parentList.get(index + offset);
    }

    @Override
    public ImmutableList subList(int startIndex, int endIndex) {
        Preconditions.checkPositionIndexes(startIndex, endIndex, length);
        int i = offset;
        // Translating the bounds into parent coordinates keeps views from chaining: with offset 3,
        // subList(1, 2) becomes parentList.subList(4, 5).
        return parentList.subList(i + startIndex, i + endIndex);
    }

    @Override
    public int size() {
        return length;
    }
}
