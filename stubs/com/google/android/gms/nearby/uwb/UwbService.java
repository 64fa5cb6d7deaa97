/*
 * Stand-in for Play services' Nearby UWB service and the phone's UWB chip, which this machine
 * lacks. It answers the binder calls that the app's UWB client makes: 1001 whether UWB is there,
 * 1005 start ranging, 1006 stop. It reports each peer's ranging as initialized at the start and
 * as stopped (reason 4, stop called) at the stop. While a session runs it reports a ranging result
 * for each peer every 200 ms, computed from the session it was given: the distance walks from a
 * start that the session key sets, the azimuth and elevation follow from the channel and preamble.
 */
package com.google.android.gms.nearby.uwb;

import android.content.Context;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import app.parcel.AbstractParcelable;
import app.ranging.Anchor;
import app.ranging.ObjectIntParcel;
import app.ranging.ObjectParcel;
import app.ranging.PairParcel;
import app.ranging.Pose;
import app.ranging.UwbAddressParcel;
import app.ranging.WeightedValue;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class UwbService extends Binder {
  public static final String DESCRIPTOR = "com.google.android.gms.nearby.uwb.internal.INearbyUwbService";
  final Context context;
  final Handler handler = new Handler(Looper.getMainLooper());
  Runnable ranging;
  Runnable stopped;

  public UwbService(Context context) {
    this.context = context;
  }

  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    data.enforceInterface(DESCRIPTOR);
    switch (code) {
      case 1001:
        answer(listener(data), 1, "IBooleanResultListener",
            context.getPackageManager().hasSystemFeature("android.hardware.uwb") ? 1 : 0);
        return true;
      case 1005:
        start(data);
        return true;
      case 1006:
        handler.removeCallbacks(ranging);
        ranging = null;
        if (stopped != null) stopped.run();
        answer(listener(data), 2, "IResultListener", 0);
        return true;
      default:
        return false;
    }
  }

  void start(Parcel data) throws RemoteException {
    data.createByteArray();
    int sessionId = data.readInt();
    byte[] key = data.createByteArray();
    int channel = data.readInt();
    int preamble = data.readInt();
    List<byte[]> peers = new ArrayList<>();
    for (int i = data.readInt(); i > 0; i--) peers.add(data.createByteArray());
    IBinder callback = data.readStrongBinder();
    float start = 0.5f + Math.floorMod(Arrays.hashCode(key) ^ sessionId, 400) / 100f;
    handler.removeCallbacks(ranging);
    for (byte[] peer : peers) {
      ObjectParcel initialized = new ObjectParcel();
      initialized.payload = pose(peer);
      report(callback, 2, initialized);
    }
    stopped = () -> {
      for (byte[] peer : peers) {
        ObjectIntParcel stop = new ObjectIntParcel();
        stop.payload = pose(peer);
        stop.value = 4;
        report(callback, 4, stop);
      }
    };
    ranging = new Runnable() {
      int tick;

      @Override
      public void run() {
        tick++;
        for (byte[] peer : peers) {
          PairParcel result = new PairParcel();
          result.first = pose(peer);
          result.second = new Anchor(measure(start + 0.05f * (tick % 20)), measure(channel * 5f - 45f),
              measure(preamble - 10f), SystemClock.elapsedRealtimeNanos(), -60, null, null);
          report(callback, 3, result);
        }
        handler.postDelayed(this, 200);
      }
    };
    handler.post(ranging);
  }

  static Pose pose(byte[] peer) {
    Pose pose = new Pose();
    pose.address = new UwbAddressParcel();
    pose.address.address = peer;
    return pose;
  }

  /** One report to the session's callback; the app's end is in this process, so it cannot fail. */
  static void report(IBinder callback, int code, AbstractParcelable report) {
    Parcel out = Parcel.obtain();
    out.writeInterfaceToken("com.google.android.gms.nearby.uwb.internal.IRangingSessionCallback");
    out.writeInt(1);
    report.writeToParcel(out, 0);
    try {
      callback.transact(code, out, null, FLAG_ONEWAY);
    } catch (RemoteException e) {
      throw new IllegalStateException(e);
    } finally {
      out.recycle();
    }
  }

  static WeightedValue measure(float value) {
    WeightedValue measurement = new WeightedValue();
    measurement.value = 100;
    measurement.weight = value;
    return measurement;
  }

  /** The listener binder: field 1 of the object that follows the presence flag. */
  static IBinder listener(Parcel data) {
    data.readInt();
    data.readInt();
    int end = data.readInt() + data.dataPosition();
    while (data.dataPosition() < end) {
      int header = data.readInt();
      int size = (header & 0xffff0000) == 0xffff0000 ? data.readInt() : header >>> 16;
      if ((header & 0xffff) == 1) return data.readStrongBinder();
      data.setDataPosition(data.dataPosition() + size);
    }
    return null;
  }

  static void answer(IBinder listener, int code, String name, int value) throws RemoteException {
    Parcel out = Parcel.obtain();
    out.writeInterfaceToken("com.google.android.gms.nearby.uwb.internal." + name);
    out.writeInt(value);
    try {
      listener.transact(code, out, null, FLAG_ONEWAY);
    } finally {
      out.recycle();
    }
  }
}
