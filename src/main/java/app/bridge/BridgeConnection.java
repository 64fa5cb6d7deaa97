package app.bridge;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import java.util.ArrayList;
import java.util.List;

/** The connection to the companion app's bridge service; requests wait here until it connects. */
public final class BridgeConnection implements ServiceConnection {
  public IBinder binder;
  public final List<Runnable> pending = new ArrayList<>();

  @Override
  public void onServiceConnected(ComponentName name, IBinder service) {
    binder = service;
    BridgeClient.bound = true;
    flush();
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
    binder = null;
    BridgeClient.bound = false;
  }

  /** Runs the waiting requests. */
  public void flush() {
    List<Runnable> ready = new ArrayList<>(pending);
    pending.clear();
    for (Runnable request : ready) request.run();
  }

  /** The bound service's answer to transaction op; null when it is not connected or fails. */
  public Object request(int op, Object args) {
    if (binder == null) return null;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try {
      if (args instanceof EnableArgs) {
        data.writeInt(((EnableArgs) args).data ? 1 : 0);
        data.writeInt(((EnableArgs) args).location ? 1 : 0);
      }
      return binder.transact(op, data, reply, 0) ? reply.readHashMap(null) : null;
    } catch (RemoteException e) {
      return null;
    } finally {
      data.recycle();
      reply.recycle();
    }
  }
}
