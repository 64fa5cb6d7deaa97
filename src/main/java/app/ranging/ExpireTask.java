/*
 * Runnable that completes its owner future with the token future's value, but only while the owner
 * still has this task stored in its waiters field.
 */
package app.ranging;

public final class ExpireTask
        implements Runnable {
    public final BaseFuture owner;
    public final InputFuture token;

    public ExpireTask(BaseFuture owner, InputFuture token) {
        this.owner = owner;
        this.token = token;
    }

    @Override
    public final void run() {
        if (this.owner.waiters == this) {
            InputFuture tokenFuture = this.token;
            BaseFuture owner = this.owner;
            Object value = BaseFuture.getFutureValue(tokenFuture);
            // The compare-and-set replaces this task only if the field is unchanged, so only one
            // completion goes through.
            if (FutureState.ATOMIC_HELPER.compareAndSetWaiters(owner, this, value)) {
                BaseFuture.complete(this.owner, false);
            }
        }
    }
}
