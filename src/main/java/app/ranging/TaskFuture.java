/*
 * A future that runs a callable through a RunnerSlot and keeps that slot only while it is needed.
 * run executes the slot and then clears it. When the future finishes after a cancellation that
 * allows interruption, afterDone interrupts the thread that is running the task. It uses a
 * compare-and-set handshake on the slot so that a runner parked during the interrupt is woken
 * afterwards.
 */
package app.ranging;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.locks.LockSupport;

public final class TaskFuture extends AbstractFuture implements RunnableFuture, ListenableFuture {

    /**
     * Holds the task and its runner state. It is cleared after run and after completion, so a
     * finished future keeps no reference to the callable.
     */
    public volatile RunnerSlot runner;

    public TaskFuture(Callable callable) {
        this.runner = new RunnerSlot(this, callable);
    }

    @Override
    public void run() {
        // The field is read once into a local because afterDone may null it concurrently.
        RunnerSlot r = this.runner;
        if (r != null) {
            r.run();
        }
        this.runner = null;
    }

    @Override
    public final void afterDone() {
        Object result = this.W;
        // Only a cancellation created with mayInterrupt set leads to a thread interrupt.
        boolean wasInterrupted = (result instanceof Cancellation) && ((Cancellation) result).mayInterrupt;
        if (wasInterrupted) {
            RunnerSlot r = this.runner;
            if (r != null) {
                InterruptState interruptState = RunnerSlot.INTERRUPTING;
                InterruptState interruptState2 = RunnerSlot.INTERRUPTED;
                Runnable runner = (Runnable) r.get();
                // Interrupt the running thread, then wake it if it parked while waiting for the interrupt to finish.
                if (runner instanceof Thread) {
                    Waiter waiter = new Waiter(r);
                    waiter.setThread(Thread.currentThread());
                    // The compare-and-set succeeds only while the slot still holds the running
                    // thread, so it fails if that thread already changed the slot.
                    if (r.compareAndSet(runner, waiter)) {
                        Thread thread;
                        try {
                            thread = (Thread) runner;
                            thread.interrupt();
                        } catch (Throwable e) {
                            // If the runner had moved the slot to INTERRUPTING, it may be parked
                            // waiting for this interrupt to finish, so it is woken even when
                            // interrupting fails.
                            if (r.getAndSet(interruptState2) == interruptState) {
                                LockSupport.unpark((Thread) runner);
                            }
                            throw e;
                        }
                        if (r.getAndSet(interruptState2) == interruptState) {
                            LockSupport.unpark(thread);
                        }
                    }
                }
            }
        }
        this.runner = null;
    }

    @Override
    public final String pendingToString() {
        RunnerSlot r = this.runner;
        if (r == null) {
            return super.pendingToString();
        }
        String runnerString = r.toString();
        // The capacity adds 7 for the six characters of "task=[" and the closing bracket.
        StringBuilder sb = new StringBuilder(runnerString.length() + 7);
        sb.append("task=[");
        sb.append(runnerString);
        sb.append(']');
        return sb.toString();
    }
}
