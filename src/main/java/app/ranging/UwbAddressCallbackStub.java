/*
 * Receives Binder replies that carry a UWB address or a complex channel for a UwbClient session.
 * The kind chosen at construction sets the interface descriptor and the parcel type to decode.
 * Each decoded value is written into a field on the shared session first, and then the pending
 * task completes with the same object.
 */
package app.ranging;

import android.os.Parcel;

import app.tasks.TaskSource;
import app.uwb.ComplexChannel;
import app.uwb.UwbAddress;

import java.util.Objects;

public final class UwbAddressCallbackStub extends BinderStub {

    /**
     * Session whose controller or cachedSession field this stub overwrites on each reply.
     */
    public final UwbClient session;
    public final int id3;

    public UwbAddressCallbackStub(UwbClient session, TaskSource callback, int clazz) {
        super(descriptorFor(session, clazz), 0);

        this.id3 = clazz;
        this.callback = callback;
        this.session = session;
    }

    public final TaskSource callback;

    @Override
    public final boolean handleRequest(int i, Parcel data) {

        switch (id3) {
            case 0:
                // Both listener kinds answer only transaction code 2 and return false for any
                // other code without reading.
                if (i != 2) {
                    return false;
                }
                UwbAddressParcel address = (UwbAddressParcel) ParcelHelper.createParcelable(data, UwbAddressParcel.CREATOR);
                ParcelHelper.checkNoDataAvail(data);
                UwbAddress uwbAddress = new UwbAddress(address.address);
                // The session is updated before the task completes, so the value is already on the
                // session when completion is signalled.
                session.controller = uwbAddress;
                this.callback.setResult(uwbAddress);
                return true;
            default:
                if (i != 2) {
                    return false;
                }

                ComplexChannelParcel channel = (ComplexChannelParcel) ParcelHelper.createParcelable(data, ComplexChannelParcel.CREATOR);
                ParcelHelper.checkNoDataAvail(data);
                ComplexChannel session2 = new ComplexChannel(channel.channelNumber, channel.preambleCode);
                session.cachedSession = session2;
                this.callback.setResult(session2);
                return true;
        }
    }

    // Binder interface descriptor for the listener kind this stub serves.
    private static String descriptorFor(UwbClient session, int id) {
        // Kind 1 selects the complex-channel listener, and every other kind, including 0, selects
        // the address listener.
        switch (id) {
            case 1:
                Objects.requireNonNull(session);
                return "com.google.android.gms.nearby.uwb.internal.IUwbComplexChannelResultListener";
            default:
                return "com.google.android.gms.nearby.uwb.internal.IUwbAddressResultListener";
        }
    }
}
