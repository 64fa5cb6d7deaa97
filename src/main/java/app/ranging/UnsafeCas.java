/*
 * Compare-and-swaps an object field of a BuildFlags at a raw offset, retrying only while the field
 * still holds the expected value.
 */
package app.ranging;

import sun.misc.Unsafe;

public abstract class UnsafeCas {
	public static boolean compareAndSwapField(Unsafe unsafe, BuildFlags flags, long offset, Object expected, Object x) {
		do {
			if (unsafe.compareAndSwapObject(flags, offset, expected, x)) {
				return true;
			}
		} while (unsafe.getObject(flags, offset) == expected);
		return false;
	}
}
