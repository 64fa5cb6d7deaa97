package app.ranging;

import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;

/**
 * Base of the read-only collections. Those backed by an array expose it (getElements, with the
 * used range from getOffset to getLength) so that toArray copies the range at once.
 */
public abstract class ImmutableCollection<E> extends AbstractCollection {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    public abstract ImmutableList<E> asList();

    /** True for a view over part of a larger backing array. */
    public abstract boolean isPartial();

    public Object[] getElements() {
        return null;
    }

    public int getOffset() {
        throw new UnsupportedOperationException();
    }

    public int getLength() {
        throw new UnsupportedOperationException();
    }

    /** Writes the elements from dest[0] on and returns their count. */
    public int copyInto(Object[] dest) {
        int i = 0;
        for (Object element : this) {
            dest[i++] = element;
        }
        return i;
    }

    @Override
    public final Object[] toArray() {
        return toArray(EMPTY_ARRAY);
    }

    @Override
    public final Object[] toArray(Object[] a) {
        int size = size();
        if (a.length < size) {
            Object[] elements = getElements();
            if (elements != null) {
                return Arrays.copyOfRange(elements, getOffset(), getLength(), a.getClass());
            }
            a = (Object[]) Array.newInstance(a.getClass().getComponentType(), size);
        } else if (a.length > size) {
            a[size] = null;
        }
        copyInto(a);
        return a;
    }
}
