/*
 * Records a future's cancellation, with whether the running thread may be interrupted and an
 * optional cause; two shared no-cause instances exist unless the build flag leaves both null.
 */
package app.ranging;

public final class Cancellation {

    public static Cancellation notCancelled;
    public static Cancellation cancelled;

    public final boolean mayInterrupt;
    public final Throwable cause;

    static {
        if (BuildFlags.CANCELLATION_DISABLED) {
            notCancelled = null;
            cancelled = null;
        } else {
            notCancelled = new Cancellation(false, (Throwable) null);
            cancelled = new Cancellation(true, (Throwable) null);
        }
    }

    public Cancellation(boolean mayInterrupt, Throwable cause) {
        this.mayInterrupt = mayInterrupt;
        this.cause = cause;
    }
}
