// Stand-in for Play services' connection to its Nearby UWB service (no registry serves it): the client talks to the stand-in service.
package app.ranging;

import android.content.Context;
import com.google.android.gms.nearby.uwb.UwbService;

public final class UwbClientBuilder {
  public final int kind;

  public UwbClientBuilder(int kind) {
    this.kind = kind;
  }

  public UwbApiClient build(Context context) {
    UwbApiClient client = new UwbApiClient();
    client.service = new UwbServiceStub(new UwbService(context), UwbService.DESCRIPTOR);
    return client;
  }
}
