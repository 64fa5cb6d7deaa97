package app.threads;

import java.util.concurrent.Executor;

/** Executors that run on the calling thread. */
public final class DirectExecutors {
    private DirectExecutors() {
    }

    /** Runs each task at once on the calling thread. */
    public static Executor directExecutor() {
        return Runnable::run;
    }
}
