/*
 * Remote action and failure listener for UWB client calls. accept registers a new callback stub
 * with the service: it writes one object holding the stub's binder as field 1, then sends it with
 * transaction 1002 for kind 0 or 1004 otherwise. The completion source is handed to the stub.
 * onFailure instead sends a fallback task request through the client.
 */
package app.ranging;

import app.camerax.RemoteCall;
import app.handlers.TaskRequest;
import app.keepalive.ParcelWriter;
import feature.ApiFeature;
import feature.CallConstants;
import features.UwbFeatures;
import app.tasks.TaskSource;
import tasks.FailureListener;

import android.os.IInterface;
import android.os.Parcel;

public final class RequestSender
        implements RemoteCall, FailureListener {

    public final int kind;
    public final UwbClient client;

    public RequestSender(UwbClient client, int kind) {
        this.kind = kind;
        this.client = client;
    }

    @Override
    public void accept(Object target, Object result) {
        UwbClient owner = client;
        TaskSource source = (TaskSource) result;
        // target must be the UWB API client and result a TaskSource; other types fail the
        // casts.
        com.google.android.gms.common.internal.BaseGmsClient apiClient = (UwbApiClient) target;
        switch (kind) {
            case 0: {
                UwbServiceStub service = (UwbServiceStub) apiClient.getService();
                // Kind 0 uses UwbCallbackStub and other kinds use UwbAddressCallbackStub; both
                // receive the owner, the completion source and kind 1.
                IInterface stub = new UwbCallbackStub(owner, source, 1);
                Parcel pp = service.obtainParcel();
                int marker = ParcelHelper.flags;
                // A leading int 1 is written before the object header.
                pp.writeInt(1);
                int start = ParcelWriter.beginObject(20293, pp);
                ParcelWriter.writeBinder(pp, 1, stub.asBinder());
                // Closes the object opened at start; its fields must be written between the two
                // calls.
                ParcelWriter.finishObject(start, pp);
                service.transact(1002, pp);
                return;
            }
            default: {
                UwbServiceStub service = (UwbServiceStub) apiClient.getService();
                IInterface stub = new UwbAddressCallbackStub(owner, source, 1);
                Parcel pp = service.obtainParcel();
                int marker = ParcelHelper.flags;
                pp.writeInt(1);
                int start = ParcelWriter.beginObject(20293, pp);
                ParcelWriter.writeBinder(pp, 1, stub.asBinder());
                ParcelWriter.finishObject(start, pp);
                service.transact(1004, pp);
                return;
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        TaskRequest builder = TaskRequest.builder();
        // On failure the request carries the fallback call constant, requires UwbFeatures.REQUIRED
        // and uses method key 1444. It is sent with argument 1, like ResultConsumer's requests.
        builder.call = CallConstants.FALLBACK;
        ApiFeature[] features = new ApiFeature[1];
        ApiFeature f = UwbFeatures.REQUIRED;
        features[0] = f;
        builder.features = features;
        builder.methodKey = 1444;
        TaskRequest request = builder.build();
        UwbClient c = client;
        c.send(1, request);
    }
}
