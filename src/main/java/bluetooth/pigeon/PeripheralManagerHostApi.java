package bluetooth.pigeon;

import app.keepalive.BasicChannel;
import app.serial.ValueSupplier;
import kotlin.Lazy;
import kotlin.LazyKt;
import messaging.Codec;
import messaging.Messenger;

public final class PeripheralManagerHostApi {
    public static final PeripheralManagerHostApi INSTANCE = new PeripheralManagerHostApi();
    public static final Lazy codec;

    static {
        ValueSupplier supplier = new ValueSupplier(11);
        codec = LazyKt.lazy(supplier);
    }

    public static Codec getCodec() {
        return (Codec) codec.getValue();
    }

    /**
     * Registers a message handler on the channel of every host API method; without a handler
     * the channels' handlers are cleared.
     */
    public static void setUp(PeripheralManagerHostApi peripheralManagerHostApi, Messenger binaryMessenger, PeripheralManagerHandler peripheralManagerHostApi2) {
        String suffix = "";
        if ("".length() > 0) {
            suffix = ".".concat("");
        }
        BasicChannel initializeChannel = new BasicChannel(binaryMessenger,
                "dev.flutter.pigeon.bluetooth_low_energy_android.PeripheralManagerHostApi.initialize".concat(suffix), getCodec(),
                13, false);
        if (peripheralManagerHostApi2 != null) {
            initializeChannel.setMessageHandler(new PeripheralCallbackWrapper(peripheralManagerHostApi2, 8));
        } else {
            initializeChannel.setMessageHandler(null);
        }
        BasicChannel getStateChannel = new BasicChannel(binaryMessenger,
                "dev.flutter.pigeon.bluetooth_low_energy_android.PeripheralManagerHostApi.getState".concat(suffix), getCodec(), 13,
                false);
        if (peripheralManagerHostApi2 != null) {
            getStateChannel.setMessageHandler(new PeripheralCallbackWrapper(peripheralManagerHostApi2, 16));
        } else {
            getStateChannel.setMessageHandler(null);
        }
        BasicChannel authorizeChannel = new BasicChannel(binaryMessenger,
                "dev.flutter.pigeon.bluetooth_low_energy_android.PeripheralManagerHostApi.authorize".concat(suffix), getCodec(), 13,
                false);
        if (peripheralManagerHostApi2 != null) {
            authorizeChannel.setMessageHandler(new PeripheralCallbackWrapper(peripheralManagerHostApi2, 0));
        } else {
            authorizeChannel.setMessageHandler(null);
        }
        BasicChannel showAppSettingsChannel = new BasicChannel(binaryMessenger,
                "dev.flutter.pigeon.bluetooth_low_energy_android.PeripheralManagerHostApi.showAppSettings".concat(suffix),
                getCodec(), 13, false);
        if (peripheralManagerHostApi2 != null) {
            showAppSettingsChannel.setMessageHandler(new PeripheralCallbackWrapper(peripheralManagerHostApi2, 1));
        } else {
            showAppSettingsChannel.setMessageHandler(null);
        }
        BasicChannel setNameChannel = new BasicChannel(binaryMessenger,
                "dev.flutter.pigeon.bluetooth_low_energy_android.PeripheralManagerHostApi.setName".concat(suffix), getCodec(), 13,
                false);
        if (peripheralManagerHostApi2 != null) {
            setNameChannel.setMessageHandler(new PeripheralCallbackWrapper(peripheralManagerHostApi2, 2));
        } else {
            setNameChannel.setMessageHandler(null);
        }
        BasicChannel openGattServerChannel = new BasicChannel(binaryMessenger,
                "dev.flutter.pigeon.bluetooth_low_energy_android.PeripheralManagerHostApi.openGATTServer".concat(suffix),
                getCodec(), 13, false);
        if (peripheralManagerHostApi2 != null) {
            openGattServerChannel.setMessageHandler(new PeripheralCallbackWrapper(peripheralManagerHostApi2, 3));
        } else {
            openGattServerChannel.setMessageHandler(null);
        }
        BasicChannel closeGattServerChannel = new BasicChannel(binaryMessenger,
                "dev.flutter.pigeon.bluetooth_low_energy_android.PeripheralManagerHostApi.closeGATTServer".concat(suffix),
                getCodec(), 13, false);
        if (peripheralManagerHostApi2 != null) {
            closeGattServerChannel.setMessageHandler(new PeripheralCallbackWrapper(peripheralManagerHostApi2, 4));
        } else {
            closeGattServerChannel.setMessageHandler(null);
        }
        BasicChannel addServiceChannel = new BasicChannel(binaryMessenger,
                "dev.flutter.pigeon.bluetooth_low_energy_android.PeripheralManagerHostApi.addService".concat(suffix), getCodec(),
                13, false);
        if (peripheralManagerHostApi2 != null) {
            addServiceChannel.setMessageHandler(new PeripheralCallbackWrapper(peripheralManagerHostApi2, 5));
        } else {
            addServiceChannel.setMessageHandler(null);
        }
        BasicChannel removeServiceChannel = new BasicChannel(binaryMessenger,
                "dev.flutter.pigeon.bluetooth_low_energy_android.PeripheralManagerHostApi.removeService".concat(suffix), getCodec(),
                13, false);
        if (peripheralManagerHostApi2 != null) {
            removeServiceChannel.setMessageHandler(new PeripheralCallbackWrapper(peripheralManagerHostApi2, 6));
        } else {
            removeServiceChannel.setMessageHandler(null);
        }
        BasicChannel removeAllServicesChannel = new BasicChannel(binaryMessenger,
                "dev.flutter.pigeon.bluetooth_low_energy_android.PeripheralManagerHostApi.removeAllServices".concat(suffix),
                getCodec(), 13, false);
        if (peripheralManagerHostApi2 != null) {
            removeAllServicesChannel.setMessageHandler(new PeripheralCallbackWrapper(peripheralManagerHostApi2, 7));
        } else {
            removeAllServicesChannel.setMessageHandler(null);
        }
        BasicChannel startAdvertisingChannel = new BasicChannel(binaryMessenger,
                "dev.flutter.pigeon.bluetooth_low_energy_android.PeripheralManagerHostApi.startAdvertising".concat(suffix),
                getCodec(), 13, false);
        if (peripheralManagerHostApi2 != null) {
            startAdvertisingChannel.setMessageHandler(new PeripheralCallbackWrapper(peripheralManagerHostApi2, 9));
        } else {
            startAdvertisingChannel.setMessageHandler(null);
        }
        BasicChannel stopAdvertisingChannel = new BasicChannel(binaryMessenger,
                "dev.flutter.pigeon.bluetooth_low_energy_android.PeripheralManagerHostApi.stopAdvertising".concat(suffix),
                getCodec(), 13, false);
        if (peripheralManagerHostApi2 != null) {
            stopAdvertisingChannel.setMessageHandler(new PeripheralCallbackWrapper(peripheralManagerHostApi2, 10));
        } else {
            stopAdvertisingChannel.setMessageHandler(null);
        }
        BasicChannel getCentralChannel = new BasicChannel(binaryMessenger,
                "dev.flutter.pigeon.bluetooth_low_energy_android.PeripheralManagerHostApi.getCentral".concat(suffix), getCodec(),
                13, false);
        if (peripheralManagerHostApi2 != null) {
            getCentralChannel.setMessageHandler(new PeripheralCallbackWrapper(peripheralManagerHostApi2, 11));
        } else {
            getCentralChannel.setMessageHandler(null);
        }
        BasicChannel retrieveConnectedCentralsChannel = new BasicChannel(binaryMessenger,
                "dev.flutter.pigeon.bluetooth_low_energy_android.PeripheralManagerHostApi.retrieveConnectedCentrals"
                .concat(suffix), getCodec(), 13, false);
        if (peripheralManagerHostApi2 != null) {
            retrieveConnectedCentralsChannel.setMessageHandler(new PeripheralCallbackWrapper(peripheralManagerHostApi2, 12));
        } else {
            retrieveConnectedCentralsChannel.setMessageHandler(null);
        }
        BasicChannel disconnectChannel = new BasicChannel(binaryMessenger,
                "dev.flutter.pigeon.bluetooth_low_energy_android.PeripheralManagerHostApi.disconnect".concat(suffix), getCodec(),
                13, false);
        if (peripheralManagerHostApi2 != null) {
            disconnectChannel.setMessageHandler(new PeripheralCallbackWrapper(peripheralManagerHostApi2, 13));
        } else {
            disconnectChannel.setMessageHandler(null);
        }
        BasicChannel sendResponseChannel = new BasicChannel(binaryMessenger,
                "dev.flutter.pigeon.bluetooth_low_energy_android.PeripheralManagerHostApi.sendResponse".concat(suffix), getCodec(),
                13, false);
        if (peripheralManagerHostApi2 != null) {
            sendResponseChannel.setMessageHandler(new PeripheralCallbackWrapper(peripheralManagerHostApi2, 14));
        } else {
            sendResponseChannel.setMessageHandler(null);
        }
        BasicChannel notifyCharacteristicChangedChannel = new BasicChannel(binaryMessenger,
                "dev.flutter.pigeon.bluetooth_low_energy_android.PeripheralManagerHostApi.notifyCharacteristicChanged"
                .concat(suffix), getCodec(), 13, false);
        if (peripheralManagerHostApi2 != null) {
            notifyCharacteristicChangedChannel.setMessageHandler(new PeripheralCallbackWrapper(peripheralManagerHostApi2, 15));
            return;
        }
        notifyCharacteristicChangedChannel.setMessageHandler(null);
    }
}
