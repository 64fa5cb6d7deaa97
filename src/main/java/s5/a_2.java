package s5;

import java.util.concurrent.Executor;

/** A future: `a` runs the listener on the executor once it completes. */
public interface a_2 {
    void a(Runnable listener, Executor executor);
}
