/*
 * Client entry point for UWB ranging. Each public operation either answers at once with a
 * completed or failed task, or packs a call object and method key into a TaskRequest that requires
 * the UWB feature and submits it. The work is handed to call objects such as RangingStartTask and
 * RangingStopTask. The controller and cachedSession fields are shared with those tasks:
 * stopSession's task clears both, and startSession refuses to run without a controller. Session
 * start and stop use submit with 1, the others with 0.
 */
package app.ranging;

import app.api.ApiSettings;
import app.api.ClientKey;
import app.api.ServiceApi;
import app.api.ServiceException;
import session.SessionCallback;
import app.calls.PackedCall;
import feature.ApiFeature;
import app.handlers.TaskRequest;
import app.keepalive.Message;
import app.keepalive.TaskUtils;
import features.UwbFeatures;
import app.tasks.DeferredResult;
import app.uwb.UwbAddress;
import app.uwb.RangingParameters;
import app.uwb.ComplexChannel;
import app.uwb.UwbOptions;

import android.content.Context;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.HashMap;

public final class UwbClient extends ServiceApi {
    public static final Message UWB_API;
    /**
     * When null, startSession fails at once with status 42002.
     */
    public UwbAddress controller;
    /**
     * When present, stopRanging returns it directly, and startSession accepts it in place of
     * params.sessionInfo.
     */
    public ComplexChannel cachedSession;

    static {
        // Built once when the class loads under the name Nearby.UWB_API, and every instance passes
        // it to the base constructor.
        UWB_API = new Message("Nearby.UWB_API", new UwbClientBuilder(0), new ClientKey());
    }

    public UwbClient(Context context, UwbOptions options) {
        super(context, UWB_API, options, ApiSettings.DEFAULT);
        new HashMap();
    }

    /**
     * Null or empty input returns the shared empty list. Otherwise each int is boxed in order, so
     * {5, 9} becomes [5, 9], and the boxed values are copied into an immutable collection.
     */
    public static final ImmutableList toChannelList(int[] channels) {
        if (channels == null || channels.length == 0) {
            int characteristics = ImmutableList.CHARACTERISTICS;
            return ArrayImmutableList.EMPTY;
        }
        ArrayList list = new ArrayList(channels.length);
        for (int channel : channels) {
            list.add(Integer.valueOf(channel));
        }
        return ImmutableList.copyOf(list);
    }

    public final DeferredResult stopRanging() {
        UwbOptions options = (UwbOptions) this.apiOptions;
        // Mode 2 fails immediately with status 42002, before the cache is checked and without
        // contacting the service.
        if (options.mode == 2) {
            return TaskUtils.forFailure(new ServiceException(new Status(42002, null, null, null)));
        }
        ComplexChannel session = this.cachedSession;
        if (session != null) {
            return TaskUtils.forValue(session);
        }
        TaskRequest request = TaskRequest.newBuilder();
        request.call = new RequestSender(this, 2);
        request.features = new ApiFeature[]{UwbFeatures.REQUIRED};
        request.methodKey = 1303;
        return submit(0, request.build());
    }

    public final DeferredResult startRanging() {
        TaskRequest request = TaskRequest.newBuilder();
        request.call = new RangingStartTask(this, 1);
        request.features = new ApiFeature[]{UwbFeatures.REQUIRED};
        request.methodKey = 1300;
        return submit(0, request.build());
    }

    public final DeferredResult startSession(RangingParameters params, SessionCallback callback) {
        UwbAddress controller = this.controller;
        ComplexChannel cachedSession = this.cachedSession;
        if (controller == null) {
            return TaskUtils.forFailure(new ServiceException(new Status(42002, null, null, null)));
        }

        // Session info may come from the cache or from params. If neither has it, the call fails
        // with 42002 instead of reaching the service.
        if (cachedSession == null && params.sessionInfo == null) {
            return TaskUtils.forFailure(new ServiceException(new Status(42002, null, null, null)));
        }

        RangingSession session;
        try {
            // A ServiceException from building the session becomes a failed task instead of
            // propagating to the caller.
            session = RangingSession.create(this, params);
        } catch (ServiceException e) {
            return TaskUtils.forFailure(e);
        }

        RangingSessionCallbackStub stub = new RangingSessionCallbackStub(this, callback, session);
        TaskRequest request = TaskRequest.newBuilder();
        request.call = new PackedCall(this, controller, params, stub, 3);
        request.methodKey = 1304;
        request.features = new ApiFeature[]{UwbFeatures.REQUIRED};
        // The caller gets the continuation, not the submit result. RangingStopTask.then supplies
        // the session's own task as the next step, with a RequestSender attached to it.
        return submit(1, request.build()).continueWith(new RangingStopTask(this, session));
    }

    public final DeferredResult stopSession(SessionCallback callback) {
        TaskRequest request = TaskRequest.newBuilder();
        request.call = new RangingStopTask(this, callback);
        request.methodKey = 1305;
        request.features = new ApiFeature[]{UwbFeatures.REQUIRED};
        return submit(1, request.build());
    }
}
