/*
 * Compare-and-swaps a ListenerNode field of an AbstractFuture at a raw offset, retrying only while
 * the field still holds the expected value.
 */
package app.ranging;

import sun.misc.Unsafe;

public abstract class UnsafeListenerCas {
	public static boolean compareAndSwapListeners(Unsafe unsafe, AbstractFuture owner, long offset, ListenerNode expected, ListenerNode x) {
		do {
			if (unsafe.compareAndSwapObject(owner, offset, expected, x)) {
				return true;
			}
		} while (unsafe.getObject(owner, offset) == expected);
		return false;
	}
}
