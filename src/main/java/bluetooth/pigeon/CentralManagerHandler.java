/*
 * Runs the central role of Bluetooth LE for the Dart side: scanning, connecting, and reading or
 * writing GATT attributes of remote peripherals. Requests that finish later park their
 * ResultCallback in pending under a key such as "connect <address>" or "read <address> <hash>",
 * and the matching on... event method removes it and completes it through complete. Open
 * connections live in gatts, keyed by address. Every service, characteristic and descriptor sent
 * to Dart is kept in attributes under its hashCode, so later calls can refer to it by that number.
 * Unsolicited events, such as scan results, state changes and notifications, go to Dart through
 * toDart.
 */
package bluetooth.pigeon;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.ParcelUuid;
import android.provider.Settings;
import android.util.SparseArray;
import app.keepalive.BasicChannel;
import app.keepalive.ContextUtils;
import app.serial.ResultCallback;
import core.Failure;
import core.Outcome;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import messaging.Messenger;

/** The central side of the Bluetooth LE plugin: scans, connects and talks GATT to peripherals. */
public final class CentralManagerHandler {
    /**
     * Both must be granted for authorized to answer true; getState and authorize check this set.
     */
    public static final String[] PERMISSIONS = {"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"};
    /**
     * The standard Client Characteristic Configuration Descriptor UUID;
     * setCharacteristicNotification writes it to switch remote notifications or indications.
     */
    public static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final Object contextSource;
    public final Messenger messenger;
    /**
     * Created once on first use, so stopDiscovery hands stopScan the same object that
     * startDiscovery gave startScan.
     */
    public final Lazy scanCallback = LazyKt.lazy(new ApiProvider(this, 0));
    public final Lazy gattCallback = LazyKt.lazy(new ApiProvider(this, 1));
    /**
     * An entry is added at connect, before the link is up, and is removed only when a DISCONNECTED
     * event arrives or initialize runs.
     */
    public final Map<String, BluetoothGatt> gatts = new HashMap<>();
    /**
     * Filled by serviceArgs and setCharacteristicNotification; only initialize clears it, so ids
     * stay valid across reconnects until then.
     */
    public final Map<Long, Object> attributes = new HashMap<>();
    /**
     * One slot per key: a second request with the same operation, address and hash replaces the
     * earlier callback.
     */
    public final Map<String, ResultCallback> pending = new HashMap<>();
    /**
     * Read by initialize to decide whether a scan must be stopped.
     */
    public boolean discovering;
    /** The authorize call waiting for the user's answer. */
    public static ResultCallback authorizing;

    public CentralManagerHandler(Object contextSource, Messenger messenger) {
        this.contextSource = contextSource;
        this.messenger = messenger;
    }

    public Context context() {
        return ContextUtils.getContext(contextSource);
    }

    public static BluetoothAdapter adapter(Context context) {
        BluetoothManager manager = context.getSystemService(BluetoothManager.class);
        // Null when the system offers no BluetoothManager; state reports that as UNSUPPORTED.
        return manager == null ? null : manager.getAdapter();
    }

    /**
     * Requires every listed permission to be granted; an empty array gives true.
     */
    public static boolean authorized(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** The adapter's state as the Dart side knows it. */
    public static StateCode state(Context context, String[] permissions) {
        // The checks run in order: no adapter gives UNSUPPORTED even if permissions are missing,
        // and missing permissions give UNAUTHORIZED before the adapter state is read.
        BluetoothAdapter adapter = adapter(context);
        if (adapter == null) {
            return StateCode.UNSUPPORTED;
        }
        if (!authorized(context, permissions)) {
            return StateCode.UNAUTHORIZED;
        }
        // Any adapter state outside these four maps to UNKNOWN.
        switch (adapter.getState()) {
            case BluetoothAdapter.STATE_OFF: return StateCode.OFF;
            case BluetoothAdapter.STATE_TURNING_ON: return StateCode.TURNING_ON;
            case BluetoothAdapter.STATE_ON: return StateCode.ON;
            case BluetoothAdapter.STATE_TURNING_OFF: return StateCode.TURNING_OFF;
            default: return StateCode.UNKNOWN;
        }
    }

    /** Grants already given answer true; otherwise the user is asked and the answer comes back through onAuthorized. */
    public static void authorize(Object contextSource, String[] permissions, ResultCallback callback) {
        Context context = ContextUtils.getContext(contextSource);
        boolean granted = authorized(context, permissions);
        // Asks only when something is missing and the source is an Activity; a non-Activity source
        // without grants answers false at once.
        if (!granted && contextSource instanceof Activity) {
            // Stored before the request is made, so onAuthorized can find it.
            authorizing = callback;
            ((Activity) contextSource).requestPermissions(permissions, 0x424c);
        } else {
            callback.onResult(new Outcome(granted));
        }
    }

    /** The user's answer to the authorize request (code 0x424c) reaches the call that waits for it. */
    public static void onAuthorized(Context context, String[] permissions) {
        // Read and cleared first, so a callback is answered at most once; the answer re-checks the
        // permissions instead of reading the dialog's results.
        ResultCallback callback = authorizing;
        authorizing = null;
        if (callback != null) {
            callback.onResult(new Outcome(authorized(context, permissions)));
        }
    }

    public static void showAppSettings(Context context) {
        // Opens this app's system details page; FLAG_ACTIVITY_NEW_TASK lets it start from a
        // Context that is not an Activity.
        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void toDart(Messenger messenger, String api, String method, Object... args) {
        // Builds a fresh channel for each event, e.g. "CentralManagerFlutterApi" and
        // "onDiscovered" give
        // "dev.flutter.pigeon.bluetooth_low_energy_android.CentralManagerFlutterApi.onDiscovered".
        // The arguments travel as one list, and no reply handler is passed.
        new BasicChannel(messenger, "dev.flutter.pigeon.bluetooth_low_energy_android." + api + "." + method,
                CentralManagerHostApi.getCodec(), 13, false).send(CollectionsKt.listOf(args), null);
    }

    public static void complete(ResultCallback callback, int status, Object value) {
        // A null callback is skipped, because events also arrive for operations nobody asked for.
        // Any status other than GATT_SUCCESS fails, e.g. 5 gives "GATT failed with status: 5".
        if (callback != null) {
            callback.onResult(new Outcome(status == BluetoothGatt.GATT_SUCCESS ? value
                    : new Failure(new IllegalStateException("GATT failed with status: " + status))));
        }
    }

    public void initialize() {
        // Stops a running scan, closes every connection, then empties all three maps; callbacks
        // still in pending are discarded without being called.
        if (discovering) {
            stopDiscovery();
        }
        for (BluetoothGatt gatt : gatts.values()) {
            gatt.disconnect();
            gatt.close();
        }
        gatts.clear();
        attributes.clear();
        pending.clear();
    }

    public StateCode getState() {
        return state(context(), PERMISSIONS);
    }

    public void authorize(ResultCallback callback) {
        authorize(contextSource, PERMISSIONS, callback);
    }

    public void showAppSettings() {
        showAppSettings(context());
    }

    public void startDiscovery(List serviceUuids, ResultCallback callback) {
        List<ScanFilter> filters = new ArrayList<>();
        // Each entry must be a UUID string; an empty list adds no filter.
        for (Object uuid : serviceUuids) {
            filters.add(new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString((String) uuid)).build());
        }
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        adapter(context()).getBluetoothLeScanner().startScan(filters, settings, (ScanCallback) scanCallback.getValue());
        discovering = true;
        // Answers as soon as startScan returns; a later scan failure reaches Dart through
        // onScanFailed, not through this callback.
        callback.onResult(new Outcome(Unit.INSTANCE));
    }

    public void stopDiscovery() {
        adapter(context()).getBluetoothLeScanner().stopScan((ScanCallback) scanCallback.getValue());
        discovering = false;
    }

    public void onScanFailed(int errorCode) {
        // Marks the scan as stopped, so initialize will not call stopScan for it.
        discovering = false;
        toDart(messenger, "CentralManagerFlutterApi", "onDiscoveryFailed", (long) errorCode);
    }

    /** A scan result goes to Dart as the peripheral, its RSSI and its advertisement. */
    public void onDiscovered(ScanResult result) {
        // The record can be null; then the advertisement has a null name and empty collections.
        ScanRecord record = result.getScanRecord();
        List<String> uuids = new ArrayList<>();
        Map<String, byte[]> serviceData = new HashMap<>();
        List<LocationHolder> manufacturerData = new ArrayList<>();
        if (record != null) {
            if (record.getServiceUuids() != null) {
                for (ParcelUuid uuid : record.getServiceUuids()) {
                    uuids.add(uuid.toString());
                }
            }
            if (record.getServiceData() != null) {
                for (Map.Entry<ParcelUuid, byte[]> entry : record.getServiceData().entrySet()) {
                    serviceData.put(entry.getKey().toString(), entry.getValue());
                }
            }
            SparseArray<byte[]> data = record.getManufacturerSpecificData();
            for (int i = 0; data != null && i < data.size(); i++) {
                // The SparseArray key is the company id; each key and its bytes become one
                // LocationHolder.
                manufacturerData.add(new LocationHolder((long) data.keyAt(i), data.valueAt(i)));
            }
        }
        GroupRecord advertisement = new GroupRecord(record == null ? null : record.getDeviceName(), uuids, serviceData, manufacturerData);
        // Dart identifies the peripheral only by its address wrapped in TripleInt; the RSSI is
        // sent as a long.
        toDart(messenger, "CentralManagerFlutterApi", "onDiscovered", new TripleInt(result.getDevice().getAddress()), (long) result.getRssi(), advertisement);
    }

    public TripleInt getPeripheral(String address) {
        // Looks the device up by address without connecting.
        return new TripleInt(adapter(context()).getRemoteDevice(address).getAddress());
    }

    public List retrieveConnectedPeripherals() {
        List<TripleInt> peripherals = new ArrayList<>();
        // Lists devices the system reports as connected over GATT, including links this class did
        // not open.
        for (BluetoothDevice device : context().getSystemService(BluetoothManager.class).getConnectedDevices(BluetoothProfile.GATT)) {
            peripherals.add(new TripleInt(device.getAddress()));
        }
        return peripherals;
    }

    private BluetoothGatt gatt(String address) {
        // Missing entries throw IllegalStateException, which the wrapper sends back as an error
        // reply.
        BluetoothGatt gatt = gatts.get(address);
        if (gatt == null) {
            throw new IllegalStateException("Not connected to " + address);
        }
        return gatt;
    }

    private static void started(boolean started, String what) {
        // A false return means the request never started; throwing here keeps the callback out of
        // pending and gives the caller an error reply at once.
        if (!started) {
            throw new IllegalStateException(what + " failed");
        }
    }

    public void connect(String address, ResultCallback callback) {
        BluetoothDevice device = adapter(context()).getRemoteDevice(address);
        // Stored before the link is up, so disconnect can cancel a connection still in progress;
        // autoConnect is false and the transport is LE.
        gatts.put(address, device.connectGatt(context(), false, (ProviderImpl) gattCallback.getValue(), BluetoothDevice.TRANSPORT_LE));
        // Completed by onConnectionStateChange.
        pending.put("connect " + address, callback);
    }

    public void disconnect(String address, ResultCallback callback) {
        gatt(address).disconnect();
        // Completed when the DISCONNECTED event arrives.
        pending.put("disconnect " + address, callback);
    }

    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        String address = gatt.getDevice().getAddress();
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            complete(pending.remove("connect " + address), status, Unit.INSTANCE);
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            // The closed gatt is dropped from gatts, so later calls for this address throw until
            // connect runs again.
            gatt.close();
            gatts.remove(address);
            // Status 0 becomes -1, so a pending connect that ends disconnected always fails;
            // another status such as 8 is passed through as it is.
            complete(pending.remove("connect " + address), status == 0 ? -1 : status, Unit.INSTANCE);
            // A requested disconnect succeeds whatever the status.
            complete(pending.remove("disconnect " + address), BluetoothGatt.GATT_SUCCESS, Unit.INSTANCE);
        }
        // Every change is forwarded, requested or not; a newState outside the four handled values
        // is reported as DISCONNECTED.
        TypeCode state = newState == BluetoothProfile.STATE_CONNECTED ? TypeCode.CONNECTED
                : newState == BluetoothProfile.STATE_CONNECTING ? TypeCode.CONNECTING
                : newState == BluetoothProfile.STATE_DISCONNECTING ? TypeCode.DISCONNECTING : TypeCode.DISCONNECTED;
        toDart(messenger, "CentralManagerFlutterApi", "onConnectionStateChanged", new TripleInt(address), state);
    }

    public void requestMTU(String address, long mtu, ResultCallback callback) {
        // The MTU is narrowed to int; the callback waits for onMtuChanged.
        started(gatt(address).requestMtu((int) mtu), "requestMtu");
        pending.put("mtu " + address, callback);
    }

    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        // Replies with the negotiated MTU as a long on success.
        complete(pending.remove("mtu " + gatt.getDevice().getAddress()), status, (long) mtu);
    }

    public void readRSSI(String address, ResultCallback callback) {
        started(gatt(address).readRemoteRssi(), "readRemoteRssi");
        pending.put("rssi " + address, callback);
    }

    public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
        complete(pending.remove("rssi " + gatt.getDevice().getAddress()), status, (long) rssi);
    }

    public void discoverGATT(String address, ResultCallback callback) {
        started(gatt(address).discoverServices(), "discoverServices");
        pending.put("discover " + address, callback);
    }

    private IdentifiedFlagLists serviceArgs(BluetoothGattService service) {
        // Registers the service itself, then its included services recursively, then each
        // characteristic and descriptor, under the same ids that are sent to Dart.
        attributes.put((long) service.hashCode(), service);
        List<IdentifiedFlagLists> included = new ArrayList<>();
        for (BluetoothGattService inner : service.getIncludedServices()) {
            included.add(serviceArgs(inner));
        }
        List<IdentifiedLists> characteristics = new ArrayList<>();
        for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
            attributes.put((long) characteristic.hashCode(), characteristic);
            List<OptionCode> properties = new ArrayList<>();
            // This order matches OptionCode's declaration order, so index i maps to values()[i];
            // e.g. READ|NOTIFY gives [READ, NOTIFY].
            int[] flags = {BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_INDICATE};
            for (int i = 0; i < flags.length; i++) {
                if ((characteristic.getProperties() & flags[i]) != 0) {
                    properties.add(OptionCode.values()[i]);
                }
            }
            List<IdentifiedText> descriptors = new ArrayList<>();
            for (BluetoothGattDescriptor descriptor : characteristic.getDescriptors()) {
                attributes.put((long) descriptor.hashCode(), descriptor);
                descriptors.add(new IdentifiedText((long) descriptor.hashCode(), descriptor.getUuid().toString()));
            }
            characteristics.add(new IdentifiedLists((long) characteristic.hashCode(), characteristic.getUuid().toString(), properties, descriptors));
        }
        // isPrimary is true only for SERVICE_TYPE_PRIMARY.
        return new IdentifiedFlagLists((long) service.hashCode(), service.getUuid().toString(),
                service.getType() == BluetoothGattService.SERVICE_TYPE_PRIMARY, included, characteristics);
    }

    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        List<IdentifiedFlagLists> services = new ArrayList<>();
        // The tree is built and registered even when status reports failure; complete then drops
        // the list and replies with the error.
        for (BluetoothGattService service : gatt.getServices()) {
            services.add(serviceArgs(service));
        }
        complete(pending.remove("discover " + gatt.getDevice().getAddress()), status, services);
    }

    private Object attribute(long hashCode) {
        // Unknown ids, for example any id used after initialize cleared the map, throw
        // IllegalArgumentException.
        Object attribute = attributes.get(hashCode);
        if (attribute == null) {
            throw new IllegalArgumentException("No GATT attribute " + hashCode);
        }
        return attribute;
    }

    public void readCharacteristic(String address, long hashCode, ResultCallback callback) {
        started(gatt(address).readCharacteristic((BluetoothGattCharacteristic) attribute(hashCode)), "readCharacteristic");
        // Shares the key form "read <address> <hash>" with readDescriptor; onAttributeResult
        // completes it.
        pending.put("read " + address + " " + hashCode, callback);
    }

    public void writeCharacteristic(String address, long hashCode, byte[] value, TrackingConfig type, ResultCallback callback) {
        // Only WITHOUT_RESPONSE selects the no-response type; any other value, null included, uses
        // the default write type.
        int writeType = type == TrackingConfig.WITHOUT_RESPONSE ? BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
                : BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT;
        int code = gatt(address).writeCharacteristic((BluetoothGattCharacteristic) attribute(hashCode), value, writeType);
        // A return code of 0 means the write was started.
        started(code == 0, "writeCharacteristic");
        pending.put("write " + address + " " + hashCode, callback);
    }

    public void onAttributeResult(BluetoothGatt gatt, Object attribute, int status, byte[] value) {
        // A null value marks a write result and a non-null one a read, e.g. a read of id 42 on
        // address A completes "read A 42". The write reply carries Unit, and the read reply
        // carries the bytes.
        String key = (value == null ? "write " : "read ") + gatt.getDevice().getAddress() + " " + attribute.hashCode();
        complete(pending.remove(key), status, value == null ? Unit.INSTANCE : value);
    }

    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
        // Not matched against pending; each notification or indication goes straight to Dart with
        // the characteristic's id.
        toDart(messenger, "CentralManagerFlutterApi", "onCharacteristicNotified", new TripleInt(gatt.getDevice().getAddress()),
                (long) characteristic.hashCode(), value);
    }

    /** Turns notifications on or off locally, then writes the CCCD when there is one (indications if it only indicates). */
    public void setCharacteristicNotification(String address, long hashCode, Boolean enable, ResultCallback callback) {
        BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) attribute(hashCode);
        // Enables local delivery first; if this fails, no descriptor write is tried.
        started(gatt(address).setCharacteristicNotification(characteristic, enable), "setCharacteristicNotification");
        BluetoothGattDescriptor cccd = characteristic.getDescriptor(CCCD);
        if (cccd == null) {
            // Without a CCCD only the local switch changes, and the call answers at once.
            callback.onResult(new Outcome(Unit.INSTANCE));
            return;
        }
        // Registers the CCCD so that writeDescriptor's lookup by id succeeds even if discovery
        // never sent it.
        attributes.put((long) cccd.hashCode(), cccd);
        // Indications are used only when INDICATE is set without NOTIFY: NOTIFY|INDICATE masks to
        // both bits, which is not INDICATE alone, so it uses notifications.
        boolean indicate = (characteristic.getProperties() & (BluetoothGattCharacteristic.PROPERTY_NOTIFY
                | BluetoothGattCharacteristic.PROPERTY_INDICATE)) == BluetoothGattCharacteristic.PROPERTY_INDICATE;
        // The callback moves on to writeDescriptor, so the caller is answered when the descriptor
        // write completes.
        writeDescriptor(address, cccd.hashCode(), !enable ? BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
                : indicate ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, callback);
    }

    public void readDescriptor(String address, long hashCode, ResultCallback callback) {
        started(gatt(address).readDescriptor((BluetoothGattDescriptor) attribute(hashCode)), "readDescriptor");
        pending.put("read " + address + " " + hashCode, callback);
    }

    public void writeDescriptor(String address, long hashCode, byte[] value, ResultCallback callback) {
        // A return code of 0 means the write started; the callback is completed by
        // onAttributeResult under "write <address> <hash>".
        started(gatt(address).writeDescriptor((BluetoothGattDescriptor) attribute(hashCode), value) == 0, "writeDescriptor");
        pending.put("write " + address + " " + hashCode, callback);
    }
}
