/*
 * Relays Bluetooth LE advertising-set lifecycle callbacks to the controller's event sink as maps
 * keyed by "type". Each callback first checks that the controller's registered callback is still
 * this instance, so a handler that has been replaced changes nothing. A start stores the set and
 * reports status and transmit power, and a failed start also unregisters the handler. A stop
 * clears the set and, after a restart, starts it again once with the pending payload, reporting
 * an error only when that start fails.
 */
package app.bridge;

import android.bluetooth.le.AdvertisingSet;
import android.bluetooth.le.AdvertisingSetCallback;

import advertising.AdvertisingController;
import events.EventSink;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Callback vòng đời AdvertisingSet; chỉ phản hồi khi còn là callback đang đăng ký của controller. */
public final class AdvertisingSetHandler extends AdvertisingSetCallback {
  /**
   * Shared state: this handler reads and writes the controller's callback, advertisingSet,
   * pendingPayload and sink fields.
   */
  public final AdvertisingController controller;

  public AdvertisingSetHandler(AdvertisingController controller) {
    this.controller = controller;
  }

  @Override
  public void onAdvertisingSetStarted(AdvertisingSet set, int txPower, int status) {
    // Identity check, not equality: once a newer handler is registered on the same controller,
    // this one ignores every callback.
    if ((AdvertisingSetHandler) controller.callback != this) return;
    // The set is stored even when status is nonzero; only the callback registration is dropped
    // below.
    controller.advertisingSet = set;
    ((EventSink) controller.sink).send(
        MapsKt.mapOf(
            new Pair<String, Object>("type", "started"),
            new Pair<String, Object>("status", AdvertisingController.statusOf(controller, status)),
            new Pair<String, Object>("txPower", txPower)));
    // Bắt đầu lỗi (status != 0): bỏ đăng ký callback này.
    if (status != 0) controller.callback = null;
  }

  @Override
  public void onAdvertisingSetStopped(AdvertisingSet set) {
    if ((AdvertisingSetHandler) controller.callback != this) return;
    // Cleared before the pending-payload check, so a stop forgets the set whether or not it is
    // restarted.
    controller.advertisingSet = null;
    byte[] pending = controller.pendingPayload;
    if (pending == null) return;
    // Cleared before the restart, so the set is started again at most once even if another stop
    // arrives.
    controller.pendingPayload = null;
    String message = controller.errorMessage(pending);
    // The restart's own handler sends the started event; only a failed start is reported here.
    if (message != null) {
      ((EventSink) controller.sink).send(
          MapsKt.mapOf(
              new Pair<String, Object>("type", "error"), new Pair<String, Object>("message", message)));
    }
  }

  @Override
  public void onScanResponseDataSet(AdvertisingSet set, int status) {
    // Converts status with statusOf, as the started event does, so "updated" and "started" events
    // carry status in the same form.
    if ((AdvertisingSetHandler) controller.callback != this) return;
    ((EventSink) controller.sink).send(
        MapsKt.mapOf(
            new Pair<String, Object>("type", "updated"),
            new Pair<String, Object>("status", AdvertisingController.statusOf(controller, status))));
  }
}
