/*
 * Binder endpoint that receives ranging session events from the remote service and hands them to
 * the app's SessionCallback. It is built with kind 0, so BinderStub routes each transaction to
 * handleRequest, which reads one parcelable per code and finishes reading the parcel. Results,
 * stops and settings requests are posted to the callback holder that wraps the listener. A code-2
 * event is instead run as a registration executed through the manager, and settings results go
 * straight to the session.
 */
package app.ranging;

import common.ApiHandle;
import app.keepalive.CallbackWrapper;
import app.plugin.PluginHandler;
import feature.ApiFeature;
import features.UwbFeatures;
import functions.DefaultFunctions;
import listener.CallbackHolder;
import registration.RegistrationBuilder;
import session.SessionCallback;

import android.os.Parcel;
import android.util.Log;

public final class RangingSessionCallbackStub extends BinderStub {
    public final UwbClient manager;
    public final CallbackHolder callbackHolder;
    public final SessionCallback callback;
    public final RangingSession sessionManager;

    public RangingSessionCallbackStub(UwbClient manager, SessionCallback callback,
                                      RangingSession sessionManager) {
        // Kind 0 routes transactions to handleRequest. The manager must be non-null because its
        // serviceProxy is read just below.
        super("com.google.android.gms.nearby.uwb.internal.IRangingSessionCallback", 0);
        if (manager == null) {
            throw new NullPointerException();
        }
        this.manager = manager;
        String type = SessionCallback.class.getName();
        // The holder is keyed by the SessionCallback class name, the same name CallbackTask uses
        // when it unregisters after a stop.
        this.callbackHolder = CallbackWrapper.createHolder(manager.serviceProxy, callback, type);
        this.callback = callback;
        this.sessionManager = sessionManager;
    }

    @Override
    public final boolean handleRequest(int code, Parcel data) {
        ApiHandle msg;
        CallbackHolder handler;
        switch (code) {
            case 2: {
                ObjectParcel payload = (ObjectParcel) ParcelHelper.createParcelable(data, ObjectParcel.CREATOR);
                // Each case reads exactly one parcelable and finishes reading before acting on it.
                ParcelHelper.checkNoDataAvail(data);
                msg = UwbClient.UWB_API;
                // Code 2 does not post directly. The DispatchTask becomes the register function of
                // a registration built around this holder and executed by the manager with method
                // key 1304. When run, the task posts a RangingCallback to the holder.
                DispatchTask task = new DispatchTask(0, this, payload);
                RegistrationBuilder msgBuilder = new RegistrationBuilder();
                msgBuilder.enabled = true;
                msgBuilder.registerFunction = new PluginHandler(14, task);
                msgBuilder.unregisterFunction = DefaultFunctions.UNREGISTER;
                msgBuilder.holder = callbackHolder;
                ApiFeature[] features = new ApiFeature[1];
                features[0] = UwbFeatures.REQUIRED;
                msgBuilder.features = features;
                msgBuilder.methodKey = 1304;
                ApiHandle m = msgBuilder.build();
                UwbClient m_ctrl = manager;
                m_ctrl.execute(m);
                return true;
            }
            case 3: {
                PairParcel rangingPair = (PairParcel) ParcelHelper.createParcelable(data, PairParcel.CREATOR);
                ParcelHelper.checkNoDataAvail(data);
                msg = UwbClient.UWB_API;
                handler = this.callbackHolder;
                // Code 3 carries a ranging result, which CallbackTask kind 0 converts when it is
                // delivered.
                CallbackTask taskX = new CallbackTask(this, rangingPair, 0);
                handler.post(taskX);
                return true;
            }
            case 4: {
                ObjectIntParcel objectPair = (ObjectIntParcel) ParcelHelper.createParcelable(data, ObjectIntParcel.CREATOR);
                ParcelHelper.checkNoDataAvail(data);
                RangingSession sm = sessionManager;
                // Code 4 is a stop: under the session lock, polling is halted only when a holder
                // exists and the poller is running. A running-check failure logs a warning; a
                // missing holder does nothing.
                synchronized (sm) {
                    SessionHolder sessionH = sm.holder;
                    if (sessionH != null) {
                        if (!sm.odometry.poller.isRunning()) {
                            Log.w("m0", "Attempted to stop odometry polling before it started");
                        } else {
                            sessionH.stopPolling();
                        }
                    }
                }
                msg = UwbClient.UWB_API;
                handler = this.callbackHolder;
                // For kind 1, CallbackTask's deliver reports onStopped and then unregisters the
                // listener.
                CallbackTask taskX = new CallbackTask(this, objectPair, 1);
                handler.post(taskX);
                return true;
            }
            case 5: {
                RangingScope settingsRequest = (RangingScope) ParcelHelper.createParcelable(data, RangingScope.CREATOR);
                ParcelHelper.checkNoDataAvail(data);
                msg = UwbClient.UWB_API;
                handler = this.callbackHolder;
                RangingCallback settingsTask = new RangingCallback(this, settingsRequest, 1);
                handler.post(settingsTask);
                return true;
            }
            case 6: {
                SettingsResult settingsResult = (SettingsResult) ParcelHelper.createParcelable(data, SettingsResult.CREATOR);
                ParcelHelper.checkNoDataAvail(data);
                // Settings results skip the holder and are handled within the transaction call
                // itself.
                sessionManager.onSettingsResult(settingsResult);
                return true;
            }
            default:
                // Unknown codes return false, which BinderStub passes back to Binder as unhandled.
                return false;
        }
    }
}
