/*
 * Runnable that completes its owner future with the token future's value, but only while the owner
 * still has this task stored in its state field.
 */
package app.ranging;

public final class ExpireTask
        implements Runnable {
    public final AbstractFuture owner;
    public final ListenableFuture token;

    public ExpireTask(AbstractFuture owner, ListenableFuture token) {
        this.owner = owner;
        this.token = token;
    }

    @Override
    public final void run() {
        if (this.owner.W == this) {
            ListenableFuture tokenFuture = this.token;
            AbstractFuture owner = this.owner;
            Object value = AbstractFuture.getFutureValue(tokenFuture);
            // The compare-and-set replaces this task only if the field is unchanged, so only one
            // completion goes through.
            if (BuildFlags.ATOMIC_HELPER.compareAndSetState(owner, this, value)) {
                AbstractFuture.complete(this.owner, false);
            }
        }
    }
}
