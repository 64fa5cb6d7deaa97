/*
 * Drives the mobile_scanner method channel of a Robolectric-built MainActivity through the Dart
 * executor's text protocol and checks what reaches Dart. Each test starts the camera with a
 * "start" line and pushes synthetic frames into the camera device registered under id "0". It then
 * drains the main looper so queued results get posted, and inspects the captured to-Dart stream.
 * The device's openFrames count is asserted back to zero to show that every delivered frame was
 * closed, whether it decoded, failed or carried no image.
 */
package vn.antline.kien_tim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.os.Looper;
import androidx.camera.core.impl.CameraDevice;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BarcodeScanTest {
  /**
   * The trailing space separates the channel name from the method and its JSON arguments in each
   * delivered line.
   */
  private static final String SCANNER = "dev.steenbakker.mobile_scanner/scanner/method ";
  private MainActivity activity;
  private final ByteArrayOutputStream toDart = new ByteArrayOutputStream();

  @Before
  public void start() {
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Replaces the executor's output so every message sent to Dart lands in toDart, where the
    // assertions read it as text.
    activity.engine.dartExecutor.out = new PrintStream(toDart, true);
  }

  private String send(String line) throws Exception {
    return activity.engine.dartExecutor.deliver(SCANNER + line);
  }

  private CameraDevice startCamera() throws Exception {
    // The start reply must carry a textureId. Only then is camera "0" present in the repository
    // that the next line reads.
    assertTrue(send("start {\"speed\":1,\"timeout\":250}").contains("\"textureId\""));
    return (CameraDevice) activity.scanner.cameraX.repository.cameras.get("0");
  }

  @Test
  public void frameWithBarcodeReturnsItsValue() throws Exception {
    CameraDevice camera = startCamera();
    camera.deliver(CameraDevice.frame(ImageFormat.YUV_420_888,
        new QRCodeWriter().encode("kien-tim 42", BarcodeFormat.QR_CODE, 240, 240)), 90);
    // Scan results are posted to the main looper, so it is idled before the output is read.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(toDart.toString(), toDart.toString().contains(
        "to-dart dev.steenbakker.mobile_scanner/scanner/event barcode [{\"rawValue\":\"kien-tim 42\",\"format\":256}]"));
    assertEquals(0, camera.openFrames);
  }

  @Test
  public void invertedCodeIsReadInBitmapMode() throws Exception {
    send("start {\"invertImage\":true}");
    CameraDevice camera = (CameraDevice) activity.scanner.cameraX.repository.cameras.get("0");
    BitMatrix code = CameraDevice.qr("t\u1ed1i");
    // Flipping the matrix gives an inverted code. The frame is only read because the start
    // arguments asked for invertImage.
    code.flip();
    camera.deliver(CameraDevice.frame(ImageFormat.YUV_420_888, code), 0);
    shadowOf(Looper.getMainLooper()).idle();
    // The non-ASCII value must come through unchanged inside the JSON barcode event.
    assertTrue(toDart.toString(), toDart.toString().contains("barcode [{\"rawValue\":\"t\u1ed1i\""));
    assertEquals(0, camera.openFrames);
  }

  @Test
  public void frameWithoutMediaImageIsReleased() throws Exception {
    CameraDevice camera = startCamera();
    // A null frame has no media image. It must still be closed and must send nothing, so the
    // captured output stays empty.
    camera.deliver(null, 0);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(0, camera.openFrames);
    assertEquals("", toDart.toString());
  }

  @Test
  public void conversionFailureReportsItsMessage() throws Exception {
    CameraDevice camera = startCamera();
    camera.deliver(CameraDevice.frame(PixelFormat.RGBA_8888, CameraDevice.qr("x")), 0);
    // No looper idle precedes this check, so the error event with the converter's message is
    // written before deliver returns.
    assertTrue(toDart.toString(), toDart.toString().contains("event error Only JPEG and YUV_420_888 are supported now"));
    assertEquals(0, camera.openFrames);
  }

  @Test
  public void stopDropsThePendingThrottleReset() throws Exception {
    startCamera().deliver(CameraDevice.frame(ImageFormat.YUV_420_888, CameraDevice.qr("a")), 0);
    send("stop {}");
    CameraDevice camera = startCamera();
    // With a 250 ms timeout, the old session's reset for frame "a" would fire 250 ms after it.
    // Idling 150 ms here and 150 ms after "b" crosses that moment. If "c" got through, the stale
    // reset would have reopened the gate that "b" closed.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
    camera.deliver(CameraDevice.frame(ImageFormat.YUV_420_888, CameraDevice.qr("b")), 0);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
    camera.deliver(CameraDevice.frame(ImageFormat.YUV_420_888, CameraDevice.qr("c")), 0);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(toDart.toString(), toDart.toString().contains("\"b\"") && !toDart.toString().contains("\"c\""));
  }

  @Test
  public void setZoomAnswersForTheCamera() throws Exception {
    // No camera exists before start, so setZoom answers false. After start it answers true and the
    // ratio reaches the device.
    assertEquals("reply: false", send("setZoom {\"zoom\":2.5}"));
    CameraDevice camera = startCamera();
    assertEquals("reply: true", send("setZoom {\"zoom\":2.5}"));
    assertEquals(2.5f, camera.zoomRatio, 0f);
  }

  @Test
  public void stopTearsTheCameraDown() throws Exception {
    CameraDevice camera = startCamera();
    assertEquals("reply: null", send("stop {}"));
    assertTrue(camera.released);
    assertTrue(activity.scanner.state.camera == null && activity.scanner.producer == null);
    assertNull(activity.scanner.cameraX);
    // A frame from the released device that arrives after stop must not reach Dart.
    camera.deliver(CameraDevice.frame(ImageFormat.YUV_420_888, CameraDevice.qr("late")), 0);
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(toDart.toString().contains("late"));
  }
}
