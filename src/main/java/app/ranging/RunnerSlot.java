/*
 * Runs a TaskFuture's callable once and completes the future with its result or failure. The slot
 * holds null before the run, the running thread during it, a Waiter while another thread
 * interrupts that runner, INTERRUPTING once the runner parks waiting for that interrupt, and
 * INTERRUPTED when the run is over.
 */
package app.ranging;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.LockSupport;

public final class RunnerSlot extends AtomicReference<Runnable> implements Runnable {
    public static final InterruptState INTERRUPTING = new InterruptState("INTERRUPTING");
    public static final InterruptState INTERRUPTED = new InterruptState("INTERRUPTED");

    public final TaskFuture future;
    public final Callable callable;

    public RunnerSlot(TaskFuture future, Callable callable) {
        this.future = future;
        this.callable = callable;
    }

    @Override
    public void run() {
        Thread thread = Thread.currentThread();
        // Only the first caller runs the task.
        if (!compareAndSet(null, thread)) {
            return;
        }
        boolean run = !future.isDone();
        Object result = null;
        Throwable error = null;
        try {
            if (run) {
                result = callable.call();
            }
        } catch (Throwable e) {
            error = e;
        } finally {
            // The slot no longer holds this thread only if an interrupt is under way; wait for it
            // to finish so that it cannot hit whatever this thread runs next.
            if (!compareAndSet(thread, INTERRUPTED)) {
                boolean interrupted = false;
                Runnable blocker = null;
                for (Runnable state = get(); state instanceof Waiter || state == INTERRUPTING; state = get()) {
                    if (state instanceof Waiter) {
                        blocker = state;
                    }
                    if (state == INTERRUPTING || compareAndSet(state, INTERRUPTING)) {
                        interrupted |= Thread.interrupted();
                        LockSupport.park(blocker);
                    }
                }
                if (interrupted) {
                    thread.interrupt();
                }
            }
            if (run) {
                if (error == null) {
                    future.set(result);
                } else {
                    future.setException(error);
                }
            }
        }
    }

    @Override
    public String toString() {
        Runnable state = get();
        String running = state == INTERRUPTED ? "DONE" : state instanceof Waiter ? "INTERRUPTED"
                : state instanceof Thread ? "RUNNING ON " + ((Thread) state).getName() : "NOT STARTED YET";
        return "running=[" + running + "], " + callable;
    }
}
