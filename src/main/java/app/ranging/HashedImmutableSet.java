/*
 * Immutable hash set that keeps its elements in an array for iteration and copying, plus a
 * separate open-addressed table for membership tests. The size, hash code, mask and both arrays
 * are supplied ready-made and are not checked here. contains indexes the table with the mask, so
 * the mask must stay below the table length.
 */
package app.ranging;

import app.keepalive.HashUtils;

import java.util.Iterator;

public final class HashedImmutableSet
        extends ImmutableSet {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public static final HashedImmutableSet EMPTY;
    public final transient Object[] elements;
    /**
     * Returned as-is by hashCode rather than recomputed from the elements.
     */
    public final transient int hashCode;
    public final transient Object[] table;
    /**
     * Applied to every probe index; with mask 7, probe index 10 becomes slot 2.
     */
    public final transient int mask;
    public final transient int size;

    static {
        // The empty set has a zero-length table, which contains checks first, so it never masks
        // into an empty array.
        HashedImmutableSet set = new HashedImmutableSet(0, 0, 0,
                EMPTY_ARRAY, EMPTY_ARRAY);
        EMPTY = set;
    }

    public HashedImmutableSet(int hashCode, int mask, int size, Object[] elements, Object[] table) {
        this.elements = elements;
        this.hashCode = hashCode;
        this.table = table;
        this.mask = mask;
        this.size = size;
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
    public final boolean contains(Object object) {
        // Null is never a member, so the method returns false without hashing.
        if (object != null) {
            Object[] table = this.table;
            if (table.length != 0) {
                // The element's hash is passed through HashUtils.smear before the first probe.
                int index = HashUtils.smear(object.hashCode());
                // open addressing: probe until an empty slot or a match
                while (true) {
                    index &= this.mask;
                    Object candidate = table[index];
                    if (candidate == null) {
                        return false;
                    }
                    if (candidate.equals(object)) {
                        return true;
                    }
                    // Linear probing: the next slot is tried and re-masked, so the search wraps
                    // from the last slot back to 0. The table must keep at least one empty slot,
                    // or a search for an absent element never ends.
                    index++;
                }
            }
        }
        return false;
    }

    @Override
    public final int getLength() {
        return this.size;
    }

    @Override
    public final boolean isPartial() {
        return false;
    }

    @Override
    public final int copyInto(Object[] dest) {
        Object[] src = this.elements;
        int len = this.size;
        System.arraycopy(src, 0, dest, 0, len);
        return len;
    }

    @Override
    public final int hashCode() {
        return this.hashCode;
    }

    @Override
    public final Iterator iterator() {
        // Iteration goes through asList, so the order follows the elements array, not the table.
        return this.asList().listIterator(0);
    }

    @Override
    public final ImmutableList createAsList() {
        Object[] object = this.elements;
        int size = this.size;
        ImmutableList list = ImmutableList.asImmutableList(object, size);
        return list;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
