package bluetooth.pigeon;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

/** The central manager's scan callback: results and failures go to the handler. */
public final class ProviderFactoryImpl extends ScanCallback {
    public final CentralManagerHandler handler;

    public ProviderFactoryImpl(CentralManagerHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        handler.onDiscovered(result);
    }

    @Override
    public void onScanFailed(int errorCode) {
        handler.onScanFailed(errorCode);
    }
}
