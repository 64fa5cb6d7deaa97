package z4;

import java.util.concurrent.Executor;

/** Executors. */
public final class z_2 {
    private z_2() {
    }

    /** Runs each task at once on the calling thread. */
    public static Executor a() {
        return Runnable::run;
    }
}
