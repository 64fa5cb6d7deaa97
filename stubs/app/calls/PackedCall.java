// Stand-in for Play services' packed Nearby UWB call that starts ranging (no registry serves it): only the members the app calls.
package app.calls;

import app.camerax.RemoteCall;
import app.ranging.BinderStub;
import app.ranging.UwbServiceStub;
import app.tasks.TaskSource;
import app.uwb.RangingParameters;
import app.uwb.UwbAddress;
import android.os.Parcel;
import com.google.android.gms.common.internal.BaseGmsClient;

/** Asks the service (transaction 1005) to range with the given parameters and report to the callback. */
public final class PackedCall implements RemoteCall {
  public final Object client;
  public final UwbAddress local;
  public final RangingParameters params;
  public final BinderStub callback;
  public final int kind;

  public PackedCall(Object client, UwbAddress local, RangingParameters params, BinderStub callback, int kind) {
    this.client = client;
    this.local = local;
    this.params = params;
    this.callback = callback;
    this.kind = kind;
  }

  @Override
  public void accept(Object api, Object source) {
    UwbServiceStub service = (UwbServiceStub) ((BaseGmsClient) api).getService();
    Parcel parcel = service.newParcel();
    parcel.writeByteArray(local.bytes);
    parcel.writeInt(params.sessionId);
    parcel.writeByteArray(params.sessionKey);
    parcel.writeInt(params.sessionInfo.channel);
    parcel.writeInt(params.sessionInfo.preambleIndex);
    parcel.writeInt(params.peers.size());
    for (UwbAddress peer : params.peers) parcel.writeByteArray(peer.bytes);
    parcel.writeStrongBinder(callback);
    service.transact(1005, parcel);
    ((TaskSource) source).setResult(null);
  }
}
