/*
 * A future's state: W holds the result (null while pending), X the listeners and Y the waiting
 * threads; UnsafeAccess finds the three by name. ATOMIC_HELPER updates them atomically.
 */
package app.ranging;

import app.keepalive.FutureAtomicHelper;

public abstract class BuildFlags {
    /** Set by -Dguava.concurrent.generate_cancellation_cause=true: each cancellation then records its own cause. */
    public static final boolean CANCELLATION_DISABLED = Boolean.getBoolean("guava.concurrent.generate_cancellation_cause");
    public static final FutureAtomicHelper ATOMIC_HELPER = new UnsafeAccess();

    public volatile Object W;
    public volatile ListenerNode X;
    public volatile WaiterNode Y;
}
