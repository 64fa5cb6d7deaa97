package bluetooth.pigeon;

import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseSettings;
import app.handlers.StringFormats;
import app.serial.ResultCallback;
import core.Failure;
import core.Outcome;
import kotlin.Unit;

/**
 * Completes the peripheral manager's pending start-advertising request with the outcome.
 */
public final class PeripheralAdvertiseCallback extends AdvertiseCallback {

    public final PeripheralManagerHandler peripheralManager;

    public PeripheralAdvertiseCallback(PeripheralManagerHandler peripheralManager) {
        this.peripheralManager = peripheralManager;
    }

    @Override
    public final void onStartFailure(int i) {
        super.onStartFailure(i);
        PeripheralManagerHandler peripheralManagerHandler = this.peripheralManager;
        ResultCallback callback = peripheralManagerHandler.startAdvertisingCallback;
        if (callback == null) {
            return;
        }
        peripheralManagerHandler.startAdvertisingCallback = null;
        IllegalStateException illegalStateException = new IllegalStateException(StringFormats.concatInt(i, "Start advertising failed with error code: "));
        Failure failure = new Failure(illegalStateException);
        callback.onResult(new Outcome(failure));
    }

    @Override
    public final void onStartSuccess(AdvertiseSettings advertiseSettings) {
        super.onStartSuccess(advertiseSettings);
        PeripheralManagerHandler peripheralManagerHandler = this.peripheralManager;
        peripheralManagerHandler.advertising = true;
        ResultCallback callback = peripheralManagerHandler.startAdvertisingCallback;
        if (callback == null) {
            return;
        }
        peripheralManagerHandler.startAdvertisingCallback = null;
        callback.onResult(new Outcome(Unit.INSTANCE));
    }
}
