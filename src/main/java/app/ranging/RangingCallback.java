/*
 * Continues once a session callback becomes available, with the branch set by the kind given at
 * construction. Kind 0 takes the byte payload of an ObjectParcel and wraps it as a UWB address. It
 * sends a request naming that peer through the session endpoint's transport, and a Failure reply is
 * only logged.
 * Other kinds read the payload bytes from a RangingScope. The owner is cast to the type its kind
 * expects, so a mismatched owner throws ClassCastException.
 */
package app.ranging;

import android.util.Log;

import app.channels.Endpoint;
import app.channels.Failure;
import app.channels.Failures;
import app.keepalive.AbstractRequest;
import app.messages.Request;
import app.parcel.AbstractParcelable;
import session.SessionCallback;
import app.uwb.UwbAddress;

import java.util.Objects;
import uwb.DeviceAddress;
import uwb.PeerDevice;

public final class RangingCallback extends AbstractRequest {

    public final int kind;
    /**
     * The parcel whose payload is read; its concrete type must match the kind.
     */
    public final AbstractParcelable owner;

    public RangingCallback(RangingSessionCallbackStub owner, AbstractParcelable callback, int target) {
        super();

        this.kind = target;
        this.owner = callback;

    }

    @Override
    public final void deliver(Object result) {

        switch (this.kind) {
            case 0: {
                ObjectParcel address = (ObjectParcel) this.owner;
                SessionCallback callback = (SessionCallback) result;
                byte[] bytes = address.payload.address.address;
                UwbAddress session2 = new UwbAddress(bytes);
                // getClass() throws NullPointerException here if no callback was delivered, before
                // any bytes are sent.
                callback.getClass();

                Endpoint transport = callback.endpoint;
                Object empty = DeviceAddress.EMPTY;
                byte[] addressBytes = session2.bytes;
                DeviceAddress payload = new DeviceAddress(Objects.requireNonNull(addressBytes));

                Request request = new Request(new PeerDevice(payload));

                Object result2 = transport.transport.send(request);
                // A failed send is logged with its cause and the method returns normally, so
                // nothing is rethrown to the caller.
                if (result2 instanceof Failure) {
                    Failure failed = (Failure) result2;
                    Log.w("UwbClientSessionScope", "Failed to send RangingResultInitialized", Failures.cause(failed));
                }
                return;
            }
            default: {
                SessionCallback callback = (SessionCallback) result;
                byte[] bytes = ((RangingScope) this.owner).payload.address.address;
                Object empty = UwbAddress.EMPTY;
                return;
            }
        }

    }
}
