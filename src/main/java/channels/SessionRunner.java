package channels;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/**
 * Runs a started session: unless a newer `start` or `stop` has changed the handler's generation,
 * the session holds its parameters and fusion flag until the job is cancelled, then clears them.
 */
public class SessionRunner implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final boolean fusion;
    public final w1.l_2 session;
    public final f4.l_2 parameters;
    public final SessionChannelHandler handler;
    public final int generation;

    public SessionRunner(boolean fusion, w1.l_2 session, f4.l_2 parameters, SessionChannelHandler handler,
            int generation, Continuation<?> completion) {
        this.fusion = fusion;
        this.session = session;
        this.parameters = parameters;
        this.handler = handler;
        this.generation = generation;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        if (handler.generation != generation) {
            return Unit.INSTANCE;
        }
        session.c = fusion;
        session.b = parameters;
        return DelayKt.awaitCancellation(new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return completion.getContext();
            }

            @Override
            @SuppressWarnings("unchecked")
            public void resumeWith(Object result) {
                session.b = null;
                session.c = false;
                ((Continuation<Object>) (Continuation<?>) completion).resumeWith(result);
            }
        });
    }
}
