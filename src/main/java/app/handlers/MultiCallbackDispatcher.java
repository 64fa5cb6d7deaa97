/*
 * Routes many unrelated callback interfaces through one class: each call casts `target` to the
 * object its behavior needs, and several methods also branch on the `type` fixed at construction.
 * The paths cover several areas. Camera frames are throttled, converted and fed to the ML Kit
 * barcode scanner. Surface requests are bound to a Flutter texture producer, and a gzipped JSON
 * POST is turned into a status result. CameraX shutdown and camera-repository teardown are chained
 * through futures. Other paths handle task completion for location settings and messaging token
 * retries, and method-channel calls for sensor sampling periods, session start and stop, and wake
 * alarms. The dispatcher keeps no state of its own beyond its two final fields; all mutable state
 * lives in the target objects.
 */
package app.handlers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.SensorManager;
import android.location.Location;
import android.media.Image;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraX;
import androidx.camera.core.ForwardingImageProxy;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceProcessor;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.view.RotationProvider;

import app.bridge.PushWakeHandler;
import app.bridge.WakeLockManager;
import app.camera.CameraReleasedTask;
import app.camera.ShutdownCompleteTask;
import app.channel.CallHandler;
import app.channel.MethodCall;
import app.channel.ReplyListener;
import app.channel.Result;
import app.futures.AsyncFunction;
import app.futures.Completer;
import app.futures.CompleterFutures;
import app.futures.CompleterResolver;
import app.futures.CompletionHandler;
import app.futures.ImmediateFuture;
import app.futures.ListenerFuture;
import app.holder.CallbackTarget;
import app.keepalive.WakefulIntents;
import app.runnable.DelayedWork;
import app.scanner.BitmapInverter;
import app.scanner.DetectionSpeed;
import app.scanner.ErrorListener;
import app.scanner.FrameCompleteHandler;
import app.scanner.FrameFailureHandler;
import app.scanner.FrameSuccessHandler;
import app.scanner.NoCameraException;
import app.scanner.ResultListener;
import app.scanner.ScannerPlugin;
import app.scanner.ScannerState;
import app.scanner.SurfaceReleaser;
import app.scanner.YuvConverter;
import app.tasks.PendingRequest;
import app.threads.DirectExecutors;
import app.threads.MainThreadExecutor;
import app.util.ValueFunction;
import app.view.KeyEventCallback;
import app.view.KeyEventReply;
import app.view.ViewPredicate;

import channels.SessionChannelHandler;
import channels.SessionRunner;
import channels.SessionSetupTask;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.TaskImpl;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions;
import com.google.mlkit.vision.common.InputImage;

import io.flutter.view.TextureRegistry;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import json.EncodingException;
import json.JsonEncoderConfig;
import json.JsonValueWriter;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.ContextScope;

import org.json.JSONException;
import org.json.JSONObject;

import position.GpsLocationClient;
import position.PositionError;
import position.PositionListener;

import push.Installations;
import push.Messaging;

import sensors.SensorListener;
import sensors.SensorStreamHandler;
import sensors.SensorsPlugin;

import transport.EncoderHolder;
import transport.RequestBody;
import transport.SendResult;
import transport.ServerReply;
import transport.TransportBackend;
import transport.TransportLog;
import transport.TransportRequest;

import uwb.ChannelConfig;
import uwb.DeviceAddress;
import uwb.PeerDevice;
import uwb.PreparedSession;
import uwb.SessionParameters;

import vn.antline.kien_tim.MainActivity;
import vn.antline.kien_tim.WakeReceiver;

/**
 * Each interface method casts `target` without checking `type` first, so a dispatcher built with a
 * target that does not fit the method being called fails with ClassCastException at call time, not
 * at construction.
 */
public final class MultiCallbackDispatcher implements CompleterResolver, ReplyListener, AsyncFunction, ValueFunction, SurfaceProcessor, CallHandler, Preview.SurfaceProvider, Continuation,
        OnFailureListener, ZoomSuggestionOptions.ZoomCallback, ViewPredicate, OnSuccessListener, OnCompleteListener {
    // Selects which of the merged callbacks this instance performs.
    public final int type;
    // The object the selected callback works on.
    public final Object target;

    /**
     * Selector 11 pairs with `onSurfaceRequested`, which casts `target` to the surface producer stored here.
     */
    public MultiCallbackDispatcher(ScannerState scanner, TextureRegistry.SurfaceProducer producer) {
        type = 11;
        target = producer;
    }

    /**
     * No check ties `type` to the class of `target`; the caller must pick a pair that matches the
     * callback the instance will receive.
     */
    public MultiCallbackDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onSuccess(Object value) {
        // Selectors 12 and 14 forward the value to the target's `onResult`. Selector 19 ignores the value
        // and calls `startUpdates` with the owner's own `options` field. Every other selector, including unlisted
        // ones, treats the value as a Location for a `PositionListener`. For example, the barcode
        // path in `analyze` builds a selector-12 instance around its success handler, so a result
        // arriving here goes to that handler's `onResult`.
        switch (type) {
            case 12:
                ((FrameSuccessHandler) target).onResult(value);
                return;
            case 14:
                ((ResultListener) target).onResult(value);
                return;
            case 19: {
                GpsLocationClient owner = (GpsLocationClient) target;
                owner.startUpdates(owner.options);
                return;
            }
            default:
                ((PositionListener) target).onLocation((Location) value);
                return;
        }
    }

    @Override
    public ListenerFuture apply(Object value) {
        // Ignores `type`: the value goes straight to the target's `invoke`, and the result is cast to
        // the future type the interface requires.
        return (ListenerFuture) ((CompletionHandler) target).invoke(value);
    }

    @Override
    public void onSurfaceRequested(SurfaceRequest request) {
        // The producer is sized to the request's resolution before its surface is fetched, so the
        // surface handed over matches the requested width and height. Each request gets a new
        // single-thread executor for its completion callback, which wraps the surface.
        TextureRegistry.SurfaceProducer producer = (TextureRegistry.SurfaceProducer) target;
        producer.setCallback(new CallbackTarget(13, request));
        Size resolution = request.resolution;
        producer.setSize(resolution.getWidth(), resolution.getHeight());
        Surface surface = producer.getSurface();
        request.provideSurface(surface, Executors.newSingleThreadExecutor(), new SurfaceReleaser(1, surface));
    }

    @Override
    public boolean test(View view) {
        // Matching uses `isInstance`, so subclasses of a listed class also count. An empty array
        // matches nothing and yields false.
        Class[] classes = (Class[]) target;
        for (Class viewClass : classes) {
            if (viewClass.isInstance(view)) {
                return true;
            }
        }
        return false;
    }

    public void analyze(ForwardingImageProxy imageProxy) {
        // Selector 7 forwards the frame to another dispatcher held as `target`; any other selector
        // runs the barcode-analysis path on a `ScannerState` target.
        switch (type) {
            case 7:
                ((MultiCallbackDispatcher) target).analyze(imageProxy);
                return;
            default: {
                ImageInfo imageInfo = imageProxy.imageInfo;
                ScannerState scanner = (ScannerState) target;
                // A frame without an underlying media image cannot be analyzed; the proxy is
                // closed here so the frame is released before returning.
                Image mediaImage = imageProxy.proxy.getImage();
                if (mediaImage == null) {
                    imageProxy.close();
                    return;
                }
                DetectionSpeed detectionSpeed = scanner.detectionSpeed;
                ErrorListener errorCallback = scanner.errorCallback;
                DetectionSpeed normal = DetectionSpeed.NORMAL;
                // In normal speed only one frame is analyzed until the timeout clears the busy flag.
                if (detectionSpeed == normal && scanner.busy) {
                    imageProxy.close();
                    return;
                }
                // The busy flag is set before the delayed reset is posted. `postDelayed` counts in
                // milliseconds, so with `timeoutMs` = 300 every frame that arrives within about 300 ms
                // after this one is closed unprocessed.
                if (detectionSpeed == normal) {
                    scanner.busy = true;
                    scanner.handler.postDelayed(new DelayedWork(17, scanner), scanner.timeoutMs);
                }
                // The bitmap holder and the `closed` flag are shared with every cleanup call below
                // and with all three task listeners, so they all see the same record of whether
                // this frame has been released.
                Ref.ObjectRef bitmapRef = new Ref.ObjectRef();
                AtomicBoolean closed = new AtomicBoolean(false);
                InputImage inputImage;
                try {
                    // In bitmap mode the frame is converted, passed through `BitmapInverter.invert`, and the
                    // intermediate bitmap is recycled in `finally` whether or not that step
                    // throws. The input image is then built from the result with the frame's
                    // rotation in degrees. Otherwise the media image is wrapped directly by
                    // `scanner.converter`.
                    if (scanner.invertImage) {
                        Bitmap bitmap = YuvConverter.toBitmap(imageProxy);
                        try {
                            bitmapRef.element = BitmapInverter.invert(bitmap);
                        } finally {
                            bitmap.recycle();
                        }
                        inputImage = InputImage.fromBitmap((Bitmap) bitmapRef.element, imageInfo.getRotationDegrees());
                    } else {
                        inputImage = (InputImage) scanner.converter.convert(mediaImage, imageInfo.getRotationDegrees());
                    }
                } catch (Exception e) {
                    // A conversion failure releases the frame and reports the localized message.
                    // It falls back to `toString()` when the exception carries no message, so the
                    // error callback never receives null from this branch.
                    ScannerState.releaseFrame(closed, bitmapRef, imageProxy);
                    String message = e.getLocalizedMessage();
                    errorCallback.onError(message == null ? e.toString() : message);
                    return;
                }
                BarcodeScanner barcodeScanner = scanner.barcodeScanner;
                // With no barcode scanner the frame is released without reporting an error.
                if (barcodeScanner == null) {
                    ScannerState.releaseFrame(closed, bitmapRef, imageProxy);
                    return;
                }
                try {
                    // Success, failure and completion listeners are registered on the same
                    // executor, and each receives the shared `closed` flag and bitmap holder for
                    // cleanup. If `process` or a registration throws, the frame is released here
                    // and the error is reported the same way as a conversion failure.
                    Task task = barcodeScanner.process(inputImage);
                    FrameSuccessHandler successHandler = new FrameSuccessHandler(scanner, imageProxy, inputImage, closed, bitmapRef);
                    MultiCallbackDispatcher successListener = new MultiCallbackDispatcher(12, successHandler);
                    TaskImpl taskImpl = (TaskImpl) task;
                    MainThreadExecutor executor = TaskExecutors.MAIN_THREAD;
                    taskImpl.addOnSuccessListener(executor, successListener);
                    taskImpl.addOnFailureListener(executor, new FrameFailureHandler(scanner, closed, bitmapRef, imageProxy));
                    taskImpl.addOnCompleteListener(executor, new FrameCompleteHandler(closed, bitmapRef, imageProxy, 1));
                } catch (Exception e) {
                    ScannerState.releaseFrame(closed, bitmapRef, imageProxy);
                    String message = e.getLocalizedMessage();
                    errorCallback.onError(message == null ? e.toString() : message);
                }
                return;
            }
        }
    }

    @Override
    public void onOutputSurface(SurfaceOutput surfaceOutput) {
        DefaultSurfaceProcessor processor = (DefaultSurfaceProcessor) target;
        // The counter `outputCount` is raised under the processor's `lock` before the output is handed on,
        // so it already counts this output while `onOutputSurface` runs.
        synchronized (processor.lock) {
            processor.outputCount++;
        }
        processor.onOutputSurface(surfaceOutput);
    }

    @Override
    public void reply(Object reply) {
        KeyEventReply responder = (KeyEventReply) target;
        // `handled` stays false when the reply is null, or when `getBoolean` throws because the
        // key is missing or not boolean-like. Only the JSON failure is logged, and the responder
        // is told the outcome in every case.
        boolean handled = false;
        if (reply != null) {
            try {
                handled = ((JSONObject) reply).getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
            }
        }
        ((KeyEventCallback) responder.callback).onKeyEventHandled(handled);
    }

    /**
     * Sends the request body as gzipped JSON by POST and returns a result holding a status code,
     * an optional redirect URL and a next-request time in milliseconds. The connect timeout is
     * 30000 ms, and the read timeout comes from the backend's `readTimeoutMs`.
     */
    public SendResult send(TransportRequest request) throws IOException {
        TransportBackend backend = (TransportBackend) target;
        URL url = (URL) request.url;
        String tag = "TRuntime.".concat("CctTransportBackend");
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(backend.readTimeoutMs);
        connection.setDoOutput(true);
        // Automatic redirects are off so that 301, 302 and 307 reach the status check below and
        // the caller gets the Location URL.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String) request.apiKey;
        // The API key header is added only when the request carries a key.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Connection failures while opening the stream become a 500 result, and encoding or other
        // I/O failures become a 400 result, so the caller gets a status instead of an exception.
        // The `ConnectException` clause is checked first, which keeps those subclasses out of the
        // broader `IOException` clause.
        try (OutputStream outputStream = connection.getOutputStream();
                OutputStream stream = new GZIPOutputStream(outputStream)) {
            EncoderHolder encoderHolder = backend.encoder;
            RequestBody body = (RequestBody) request.body;
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
            JsonEncoderConfig config = (JsonEncoderConfig) encoderHolder.config;
            JsonValueWriter encoder = new JsonValueWriter(writer, config.objectEncoders, config.valueEncoders, config.fallback, config.ignoreNullValues);
            encoder.write(body);
            encoder.flush();
            // The writer is flushed but never closed, so this flush is what pushes its buffered
            // characters into the gzip stream before try-with-resources closes the gzip stream and
            // writes its trailer.
            encoder.writer.flush();
        } catch (ConnectException | UnknownHostException e) {
            TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new SendResult(500, null, 0L);
        } catch (EncodingException | IOException e) {
            TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new SendResult(400, null, 0L);
        }
        // Failures while reading the status are not caught here and propagate through the declared
        // `IOException`.
        int responseCode = connection.getResponseCode();
        String statusTag = "TRuntime.".concat("CctTransportBackend");
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode));
        }
        TransportLog.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        TransportLog.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
        // For example, a 307 answer returns `(307, Location URL, 0)`; a 500 answer falls to the
        // next check and returns `(500, null, 0)`.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String location = connection.getHeaderField("Location");
            return new SendResult(responseCode, new URL(location), 0L);
        }
        if (responseCode != 200) {
            return new SendResult(responseCode, null, 0L);
        }
        // The body is decompressed only when the server labels it gzip. The parsed response's `nextRequestWaitMillis`
        // becomes the next-request time in a 200 result.
        try (InputStream inputStream = connection.getInputStream();
                InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                        ? new GZIPInputStream(inputStream)
                        : inputStream) {
            long nextRequestMillis = ServerReply.parse(new BufferedReader(new InputStreamReader(stream))).nextRequestWaitMillis;
            return new SendResult(responseCode, null, nextRequestMillis);
        }
    }

    @Override
    public Object attachCompleter(Completer completer) {
        // Each branch returns a label string for the completer-based future. Selector 0 completes
        // through a `CompletionHandler` wrapper registered on the job. Selector 6 shuts down CameraX. Every
        // other selector only stores the completer on the camera repository.
        switch (type) {
            case 0:
                ((Job) target).invokeOnCompletion((Function1) new CompletionHandler(12, completer));
                return "Job.asListenableFuture";
            case 6: {
                CameraX cameraX = (CameraX) target;
                cameraX.stopper.stop();
                // When `rotationProvider` holds a value, its `orientationListener` is disabled, its `listeners` are cleared and its `rotation` is
                // reset to -1, all under that value's lock.
                if (cameraX.rotationProvider.isInitialized()) {
                    RotationProvider value = (RotationProvider) cameraX.rotationProvider.getValue();
                    synchronized (value.lock) {
                        value.orientationListener.disable();
                        value.listeners.clear();
                        value.rotation = -1;
                    }
                }
                CameraRepository repository = cameraX.repository;
                ListenerFuture deinitFuture;
                // The decision runs under the repository lock. An empty repository reuses any
                // pending deinit future, else the fallback `ImmediateFuture.INSTANCE`. Otherwise a deinit future
                // is created once through a selector-28 dispatcher, which lands in the default
                // branch of this method and stores its completer as `repository.deinitCompleter`. Every camera
                // is then moved into `releasingCameras`, released with a per-camera follow-up, and removed from
                // `cameras`.
                synchronized (repository.camerasLock) {
                    boolean empty = repository.cameras.isEmpty();
                    deinitFuture = repository.deinitFuture;
                    if (empty) {
                        if (deinitFuture == null) {
                            deinitFuture = ImmediateFuture.INSTANCE;
                        }
                    } else {
                        if (deinitFuture == null) {
                            deinitFuture = CompleterFutures.getFuture(new MultiCallbackDispatcher(28, repository));
                            repository.deinitFuture = deinitFuture;
                        }
                        repository.releasingCameras.addAll(repository.cameras.values());
                        for (CameraInternal camera : (Collection<CameraInternal>) repository.cameras.values()) {
                            camera.release().addListener(new CameraReleasedTask(6, repository, camera), DirectExecutors.directExecutor());
                        }
                        repository.cameras.clear();
                    }
                }
                // The completer is handed to `ShutdownCompleteTask` only after the deinit future finishes, and
                // that work runs on CameraX's `executor`.
                deinitFuture.addListener(new ShutdownCompleteTask(16, cameraX, completer), cameraX.executor);
                return "CameraX shutdownInternal";
            }
            default: {
                CameraRepository repository = (CameraRepository) target;
                synchronized (repository.camerasLock) {
                    repository.deinitCompleter = completer;
                }
                return "CameraRepository-deinit";
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        // The cases react differently to the finished task. Selector 15 closes the barcode scanner
        // whether the task succeeded or not. Selector 18 answers a location-service query.
        // Selector 23 passes the intent on, and selector 24 completes `PendingRequest.task` with null. Every
        // other selector cancels a scheduled future without interrupting it, since `cancel(false)`
        // lets a running run finish.
        switch (type) {
            case 15: {
                BarcodeScanner scanner = (BarcodeScanner) target;
                scanner.close();
                return;
            }
            case 18: {
                Result result = (Result) ((CallbackTarget) target).target;
                // A failed task or a null response is reported as location services disabled.
                // Otherwise the answer is true if either the GPS or the network flag is set; null
                // states count as both unusable.
                if (!task.isSuccessful()) {
                    PositionError locationServicesDisabled = PositionError.locationServicesDisabled;
                    result.error(locationServicesDisabled.toString(), locationServicesDisabled.description(), null);
                } else {
                    LocationSettingsResponse response = (LocationSettingsResponse) task.getResult();
                    if (response != null) {
                        LocationSettingsStates states = response.getLocationSettingsStates();
                        boolean gpsUsable = states != null && states.isGpsUsable();
                        boolean networkUsable = states != null && states.isNetworkLocationUsable();
                        result.success(gpsUsable || networkUsable);
                    } else {
                        PositionError locationServicesDisabled = PositionError.locationServicesDisabled;
                        result.error(locationServicesDisabled.toString(), locationServicesDisabled.description(), null);
                    }
                }
                return;
            }
            case 23:
                WakefulIntents.completeWakefulIntent((Intent) target);
                return;
            case 24:
                ((PendingRequest) target).task.setResult(null);
                return;
            default:
                ((ScheduledFuture) target).cancel(false);
                return;
        }
    }

    @Override
    public void onFailure(Exception e) {
        // The exception itself is dropped; the listener always receives the same position error
        // code after the log line.
        PositionListener listener = (PositionListener) target;
        Log.e("Geolocator", "Error trying to get last the last known GPS location");
        listener.onError(PositionError.errorWhileAcquiringPosition);
    }

    @Override
    public boolean setZoom(float zoomRatio) {
        ScannerPlugin plugin = (ScannerPlugin) target;
        try {
            // Returns false only when the scanner has no camera, signalled by `NoCameraException`. With a
            // camera but a null zoom control it still returns true without applying the ratio.
            ScannerState scanner = plugin.state;
            double zoom = zoomRatio;
            Camera camera = scanner.camera;
            if (camera == null) {
                throw new NoCameraException();
            }
            CameraControl control = camera.getCameraControl();
            if (control != null) {
                ((CameraControlInternal) control).setZoomRatio((float) zoom);
            }
            return true;
        } catch (NoCameraException e) {
            return false;
        }
    }

    @Override
    public Object then(Task task) {
        Messaging messaging = (Messaging) target;
        // Only a failed task whose error message contains `FID_ALREADY_USED:` is retried. The
        // cached FID is deleted, then a fresh task from `messaging.newTokenTask()` replaces the original.
        // Success, other failures and failures without a message return the task unchanged, and
        // each call retries at most once.
        if (!task.isSuccessful()) {
            Throwable e = task.getException();
            if (e != null && !TextUtils.isEmpty(e.getMessage()) && e.getMessage().contains("FID_ALREADY_USED:")) {
                Log.w("FirebaseMessaging", "FID_ALREADY_USED Detected. Retrying with FID cache clearing!");
                ((Installations) messaging.installations).store.file().delete();
                task = messaging.newTokenTask();
            }
        }
        return task;
    }

    @Override
    public void onMethodCall(MethodCall call, Result result) {
        // Selector 9 handles sensor sampling periods and selector 26 handles session control.
        // Every other selector handles wake alarms and poll notifications.
        switch (type) {
            case 9: {
                SensorsPlugin plugin = (SensorsPlugin) target;
                String method = (String) call.method;
                SensorStreamHandler streamHandler;
                switch (method) {
                    case "setAccelerationSamplingPeriod":
                        streamHandler = plugin.accelerometer;
                        break;
                    case "setMagnetometerSamplingPeriod":
                        streamHandler = plugin.magnetometer;
                        break;
                    case "setUserAccelerometerSamplingPeriod":
                        streamHandler = plugin.userAccelerometer;
                        break;
                    case "setGyroscopeSamplingPeriod":
                        streamHandler = plugin.gyroscope;
                        break;
                    case "setBarometerSamplingPeriod":
                        streamHandler = plugin.barometer;
                        break;
                    default:
                        streamHandler = null;
                        break;
                }
                // The new period is stored on the stream handler whether or not it is listening,
                // and the arguments must be an Integer or the cast throws. An active listener is
                // re-registered so the period takes effect now. Unknown method names leave
                // `streamHandler` null and are answered with `result.notImplemented()`.
                if (streamHandler != null) {
                    Object arguments = call.arguments;
                    streamHandler.samplingPeriod = (Integer) arguments;
                    SensorManager sensorManager = streamHandler.sensorManager;
                    SensorListener sensorListener = streamHandler.listener;
                    // Re-register an active listener so the new sampling period applies.
                    if (sensorListener != null) {
                        sensorManager.unregisterListener(sensorListener);
                        sensorManager.registerListener(streamHandler.listener, streamHandler.sensor, streamHandler.samplingPeriod);
                    }
                }
                if (streamHandler != null) {
                    result.success(null);
                } else {
                    result.notImplemented();
                }
                return;
            }
            case 26: {
                SessionChannelHandler handler = (SessionChannelHandler) target;
                Context context = (Context) handler.context;
                ContextScope scope = handler.scope;
                String method = (String) call.method;
                String installStatus = "unsupported";
                switch (method) {
                    case "capabilities":
                        // `capabilities` and `prepare` reply asynchronously: the work is launched
                        // in the handler's scope, and the launched body is responsible for
                        // answering `result`.
                        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SessionSetupTask(result, handler, null, 11));
                        return;
                    case "arcore":
                        result.success("unsupported");
                        return;
                    case "prepare":
                        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SessionSetupTask(handler, call, result, null, 12));
                        return;
                    case "stop": {
                        // Bumping `generation` makes the current value differ from any generation
                        // already handed to a `SessionRunner`, before the job is cancelled and the
                        // prepared session discarded.
                        handler.generation++;
                        Job job = handler.job;
                        if (job != null) {
                            job.cancel(null);
                        }
                        handler.job = null;
                        handler.preparedSession = null;
                        result.success(null);
                        return;
                    }
                    case "start": {
                        // A prepared session can only be started once.
                        PreparedSession session = handler.preparedSession;
                        // The prepared session is cleared before the arguments are checked, so a
                        // `start` with missing arguments still consumes it. A second `start`
                        // without a new `prepare` then takes the first error message, because
                        // `session` is null.
                        handler.preparedSession = null;
                        byte[] peer = (byte[]) call.argument("peer");
                        byte[] sessionKey = (byte[]) call.argument("sessionKey");
                        Integer sessionId = (Integer) call.argument("sessionId");
                        Integer channel = (Integer) call.argument("channel");
                        Integer preamble = (Integer) call.argument("preamble");
                        if (session != null && peer != null && sessionKey != null && sessionId != null
                                && channel != null && preamble != null) {
                            SessionParameters parameters = new SessionParameters(sessionId.intValue(), sessionKey,
                                    new ChannelConfig(channel.intValue(), preamble.intValue()),
                                    CollectionsKt.listOf(new PeerDevice(new DeviceAddress(peer))));
                            // Fusion needs both the `fusion` argument check to pass and the camera
                            // permission to be granted (0 is the granted result). The reply
                            // reports this effective flag, not the requested one.
                            boolean fusion = Intrinsics.areEqual(call.argument("fusion"), Boolean.TRUE)
                                    && context.checkSelfPermission("android.permission.CAMERA") == 0;
                            // The runner receives the incremented generation, so its value equals
                            // the handler's current one until the next `start` or `stop` changes
                            // it.
                            int generation = ++handler.generation;
                            handler.job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                    new SessionRunner(fusion, session, parameters, handler, generation, null));
                            result.success(fusion);
                            return;
                        }
                        result.error("args",
                                session == null ? "ch\u01b0a prepare hay ph\u00eda \u0111\u00e3 d\u00f9ng"
                                        : "thi\u1ebfu tham s\u1ed1", null);
                        return;
                    }
                    case "installArcore":
                        // The reply is `unknown` when no activity is attached and `unsupported`
                        // otherwise.
                        if ((MainActivity) handler.activity == null) {
                            installStatus = "unknown";
                        } else {
                            Intrinsics.areEqual(call.argument("first"), Boolean.FALSE);
                        }
                        result.success(installStatus);
                        return;
                    default:
                        break;
                }
                result.notImplemented();
                return;
            }
            default: {
                WakeLockManager handler = (WakeLockManager) target;
                Context context = handler.context;
                AlarmManager alarmManager = handler.alarmManager;
                Object arguments = call.arguments;
                String method = (String) call.method;
                switch (method) {
                    case "cancel": {
                        // Alarms use the id's `hashCode()` as request code and the same receiver
                        // intent with an `id` extra. `cancel` rebuilds that exact PendingIntent so
                        // it matches the one created by `schedule`, then releases the id.
                        String id = (String) arguments;
                        alarmManager.cancel(PendingIntent.getBroadcast(context, id.hashCode(),
                                new Intent(context, WakeReceiver.class).putExtra("id", id),
                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                        handler.releaseWakeLock(id);
                        result.success(null);
                        return;
                    }
                    case "polled": {
                        Number startValue = (Number) call.argument("start");
                        // A missing `start` or `end` defaults to 0. `CopyOnWriteArrayList`
                        // iteration works on a snapshot, so listeners added or removed during the
                        // loop do not disturb it.
                        long start = startValue == null ? 0L : startValue.longValue();
                        Number endValue = (Number) call.argument("end");
                        long end = endValue == null ? 0L : endValue.longValue();
                        boolean again = Intrinsics.areEqual(call.argument("again"), Boolean.TRUE);
                        for (PushWakeHandler push : (CopyOnWriteArrayList<PushWakeHandler>) WakeLockManager.pendingPushes) {
                            push.invoke(start, end, again);
                        }
                        result.success(null);
                        return;
                    }
                    case "schedule": {
                        String id = (String) call.argument("id");
                        Number delayValue = (Number) call.argument("ms");
                        long delay = delayValue == null ? 0L : delayValue.longValue();
                        // Negative delays are clamped to 0 and the trigger is measured on the
                        // elapsed-realtime clock. For example, `ms` = -500 fires at once, and `ms`
                        // = 60000 fires 60000 ms after the current elapsed time. A null `id` fails
                        // at `hashCode()`.
                        long triggerAt = SystemClock.elapsedRealtime() + (delay < 0L ? 0L : delay);
                        PendingIntent broadcast = PendingIntent.getBroadcast(context, id.hashCode(),
                                new Intent(context, WakeReceiver.class).putExtra("id", id),
                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        // Without the exact alarm permission fall back to an inexact alarm.
                        if (Build.VERSION.SDK_INT >= 31 && !alarmManager.canScheduleExactAlarms()) {
                            alarmManager.setAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAt,
                                    broadcast);
                        } else {
                            alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAt,
                                    broadcast);
                        }
                        result.success(null);
                        return;
                    }
                    // `done` and `release` take the same path and release the id given as the raw
                    // argument.
                    case "done":
                        handler.releaseWakeLock((String) arguments);
                        result.success(null);
                        return;
                    case "hold":
                        // `hold` passes a fixed 120000 ms, that is two minutes, together with the
                        // id.
                        handler.acquireWakeLock(120000L, (String) arguments);
                        result.success(null);
                        return;
                    case "release":
                        handler.releaseWakeLock((String) arguments);
                        result.success(null);
                        return;
                    default:
                        break;
                }
                result.notImplemented();
                return;
            }
        }
    }

    @Override
    public Object transform(Object value) {
        // The delegate's result is cast to Void, so anything other than null from `apply` throws
        // ClassCastException.
        return (Void) ((Function) target).apply(value);
    }
}
