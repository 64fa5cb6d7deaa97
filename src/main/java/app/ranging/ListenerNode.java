/*
 * Node in a future's list of listeners: a task and the executor it runs on.
 */
package app.ranging;

import java.util.concurrent.Executor;

public final class ListenerNode {
    /** Marks a list that has been run; nothing is added after it. */
    public static final ListenerNode SENTINEL = new ListenerNode(null, null);
    public final Runnable task;
    public final Executor executor;
    public ListenerNode next;

    public ListenerNode(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
