/*
 * Implements a coroutine body as a two-argument function. invoke either returns Unit at once for a
 * stale generation, or starts UWB ranging and then suspends in awaitCancellation. The job's end is
 * caught by a wrapping continuation, whose resumeWith stops the UWB session and resets the
 * session's fields before passing the result on to the caller's continuation.
 */
package channels;

import app.bridge.HardwareFix;
import app.channels.Endpoint;
import app.ranging.UwbClient;
import app.uwb.ComplexChannel;
import app.uwb.RangingParameters;
import app.uwb.UwbAddress;
import app.uwb.UwbOptions;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.JobKt;
import measure.Measure;
import position.FailPosition;
import position.HardwarePosition;
import session.SessionCallback;
import uwb.PeerDevice;
import uwb.PreparedSession;
import uwb.SessionParameters;

/**
 * Runs a started session: unless a newer `start` or `stop` has changed the handler's generation,
 * the session holds its parameters and fusion flag and ranges through the UWB client, its results
 * and its stop going to the activity's positions, until the job is cancelled; then it stops ranging
 * and clears them. A runner that hears from its session after the generation changed cancels itself.
 */
public class SessionRunner implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final boolean fusion;
    public final PreparedSession session;
    public final SessionParameters parameters;
    public final SessionChannelHandler handler;
    public final int generation;

    public SessionRunner(boolean fusion, PreparedSession session, SessionParameters parameters, SessionChannelHandler handler,
            int generation, Continuation<?> completion) {
        this.fusion = fusion;
        this.session = session;
        this.parameters = parameters;
        this.handler = handler;
        this.generation = generation;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // A stale runner returns before touching the session, so a newer start keeps its own
        // parameters.
        if (handler.generation != generation) {
            return Unit.INSTANCE;
        }
        session.fusion = fusion;
        session.parameters = parameters;
        UwbClient client = new UwbClient(handler.context, new UwbOptions(1));
        // The prepared session's local address becomes the client's controller address; peer
        // addresses are copied in list order.
        client.controller = new UwbAddress(session.localAddress.bytes);
        List<UwbAddress> peers = new ArrayList<>();
        for (Object peer : parameters.peers) {
            peers.add(new UwbAddress(((PeerDevice) peer).address.bytes));
        }
        SessionCallback callback = new SessionCallback(new Endpoint(event -> {
            // Checked on every event: once the generation has moved on, the job in the caller's
            // context is cancelled, which wakes awaitCancellation and so runs the cleanup below.
            if (handler.generation != generation) {
                JobKt.cancel(completion.getContext(), null);
            } else if (event instanceof Map) {
                // A map with a stopped key becomes a FailPosition carrying that value as text, so
                // a null value gives the text null; any other map becomes a HardwarePosition whose
                // absent keys give null measures. Events that are not maps are ignored.
                Map<?, ?> result = (Map<?, ?>) event;
                handler.activity.positions.positions.tryEmit(result.containsKey("stopped")
                        ? new FailPosition(String.valueOf(result.get("stopped")))
                        : new HardwarePosition(new HardwareFix(measure(result.get("distance")),
                                measure(result.get("azimuth")), measure(result.get("elevation")))));
            }
            return null;
        }));
        client.startSession(new RangingParameters(parameters.sessionId, parameters.sessionKey,
                new ComplexChannel(parameters.channel.channel, parameters.channel.preamble), peers), callback);
        // awaitCancellation suspends until the job is cancelled and then resumes this continuation
        // with the cancellation as a failure.
        return DelayKt.awaitCancellation(new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                // Shares the caller's context, so cancelling that job reaches awaitCancellation.
                return completion.getContext();
            }

            @Override
            @SuppressWarnings("unchecked")
            public void resumeWith(Object result) {
                // Stops ranging with the same callback given to startSession, then resets the two
                // fields this runner set at the start.
                client.stopSession(callback);
                session.parameters = null;
                session.fusion = false;
                ((Continuation<Object>) (Continuation<?>) completion).resumeWith(result);
            }
        });
    }

    /**
     * The value must be a Double or null; a result without an elevation key, for example, gives a
     * null elevation measure.
     */
    static Measure measure(Object value) {
        return value == null ? null : new Measure((Double) value);
    }
}
