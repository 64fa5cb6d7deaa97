package bluetooth.pigeon;

import app.keepalive.BasicChannel;
import app.serial.ValueSupplier;
import kotlin.Lazy;
import kotlin.LazyKt;
import messaging.Codec;
import messaging.Messenger;

public final class CentralManagerHostApi {
    public static final CentralManagerHostApi INSTANCE = new CentralManagerHostApi();
    public static final Lazy codec;

    static {
        ValueSupplier supplier = new ValueSupplier(9);
        codec = LazyKt.lazy(supplier);
    }

    public static Codec getCodec() {
        return (Codec) codec.getValue();
    }

    /**
     * Registers a message handler on the channel of every host API method; without a handler
     * the channels' handlers are cleared.
     */
    public static void setUp(CentralManagerHostApi centralManagerHostApi, Messenger binaryMessenger, CentralManagerHandler centralManagerHostApi2) {
        String suffix = "";
        if ("".length() > 0) {
            suffix = ".".concat("");
        }
        BasicChannel initializeChannel = new BasicChannel(binaryMessenger,
                "dev.flutter.pigeon.bluetooth_low_energy_android.CentralManagerHostApi.initialize".concat(suffix), getCodec(), 13,
                false);
        if (centralManagerHostApi2 != null) {
            initializeChannel.setMessageHandler(new CentralCallbackWrapper(centralManagerHostApi2, 10));
        } else {
            initializeChannel.setMessageHandler(null);
        }
        BasicChannel getStateChannel = new BasicChannel(binaryMessenger,
                "dev.flutter.pigeon.bluetooth_low_energy_android.CentralManagerHostApi.getState".concat(suffix), getCodec(), 13,
                false);
        if (centralManagerHostApi2 != null) {
            getStateChannel.setMessageHandler(new CentralCallbackWrapper(centralManagerHostApi2, 1));
        } else {
            getStateChannel.setMessageHandler(null);
        }
        BasicChannel authorizeChannel = new BasicChannel(binaryMessenger,
                "dev.flutter.pigeon.bluetooth_low_energy_android.CentralManagerHostApi.authorize".concat(suffix), getCodec(), 13,
                false);
        if (centralManagerHostApi2 != null) {
            authorizeChannel.setMessageHandler(new CentralCallbackWrapper(centralManagerHostApi2, 2));
        } else {
            authorizeChannel.setMessageHandler(null);
        }
        BasicChannel showAppSettingsChannel = new BasicChannel(binaryMessenger,
                "dev.flutter.pigeon.bluetooth_low_energy_android.CentralManagerHostApi.showAppSettings".concat(suffix), getCodec(),
                13, false);
        if (centralManagerHostApi2 != null) {
            showAppSettingsChannel.setMessageHandler(new CentralCallbackWrapper(centralManagerHostApi2, 3));
        } else {
            showAppSettingsChannel.setMessageHandler(null);
        }
        BasicChannel startDiscoveryChannel = new BasicChannel(binaryMessenger,
                "dev.flutter.pigeon.bluetooth_low_energy_android.CentralManagerHostApi.startDiscovery".concat(suffix), getCodec(),
                13, false);
        if (centralManagerHostApi2 != null) {
            startDiscoveryChannel.setMessageHandler(new CentralCallbackWrapper(centralManagerHostApi2, 4));
        } else {
            startDiscoveryChannel.setMessageHandler(null);
        }
        BasicChannel stopDiscoveryChannel = new BasicChannel(binaryMessenger,
                "dev.flutter.pigeon.bluetooth_low_energy_android.CentralManagerHostApi.stopDiscovery".concat(suffix), getCodec(),
                13, false);
        if (centralManagerHostApi2 != null) {
            stopDiscoveryChannel.setMessageHandler(new CentralCallbackWrapper(centralManagerHostApi2, 5));
        } else {
            stopDiscoveryChannel.setMessageHandler(null);
        }
        BasicChannel getPeripheralChannel = new BasicChannel(binaryMessenger,
                "dev.flutter.pigeon.bluetooth_low_energy_android.CentralManagerHostApi.getPeripheral".concat(suffix), getCodec(),
                13, false);
        if (centralManagerHostApi2 != null) {
            getPeripheralChannel.setMessageHandler(new CentralCallbackWrapper(centralManagerHostApi2, 6));
        } else {
            getPeripheralChannel.setMessageHandler(null);
        }
        BasicChannel retrieveConnectedPeripheralsChannel = new BasicChannel(binaryMessenger,
                "dev.flutter.pigeon.bluetooth_low_energy_android.CentralManagerHostApi.retrieveConnectedPeripherals"
                .concat(suffix), getCodec(), 13, false);
        if (centralManagerHostApi2 != null) {
            retrieveConnectedPeripheralsChannel.setMessageHandler(new CentralCallbackWrapper(centralManagerHostApi2, 7));
        } else {
            retrieveConnectedPeripheralsChannel.setMessageHandler(null);
        }
        BasicChannel connectChannel = new BasicChannel(binaryMessenger,
                "dev.flutter.pigeon.bluetooth_low_energy_android.CentralManagerHostApi.connect".concat(suffix), getCodec(), 13,
                false);
        if (centralManagerHostApi2 != null) {
            connectChannel.setMessageHandler(new CentralCallbackWrapper(centralManagerHostApi2, 8));
        } else {
            connectChannel.setMessageHandler(null);
        }
        BasicChannel disconnectChannel = new BasicChannel(binaryMessenger,
                "dev.flutter.pigeon.bluetooth_low_energy_android.CentralManagerHostApi.disconnect".concat(suffix), getCodec(), 13,
                false);
        if (centralManagerHostApi2 != null) {
            disconnectChannel.setMessageHandler(new CentralCallbackWrapper(centralManagerHostApi2, 9));
        } else {
            disconnectChannel.setMessageHandler(null);
        }
        BasicChannel requestMtuChannel = new BasicChannel(binaryMessenger,
                "dev.flutter.pigeon.bluetooth_low_energy_android.CentralManagerHostApi.requestMTU".concat(suffix), getCodec(), 13,
                false);
        if (centralManagerHostApi2 != null) {
            requestMtuChannel.setMessageHandler(new CentralCallbackWrapper(centralManagerHostApi2, 11));
        } else {
            requestMtuChannel.setMessageHandler(null);
        }
        BasicChannel readRssiChannel = new BasicChannel(binaryMessenger,
                "dev.flutter.pigeon.bluetooth_low_energy_android.CentralManagerHostApi.readRSSI".concat(suffix), getCodec(), 13,
                false);
        if (centralManagerHostApi2 != null) {
            readRssiChannel.setMessageHandler(new CentralCallbackWrapper(centralManagerHostApi2, 12));
        } else {
            readRssiChannel.setMessageHandler(null);
        }
        BasicChannel discoverGattChannel = new BasicChannel(binaryMessenger,
                "dev.flutter.pigeon.bluetooth_low_energy_android.CentralManagerHostApi.discoverGATT".concat(suffix), getCodec(), 13,
                false);
        if (centralManagerHostApi2 != null) {
            discoverGattChannel.setMessageHandler(new CentralCallbackWrapper(centralManagerHostApi2, 13));
        } else {
            discoverGattChannel.setMessageHandler(null);
        }
        BasicChannel readCharacteristicChannel = new BasicChannel(binaryMessenger,
                "dev.flutter.pigeon.bluetooth_low_energy_android.CentralManagerHostApi.readCharacteristic".concat(suffix),
                getCodec(), 13, false);
        if (centralManagerHostApi2 != null) {
            readCharacteristicChannel.setMessageHandler(new CentralCallbackWrapper(centralManagerHostApi2, 14));
        } else {
            readCharacteristicChannel.setMessageHandler(null);
        }
        BasicChannel writeCharacteristicChannel = new BasicChannel(binaryMessenger,
                "dev.flutter.pigeon.bluetooth_low_energy_android.CentralManagerHostApi.writeCharacteristic".concat(suffix),
                getCodec(), 13, false);
        if (centralManagerHostApi2 != null) {
            writeCharacteristicChannel.setMessageHandler(new CentralCallbackWrapper(centralManagerHostApi2, 15));
        } else {
            writeCharacteristicChannel.setMessageHandler(null);
        }
        BasicChannel setCharacteristicNotificationChannel = new BasicChannel(binaryMessenger,
                "dev.flutter.pigeon.bluetooth_low_energy_android.CentralManagerHostApi.setCharacteristicNotification"
                .concat(suffix), getCodec(), 13, false);
        if (centralManagerHostApi2 != null) {
            setCharacteristicNotificationChannel.setMessageHandler(new CentralCallbackWrapper(centralManagerHostApi2, 16));
        } else {
            setCharacteristicNotificationChannel.setMessageHandler(null);
        }
        BasicChannel readDescriptorChannel = new BasicChannel(binaryMessenger,
                "dev.flutter.pigeon.bluetooth_low_energy_android.CentralManagerHostApi.readDescriptor".concat(suffix), getCodec(),
                13, false);
        if (centralManagerHostApi2 != null) {
            readDescriptorChannel.setMessageHandler(new CentralCallbackWrapper(centralManagerHostApi2, 17));
        } else {
            readDescriptorChannel.setMessageHandler(null);
        }
        BasicChannel writeDescriptorChannel = new BasicChannel(binaryMessenger,
                "dev.flutter.pigeon.bluetooth_low_energy_android.CentralManagerHostApi.writeDescriptor".concat(suffix), getCodec(),
                13, false);
        if (centralManagerHostApi2 != null) {
            writeDescriptorChannel.setMessageHandler(new CentralCallbackWrapper(centralManagerHostApi2, 0));
            return;
        }
        writeDescriptorChannel.setMessageHandler(null);
    }
}
