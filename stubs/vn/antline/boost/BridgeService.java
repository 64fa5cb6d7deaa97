/*
 * Stand-in for the companion app "vn.antline.dinhvi.boost", another program that this machine
 * lacks: its bridge service keeps mobile data and location up while a caller holds it. Transaction
 * 2 enables with the data and location flags, 3 releases, 4 reads; each answers the state map.
 */
package vn.antline.boost;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import java.util.HashMap;
import java.util.Map;

public class BridgeService extends Service {
  boolean enabled;
  boolean data;
  boolean location;

  private final Binder binder = new Binder() {
    @Override
    protected boolean onTransact(int code, Parcel in, Parcel reply, int flags) {
      if (code == 2) {
        enabled = true;
        data = in.readInt() != 0;
        location = in.readInt() != 0;
      } else if (code == 3) {
        enabled = data = location = false;
      } else if (code != 4) {
        return false;
      }
      Map<String, Object> state = new HashMap<>();
      state.put("enabled", enabled);
      state.put("data", data);
      state.put("location", location);
      reply.writeMap(state);
      return true;
    }
  };

  @Override
  public IBinder onBind(Intent intent) {
    return binder;
  }
}
