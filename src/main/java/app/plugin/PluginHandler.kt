/*
 * Acts as one of many helpers for a Flutter-embedding app: the constructor fixes an integer `type`
 * and a backing object in `target`, and each method casts `target` to the class it needs. The
 * roles cover a thread pool, message channels, a content-info builder, image plane accessors, HTTP
 * result callbacks, browser-based auth launching, a creation state flag, a latch listener, a
 * remote ranging call, a camera provider shutdown, and a method-call dispatcher for several
 * platform channels. Callers must pair a handler only with the methods that fit the object its
 * constructor stored. Calling a method that casts `target` to a different class throws
 * ClassCastException at that cast, and methods that cast a null `target` fail the same way.
 */
package app.plugin

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.media.Image
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ContentInfo
import android.view.GestureDetector
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.runnable.DelayedWork
import app.activity.ActivityLauncher
import app.atomic.AtomicRef
import app.browser.AuthTabIntent
import app.browser.CollectorWrapper
import app.call.HttpCall
import app.camera.CameraProvider
import app.camerainit.CameraResolver
import app.camerax.CameraRuntime
import app.camerax.InitState
import app.camerax.RemoteCall
import app.camerax.Threads
import app.channel.BinaryMessenger
import app.channel.JsonCodec
import app.channel.MethodCallHandler
import app.channel.MethodChannel
import app.channel.StandardCodec
import app.core.SensitiveContentHandler
import app.customtabs.CustomTabsIntent
import app.dart.DartExecutor
import app.errors.ErrorHelper
import app.exceptions.InterruptedRuntimeException
import app.flow.DataCollector
import app.flow.DataFlow
import app.futures.CompletedFutures
import app.futures.FutureCallback
import app.holder.ValueHolder
import app.http.HttpRequest
import app.http.HttpResponse
import app.image.DelegateHolder
import app.image.PlaneProxy
import app.keepalive.AtomicRefs
import app.keepalive.FutureAdapter
import app.keepalive.Message
import app.keepalive.MessageChannel
import app.keepalive.ParcelWriter
import app.locale.LocaleHelper
import app.logging.Logger
import app.platform.MethodResult
import app.platform.PlatformViewCreationRequest
import app.platform.PlatformViewsHandler
import app.platform.RenderMode
import app.platform.ResizeCallback
import app.platform.ResizeRequest
import app.platform.TouchEvent
import app.processtext.ProcessTextHandler
import app.ranging.DispatchTask
import app.ranging.ParcelConstants
import app.ranging.PendingCall
import app.ranging.UwbApiClient
import app.ranging.UwbServiceStub
import app.runnable.SignalingRunnable
import app.state.CreationSource
import app.state.CreationState
import app.tasks.OnCompleteListener
import app.tasks.Task
import app.tasks.TaskSource
import app.threads.WorkerThreadFactory
import app.util.Checks
import app.view.ContentInfoBuilder
import app.view.ContentInfoHelper
import app.view.ContentInfoWrapper
import com.linusu.flutter_web_auth_2.AuthenticationManagementActivity
import io.flutter.plugin.editing.SpellCheckPlugin
import java.io.IOException
import java.io.InterruptedIOException
import java.net.NoRouteToHostException
import java.net.ProtocolException
import java.net.SocketException
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.CountDownLatch
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLException
import vn.vietmap.vietmapsdk.http.NativeHttpRequest

/**
 * One class with many interfaces, where the constructor that builds an instance decides which of
 * those interface methods can run without a cast failure.
 */
class PluginHandler : MethodCallHandler, ContentInfoBuilder, PlaneProxy, FutureCallback, OnCompleteListener, DataFlow, RemoteCall {

    /**
     * Selects the role. The dedicated constructors set 10, 9, 2, 13, 16 and 12, and the Int
     * constructors take it from the caller. onMethodCall branches on 3 to 7 and sends every other
     * value to spell check. getIntent, launchAuth and launchHttpsAuth treat 18 as auth tab and any
     * other value as custom tab.
     */
    @JvmField
    val type: Int

    /**
     * Backing object for the role. It stays null for type 23 and for the keyboard constructor, so
     * any method that casts it fails for those instances.
     */
    @JvmField
    var target: Any? = null

    /**
     * With zero core threads, no size limit and a SynchronousQueue, each task is handed straight
     * to an idle worker, or a new thread is created for it. Workers idle for 60 seconds exit, so
     * the pool shrinks to nothing when quiet and grows with every concurrent task.
     */
    constructor(threadFactory: WorkerThreadFactory) {
        type = 10
        target = ThreadPoolExecutor(
            0,
            Int.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            SynchronousQueue(),
            threadFactory,
        )
    }

    /**
     * Wraps the executor in a channel named "flutter/system" that uses the JSON codec. The 13 and
     * false arguments are passed through exactly as given.
     */
    constructor(executor: DartExecutor) {
        type = 9
        target = MessageChannel(executor, "flutter/system", JsonCodec.INSTANCE, 13, false)
    }

    /**
     * Type 23 gets no target, and every other value gets a new empty HashSet, so the same
     * constructor yields two different shapes.
     */
    constructor(channel: Int) {
        when (channel) {
            23 -> {
                type = channel
                target = null
            }

            else -> {
                type = channel
                target = HashSet<Any>()
            }
        }
    }

    /**
     * Registers a Message wrapping this object as the handler for "flutter/keyboard" before the
     * constructor returns. This instance keeps no reference to the channel.
     */
    constructor(messenger: BinaryMessenger) {
        type = 2
        val handler = Message(this)
        MethodChannel(messenger, "flutter/keyboard", StandardCodec.INSTANCE).setMethodCallHandler(handler)
    }

    /**
     * Passing a null Handler makes GestureDetector bind to the looper of the thread that runs this
     * constructor.
     */
    constructor(context: Context, channel: GestureDetector.OnGestureListener) {
        type = 13
        target = GestureDetector(context, channel, null)
    }

    /**
     * Starts the shared state at PENDING. beginCreation and markCreated read and replace it
     * through the atomic reference.
     */
    constructor(source: CreationSource) {
        type = 16
        target = AtomicRefs.of(CreationState.PENDING)
    }

    /**
     * Stores any object under any type number. The caller must choose a type whose methods expect
     * that object's class.
     */
    constructor(channel: Int, contentInfo: Any?) {
        type = channel
        target = contentInfo
    }

    /**
     * Type 12 builder seeded with the clip and flags. setExtras, setFlags and setUri modify it,
     * and build produces the result, so those setters must be called before build.
     */
    constructor(clip: ClipData, flags: Int) {
        type = 12
        target = ContentInfoHelper.newBuilder(clip, flags)
    }

    /**
     * Type 14 runs the stored PendingCall synchronously. Any other type serializes the stored
     * DispatchTask into a parcel and sends it with transaction code 1018. In both paths the task
     * is completed with null as soon as the call returns, so a caller waiting on the task learns
     * only that the request was issued, not any reply.
     */
    override fun accept(client: Any, source: Any) {
        val taskSource = source as TaskSource
        val apiClient: com.google.android.gms.common.internal.BaseGmsClient = client as UwbApiClient
        when (type) {
            14 -> {
                (target as PendingCall).run()
                taskSource.setResult(null)
            }

            else -> {
                val service = apiClient.getService() as UwbServiceStub
                val uwbRequest = target as DispatchTask

                val data = service.obtainParcel()
                val flag = ParcelConstants.DEFAULT
                // Written before the object header, so it precedes the request in the parcel.
                data.writeInt(1)

                // Write the request into the parcel as field 1.
                val sizePos = ParcelWriter.beginObjectHeader(20293, data)
                // beginObjectHeader returns the position where the size is reserved, and
                // finishObjectHeader needs that same position to write the final length after the
                // request has been written.
                ParcelWriter.writeParcelable(data, 1, uwbRequest, 0)
                ParcelWriter.finishObjectHeader(sizePos, data)
                service.transact(1018, data)
                taskSource.setResult(null)
            }
        }
    }

    /**
     * Builds the platform ContentInfo and wraps it twice, first in a ValueHolder and then in
     * ContentInfoWrapper. The target must be a ContentInfo.Builder, which needs API 31.
     */
    override fun build(): ContentInfoWrapper {
        return ContentInfoWrapper(ValueHolder((target as ContentInfo.Builder).build()))
    }

    /**
     * Tags the collector with a CollectorWrapper using 0 and lets the stored DelegateHolder drive
     * collection, so it suspends for as long as that collection does.
     */
    override suspend fun collect(collector: DataCollector) {
        (target as DelegateHolder).collect(CollectorWrapper(collector, 0))
    }

    /**
     * Returns the plane's own buffer, which stays valid only while its Image is open.
     */
    override fun getBuffer(): ByteBuffer {
        return (target as Image.Plane).buffer
    }

    /**
     * Type 18 reads the intent from an AuthTabIntent, and every other type reads it from a
     * CustomTabsIntent.
     */
    fun getIntent(): Intent {
        return if (type == 18) {
            (target as AuthTabIntent).intent as Intent
        } else {
            (target as CustomTabsIntent).intent as Intent
        }
    }

    /**
     * Resolves a string resource by name, optionally in another locale. With locale "fr" a copy of
     * the current configuration is set to French and a context built from it looks up the name.
     * With a null locale the existing context is used unchanged. The identifier always comes from
     * the original context's package. getIdentifier returns 0 when no string has that name, and
     * that case returns null.
     */
    fun getLocalizedString(name: String?, locale: String?): String? {
        val context = (target as LocaleHelper).context
        val localizedContext = if (locale != null) {
            val targetLocale = LocaleHelper.parseLocale(locale)
            val config = Configuration(context.resources.configuration)
            config.setLocale(targetLocale)
            context.createConfigurationContext(config)
        } else {
            context
        }
        val identifier = localizedContext.resources.getIdentifier(name, "string", context.packageName)
        return if (identifier != 0) localizedContext.resources.getString(identifier) else null
    }

    /**
     * Byte distance between adjacent pixels within a row of this plane.
     */
    override fun getPixelStride(): Int {
        return (target as Image.Plane).pixelStride
    }

    /**
     * Byte distance between the starts of adjacent rows, which can exceed width times pixel stride
     * because of padding.
     */
    override fun getRowStride(): Int {
        return (target as Image.Plane).rowStride
    }

    /**
     * Classifies the exception into 0, 1 or 2 and always reports it to the stored request object.
     * A log line is written only when the call is non-null.
     */
    fun handleError(request: HttpCall?, error: Exception) {
        // Falls back to a fixed text when the exception has no message.
        val message = error.message ?: "Error processing the request"

        // This local `type` shadows the field. A SocketTimeoutException is an
        // InterruptedIOException and becomes 1. ConnectException is a SocketException and becomes
        // 0. An IOException of any other kind becomes 2.
        val type = when (error) {
            is NoRouteToHostException, is UnknownHostException, is SocketException,
            is ProtocolException, is SSLException,
                -> 0 // connection error

            is InterruptedIOException -> 1 // temporary error
            else -> 2 // permanent error
        }

        if (request != null) {
            val requestLabel = (request.original.value as HttpRequest).label
            Logger.log(
                when (type) {
                    // Maps the category to a log level: temporary logs at 3, connection at 4 and
                    // permanent at 5.
                    1 -> 3
                    0 -> 4
                    else -> 5
                },
                "Request failed due to a ${
                    when (type) {
                        1 -> "temporary"
                        0 -> "connection"
                        else -> "permanent"
                    }
                } error: $message ",
            )
        }

        (target as NativeHttpRequest).handleFailure(type, message)
    }

    /**
     * Logs the status, reads the whole body into memory, and forwards the code, selected cache and
     * rate-limit headers, and the bytes to the stored request object.
     */
    fun handleResponse(request: HttpCall?, response: HttpResponse) {
        val responseCode = response.code
        val statusMessage = response.message

        // The bounds are inclusive, so 200 and 299 count as success. Every other code, including
        // 3xx, takes the second log line.
        if (responseCode in 200..299) {
            Logger.log(2, "[HTTP] Request was successful (code = $responseCode).")
        } else {
            Logger.log(3, "[HTTP] Request with response = $responseCode: ${
                if (statusMessage.isNullOrEmpty()) "No additional information" else statusMessage
            }")
        }

        val responseBody = response.body

        // A null body returns here without calling the stored request object, so neither
        // onResponse nor handleFailure runs for that call.
        if (responseBody == null) {
            Logger.log(6, "[HTTP] Received empty response body")
            return
        }

        // If reading the body throws, the failure goes through handleError and then `finally`
        // closes the response before the return completes. On success the response is closed
        // before onResponse runs, so only the copied bytes and headers are used after that point.
        val data = try {
            responseBody.bytes()
        } catch (e: IOException) {
            handleError(request, e)
            return
        } finally {
            response.close()
        }

        (target as NativeHttpRequest).onResponse(
            response.code,
            HttpResponse.header("ETag", response),
            HttpResponse.header("Last-Modified", response),
            HttpResponse.header("Cache-Control", response),
            HttpResponse.header("Expires", response),
            HttpResponse.header("Retry-After", response),
            HttpResponse.header("x-rate-limit-reset", response),
            data,
        )
    }

    suspend fun beginCreation() {
        // Creation always fails here before the state can move on.
        throw NullPointerException()
        if (!(target as AtomicRef).compareAndSet(CreationState.PENDING, CreationState.CREATING)) {
            throw NullPointerException()
        }
    }

    /**
     * Type 18 puts the URL into the auth tab intent, adds the redirect scheme extra, and launches
     * it through the activity result launcher, so the result comes back to that launcher. Any
     * other type opens a custom tab directly from the activity with the stored start animation
     * bundle.
     */
    fun launchAuth(activity: AuthenticationManagementActivity, launcherAuth: ActivityLauncher, authUrl: Uri, redirectUrl: String) {
        if (type == 18) {
            val intent = (target as AuthTabIntent).intent as Intent
            intent.data = authUrl

            intent.putExtra("androidx.browser.auth.extra.REDIRECT_SCHEME", redirectUrl)
            launcherAuth.launch(intent)
        } else {
            val customTabsIntent = target as CustomTabsIntent
            val intent = customTabsIntent.intent as Intent
            intent.data = authUrl
            activity.startActivity(intent, customTabsIntent.startAnimationBundle as Bundle?)
        }
    }

    /**
     * Same split as launchAuth, but the auth tab variant adds an HTTPS redirect host and path
     * instead of a scheme, and `redirectUrl` fills the path extra. The custom tab branch ignores
     * both redirect arguments.
     */
    fun launchHttpsAuth(
        activity: AuthenticationManagementActivity,
        launcherAuth: ActivityLauncher,
        authUrl: Uri,
        redirectHost: String,
        redirectUrl: String,
    ): Unit {
        if (type == 18) {
            val intent = (target as AuthTabIntent).intent as Intent
            intent.data = authUrl

            intent.putExtra("androidx.browser.auth.extra.HTTPS_REDIRECT_HOST", redirectHost)
            intent.putExtra("androidx.browser.auth.extra.HTTPS_REDIRECT_PATH", redirectUrl)
            launcherAuth.launch(intent)
        } else {
            val customTabsIntent = target as CustomTabsIntent
            val intent = customTabsIntent.intent as Intent
            intent.data = authUrl
            activity.startActivity(intent, customTabsIntent.startAnimationBundle as Bundle?)
        }
        return Unit
    }

    /**
     * getAndSet stores CREATED whatever the earlier state was, then checks that earlier state.
     * When it was CREATING the method throws, but the state has already become CREATED by then.
     */
    fun markCreated() {
        val ref = target as AtomicRef
        val created = CreationState.CREATED
        if (AtomicRef.valueUpdater.getAndSet(ref, created) === CreationState.CREATING) {
            throw NullPointerException()
        }
    }

    /**
     * Each completed task counts the stored latch down once. A thread waiting on it resumes when
     * the count reaches zero.
     */
    override fun onComplete(task: Task) {
        val latch = target as CountDownLatch
        latch.countDown()
    }

    /**
     * Dispatches a platform channel call by `type`. Each branch reads the handler held in
     * `target`, and when that value is null the call returns without replying.
     */
    override fun onMethodCall(
        call: Message,
        result: MethodResult,
    ) {
        when (type) {
            // Mouse cursor channel. Its only method is activateSystemCursor.
            3 -> {
                val holder = target as ValueHolder
                if (holder.value != null) {
                    val method = call.name as String
                    try {
                        when (method) {
                            "activateSystemCursor" -> {
                                // The arguments must be a HashMap, and a missing "kind" passes
                                // null through.
                                val cursorData = call.value as HashMap<*, *>
                                val kind = cursorData["kind"] as String?
                                try {
                                    (holder.value as ValueHolder).activateSystemCursor(kind)
                                } catch (e: Exception) {
                                    result.error("error", "Error when setting cursors: ${e.message}", null)
                                    // Returns so that success is not sent after an error for the
                                    // same call.
                                    return
                                }
                                result.success(true)
                            }
                        }
                    } catch (e: Exception) {
                        // Catches failures outside the inner try, such as a method name or
                        // arguments of the wrong type.
                        result.error("error", "Unhandled error: ${e.message}", null)
                    }
                }
                return
            }
            // Platform views channel. Every branch except "resize" replies here, and "resize"
            // replies through its callback.
            4 -> {
                val channel = target as Message
                val handler = channel.value as PlatformViewsHandler?
                if (handler != null) {
                    val method = call.name as String
                    val arguments = call.value

                    when (method) {
                        "create" -> {
                            val params = arguments as Map<*, *>
                            // A missing "hybrid" key counts as false.
                            val isHybrid = params.containsKey("hybrid") && (params["hybrid"] as Boolean)
                            try {
                                // Optional creation parameters arrive as raw bytes and are wrapped
                                // without copying.
                                val byteBuffer = if (params.containsKey("params")) ByteBuffer.wrap(params["params"] as ByteArray) else null

                                // Selection order is surface control first, then hybrid, then
                                // texture. The first two ignore position and size and pass zeros.
                                if ((channel.value as PlatformViewsHandler).usesSurfaceControl()) {
                                    val mCreationParams = PlatformViewCreationRequest(
                                        params["id"] as Int,
                                        params["viewType"] as String?,
                                        0.0,
                                        0.0,
                                        0.0,
                                        0.0,
                                        params["direction"] as Int,
                                        null,
                                        byteBuffer,
                                    )
                                    (channel.value as PlatformViewsHandler).createSurfaceControlView(mCreationParams)
                                    result.success(null)
                                } else if (isHybrid) {
                                    val mCreationParams = PlatformViewCreationRequest(
                                        params["id"] as Int,
                                        params["viewType"] as String?,
                                        0.0,
                                        0.0,
                                        0.0,
                                        0.0,
                                        params["direction"] as Int,
                                        RenderMode.HYBRID_ONLY,
                                        byteBuffer,
                                    )
                                    (channel.value as PlatformViewsHandler).createHybridView(mCreationParams)
                                    result.success(null)
                                } else {
                                    // Chooses the fallback mode for the texture path. For example,
                                    // hybridFallback true gives TEXTURE_WITH_HYBRID_FALLBACK.
                                    val hybridFallback = params.containsKey("hybridFallback") && (params["hybridFallback"] as Boolean)
                                    val id = params["id"] as Int
                                    val viewType = params["viewType"] as String?
                                    val top = if (params.containsKey("top")) params["top"] as Double else 0.0
                                    // Top and left default to 0.0 when absent. Width, height and
                                    // direction have no default, so they must be present.
                                    val left = if (params.containsKey("left")) params["left"] as Double else 0.0
                                    val width = params["width"] as Double
                                    val height = params["height"] as Double
                                    val direction = params["direction"] as Int
                                    val mode = if (hybridFallback) RenderMode.TEXTURE_WITH_HYBRID_FALLBACK else RenderMode.TEXTURE_WITH_VIRTUAL_FALLBACK
                                    val mCreationParams = PlatformViewCreationRequest(
                                        id,
                                        viewType,
                                        top,
                                        left,
                                        width,
                                        height,
                                        direction,
                                        mode,
                                        byteBuffer,
                                    )
                                    val textureId = (channel.value as PlatformViewsHandler).createTextureView(mCreationParams)
                                    // A texture id of -2 means the view went to hybrid mode
                                    // instead. That outcome is accepted only when hybridFallback
                                    // was requested. The AssertionError is not an
                                    // IllegalStateException, so it leaves this method instead of
                                    // becoming a channel error.
                                    if (textureId == -2L) {
                                        if (hybridFallback) {
                                            result.success(null)
                                        } else {
                                            throw AssertionError("Platform view attempted to fall back to hybrid mode when not requested.")
                                        }
                                    } else {
                                        // Any other id is returned to the caller as the texture
                                        // id.
                                        result.success(textureId)
                                    }
                                }
                            } catch (e: IllegalStateException) {
                                result.error("error", Log.getStackTraceString(e), null)
                            }
                        }

                        "offset" -> {
                            val params = arguments as Map<*, *>
                            try {
                                handler.offset(params["id"] as Int, params["top"] as Double, params["left"] as Double)
                                result.success(null)
                            } catch (e: IllegalStateException) {
                                result.error("error", Log.getStackTraceString(e), null)
                            }
                        }

                        "resize" -> {
                            val resizeSize = arguments as Map<*, *>
                            // Width and height are sent as a ResizeRequest. ResizeCallback holds
                            // the result and sends the reply once the resize completes.
                            val size = ResizeRequest(resizeSize["id"] as Int, resizeSize["width"] as Double, resizeSize["height"] as Double)
                            try {
                                (channel.value as PlatformViewsHandler).resize(size, ResizeCallback(result, 0))
                            } catch (e: IllegalStateException) {
                                result.error("error", Log.getStackTraceString(e), null)
                            }
                        }

                        "clearFocus" -> {
                            val viewId = arguments as Int
                            try {
                                (channel.value as PlatformViewsHandler).clearFocus(viewId)
                                result.success(null)
                            } catch (e: IllegalStateException) {
                                result.error("error", Log.getStackTraceString(e), null)
                            }
                        }

                        "synchronizeToNativeViewHierarchy" -> {
                            val sync = arguments as Boolean
                            try {
                                (channel.value as PlatformViewsHandler).synchronizeToNativeViewHierarchy(sync)
                                result.success(null)
                            } catch (e: IllegalStateException) {
                                result.error("error", Log.getStackTraceString(e), null)
                            }
                        }

                        "touch" -> {
                            // The touch arrives as a positional list of 16 values. Indices 9 and
                            // 10 are narrowed from Double to Float, index 15 is widened to Long,
                            // and indices 5 and 6 are passed through with no cast.
                            val values = arguments as List<*>
                            val touchEvent = TouchEvent(
                                values[0] as Int,
                                values[1] as Number,
                                values[2] as Number,
                                values[3] as Int,
                                values[4] as Int,
                                values[5],
                                values[6],
                                values[7] as Int,
                                values[8] as Int,
                                (values[9] as Double).toFloat(),
                                (values[10] as Double).toFloat(),
                                values[11] as Int,
                                values[12] as Int,
                                values[13] as Int,
                                values[14] as Int,
                                (values[15] as Number).toLong(),
                            )
                            try {
                                (channel.value as PlatformViewsHandler).onTouch(touchEvent)
                                result.success(null)
                            } catch (e: IllegalStateException) {
                                result.error("error", Log.getStackTraceString(e), null)
                            }
                        }

                        "setDirection" -> {
                            val params = arguments as Map<*, *>
                            val id = params["id"] as Int
                            val direction = params["direction"] as Int
                            try {
                                (channel.value as PlatformViewsHandler).setDirection(id, direction)
                                result.success(null)
                            } catch (e: IllegalStateException) {
                                result.error("error", Log.getStackTraceString(e), null)
                            }
                        }

                        "dispose" -> {
                            val id = (arguments as Map<*, *>)["id"] as Int
                            try {
                                (channel.value as PlatformViewsHandler).dispose(id)
                                result.success(null)
                            } catch (e: IllegalStateException) {
                                result.error("error", Log.getStackTraceString(e), null)
                            }
                        }

                        else -> result.notImplemented()
                    }
                }
                return
            }
            // Process text channel. It handles only the two ProcessText method names, and any
            // other name gets notImplemented.
            5 -> {
                val channel = target as Message
                val processTextPlugin = channel.value as ProcessTextHandler?
                if (processTextPlugin != null) {
                    val method = call.name as String
                    val arguments = call.value

                    if (method != "ProcessText.processTextAction") {
                        if (method != "ProcessText.queryTextActions") {
                            result.notImplemented()
                        } else {
                            try {
                                val items = processTextPlugin.queryTextActions()
                                // Sends back whatever the handler returns for the available text
                                // actions.
                                result.success(items)
                            } catch (e: IllegalStateException) {
                                result.error("error", e.message, null)
                            }
                        }
                    } else {
                        try {
                            // Expects three positional arguments: two nullable strings and a
                            // Boolean. The result object is passed on, so the handler sends the
                            // reply itself.
                            val args = arguments as ArrayList<*>
                            val arg1 = args[0] as String?
                            val arg2 = args[1] as String?
                            val arg3 = args[2] as Boolean
                            (channel.value as ProcessTextHandler).processTextAction(arg1, arg2, arg3, result)
                        } catch (e: IllegalStateException) {
                            result.error("error", e.message, null)
                        }
                    }
                }
                return
            }
            // Stylus handwriting channel. delegate.first must be an InputMethodManager, and for
            // startStylusHandwriting delegate.second must be the target View.
            6 -> {
                val delegate = (target as ValueHolder).value as DelegateHolder?
                if (delegate != null) {
                    val method = call.name as String
                    when (method) {
                        "Scribe.isFeatureAvailable" -> {
                            try {
                                // On API levels below 34 this answers false rather than an error,
                                // while isStylusHandwritingAvailable below answers an error for
                                // the same levels.
                                val isAvailable = if (Build.VERSION.SDK_INT >= 34) {
                                    (delegate.first as InputMethodManager).isStylusHandwritingAvailable()
                                } else {
                                    false
                                }
                                result.success(isAvailable)
                            } catch (e: IllegalStateException) {
                                result.error("error", e.message, null)
                            }
                        }

                        "Scribe.startStylusHandwriting" -> {
                            // startStylusHandwriting exists from API 33, so older devices get an
                            // error reply instead of a call.
                            if (Build.VERSION.SDK_INT < 33) { // Android 13 (Tiramisu)
                                result.error("error", "Requires API level 33 or higher.", null)
                            } else {
                                try {
                                    (delegate.first as InputMethodManager).startStylusHandwriting(delegate.second as View)
                                    result.success(null)
                                } catch (e: IllegalStateException) {
                                    result.error("error", e.message, null)
                                }
                            }
                        }

                        "Scribe.isStylusHandwritingAvailable" -> {
                            // isStylusHandwritingAvailable exists from API 34.
                            if (Build.VERSION.SDK_INT < 34) {
                                result.error("error", "Requires API level 34 or higher.", null)
                            } else {
                                try {
                                    result.success((delegate.first as InputMethodManager).isStylusHandwritingAvailable())
                                } catch (e: IllegalStateException) {
                                    result.error("error", e.message, null)
                                }
                            }
                        }

                        else -> {
                            result.notImplemented()
                        }
                    }
                }
                return
            }
            // Sensitive content channel.
            7 -> {
                val holder = target as ValueHolder
                val receiver = holder.value as SensitiveContentHandler?
                if (receiver != null) {
                    val method = call.name as String

                    when (method) {
                        "SensitiveContent.getContentSensitivity" -> {
                            try {
                                val sensitivityMode = receiver.getContentSensitivity()

                                // Values 0, 1 and 2 pass through unchanged, and any other value
                                // reported by the handler becomes 3.
                                val publicValue = when (sensitivityMode) {
                                    0 -> 0
                                    1 -> 1
                                    2 -> 2
                                    else -> 3
                                }
                                result.success(publicValue)
                            } catch (e: IllegalStateException) {
                                result.error("error", e.message, null)
                            } catch (e: IllegalArgumentException) {
                                result.error("error", e.message, null)
                            }
                        }
                        "SensitiveContent.setContentSensitivity" -> {
                            val contentSensitivityIndex = call.value as Int
                            try {
                                val sensitiveContent = holder.value as SensitiveContentHandler
                                // Only indices 0 to 2 are accepted. For any other index
                                // ErrorHelper.fail is called, and if it returns, 0 is applied.
                                val contentSensitivity =
                                    when (contentSensitivityIndex) {
                                        0 -> 0
                                        1 -> 1
                                        2 -> 2
                                        else -> {
                                            ErrorHelper.fail("contentSensitivityIndex $contentSensitivityIndex not known to the SensitiveContentChannel.")
                                            0
                                        }
                                    }
                                sensitiveContent.setContentSensitivity(contentSensitivity)
                                result.success(null)
                            } catch (e: IllegalStateException) {
                                result.error("error", e.message, null)
                            } catch (e: IllegalArgumentException) {
                                result.error("error", e.message, null)
                            }
                        }
                        "SensitiveContent.isSupported" -> {
                            // True from API 35 (VANILLA_ICE_CREAM) upward.
                            result.success(Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM)
                        }
                        else -> {
                            result.notImplemented()
                        }
                    }
                }
                return
            }
            else -> {
                // Every type not matched above is treated as the spell check channel.
                val holder = target as ValueHolder
                if (holder.value != null) {
                    val method = call.name as String
                    val arguments = call.value

                    when (method) {
                        "SpellCheck.initiateSpellCheck" -> {
                            try {
                                // Expects two positional nullable strings. The result object is
                                // passed on, so SpellCheckPlugin sends the reply.
                                val args = arguments as ArrayList<*>
                                val arg1 = args[0] as String?
                                val arg2 = args[1] as String?
                                (holder.value as SpellCheckPlugin).initiateSpellCheck(arg1, arg2, result)
                            } catch (e: IllegalStateException) {
                                result.error("error", e.message, null)
                            }
                        }
                        else -> result.notImplemented()
                    }
                }
                return
            }
        }
    }

    override fun onSuccess(result: Any?) {
        // Nothing to do on success.
    }

    /**
     * Adds extras to the stored ContentInfo.Builder, which takes effect only if called before
     * build.
     */
    override fun setExtras(extras: Bundle?) {
        ContentInfoHelper.setExtras(target as ContentInfo.Builder, extras)
    }

    /**
     * Replaces the flags on the stored builder. The constructor seeded them with the flags it was
     * given.
     */
    override fun setFlags(flags: Int) {
        ContentInfoHelper.setFlags(target as ContentInfo.Builder, flags)
    }

    /**
     * Sets the link URI on the stored builder.
     */
    override fun setUri(uri: Uri) {
        ContentInfoHelper.setLinkUri(target as ContentInfo.Builder, uri)
    }

    /**
     * Shuts down the stored camera provider when a future fails. The work runs in order: the
     * release task on the main thread, then runtime shutdown under the runtime lock, then the
     * provider's fields reset under its own lock, and finally the unbinding.
     */
    override fun onFailure(cause: Throwable) {
        val provider = target as CameraProvider
        val releaseTask = DelayedWork(9, provider)

        // The release step has to run on the main thread.
        if (Threads.isMainThread()) {
            releaseTask.run()
        } else {
            // Blocks the calling thread until the posted task signals the latch or 30 seconds
            // pass. The latch is handed to the posted runnable and awaited here.
            val latch = CountDownLatch(1)
            val posted = Handler(Looper.getMainLooper()).post(SignalingRunnable(8, releaseTask, latch))

            // Post returns false when the main looper is quitting. In that case this throws
            // immediately instead of waiting out the timeout.
            Checks.checkState("Unable to post to main thread", posted)
            try {
                if (!latch.await(30000L, TimeUnit.MILLISECONDS)) {
                    throw IllegalStateException("Timeout to wait main thread execution")
                }
            } catch (e: InterruptedException) {
                // Wraps the interruption in an unchecked exception so that it can leave this
                // callback, whose signature does not declare InterruptedException.
                throw InterruptedRuntimeException(e)
            }
        }

        val runtime = provider.cameraRuntime as CameraRuntime?
        val shutdownFuture = if (runtime != null) {
            // Drop every observer entry that belongs to this provider.
            runtime.observers.entries.removeAll { it.observer == provider }
            val current = provider.cameraRuntime as CameraRuntime
            synchronized(current.lock) {
                // Drops any pending handler messages or callbacks tagged with "retry_token" so
                // that none of them run after shutdown starts.
                current.handler.removeCallbacksAndMessages("retry_token")
                val ordinal = current.state.ordinal
                // Ordinal 0 moves straight to SHUTDOWN with an already completed future, and
                // ordinal 1 refuses. Ordinals 2 and 3 stop the worker and start a new shutdown
                // future. Any higher ordinal reuses the shutdown future already stored on the
                // runtime.
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        throw IllegalStateException("CameraX could not be shutdown when it is initializing.")
                    }
                    if (ordinal == 2 || ordinal == 3) {
                        current.state = InitState.SHUTDOWN
                        CameraRuntime.stopWorker(current.worker)
                        current.shutdownFuture = FutureAdapter.getFuture(CameraResolver(6, current))
                    }
                    current.shutdownFuture
                } else {
                    current.state = InitState.SHUTDOWN
                    CompletedFutures.NULL_RESULT
                }
            }
        } else {
            CompletedFutures.NULL_RESULT
        }

        // Clears the cached init future and the camera and use-case collections under the provider
        // lock, and records the shutdown future so later callers can wait on it.
        synchronized(provider.lock) {
            provider.initFuture = null
            provider.shutdownFuture = shutdownFuture
            provider.cameraMap.clear()
            provider.useCaseSet.clear()
        }
        // Runs after the lock is released, with both arguments null.
        provider.bind(null, null)
    }

    companion object {
        /**
         * Volatile, so a write on one thread is visible to reads on other threads without extra
         * locking.
         */
        @JvmField
        @Volatile
        var instance: PluginHandler? = null
    }
}
