package app.tasks;

import com.google.android.gms.tasks.TaskImpl;

/** Bind request: the task completed when the request is handled. */
public class PendingRequest {
    public final TaskImpl task = new TaskImpl();
}
