package app.scanner;

import a8.r_2;
import android.content.Context;
import app.handlers2.MultiCallbackDispatcher;
import app.keepalive.oa_2;
import app.keepalive.s6_2;
import channel.NativeChannel;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import engine.AppState;
import io.flutter.view.TextureRegistry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The scanner plugin on "dev.steenbakker.mobile_scanner/scanner/method": start binds the camera's
 * preview to a Flutter texture and its frames to the barcode analysis, setZoom sets the camera's
 * zoom, stop tears the camera down. Barcodes and errors go to Dart on ".../scanner/event". state is its scanner state.
 */
public class ScannerPlugin implements b8.n_2 {
    public final ScannerState state = new ScannerState();
    public final Context context;
    public final AppState engine;
    public final NativeChannel events;
    public i0.w_2 cameraX;
    public TextureRegistry.SurfaceProducer producer;

    public ScannerPlugin(Context context, AppState engine) {
        this.context = context;
        this.engine = engine;
        events = new NativeChannel(engine, "dev.steenbakker.mobile_scanner/scanner/event", 0);
        state.resultCallback = barcodes -> {
            List<Map<String, Object>> data = new ArrayList<>();
            for (Object item : (List<?>) barcodes) {
                Barcode barcode = (Barcode) item;
                data.add(Map.of("rawValue", barcode.getRawValue(), "format", barcode.getFormat()));
            }
            if (!data.isEmpty()) events.invokeMethod("barcode", data);
        };
        state.errorCallback = message -> events.invokeMethod("error", message);
        new NativeChannel(engine, "dev.steenbakker.mobile_scanner/scanner/method", 0).setMethodCallHandler(this);
    }

    @Override
    public void u(oa_2 call, r_2 result) {
        switch ((String) call.X) {
            case "start":
                start(call, result);
                return;
            case "setZoom":
                result.c(new MultiCallbackDispatcher(0, this).setZoom(((Number) call.j("zoom")).floatValue()));
                return;
            case "stop":
                stop(result);
                return;
            default:
                result.a();
        }
    }

    private void start(oa_2 call, r_2 result) {
        if (cameraX != null) {
            result.b("MobileScanner", "Called start() while already started", null);
            return;
        }
        Number speed = (Number) call.j("speed");
        Number timeout = (Number) call.j("timeout");
        state.detectionSpeed = speed == null ? DetectionSpeed.NORMAL : DetectionSpeed.values()[speed.intValue()];
        state.timeoutMs = timeout == null ? 300L : timeout.longValue();
        state.invertImage = Boolean.TRUE.equals(call.j("invertImage"));
        state.busy = false;
        state.barcodeScanner = BarcodeScanning.getClient();
        cameraX = i0.w_2.open(context);
        o0.CameraDevice camera = (o0.CameraDevice) cameraX.a.b.get("0");
        state.camera = camera;
        producer = engine.renderer.createSurfaceProducer();
        MultiCallbackDispatcher analyzer = new MultiCallbackDispatcher(7, new MultiCallbackDispatcher(1, state));
        camera.bind(new MultiCallbackDispatcher(state, producer), analyzer::d);
        result.c(Map.of("textureId", producer.id(), "numberOfCameras", cameraX.a.b.size(),
                "size", Map.of("width", (double) o0.CameraDevice.RESOLUTION.getWidth(),
                        "height", (double) o0.CameraDevice.RESOLUTION.getHeight())));
    }

    /** CameraX shuts down through its futures; once done the texture is released, the scanner closed and Dart answered. */
    private void stop(r_2 result) {
        i0.w_2 camera = cameraX;
        if (camera == null) {
            result.c(null);
            return;
        }
        cameraX = null;
        state.camera = null;
        state.handler.removeCallbacksAndMessages(null);
        TextureRegistry.SurfaceProducer texture = producer;
        producer = null;
        m5.r_2 stopped = new m5.r_2();
        stopped.a(camera.d, new MultiCallbackDispatcher(15, state.barcodeScanner));
        stopped.a(camera.d, task -> result.c(null));
        state.barcodeScanner = null;
        s6_2.a(new MultiCallbackDispatcher(6, camera)).a(() -> {
            texture.release();
            stopped.d(null);
        }, camera.d);
    }
}
