package r9;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/** A coroutine scope over the given context. */
public class d_2 implements CoroutineScope {
    public final CoroutineContext a;

    public d_2(CoroutineContext context) {
        a = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return a;
    }
}
