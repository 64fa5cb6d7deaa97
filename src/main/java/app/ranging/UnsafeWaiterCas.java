/*
 * Compare-and-swaps a WaiterNode field of a BuildFlags at a raw offset, retrying only while the field still
 * holds the expected value.
 */
package app.ranging;

import sun.misc.Unsafe;

public abstract class UnsafeWaiterCas {
	public static boolean compareAndSwapWaiters(Unsafe unsafe, BuildFlags owner, long offset, WaiterNode expected, WaiterNode x) {
		do {
			if (unsafe.compareAndSwapObject(owner, offset, expected, x)) {
				return true;
			}
		} while (unsafe.getObject(owner, offset) == expected);
		return false;
	}
}
