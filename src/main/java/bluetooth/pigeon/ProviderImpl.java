/*
 * Relays each BluetoothGattCallback event it overrides to the CentralManagerHandler, posting every
 * one to the main executor so the handler runs only on the main thread. Characteristic and
 * descriptor reads and writes all arrive at onAttributeResult, with writes passing null where
 * reads pass the bytes read.
 */
package bluetooth.pigeon;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.content.Context;
import java.util.concurrent.Executor;

/** The central manager's GATT callback: each event is handed to the handler on the main thread. */
public final class ProviderImpl extends BluetoothGattCallback {
    public final CentralManagerHandler handler;
    public final Executor executor;

    public ProviderImpl(CentralManagerHandler handler, Context context) {
        this.handler = handler;
        // Fetched once from the context given at construction and reused by every callback.
        this.executor = context.getMainExecutor();
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        // The stack calls these methods off the main thread; the arguments are captured in the
        // posted task, and tasks reach the handler in the order they were posted.
        executor.execute(() -> handler.onConnectionStateChange(gatt, status, newState));
    }

    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        executor.execute(() -> handler.onMtuChanged(gatt, mtu, status));
    }

    @Override
    public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
        executor.execute(() -> handler.onReadRemoteRssi(gatt, rssi, status));
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        executor.execute(() -> handler.onServicesDiscovered(gatt, status));
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
        // This overload delivers the read bytes as a parameter, and those bytes are what the
        // handler receives.
        executor.execute(() -> handler.onAttributeResult(gatt, characteristic, status, value));
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        executor.execute(() -> handler.onAttributeResult(gatt, characteristic, status, null));
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
        // The changed bytes come as a parameter here too and are passed on unchanged.
        executor.execute(() -> handler.onCharacteristicChanged(gatt, characteristic, value));
    }

    @Override
    public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status, byte[] value) {
        executor.execute(() -> handler.onAttributeResult(gatt, descriptor, status, value));
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        executor.execute(() -> handler.onAttributeResult(gatt, descriptor, status, null));
    }
}
