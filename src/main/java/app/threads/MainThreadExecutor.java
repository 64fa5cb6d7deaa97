/*
 * Posts commands to the main looper, so they run later in order and never inline, even when called
 * from the main thread.
 */
package app.threads;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

/** Runs each command on the main thread. */
public final class MainThreadExecutor implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
