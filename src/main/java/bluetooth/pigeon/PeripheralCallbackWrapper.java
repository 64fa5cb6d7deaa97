/*
 * Answers Dart's peripheral-manager host calls in the same way as CentralCallbackWrapper, reusing
 * its argument helpers and reply wrappers. Each instance serves the method chosen by kind.
 * Synchronous calls reply at the end of onMessage; asynchronous ones return early and reply
 * through the callback. Any exception thrown while decoding or calling becomes an error reply.
 */
package bluetooth.pigeon;

import static bluetooth.pigeon.CentralCallbackWrapper.arg;
import static bluetooth.pigeon.CentralCallbackWrapper.longArg;

import app.keepalive.BasicChannel;
import app.serial.ResultCallback;
import java.util.List;
import kotlin.Unit;

/** Serves one peripheral manager host API method (chosen by kind): decodes the arguments, calls the handler, replies. */
public final class PeripheralCallbackWrapper implements BasicChannel.MessageHandler {
    public final PeripheralManagerHandler handler;
    public final int kind;

    public PeripheralCallbackWrapper(PeripheralManagerHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void onMessage(Object message, BasicChannel.Reply reply) {
        List args = (List) message;
        // Built for every message but used only by the async cases; the others ignore it.
        ResultCallback callback = CentralCallbackWrapper.replyTo(reply);
        Object result = Unit.INSTANCE;
        try {
            switch (kind) {
                case 8: handler.initialize(); break;
                case 16: result = handler.getState(); break;
                case 0: handler.authorize(callback); return;
                case 1: handler.showAppSettings(); break;
                // Read without a null check, so a null name is passed on as it is.
                case 2: result = handler.setName((String) args.get(0)); break;
                case 3: handler.openGATTServer(); break;
                case 4: handler.closeGATTServer(); break;
                case 5: handler.addService((IntPair) arg(args, 0, "serviceArgs"), callback); return;
                case 6: handler.removeService(longArg(args, 0, "hashCodeArgs")); break;
                case 7: handler.removeAllServices(); break;
                // The third argument has no null check, so it may be null, unlike the first two.
                case 9: handler.startAdvertising((ModeSetting) arg(args, 0, "settingsArgs"), (AdvertiseDataArgs) arg(args, 1, "advertiseDataArgs"),
                        (AdvertiseDataArgs) args.get(2), callback); return;
                case 10: handler.stopAdvertising(); break;
                case 11: result = handler.getCentral((String) arg(args, 0, "addressArgs")); break;
                case 12: result = handler.retrieveConnectedCentrals(); break;
                case 13: handler.disconnect((String) arg(args, 0, "addressArgs")); break;
                // Only the value bytes, at index 4, may be null; the other four arguments are
                // required.
                case 14: handler.sendResponse((String) arg(args, 0, "addressArgs"), longArg(args, 1, "idArgs"),
                        (SettingsResult) arg(args, 2, "statusArgs"), longArg(args, 3, "offsetArgs"), (byte[]) args.get(4)); break;
                // Serves kind 15 and any kind not listed above.
                default: handler.notifyCharacteristicChanged((String) arg(args, 0, "addressArgs"), longArg(args, 1, "hashCodeArgs"),
                        (Boolean) arg(args, 2, "confirmArgs"), (byte[]) arg(args, 3, "valueArgs"), callback); return;
            }
            // Reached only by the synchronous cases; a void result goes out as [null].
            reply.reply(CentralCallbackWrapper.wrapResult(result));
        } catch (Throwable exception) {
            reply.reply(CentralCallbackWrapper.wrapError(exception));
        }
    }
}
