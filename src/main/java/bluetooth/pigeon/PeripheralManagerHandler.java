/*
 * Runs the Bluetooth LE peripheral role for the Dart side: it opens a GATT server, builds services
 * from Dart-side descriptions and adds them, advertises, and answers or notifies connected
 * centrals. Server events are posted to the main executor and sent on through toDart. Requests
 * that the stack confirms later park their ResultCallback in a single slot, which the matching
 * event empties. Services and characteristics are kept under the Dart side's hash codes, and
 * hashCodes maps the built objects back, so the maps belong to the open server and closeGATTServer
 * clears them.
 */
package bluetooth.pigeon;

import static bluetooth.pigeon.CentralManagerHandler.adapter;
import static bluetooth.pigeon.CentralManagerHandler.complete;
import static bluetooth.pigeon.CentralManagerHandler.toDart;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Context;
import android.os.ParcelUuid;
import app.keepalive.ContextUtils;
import app.serial.ResultCallback;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import kotlin.Unit;
import messaging.Messenger;

/** The peripheral side of the Bluetooth LE plugin: a GATT server with services, and advertising. */
public final class PeripheralManagerHandler {
    public static final String[] PERMISSIONS = {"android.permission.BLUETOOTH_ADVERTISE", "android.permission.BLUETOOTH_CONNECT"};
    /**
     * Indexed by a SettingsResult raw value to get the status passed to sendResponse; its ten
     * entries line up with the ten SettingsResult values, so the order must follow that enum.
     */
    private static final int[] GATT_STATUS = {0, 2, 3, 5, 6, 7, 8, 0xd, 0xf, 0x101};
    /**
     * Indexed in flags by an OptionCode's raw value, so each entry's position must match the code
     * it stands for.
     */
    private static final int[] PROPERTY = {BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PROPERTY_WRITE,
        BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PROPERTY_NOTIFY,
        BluetoothGattCharacteristic.PROPERTY_INDICATE};
    /**
     * Indexed in flags by a PhaseCode raw value, 0 to 3: READ picks PERMISSION_READ and
     * WRITE_ENCRYPTED picks PERMISSION_WRITE_ENCRYPTED.
     */
    private static final int[] PERMISSION = {BluetoothGattCharacteristic.PERMISSION_READ, BluetoothGattCharacteristic.PERMISSION_READ_ENCRYPTED,
        BluetoothGattCharacteristic.PERMISSION_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE_ENCRYPTED};

    public final Object contextSource;
    public final Messenger messenger;
    public final PeripheralAdvertiseCallback advertiseCallback = new PeripheralAdvertiseCallback(this);
    public final Map<Long, BluetoothGattService> services = new HashMap<>();
    public final Map<Long, BluetoothGattCharacteristic> characteristics = new HashMap<>();
    /**
     * Reverse lookup from a built characteristic or descriptor to its Dart-side hash code, used to
     * name the characteristic in read and write requests.
     */
    public final Map<Object, Long> hashCodes = new HashMap<>();
    public BluetoothGattServer server;
    /**
     * Single pending-reply slots; addServiceCallback and notifyCallback are taken and cleared by
     * onServiceAdded and onNotificationSent, so overlapping calls replace the earlier callback.
     */
    public ResultCallback startAdvertisingCallback;
    public ResultCallback addServiceCallback;
    public ResultCallback notifyCallback;
    public boolean advertising;

    public PeripheralManagerHandler(Object contextSource, Messenger messenger) {
        this.contextSource = contextSource;
        this.messenger = messenger;
    }

    public Context context() {
        return ContextUtils.getContext(contextSource);
    }

    /**
     * Stops advertising only while the flag is set and closes the server only when open, since
     * server() throws on a closed one; pending callbacks are dropped without being answered.
     */
    public void initialize() {
        if (advertising) {
            stopAdvertising();
        }
        if (server != null) {
            closeGATTServer();
        }
        startAdvertisingCallback = addServiceCallback = notifyCallback = null;
    }

    public StateCode getState() {
        return CentralManagerHandler.state(context(), PERMISSIONS);
    }

    public void authorize(ResultCallback callback) {
        CentralManagerHandler.authorize(contextSource, PERMISSIONS, callback);
    }

    public void showAppSettings() {
        CentralManagerHandler.showAppSettings(context());
    }

    /** Renames the adapter; answers the name it has now. */
    public String setName(String name) {
        BluetoothAdapter adapter = adapter(context());
        adapter.setName(name);
        return adapter.getName();
    }

    public void openGATTServer() {
        // Taken once so each server callback, which the stack calls off the main thread, hands its
        // work to the main thread where the handler's fields and slots are used.
        Executor main = context().getMainExecutor();
        server = context().getSystemService(BluetoothManager.class).openGattServer(context(), new BluetoothGattServerCallback() {
            @Override
            public void onServiceAdded(int status, BluetoothGattService service) {
                main.execute(() -> {
                    // Empties the slot before completing, so a later onServiceAdded cannot answer
                    // the same callback twice; the callback is null if none was waiting.
                    ResultCallback callback = addServiceCallback;
                    addServiceCallback = null;
                    complete(callback, status, Unit.INSTANCE);
                });
            }

            @Override
            public void onConnectionStateChange(BluetoothDevice device, int status, int newState) {
                // Any state other than connected, connecting included, is reported as
                // disconnected.
                TypeCode state = newState == BluetoothProfile.STATE_CONNECTED ? TypeCode.CONNECTED : TypeCode.DISCONNECTED;
                main.execute(() -> toDart(messenger, "PeripheralManagerFlutterApi", "onConnectionStateChanged", new TextValue(device.getAddress()), state));
            }

            @Override
            public void onCharacteristicReadRequest(BluetoothDevice device, int requestId, int offset, BluetoothGattCharacteristic characteristic) {
                // Sends the device address, request id and offset widened to long, and the
                // characteristic's Dart hash code, which is null for a characteristic not built
                // here; sendResponse takes the same id back.
                main.execute(() -> toDart(messenger, "PeripheralManagerFlutterApi", "onCharacteristicReadRequested",
                        new TextValue(device.getAddress()), (long) requestId, (long) offset, hashCodes.get(characteristic)));
            }

            @Override
            public void onCharacteristicWriteRequest(BluetoothDevice device, int requestId, BluetoothGattCharacteristic characteristic,
                    boolean preparedWrite, boolean responseNeeded, int offset, byte[] value) {
                main.execute(() -> toDart(messenger, "PeripheralManagerFlutterApi", "onCharacteristicWriteRequested",
                        new TextValue(device.getAddress()), (long) requestId, (long) offset, hashCodes.get(characteristic), value));
            }

            @Override
            public void onNotificationSent(BluetoothDevice device, int status) {
                main.execute(() -> {
                    // Takes the callback stored by notifyCharacteristicChanged and completes it
                    // with the stack's status.
                    ResultCallback callback = notifyCallback;
                    notifyCallback = null;
                    complete(callback, status, Unit.INSTANCE);
                });
            }
        });
    }

    public void closeGATTServer() {
        // server() throws if no server is open, so a second close fails; the maps are cleared
        // after because their objects belong to the closed server.
        server().close();
        server = null;
        services.clear();
        characteristics.clear();
        hashCodes.clear();
    }

    private BluetoothGattServer server() {
        if (server == null) {
            throw new IllegalStateException("The GATT server is not open");
        }
        return server;
    }

    /**
     * ORs together the table entries picked by each code's raw value: permissions [READ, WRITE]
     * give PERMISSION[0] | PERMISSION[2]. An empty list gives 0, and an element of neither type
     * fails its cast.
     */
    private static int flags(List codes, int[] table) {
        int flags = 0;
        for (Object code : codes) {
            flags |= table[code instanceof OptionCode ? ((OptionCode) code).getRaw() : ((PhaseCode) code).getRaw()];
        }
        return flags;
    }

    /**
     * Recurses into included services before attaching them, so their characteristics are
     * registered too. The service is secondary only when isPrimary is FALSE; null counts as
     * primary. Each characteristic and descriptor goes into hashCodes, and characteristics also
     * into characteristics.
     */
    private BluetoothGattService service(IntPair args) {
        BluetoothGattService service = new BluetoothGattService(UUID.fromString(args.uuid),
                Boolean.FALSE.equals(args.isPrimary) ? BluetoothGattService.SERVICE_TYPE_SECONDARY : BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (Object included : args.includedServices) {
            service.addService(service((IntPair) included));
        }
        for (Object item : args.characteristics) {
            LocationUpdate args2 = (LocationUpdate) item;
            BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(UUID.fromString(args2.uuid),
                    flags(args2.properties, PROPERTY), flags(args2.permissions, PERMISSION));
            for (Object descriptorItem : args2.descriptors) {
                ActivityUpdate args3 = (ActivityUpdate) descriptorItem;
                BluetoothGattDescriptor descriptor = new BluetoothGattDescriptor(UUID.fromString(args3.uuid), flags(args3.permissions, PERMISSION));
                characteristic.addDescriptor(descriptor);
                hashCodes.put(descriptor, args3.hashCode);
            }
            service.addCharacteristic(characteristic);
            characteristics.put(args2.hashCode, characteristic);
            hashCodes.put(characteristic, args2.hashCode);
        }
        return service;
    }

    /** Adds the service to the GATT server; the reply comes when the stack reports it added. */
    public void addService(IntPair args, ResultCallback callback) {
        BluetoothGattService service = service(args);
        // addService only queues the request; the outcome arrives in onServiceAdded, which
        // completes the callback stored below.
        if (!server().addService(service)) {
            throw new IllegalStateException("Add service failed");
        }
        services.put(args.hashCode, service);
        // onServiceAdded posts its reply to the main thread, so when this runs on the main thread
        // the slot is filled before that reply reads it.
        addServiceCallback = callback;
    }

    public void removeService(long hashCode) {
        // Removing from the map first makes an unknown hash code fail with
        // IllegalArgumentException before the server is touched.
        BluetoothGattService service = services.remove(hashCode);
        if (service == null) {
            throw new IllegalArgumentException("No service " + hashCode);
        }
        server().removeService(service);
    }

    public void removeAllServices() {
        server().clearServices();
        services.clear();
    }

    /**
     * Device name and TX power are included only when their flag is TRUE; null counts as false.
     * Service UUIDs and service-data keys arrive as UUID strings, and manufacturer ids are
     * narrowed to int.
     */
    private static AdvertiseData data(AdvertiseDataArgs args) {
        AdvertiseData.Builder builder = new AdvertiseData.Builder()
                .setIncludeDeviceName(Boolean.TRUE.equals(args.includeDeviceName))
                .setIncludeTxPowerLevel(Boolean.TRUE.equals(args.includeTxPowerLevel));
        for (Object uuid : args.serviceUuids) {
            builder.addServiceUuid(ParcelUuid.fromString((String) uuid));
        }
        for (Object entry : args.serviceData.entrySet()) {
            Map.Entry data = (Map.Entry) entry;
            builder.addServiceData(ParcelUuid.fromString((String) data.getKey()), (byte[]) data.getValue());
        }
        for (Object item : args.manufacturerSpecificData) {
            LocationHolder data = (LocationHolder) item;
            builder.addManufacturerData(data.id.intValue(), data.data);
        }
        return builder.build();
    }

    private BluetoothLeAdvertiser advertiser() {
        BluetoothLeAdvertiser advertiser = adapter(context()).getBluetoothLeAdvertiser();
        // getBluetoothLeAdvertiser returns null when advertising cannot be used, for instance
        // while the adapter is off.
        if (advertiser == null) {
            throw new IllegalStateException("Bluetooth LE advertising is not available");
        }
        return advertiser;
    }

    /** Starts advertising; PeripheralAdvertiseCallback answers the callback when the stack reports back. */
    public void startAdvertising(ModeSetting settings, AdvertiseDataArgs advertiseData, AdvertiseDataArgs scanResponse, ResultCallback callback) {
        // Each setting left null keeps the builder's default.
        AdvertiseSettings.Builder builder = new AdvertiseSettings.Builder();
        if (settings.mode != null) {
            builder.setAdvertiseMode(settings.mode.getRaw());
        }
        if (settings.connectable != null) {
            builder.setConnectable(settings.connectable);
        }
        if (settings.timeout != null) {
            builder.setTimeout(settings.timeout.intValue());
        }
        if (settings.txPowerLevel != null) {
            builder.setTxPowerLevel(settings.txPowerLevel.getRaw());
        }
        // Looked up before the callback is stored, so an unavailable advertiser throws without
        // replacing a pending callback.
        BluetoothLeAdvertiser advertiser = advertiser();
        startAdvertisingCallback = callback;
        // The same advertiseCallback object is passed in both overloads, so stopAdvertising can
        // name this advertising set.
        if (scanResponse == null) {
            advertiser.startAdvertising(builder.build(), data(advertiseData), advertiseCallback);
        } else {
            advertiser.startAdvertising(builder.build(), data(advertiseData), data(scanResponse), advertiseCallback);
        }
    }

    public void stopAdvertising() {
        advertiser().stopAdvertising(advertiseCallback);
        advertising = false;
    }

    public TextValue getCentral(String address) {
        // getRemoteDevice throws IllegalArgumentException for a malformed address.
        return new TextValue(adapter(context()).getRemoteDevice(address).getAddress());
    }

    public List retrieveConnectedCentrals() {
        List<TextValue> centrals = new ArrayList<>();
        // Asks the BluetoothManager rather than the server, so no open server is needed here.
        for (BluetoothDevice device : context().getSystemService(BluetoothManager.class).getConnectedDevices(BluetoothProfile.GATT_SERVER)) {
            centrals.add(new TextValue(device.getAddress()));
        }
        return centrals;
    }

    public void disconnect(String address) {
        server().cancelConnection(adapter(context()).getRemoteDevice(address));
    }

    public void sendResponse(String address, long id, SettingsResult status, long offset, byte[] value) {
        // The id and offset are narrowed back to int; the status goes through GATT_STATUS, so
        // FAILURE, raw 9, picks the last entry.
        if (!server().sendResponse(adapter(context()).getRemoteDevice(address), (int) id, GATT_STATUS[status.getRaw()], (int) offset, value)) {
            throw new IllegalStateException("Send response failed");
        }
    }

    public void notifyCharacteristicChanged(String address, long hashCode, Boolean confirm, byte[] value, ResultCallback callback) {
        // A hash code never added fails here, before any Bluetooth call.
        BluetoothGattCharacteristic characteristic = characteristics.get(hashCode);
        if (characteristic == null) {
            throw new IllegalArgumentException("No characteristic " + hashCode);
        }
        // confirm is unboxed, so it must not be null; a non-zero return is a stack status code and
        // goes into the exception message.
        int code = server().notifyCharacteristicChanged(adapter(context()).getRemoteDevice(address), characteristic, confirm, value);
        if (code != 0) {
            throw new IllegalStateException("Notify characteristic changed failed with code: " + code);
        }
        // Stored only after the stack accepts the notification, so a failed call leaves an earlier
        // pending callback in place.
        notifyCallback = callback;
    }
}
