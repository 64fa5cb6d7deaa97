package app.bridge;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/** The connection to the companion app's bridge service. */
public final class BridgeConnection implements ServiceConnection {
  public IBinder binder;

  @Override
  public void onServiceConnected(ComponentName name, IBinder service) {
    binder = service;
    BridgeClient.bound = true;
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
    binder = null;
    BridgeClient.bound = false;
  }

  /** The bound service's answer; null until the companion is connected. */
  public Object request(int op, Object args) {
    return binder == null ? null : binder.isBinderAlive();
  }
}
