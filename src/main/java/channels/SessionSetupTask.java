/*
 * Implements a coroutine body as a two-argument function whose invoke does its work at once,
 * replies through the MethodChannel result and returns Unit without suspending. The first
 * constructor serves calls that need no MethodCall, leaving call null. Any type other than 11
 * takes the prepare path.
 */
package channels;

import android.content.pm.PackageManager;
import app.channel.MethodCall;
import app.channel.Result;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import uwb.DeviceAddress;
import uwb.PreparedSession;

/**
 * Session channel work run in the handler's scope. Type 11 answers `capabilities` with what the
 * device supports; type 12 answers `prepare` by storing a new session with a random 2-byte local
 * address and replying that address.
 */
public class SessionSetupTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final int type;
    public final Result result;
    public final SessionChannelHandler handler;
    public final MethodCall call;

    public SessionSetupTask(Result result, SessionChannelHandler handler, Continuation<?> completion, int type) {
        this(handler, null, result, completion, type);
    }

    public SessionSetupTask(SessionChannelHandler handler, MethodCall call, Result result, Continuation<?> completion, int type) {
        this.type = type;
        this.result = result;
        this.handler = handler;
        this.call = call;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        if (type == 11) {
            PackageManager packages = handler.context.getPackageManager();
            Map<String, Object> reply = new HashMap<>();
            // Features are checked through the package manager on each call; arcore is always
            // reported false.
            reply.put("uwb", packages.hasSystemFeature("android.hardware.uwb"));
            reply.put("camera", packages.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY));
            reply.put("arcore", false);
            result.success(reply);
        } else {
            byte[] address = new byte[2];
            // Each prepare draws two fresh random bytes and replaces any earlier prepared session.
            new SecureRandom().nextBytes(address);
            handler.preparedSession = new PreparedSession(new DeviceAddress(address));
            result.success(address);
        }
        return Unit.INSTANCE;
    }
}
