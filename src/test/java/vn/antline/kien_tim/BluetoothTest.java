package vn.antline.kien_tim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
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
    shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
    shadowOf(adapter).setEnabled(true);
  }

  private String send(String api, String line) throws Exception {
    String reply = activity.engine.dartExecutor.deliver(API + api + "HostApi." + line);
    shadowOf(Looper.getMainLooper()).idle();
    return reply;
  }

  @Test
  public void initializeAndGetStateAnswerTheAdapterState() throws Exception {
    assertEquals("[null]", send("CentralManager", "initialize - []"));
    assertEquals("[{\"@129\":5}]", send("CentralManager", "getState - []"));
    shadowOf(adapter).setState(BluetoothAdapter.STATE_OFF);
    assertEquals("[{\"@129\":3}]", send("PeripheralManager", "getState - []"));
  }

  @Test
  public void discoveryRunsAScan() throws Exception {
    assertEquals("[null]", send("CentralManager", "startDiscovery - [[\"" + HEART + "\"]]"));
    assertEquals(1, shadowOf(adapter.getBluetoothLeScanner()).getActiveScans().size());
    assertEquals("[null]", send("CentralManager", "stopDiscovery - []"));
    assertTrue(shadowOf(adapter.getBluetoothLeScanner()).getActiveScans().isEmpty());
  }
}
