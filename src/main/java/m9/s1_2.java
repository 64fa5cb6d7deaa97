package m9;

import c0.v2_2;
import kotlin.Unit;
import kotlinx.coroutines.ExceptionsKt;
import kotlinx.coroutines.Job;

/** A job backed by a kotlinx.coroutines Job. */
public class s1_2 implements l1_2 {
    public final Job a;

    public s1_2(Job job) {
        a = job;
    }

    @Override
    public void c(Throwable cause) {
        a.cancel(cause == null ? null : ExceptionsKt.CancellationException(cause.getMessage(), cause));
    }

    @Override
    public Object F(v2_2 handler) {
        return a.invokeOnCompletion(cause -> {
            handler.g(cause);
            return Unit.INSTANCE;
        });
    }
}
