package app.tasks;

/** Bind request: the task completed when the request is handled. */
public class PendingRequest {
    public final m5.r_2 task = new m5.r_2();
}
