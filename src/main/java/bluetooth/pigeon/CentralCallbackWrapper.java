/*
 * Answers Dart's central-manager host calls: each instance serves one method, picked by kind, and
 * forwards it to a shared CentralManagerHandler. onMessage reads the positional argument list and
 * calls the handler. Synchronous methods are answered right away with wrapResult. Asynchronous
 * ones get a ResultCallback from replyTo and are answered later by the handler. Any exception
 * thrown while decoding or calling becomes a wrapError reply, so every message gets exactly one
 * reply.
 */
package bluetooth.pigeon;

import android.util.Log;
import app.keepalive.BasicChannel;
import app.serial.ResultCallback;
import java.util.List;
import java.util.Objects;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/** Serves one central manager host API method (chosen by kind): decodes the arguments, calls the handler, replies. */
public final class CentralCallbackWrapper implements BasicChannel.MessageHandler {
    public final CentralManagerHandler handler;
    /**
     * Selects the handler method in onMessage; values not listed there fall through to
     * writeDescriptor.
     */
    public final int kind;

    public CentralCallbackWrapper(CentralManagerHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    /** The pigeon reply of a value: a one-element list (Unit answers null). */
    public static List wrapResult(Object result) {
        // Unit becomes null so void methods answer [null]; any other value, null included, becomes
        // the only element, e.g. 23L gives [23].
        return CollectionsKt.listOf(new Object[] {result instanceof Unit ? null : result});
    }

    /** The pigeon error reply: class name, the exception's text, cause and stack trace. */
    public static List wrapError(Throwable exception) {
        // Three positional strings, e.g. an IllegalStateException("Not connected to A") gives
        // ["IllegalStateException", "java.lang.IllegalStateException: Not connected to A", "Cause:
        // null, Stacktrace: ..."].
        return CollectionsKt.listOf(new Object[] {exception.getClass().getSimpleName(), exception.toString(),
                "Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception)});
    }

    public static ResultCallback replyTo(BasicChannel.Reply reply) {
        // The returned callback answers the channel once, with either the error form or the value
        // form, depending on the Outcome.
        return outcome -> {
            Throwable error = outcome.exceptionOrNull();
            reply.reply(error != null ? wrapError(error) : wrapResult(outcome.value));
        };
    }

    public static Object arg(List args, int index, String name) {
        // A null argument throws NullPointerException with the argument name as its message;
        // onMessage catches it and sends it back as an error reply.
        return Objects.requireNonNull(args.get(index), name);
    }

    public static long longArg(List args, int index, String name) {
        // Goes through Number, so an Integer or a Long in the list both work, e.g. Integer 3 gives
        // 3L.
        return ((Number) arg(args, index, name)).longValue();
    }

    @Override
    public void onMessage(Object message, BasicChannel.Reply reply) {
        List args = (List) message;
        ResultCallback callback = replyTo(reply);
        // Stays Unit for void calls, so their reply is [null].
        Object result = Unit.INSTANCE;
        try {
            switch (kind) {
                case 10: handler.initialize(); break;
                case 1: result = handler.getState(); break;
                // Async cases return and skip the reply at the end, because the handler answers
                // through callback; a throw before that still reaches the catch.
                case 2: handler.authorize(callback); return;
                case 3: handler.showAppSettings(); break;
                case 4: handler.startDiscovery((List) arg(args, 0, "serviceUUIDsArgs"), callback); return;
                case 5: handler.stopDiscovery(); break;
                case 6: result = handler.getPeripheral((String) arg(args, 0, "addressArgs")); break;
                case 7: result = handler.retrieveConnectedPeripherals(); break;
                case 8: handler.connect((String) arg(args, 0, "addressArgs"), callback); return;
                case 9: handler.disconnect((String) arg(args, 0, "addressArgs"), callback); return;
                case 11: handler.requestMTU((String) arg(args, 0, "addressArgs"), longArg(args, 1, "mtuArgs"), callback); return;
                case 12: handler.readRSSI((String) arg(args, 0, "addressArgs"), callback); return;
                case 13: handler.discoverGATT((String) arg(args, 0, "addressArgs"), callback); return;
                case 14: handler.readCharacteristic((String) arg(args, 0, "addressArgs"), longArg(args, 1, "hashCodeArgs"), callback); return;
                case 15: handler.writeCharacteristic((String) arg(args, 0, "addressArgs"), longArg(args, 1, "hashCodeArgs"),
                        (byte[]) arg(args, 2, "valueArgs"), (TrackingConfig) arg(args, 3, "typeArgs"), callback); return;
                case 16: handler.setCharacteristicNotification((String) arg(args, 0, "addressArgs"), longArg(args, 1, "hashCodeArgs"),
                        (Boolean) arg(args, 2, "enableArgs"), callback); return;
                case 17: handler.readDescriptor((String) arg(args, 0, "addressArgs"), longArg(args, 1, "hashCodeArgs"), callback); return;
                // Also catches every kind not listed above.
                default: handler.writeDescriptor((String) arg(args, 0, "addressArgs"), longArg(args, 1, "hashCodeArgs"),
                        (byte[]) arg(args, 2, "valueArgs"), callback); return;
            }
            reply.reply(wrapResult(result));
        } catch (Throwable exception) {
            reply.reply(wrapError(exception));
        }
    }
}
