/*
 * Supplies the FutureAtomicHelper operations through sun.misc.Unsafe: plain stores to a
 * WaiterNode's thread and next links, and compare-and-swap on the BuildFlags waiter head, listener
 * head and state. Each of these works at a raw offset that the static initializer finds once. The
 * drain methods swap a list head for its sentinel and return the old head.
 */
package app.ranging;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

import app.errors.Failures;
import app.keepalive.FutureAtomicHelper;

public final class UnsafeAccess extends FutureAtomicHelper {
	public static final Unsafe unsafe;
	public static final long waiterHeadOffset;
	public static final long listHeadOffset;
	public static final long stateOffset;
	public static final long threadOffset;
	public static final long nextOffset;

	/**
	 * Fallback that makes each declared field of Unsafe accessible and reads it statically,
	 * returning the first value that is an Unsafe; it throws NoSuchFieldError if none is.
	 */
	public static Unsafe findUnsafe() throws IllegalAccessException {
		for (Field field : Unsafe.class.getDeclaredFields()) {
			field.setAccessible(true);
			Object x = field.get(null);
			if (Unsafe.class.isInstance(x)) {
				return Unsafe.class.cast(x);
			}
		}
		throw new NoSuchFieldError("the Unsafe");
	}

	@Override
	public final void putThread(WaiterNode node, Thread newValue) {
		unsafe.putObject(node, threadOffset, newValue);
	}
	@Override
	public final void putNext(WaiterNode node, WaiterNode newValue) {
		unsafe.putObject(node, nextOffset, newValue);
	}
	@Override
	public final boolean compareAndSetHead(BuildFlags owner, WaiterNode expect, WaiterNode update) {
		return UnsafeWaiterCas.compareAndSwapWaiters(unsafe,owner,waiterHeadOffset,expect,update);
	}
	@Override
	public final boolean compareAndSetListHead(AbstractFuture owner, ListenerNode expect, ListenerNode update) {
		return UnsafeListenerCas.compareAndSwapListeners(unsafe,owner,listHeadOffset,expect,update);
	}
	/**
	 * Rereads the head until either it is already the sentinel, which is returned as is, or a CAS
	 * replaces it with the sentinel and the replaced head is returned; a failed CAS means the head
	 * moved, so it tries again.
	 */
	@Override
	public final WaiterNode drainWaiters(AbstractFuture owner) {
		WaiterNode waiterNode;
		WaiterNode sentinel = WaiterNode.SENTINEL;
		do {
			waiterNode = owner.Y;
			if (sentinel == waiterNode) {
				return waiterNode;
			}
		} while (!this.compareAndSetHead(owner,waiterNode,sentinel));
		return waiterNode;
	}
	/**
	 * Runs the same loop as drainWaiters, over the listener head.
	 */
	@Override
	public final ListenerNode drainListeners(AbstractFuture owner) {
		ListenerNode listenerNode;
		ListenerNode sentinel = ListenerNode.SENTINEL;
		do {
			listenerNode = owner.X;
			if (sentinel == listenerNode) {
				return listenerNode;
			}
		} while (!this.compareAndSetListHead(owner,listenerNode,sentinel));
		return listenerNode;
	}
	@Override
	public final boolean compareAndSetState(BuildFlags owner, Object expect, Object update) {
		return UnsafeCas.compareAndSwapField(unsafe,owner,stateOffset,expect,update);
	}

	static {
		Unsafe localUnsafe = null;
		Unsafe resolvedUnsafe = null;
		long waiterHead = 0;
		long listHead = 0;
		long state = 0;
		long thread = 0;
		long next = 0;
		init: {
			try {
				localUnsafe = Unsafe.getUnsafe();
			} catch (SecurityException e) {
				try {
					Object[] objArr = {PrivilegedAction.action};
					try {
						// Invoked by reflection, so any failure, including the class or method
						// being absent, falls through to findUnsafe.
						Object invoke = Class.forName("java.security.AccessController").getMethod("doPrivileged",PrivilegedExceptionAction.class).invoke(null,objArr);
						localUnsafe = (Unsafe) invoke;
					} catch (Exception e2) {
						localUnsafe = findUnsafe();
					}
				} catch (Exception e4) {
					Failures.fatal("Could not initialize intrinsics",e4);
					// When Failures.fatal returns, this break skips the offset lookups, so every
					// offset stays 0 and unsafe stays null.
					break init;
				}
			}
			try {
				waiterHeadOffset_: {
				}
				// Offsets are found by field name, so renaming Y, X or W in BuildFlags, or a or b
				// in WaiterNode, makes this throw.
				waiterHead = localUnsafe.objectFieldOffset(BuildFlags.class.getDeclaredField("Y"));
				listHead = localUnsafe.objectFieldOffset(BuildFlags.class.getDeclaredField("X"));
				state = localUnsafe.objectFieldOffset(BuildFlags.class.getDeclaredField("W"));
				thread = localUnsafe.objectFieldOffset(WaiterNode.class.getDeclaredField("a"));
				next = localUnsafe.objectFieldOffset(WaiterNode.class.getDeclaredField("b"));
				// Assigned only after all five offsets resolve, so a missing field leaves unsafe
				// null.
				resolvedUnsafe = localUnsafe;
			} catch (NoSuchFieldException e3) {
				Failures.fatalCause(e3);
			}
		}
		// The final fields are assigned once here; after a failure they keep their defaults.
		waiterHeadOffset = waiterHead;
		listHeadOffset = listHead;
		stateOffset = state;
		threadOffset = thread;
		nextOffset = next;
		unsafe = resolvedUnsafe;
	}
}
