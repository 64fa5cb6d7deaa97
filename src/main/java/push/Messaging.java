package push;

import app.handlers.MultiCallbackDispatcher;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import java.util.function.Supplier;

/** Messaging: the installations (Installations), newTokenTask() a fresh token task from the token source. */
public class Messaging {
    public final Object installations;
    private final Supplier<Task> tokenSource;

    public Messaging(Object installations, Supplier<Task> tokenSource) {
        this.installations = installations;
        this.tokenSource = tokenSource;
    }

    public Task newTokenTask() {
        return tokenSource.get();
    }

    /** The push token, asked again once with a fresh FID when the cached one is already used. */
    public Task getToken() {
        return newTokenTask().continueWithTask(TaskExecutors.MAIN_THREAD, new MultiCallbackDispatcher(0, this));
    }
}
