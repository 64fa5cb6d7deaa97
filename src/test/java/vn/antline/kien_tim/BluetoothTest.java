/*
 * Exercises the bluetooth_low_energy_android Pigeon host APIs of MainActivity against
 * Robolectric's Bluetooth shadows. Setup grants the scan, connect and advertise permissions and
 * turns the adapter on. The send helper delivers "<Api>HostApi.<method> - <json args>" lines and
 * idles the main looper so posted callbacks run. Replies are Pigeon lists. "no reply" marks a call
 * answered later by a "reply to" line in the captured stream, once a shadow callback fires.
 * Objects travel as "@"-tagged maps, and the tests use those tag numbers as they stand.
 */
package vn.antline.kien_tim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.AdvertiseData;
import android.os.Looper;
import android.os.ParcelUuid;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.UUID;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothGattServer;
import org.robolectric.shadows.ShadowBluetoothLeAdvertiser;

@RunWith(RobolectricTestRunner.class)
public class BluetoothTest {
  private static final String API = "dev.flutter.pigeon.bluetooth_low_energy_android.";
  /**
   * One service UUID serves the discovery filter, the advertised service and the GATT server
   * service.
   */
  private static final String HEART = "0000180d-0000-1000-8000-00805f9b34fb";
  private MainActivity activity;
  private BluetoothAdapter adapter;
  private final ByteArrayOutputStream toDart = new ByteArrayOutputStream();

  @Before
  public void start() {
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    activity.engine.dartExecutor.out = new PrintStream(toDart, true);
    shadowOf(activity.getApplication()).grantPermissions("android.permission.BLUETOOTH_SCAN",
        "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_ADVERTISE");
    adapter = activity.getSystemService(BluetoothManager.class).getAdapter();
    // The adapter shadow is set both to STATE_ON and to enabled before each test.
    shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
    shadowOf(adapter).setEnabled(true);
  }

  private String send(String api, String line) throws Exception {
    String reply = activity.engine.dartExecutor.deliver(API + api + "HostApi." + line);
    // Idling after every call lets results the host posts to the main looper reach toDart before
    // the caller inspects it.
    shadowOf(Looper.getMainLooper()).idle();
    return reply;
  }

  @Test
  public void initializeAndGetStateAnswerTheAdapterState() throws Exception {
    assertEquals("[null]", send("CentralManager", "initialize - []"));
    assertEquals("[{\"@129\":5}]", send("CentralManager", "getState - []"));
    // The answer follows the adapter shadow. After switching it off, the peripheral side reports a
    // different state value than the central side did before.
    shadowOf(adapter).setState(BluetoothAdapter.STATE_OFF);
    assertEquals("[{\"@129\":3}]", send("PeripheralManager", "getState - []"));
  }

  @Test
  public void discoveryRunsAScan() throws Exception {
    assertEquals("[null]", send("CentralManager", "startDiscovery - [[\"" + HEART + "\"]]"));
    // Discovery with a service filter starts exactly one active scan on the adapter's LE scanner.
    // stopDiscovery removes it, leaving none.
    assertEquals(1, shadowOf(adapter.getBluetoothLeScanner()).getActiveScans().size());
    assertEquals("[null]", send("CentralManager", "stopDiscovery - []"));
    assertTrue(shadowOf(adapter.getBluetoothLeScanner()).getActiveScans().isEmpty());
  }

  @Test
  public void advertisingReachesTheCallbackAndDartHearsIt() throws Exception {
    String settings = "{\"@141\":[{\"@130\":2},true,0,{\"@131\":3}]}";
    // The data object carries the heart UUID as a service UUID, service data keyed by the same
    // UUID, and one manufacturer entry. The lines below check that entry's id 76 and first byte 9.
    String data = "{\"@142\":[false,false,[\"" + HEART + "\"],{\"" + HEART + "\":{\"@8\":[1,2]}},[{\"@139\":[76,{\"@8\":[9]}]}]]}";
    // startAdvertising gives no immediate answer. Its reply appears in the captured stream only
    // after the advertiser's start callback, which the shadow fires while the looper idles.
    assertEquals("no reply", send("PeripheralManager", "startAdvertising - [" + settings + "," + data + ",null]"));
    ShadowBluetoothLeAdvertiser shadow = shadowOf(adapter.getBluetoothLeAdvertiser());
    AdvertiseData sent = shadow.getLastAdvertisingData();
    assertEquals(ParcelUuid.fromString(HEART), sent.getServiceUuids().get(0));
    assertEquals(9, sent.getManufacturerSpecificData().get(76)[0]);
    assertTrue(toDart.toString(), toDart.toString().contains("reply to " + API + "PeripheralManagerHostApi.startAdvertising [null]"));
    assertTrue(activity.peripheral.advertising);
    assertEquals("[null]", send("PeripheralManager", "stopAdvertising - []"));
    assertFalse(activity.peripheral.advertising);
    // This second start is delivered without idling. The failure callback is then invoked by hand
    // with code 3, and its message must reach Dart.
    activity.engine.dartExecutor.deliver(API + "PeripheralManagerHostApi.startAdvertising - [" + settings + "," + data + ",null]");
    activity.peripheral.advertiseCallback.onStartFailure(3);
    assertTrue(toDart.toString(), toDart.toString().contains("Start advertising failed with error code: 3"));
  }

  @Test
  public void addAndRemoveServiceChangeTheGattServer() throws Exception {
    assertEquals("[null]", send("PeripheralManager", "openGATTServer - []"));
    String characteristic = "{\"@149\":[7,\"00002a37-0000-1000-8000-00805f9b34fb\",[{\"@133\":0},{\"@133\":3}],[{\"@134\":0}],[]]}";
    // addService also answers later. The test fires onServiceAdded itself with status 0 and idles
    // so the deferred reply is written.
    assertEquals("no reply", send("PeripheralManager", "addService - [{\"@150\":[5,\"" + HEART + "\",true,[],[" + characteristic + "]]}]"));
    ShadowBluetoothGattServer server = shadowOf(activity.peripheral.server);
    BluetoothGattService service = activity.peripheral.server.getService(UUID.fromString(HEART));
    // The two requested properties must combine into 0x12 on the platform characteristic.
    assertEquals(0x12, service.getCharacteristics().get(0).getProperties());
    server.getGattServerCallback().onServiceAdded(0, service);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(toDart.toString(), toDart.toString().contains("PeripheralManagerHostApi.addService [null]"));
    // removeService is addressed by 5, the same number that opened the added service's encoding,
    // and it leaves the server with no services.
    assertEquals("[null]", send("PeripheralManager", "removeService - [5]"));
    assertTrue(activity.peripheral.server.getServices().isEmpty());
  }

  @Test
  public void indicateOnlyCharacteristicGetsIndicationsSwitchedOn() throws Exception {
    String address = "00:11:22:33:44:55";
    // connect answers later. Its BluetoothGatt is kept in central.gatts under the device address.
    assertEquals("no reply", send("CentralManager", "connect - [\"" + address + "\"]"));
    BluetoothGatt gatt = activity.central.gatts.get(address);
    BluetoothGattService service = new BluetoothGattService(UUID.fromString(HEART), 0);
    // Property 0x20 is Android's PROPERTY_INDICATE. With the 2902 client configuration descriptor
    // added, this characteristic supports indications only.
    BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(UUID.randomUUID(), 0x20, 0);
    characteristic.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), 0));
    service.addCharacteristic(characteristic);
    shadowOf(gatt).addDiscoverableService(service);
    shadowOf(gatt).allowCharacteristicNotification(characteristic);
    send("CentralManager", "discoverGATT - [\"" + address + "\"]");
    assertTrue(toDart.toString(), toDart.toString().contains("[{\"@133\":4}]"));
    // The characteristic is named by its hashCode, matching how the host keys the characteristics
    // it discovered.
    send("CentralManager", "setCharacteristicNotification - [\"" + address + "\"," + characteristic.hashCode() + ",true]");
    assertTrue(toDart.toString(), toDart.toString().contains("setCharacteristicNotification [null]"));
    // Since only indications are supported, enabling notification writes ENABLE_INDICATION_VALUE
    // to the descriptor.
    assertArrayEquals(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE, shadowOf(gatt).getLatestWrittenBytes());
  }

  @Test
  public void missingArgumentGetsThePigeonError() throws Exception {
    String reply = send("CentralManager", "connect - []");
    // An empty argument list makes the host's index into the args throw. The error comes back as a
    // Pigeon list headed by the exception's simple name, then its full text.
    assertTrue(reply, reply.startsWith("[\"IndexOutOfBoundsException\",\"java.lang.IndexOutOfBoundsException"));
    // A null handle fails with a NullPointerException whose message is hashCodeArgs, reported in
    // the same list form.
    assertTrue(reply, send("PeripheralManager", "removeService - [null]").startsWith("[\"NullPointerException\",\"java.lang.NullPointerException: hashCodeArgs\""));
  }
}
