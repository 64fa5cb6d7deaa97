/*
 * A future completed once by set, setException, setFuture or cancel. W holds the result: null while
 * pending, an ExpireTask while it waits on another future, then the value (NULL for null), a
 * Failure or a Cancellation. Completion wakes the threads parked in get and runs the listeners in
 * the order they were added.
 */
package app.ranging;

import android.util.Log;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.LockSupport;

public abstract class AbstractFuture extends BuildFlags implements ListenableFuture {
    public static final Object NULL = new Object();

    /** The result of a future that failed. */
    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    public static boolean isDone(Object state) {
        return state != null && !(state instanceof ExpireTask);
    }

    @Override
    public boolean isDone() {
        return isDone(W);
    }

    @Override
    public boolean isCancelled() {
        return W instanceof Cancellation;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        try {
            return await(false, 0);
        } catch (TimeoutException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return await(true, unit.toNanos(timeout));
    }

    /** Parks the calling thread in the waiter list until the future is done or the time is up. */
    private Object await(boolean timed, long nanos) throws InterruptedException, ExecutionException, TimeoutException {
        long deadline = System.nanoTime() + nanos;
        WaiterNode node = null;
        Object state;
        while (!isDone(state = W)) {
            if (Thread.interrupted() || (timed && nanos <= 0)) {
                if (node != null) {
                    removeWaiter(node);
                }
                if (timed && nanos <= 0) {
                    throw new TimeoutException("Timed out waiting for " + this);
                }
                throw new InterruptedException();
            }
            if (node == null) {
                WaiterNode head = Y;
                // The sentinel means completion is under way and W already holds the result.
                if (head != WaiterNode.SENTINEL) {
                    WaiterNode fresh = new WaiterNode();
                    ATOMIC_HELPER.putNext(fresh, head);
                    if (ATOMIC_HELPER.compareAndSetHead(this, head, fresh)) {
                        node = fresh;
                    }
                }
                continue;
            }
            if (timed) {
                LockSupport.parkNanos(this, nanos);
            } else {
                LockSupport.park(this);
            }
            nanos = deadline - System.nanoTime();
        }
        if (state instanceof Cancellation) {
            CancellationException e = new CancellationException("Task was cancelled.");
            e.initCause(((Cancellation) state).cause);
            throw e;
        }
        if (state instanceof Failure) {
            throw new ExecutionException(((Failure) state).exception);
        }
        return state == NULL ? null : state;
    }

    /** Clears the node's thread and unlinks every node whose thread is cleared. */
    private void removeWaiter(WaiterNode node) {
        node.a = null;
        restart:
        while (true) {
            WaiterNode pred = null;
            WaiterNode curr = Y;
            if (curr == WaiterNode.SENTINEL) {
                return;
            }
            while (curr != null) {
                WaiterNode succ = curr.b;
                if (curr.a != null) {
                    pred = curr;
                } else if (pred != null) {
                    pred.b = succ;
                    if (pred.a == null) {
                        continue restart;
                    }
                } else if (!ATOMIC_HELPER.compareAndSetHead(this, curr, succ)) {
                    continue restart;
                }
                curr = succ;
            }
            return;
        }
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        if (!isDone()) {
            ListenerNode head = X;
            ListenerNode node = new ListenerNode(listener, executor);
            while (head != ListenerNode.SENTINEL) {
                node.next = head;
                if (ATOMIC_HELPER.compareAndSetListHead(this, head, node)) {
                    return;
                }
                head = X;
            }
        }
        execute(listener, executor);
    }

    public static void execute(Runnable listener, Executor executor) {
        try {
            executor.execute(listener);
        } catch (RuntimeException e) {
            Log.e("AbstractFuture", "RuntimeException while executing runnable " + listener + " with executor " + executor, e);
        }
    }

    protected boolean set(Object value) {
        return finish(value == null ? NULL : value);
    }

    protected boolean setException(Throwable exception) {
        return finish(new Failure(exception));
    }

    private boolean finish(Object state) {
        if (ATOMIC_HELPER.compareAndSetState(this, null, state)) {
            complete(this, false);
            return true;
        }
        return false;
    }

    /**
     * Completes this future as the given one completes; while that one is pending this future
     * holds an ExpireTask, which a cancel of this future passes on to it.
     */
    protected boolean setFuture(ListenableFuture future) {
        if (future.isDone()) {
            return finish(getFutureValue(future));
        }
        ExpireTask task = new ExpireTask(this, future);
        if (ATOMIC_HELPER.compareAndSetState(this, null, task)) {
            future.addListener(task, Runnable::run);
            return true;
        }
        Object state = W;
        if (state instanceof Cancellation) {
            future.cancel(((Cancellation) state).mayInterrupt);
        }
        return false;
    }

    /** The result the given done future holds, in the form W keeps it. */
    public static Object getFutureValue(ListenableFuture future) {
        if (future instanceof AbstractFuture) {
            Object state = ((AbstractFuture) future).W;
            // Interrupting belongs to the cancelled future's own task, so it is not passed on.
            if (state instanceof Cancellation && ((Cancellation) state).mayInterrupt) {
                Throwable cause = ((Cancellation) state).cause;
                state = cause == null ? Cancellation.notCancelled : new Cancellation(false, cause);
            }
            return state;
        }
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    Object value = future.get();
                    return value == null ? NULL : value;
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } catch (ExecutionException e) {
            return new Failure(e.getCause());
        } catch (CancellationException e) {
            return new Cancellation(false, e);
        } catch (Throwable e) {
            return new Failure(e);
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        Object state = W;
        if (isDone(state)) {
            return false;
        }
        Object cancellation = CANCELLATION_DISABLED
                ? new Cancellation(mayInterruptIfRunning, new CancellationException("Future.cancel() was called."))
                : mayInterruptIfRunning ? Cancellation.cancelled : Cancellation.notCancelled;
        while (!ATOMIC_HELPER.compareAndSetState(this, state, cancellation)) {
            state = W;
            if (isDone(state)) {
                return false;
            }
        }
        complete(this, mayInterruptIfRunning);
        if (state instanceof ExpireTask) {
            ((ExpireTask) state).token.cancel(mayInterruptIfRunning);
        }
        return true;
    }

    /** Wakes the waiting threads, lets the future interrupt its task, then runs the listeners. */
    public static void complete(AbstractFuture future, boolean interrupt) {
        for (WaiterNode node = ATOMIC_HELPER.drainWaiters(future); node != null; node = node.b) {
            Thread thread = node.a;
            if (thread != null) {
                node.a = null;
                LockSupport.unpark(thread);
            }
        }
        if (interrupt) {
            future.interruptTask();
        }
        future.afterDone();
        // The list holds the newest listener first.
        ListenerNode reversed = null;
        for (ListenerNode node = ATOMIC_HELPER.drainListeners(future); node != null; ) {
            ListenerNode next = node.next;
            node.next = reversed;
            reversed = node;
            node = next;
        }
        for (; reversed != null; reversed = reversed.next) {
            execute(reversed.task, reversed.executor);
        }
    }

    /** Called on a cancel that may interrupt, before afterDone. */
    protected void interruptTask() {}

    /** Called once when the future completes, before its listeners run. */
    protected void afterDone() {}

    /** Describes a pending future for toString, or null. */
    protected String pendingToString() {
        Object state = W;
        return state instanceof ExpireTask ? "setFuture=[" + ((ExpireTask) state).token + "]" : null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(super.toString()).append("[status=");
        Object state = W;
        if (state instanceof Cancellation) {
            sb.append("CANCELLED");
        } else if (state instanceof Failure) {
            sb.append("FAILURE, cause=[").append(((Failure) state).exception).append(']');
        } else if (isDone(state)) {
            sb.append("SUCCESS, result=[").append(state == NULL ? null : state == this ? "this future" : state).append(']');
        } else {
            sb.append("PENDING");
            String info = pendingToString();
            if (info != null) {
                sb.append(", info=[").append(info).append(']');
            }
        }
        return sb.append(']').toString();
    }
}
