/*
 * Immutable hash sets backed by an open-addressed table with linear probing, plus a lazily built
 * list view. construct removes duplicates in place in the caller's array, sums element hashes for
 * hashCode, and picks a singleton, empty or regular set. If the deduplicated count would fit a
 * much smaller table, it builds again with that count. equals uses stored hashes as a quick
 * rejection before it compares sizes and containment.
 */
package app.ranging;

import app.keepalive.ArrayUtils;
import app.keepalive.HashUtils;
import app.keepalive.Preconditions;

import java.util.Arrays;
import java.util.Objects;
import java.util.Set;

public abstract class ImmutableSet<E> extends ImmutableCollection<E> implements Set {

    /**
     * Cached list view. It is built on first use and is not serialized.
     */
    public transient ImmutableList<E> asList;
    public abstract int hashCode();

    @Override
    public ImmutableList<E> asList() {
        // The unsynchronized check-then-set means concurrent first calls may each build a view,
        // and whichever is written last stays cached.
        ImmutableList<E> list = this.asList;
        if (list == null) {
            list = createAsList();
            this.asList = list;
        }
        return list;
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Two regular sets with different hash codes cannot be equal, so the element-by-element
        // check is skipped.
        if (o instanceof ImmutableSet && (this instanceof HashedImmutableSet) && (o instanceof HashedImmutableSet) && this.hashCode() != o.hashCode()) {
            return false;
        }
        if (o == this) {
            return true;
        }
        if (o instanceof Set) {
            Set set = (Set) o;
            // Another set may throw on containment checks for null or foreign element types;
            // either error counts as not equal.
            try {
                if (size() == set.size()) {
                    return containsAll(set);
                }
                return false;
            } catch (NullPointerException unused) {
                return false;
            } catch (ClassCastException unused2) {
                return false;
            }
        }
        return false;
    }

    public ImmutableList<E> createAsList() {
        Object[] a = toArray(ImmutableCollection.EMPTY_ARRAY);
        return ImmutableList.asImmutableList(a, a.length);
    }

    public static ImmutableSet<Object> of(Object e1, Object e2, Object e3, Object e4, Object e5, Object e6, Object... remaining) {
        int size = remaining.length + 6;
        Object[] contents = new Object[size];

        contents[0] = e1;
        contents[1] = e2;
        contents[2] = e3;
        contents[3] = e4;
        contents[4] = e5;
        contents[5] = e6;
        System.arraycopy(remaining, 0, contents, 6, remaining.length);
        return construct(contents, size);
    }

    // Smallest power of two that keeps the load factor at or below 0.7.
    public static int chooseTableSize(int setSize) {
        // The size is raised to at least 2. For 5, highestOneBit(4) << 1 gives 8, and 8 * 0.7 =
        // 5.6 covers 5. For 6, the loop doubles to 16 because 5.6 < 6.
        int tableSize_int = Math.max(setSize, 2);
        if (tableSize_int < 751619276) {
            int tableSize = Integer.highestOneBit(tableSize_int - 1) << 1;
            while (tableSize * 0.7d < tableSize_int) {
                tableSize += tableSize;
            }
            return tableSize;
        }
        // Sizes past the doubling range must stay below 2^30, and then the table is fixed at 2^30
        // slots.
        Preconditions.checkArgument("collection too large", tableSize_int < 1073741824);
        return 1073741824;
    }

    // Builds an open-addressed hash table over the first n elements, dropping duplicates.
    public static ImmutableSet construct(Object[] elements, int n) {
        if (n != 0) {
            if (n == 1) {
                Object element = elements[0];
                Objects.requireNonNull(element);
                return new SingleElementSet(element);
            }
            int tableSize = chooseTableSize(n);
            Object[] table = new Object[tableSize];
            // The table size is a power of two, so masking with size - 1 wraps probe positions
            // into range.
            int mask = tableSize - 1;
            int i = 0;
            int hashCode = 0;
            int uniques = 0;
            while (i < n) {
                Object element2 = elements[i];
                // The element is checked before hashCode is called, since a null element cannot be
                // hashed.
                ArrayUtils.checkElement(i, element2);
                int hash = element2.hashCode();
                int j = HashUtils.smear(hash);
                while (true) {
                    // Linear probing: each slot that holds a different element moves the probe one
                    // step forward, wrapping through the mask, until it finds an empty slot or an
                    // equal element.
                    int index = j & mask;
                    Object value = table[index];
                    if (value == null) {
                        // Unique elements are packed to the front of the caller's array in
                        // first-seen order, which mutates the input.
                        elements[uniques] = element2;
                        table[index] = element2;
                        // The set's hash code is the sum of its distinct elements' hashes, as
                        // Set.hashCode requires.
                        hashCode += hash;

                        uniques++;
                        break;
                    } else if (!value.equals(element2)) {
                        j++;
                    } else {
                        break;
                    }
                }
                i++;
            }
            // Slots past the unique count are nulled so that no duplicate references remain in the
            // array.
            Arrays.fill(elements, uniques, n, (Object) null);
            if (uniques == 1) {
                Object element3 = elements[0];
                Objects.requireNonNull(element3);
                return new SingleElementSet(element3);
            } else if (chooseTableSize(uniques) < (tableSize / 2)) {
                return construct(elements, uniques);
            } else {
                int i2 = elements.length;

                Object[] questionable = elements;
                // The array is trimmed when uniques fill less than three quarters of it. For
                // example, length 10 gives 5 + 2 = 7, so 6 uniques are copied to a length-6 array.
                if (uniques < (i2 >> 1) + (i2 >> 2)) {
                    questionable = Arrays.copyOf(elements, uniques);
                }

                return new HashedImmutableSet(hashCode, mask, uniques, questionable, table);
            }
        } else {
            return HashedImmutableSet.EMPTY;
        }
    }
}
