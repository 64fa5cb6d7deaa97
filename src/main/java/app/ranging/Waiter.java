/*
 * What a RunnerSlot holds while another thread interrupts its runner; the runner parks on it, so
 * a thread dump names the interrupting thread as its owner.
 */
package app.ranging;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class Waiter extends AbstractOwnableSynchronizer implements Runnable {
    public final RunnerSlot slot;

    public Waiter(RunnerSlot slot) {
        this.slot = slot;
    }

    public void setThread(Thread thread) {
        setExclusiveOwnerThread(thread);
    }

    @Override
    public void run() {}

    @Override
    public String toString() {
        return slot.toString();
    }
}
