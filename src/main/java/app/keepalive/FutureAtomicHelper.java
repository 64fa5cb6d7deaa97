/*
 * The atomic operations a future's state needs on its waiter list, listener list and result.
 */
package app.keepalive;

import app.ranging.AbstractFuture;
import app.ranging.BuildFlags;
import app.ranging.ListenerNode;
import app.ranging.WaiterNode;

public abstract class FutureAtomicHelper {
    public abstract void putThread(WaiterNode node, Thread newValue);
    public abstract void putNext(WaiterNode node, WaiterNode newValue);
    public abstract boolean compareAndSetHead(BuildFlags owner, WaiterNode expect, WaiterNode update);
    public abstract boolean compareAndSetListHead(AbstractFuture owner, ListenerNode expect, ListenerNode update);
    /** Replaces the waiter list with WaiterNode.SENTINEL and returns the old list. */
    public abstract WaiterNode drainWaiters(AbstractFuture owner);
    /** Replaces the listener list with ListenerNode.SENTINEL and returns the old list. */
    public abstract ListenerNode drainListeners(AbstractFuture owner);
    public abstract boolean compareAndSetState(BuildFlags owner, Object expect, Object update);
}
