package t0;

import java.util.concurrent.Executor;

/** An already completed future. */
public final class j_2 implements s5.a_2 {
    public static final s5.a_2 Y = new j_2();

    @Override
    public void a(Runnable listener, Executor executor) {
        executor.execute(listener);
    }
}
