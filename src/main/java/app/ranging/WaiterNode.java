/*
 * Node in a list of waiting threads, with volatile thread and next links.
 */
package app.ranging;

public final class WaiterNode {
	public static final WaiterNode SENTINEL = new WaiterNode(0);
	// Fields "a" (thread) and "b" (next) are looked up by name for Unsafe offsets.
	public volatile Thread a;
	public volatile WaiterNode b;

	public WaiterNode() {
		Thread currentThread=Thread.currentThread();
		// Records the constructing thread as the waiter through BuildFlags.ATOMIC_HELPER.
		BuildFlags.ATOMIC_HELPER.putThread(this,currentThread);
	}

	// Used for the sentinel, which has no owning thread.
	public WaiterNode(int i) {}
}
