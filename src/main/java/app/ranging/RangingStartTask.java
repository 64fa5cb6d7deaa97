/*
 * Sends one of two one-way binder requests to the UWB service, chosen by the kind stored at
 * construction. Each request builds a parcel that carries a new callback binder, which reports
 * back to the owning client and the task source, and then transacts it. The api argument is cast
 * to UwbApiClient and the service object taken from it to UwbServiceStub. The source is cast to
 * TaskSource, so any other type fails at the cast.
 */
package app.ranging;

import app.camerax.RemoteCall;
import app.keepalive.ParcelWriter;
import app.tasks.TaskSource;

import android.os.IInterface;
import android.os.Parcel;

public final class RangingStartTask implements RemoteCall {
    public final int kind;
    public final UwbClient owner;

    public RangingStartTask(UwbClient owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object api, Object source) {
        int kind = this.kind;
        UwbClient owner = this.owner;
        TaskSource taskSource = (TaskSource) source;
        com.google.android.gms.common.internal.BaseGmsClient client = (UwbApiClient) api;

        // Kind 0 sends code 1003 with a UwbAddressCallbackStub. Any other value, such as the 1
        // passed by UwbClient.startRanging, sends code 1001 with a UwbCallbackStub.
        switch (kind) {
            case 0:
                UwbServiceStub service = (UwbServiceStub) client.getService();
                IInterface addressCallback = new UwbAddressCallbackStub(owner, taskSource, 0);
                Parcel addrParcel = service.newParcel();
                int version = ParcelConstants.DEFAULT;
                // The leading 1 comes before the header-wrapped block. The binder is written as
                // field 1 between beginObject and finishObject, and finishObject is given the
                // start position that beginObject returned.
                addrParcel.writeInt(1);
                int addrStart = ParcelWriter.beginObject(20293, addrParcel);
                ParcelWriter.writeBinder(addrParcel, 1, addressCallback.asBinder());
                ParcelWriter.finishObject(addrStart, addrParcel);
                service.transact(1003, addrParcel);
                break;
            default:
                UwbServiceStub defaultService = (UwbServiceStub) client.getService();
                IInterface rangingCallback = new UwbCallbackStub(owner, taskSource, 0);
                Parcel rangingParcel = defaultService.newParcel();
                int rangingVersion = ParcelConstants.DEFAULT;
                rangingParcel.writeInt(1);
                int rangingStart = ParcelWriter.beginObject(20293, rangingParcel);
                ParcelWriter.writeBinder(rangingParcel, 1, rangingCallback.asBinder());
                ParcelWriter.finishObject(rangingStart, rangingParcel);
                defaultService.transact(1001, rangingParcel);
        }
    }
}
