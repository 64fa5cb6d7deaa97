/*
 * Bridges a Flutter method channel to CameraX and ML Kit barcode scanning. onMethodCall dispatches
 * by method name. start fills the shared ScannerState from the call's arguments, opens CameraX and
 * binds preview and analysis, and stop undoes this through futures. cameraX doubles as the started
 * flag: start refuses while it is set, and stop only answers when it is null. Frame handlers
 * report through ScannerState's result and error callbacks, which the constructor sets.
 */
package app.scanner;

import android.content.Context;
import androidx.camera.core.CameraX;
import androidx.camera.core.impl.CameraDevice;
import app.channel.CallHandler;
import app.channel.MethodCall;
import app.channel.Result;
import app.futures.CompleterFutures;
import app.handlers.MultiCallbackDispatcher;
import channel.NativeChannel;
import com.google.android.gms.tasks.TaskImpl;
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
public class ScannerPlugin implements CallHandler {
    public final ScannerState state = new ScannerState();
    public final Context context;
    public final AppState engine;
    public final NativeChannel events;
    public CameraX cameraX;
    public TextureRegistry.SurfaceProducer producer;

    public ScannerPlugin(Context context, AppState engine) {
        this.context = context;
        this.engine = engine;
        events = new NativeChannel(engine, "dev.steenbakker.mobile_scanner/scanner/event", 0);
        // Each Barcode becomes a map of rawValue and format, and an empty list sends nothing to
        // Dart.
        state.resultCallback = barcodes -> {
            List<Map<String, Object>> data = new ArrayList<>();
            for (Object item : (List<?>) barcodes) {
                Barcode barcode = (Barcode) item;
                data.add(Map.of("rawValue", barcode.getRawValue(), "format", barcode.getFormat()));
            }
            if (!data.isEmpty()) events.invokeMethod("barcode", data);
        };
        // Errors share the event channel with barcodes, under the method name "error".
        state.errorCallback = message -> events.invokeMethod("error", message);
        // The method channel is registered last, after the event channel and both callbacks exist,
        // so no call reaches this plugin before it can report.
        new NativeChannel(engine, "dev.steenbakker.mobile_scanner/scanner/method", 0).setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(MethodCall call, Result result) {
        switch ((String) call.method) {
            case "start":
                start(call, result);
                return;
            case "setZoom":
                // setZoom answers at once with whatever the dispatcher returns, and a missing zoom
                // argument makes floatValue throw on null.
                result.success(new MultiCallbackDispatcher(0, this).setZoom(((Number) call.argument("zoom")).floatValue()));
                return;
            case "stop":
                stop(result);
                return;
            default:
                result.notImplemented();
        }
    }

    private void start(MethodCall call, Result result) {
        // A second start gets an error reply instead of opening another CameraX.
        if (cameraX != null) {
            result.error("MobileScanner", "Called start() while already started", null);
            return;
        }
        Number speed = (Number) call.argument("speed");
        Number timeout = (Number) call.argument("timeout");
        // speed picks a DetectionSpeed by ordinal: 0 gives NO_DUPLICATES, 1 NORMAL and 2
        // UNRESTRICTED, and any other number throws ArrayIndexOutOfBoundsException. Absent
        // arguments fall back to NORMAL and 300 ms.
        state.detectionSpeed = speed == null ? DetectionSpeed.NORMAL : DetectionSpeed.values()[speed.intValue()];
        state.timeoutMs = timeout == null ? 300L : timeout.longValue();
        // Boolean.TRUE.equals is false for null or a non-Boolean, so invertImage defaults to off.
        state.invertImage = Boolean.TRUE.equals(call.argument("invertImage"));
        // This clears any busy flag left over from an earlier run.
        state.busy = false;
        state.barcodeScanner = BarcodeScanning.getClient();
        cameraX = CameraX.open(context);
        // Only the camera keyed "0" is bound, while numberOfCameras reports the size of the whole
        // repository.
        CameraDevice camera = (CameraDevice) cameraX.repository.cameras.get("0");
        state.camera = camera;
        producer = engine.renderer.createSurfaceProducer();
        MultiCallbackDispatcher analyzer = new MultiCallbackDispatcher(7, new MultiCallbackDispatcher(1, state));
        camera.bind(new MultiCallbackDispatcher(state, producer), analyzer::analyze);
        // The reply gives Dart the texture id for the preview and the fixed RESOLUTION as doubles.
        result.success(Map.of("textureId", producer.id(), "numberOfCameras", cameraX.repository.cameras.size(),
                "size", Map.of("width", (double) CameraDevice.RESOLUTION.getWidth(),
                        "height", (double) CameraDevice.RESOLUTION.getHeight())));
    }

    /** CameraX shuts down through its futures; once done the texture is released, the scanner closed and Dart answered. */
    private void stop(Result result) {
        CameraX camera = cameraX;
        if (camera == null) {
            result.success(null);
            return;
        }
        // The fields are cleared before the asynchronous shutdown, so a start that arrives
        // meanwhile opens a fresh CameraX instead of being refused.
        cameraX = null;
        state.camera = null;
        // A null token removes every pending callback and message on the handler, including a
        // delayed busy reset.
        state.handler.removeCallbacksAndMessages(null);
        // The producer is copied to a local because the field is nulled before the listener that
        // releases it runs.
        TextureRegistry.SurfaceProducer texture = producer;
        producer = null;
        // stopped completes only after CameraX's shutdown future finishes and the texture is
        // released; its listeners then run on the camera's executor.
        TaskImpl stopped = new TaskImpl();
        stopped.addOnCompleteListener(camera.executor, new MultiCallbackDispatcher(15, state.barcodeScanner));
        stopped.addOnCompleteListener(camera.executor, task -> result.success(null));
        // The old scanner was already passed to the listener above, so clearing the field here
        // does not stop it from being closed.
        state.barcodeScanner = null;
        CompleterFutures.getFuture(new MultiCallbackDispatcher(6, camera)).addListener(() -> {
            texture.release();
            stopped.setResult(null);
        }, camera.executor);
    }
}
