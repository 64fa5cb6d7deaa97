/*
 * Immutable set holding exactly one element; size, membership, hashing and string form come
 * directly from that element.
 */
package app.ranging;

import app.keepalive.ArrayUtils;

import java.util.Iterator;

public final class SingleElementSet extends ImmutableSet {
    public final transient Object element;

    public SingleElementSet(Object element) {
        this.element = element;
    }

    @Override
    public final boolean contains(Object target) {
        Object stored = this.element;
        // Membership is decided by the stored element's equals, so a null element would throw
        // here.
        return stored.equals(target);
    }

    @Override
    public final ImmutableList asList() {
        // A fresh one-element array is built on every call, rather than a cached list being
        // returned.
        Object[] items = new Object[1];
        Object item = this.element;
        items[0] = item;
        ArrayUtils.checkElements(items, 1);
        return ImmutableList.asImmutableList(items, 1);
    }

    @Override
    public final boolean isPartial() {
        return false;
    }

    @Override
    public final int copyInto(Object[] items) {
        // The destination needs at least one slot; the returned 1 is the count written.
        items[0] = element;
        return 1;
    }

    @Override
    public final int hashCode() {
        // Follows the Set rule that the hash code is the sum of element hashes, which for one
        // element is that element's hash.
        return element.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return new SingletonIterator(element);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        String asString = element.toString();
        // Capacity is the text length plus two brackets; an element that prints as a gives [a].
        return new StringBuilder(
                String.valueOf(asString).length() + 2).append('[')
                .append(asString).append(']').toString();
    }
}
