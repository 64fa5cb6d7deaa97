/*
 * Keeps the Bluetooth LE advertiser's context, service UUID and event sink, and starts a legacy
 * advertising set whose advertise data names the service UUID while the scan response carries the
 * payload as that UUID's service data. The start call records its AdvertisingSetHandler in the
 * inherited callback field, so the shared controller state points at the set being started.
 */
package advertising;

import android.bluetooth.BluetoothManager;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertisingSetParameters;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Context;
import android.os.Build;
import android.os.ParcelUuid;
import app.bridge.AdvertisingSetHandler;
import events.EventSink;

/** The BLE advertiser: service UUID, payload in the scan response, events to Dart. */
public final class AdvertiserState extends AdvertisingController {
  public final Context context;
  public final EventSink events;
  public ParcelUuid serviceUuid;

  public AdvertiserState(Context context, EventSink events) {
    this.context = context;
    this.events = events;
    // The base controller's sink field gets the same events object as the events field.
    this.sink = events;
  }

  public boolean canAdvertise() {
    // Below API 31 there is no runtime advertise permission to check, so the answer is true there;
    // 0 is PERMISSION_GRANTED.
    return Build.VERSION.SDK_INT < 31 || context.checkSelfPermission("android.permission.BLUETOOTH_ADVERTISE") == 0;
  }

  public BluetoothLeAdvertiser advertiser() {
    BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
    // Gives null when the manager or its adapter is missing, and the caller treats any null as no
    // advertiser.
    return manager == null || manager.getAdapter() == null ? null : manager.getAdapter().getBluetoothLeAdvertiser();
  }

  public AdvertiseData buildData(byte[] payload) {
    // Uses whatever serviceUuid holds at call time, so it must be set before advertising starts.
    return new AdvertiseData.Builder().addServiceData(serviceUuid, payload).build();
  }

  /** Starts a connectable-less legacy set; returns an error text or null. */
  @Override
  public String startAdvertising(byte[] payload) {
    BluetoothLeAdvertiser advertiser = advertiser();
    if (advertiser == null) return "Máy không có bộ quảng bá BLE";
    AdvertisingSetHandler handler = new AdvertisingSetHandler(this);
    // The handler is recorded before the start call, because the set's callbacks may arrive
    // through it at any time after.
    callback = handler;
    try {
      AdvertisingSetParameters parameters = new AdvertisingSetParameters.Builder().setLegacyMode(true)
          .setScannable(true).setInterval(AdvertisingSetParameters.INTERVAL_MEDIUM)
          .setTxPowerLevel(AdvertisingSetParameters.TX_POWER_MEDIUM).build();
      // Scannable mode is what allows a scan response, which is where the payload travels.
      advertiser.startAdvertisingSet(parameters, new AdvertiseData.Builder().addServiceUuid(serviceUuid).build(),
          buildData(payload), null, null, handler);
      return null;
    } catch (RuntimeException e) {
      // A start that throws leaves no handler behind, so the state does not show a set that never
      // began.
      callback = null;
      return e.toString();
    }
  }
}
