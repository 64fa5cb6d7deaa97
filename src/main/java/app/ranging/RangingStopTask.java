/*
 * Serves two roles depending on how it is built. As a Callback, it asks the service to stop a
 * session and then clears the owner's listener and cached state. As a ResultContinuation, it
 * attaches a follow-up request to a session's task. Both constructor fields are typed Object and
 * cast for each role: in accept the second field must be a SessionCallback, while in then it must
 * be a RangingSession.
 */
package app.ranging;

import session.SessionCallback;
import app.camerax.RemoteCall;
import app.keepalive.CallbackWrapper;
import app.keepalive.ParcelWriter;
import app.tasks.Deferred;
import app.tasks.DeferredResult;
import app.tasks.ResultContinuation;
import app.tasks.TaskRunners;
import app.tasks.TaskSource;

import android.os.Parcel;

public final class RangingStopTask implements ResultContinuation, RemoteCall {
    public final Object client;
    public final Object session;

    public RangingStopTask(Object owner, Object callback) {
        this.client = owner;
        this.session = callback;
    }

    @Override
    public void accept(Object api, Object pendingResultHolder) {
        TaskSource pendingResult = (TaskSource) pendingResultHolder;
        UwbClient owner = (UwbClient) this.client;
        SessionCallback callback = (SessionCallback) this.session;
        com.google.android.gms.common.internal.BaseGmsClient client = (UwbApiClient) api;

        // This call acts as a null check, so a null owner throws before any parcel is built or
        // sent.
        owner.getClass();
        UwbServiceStub service = (UwbServiceStub) client.getService();
        // Kind 2 ties the stub's reply to pendingResult. Code 1006 is sent one-way, so the service
        // answers only through that stub.
        UwbCallbackStub stub = new UwbCallbackStub(owner, pendingResult, 2);
        Parcel parcel = service.newParcel();
        int version = ParcelConstants.DEFAULT;
        parcel.writeInt(1);
        int start = ParcelWriter.beginObject(20293, parcel);
        ParcelWriter.writeBinder(parcel, 1, stub);
        ParcelWriter.finishObject(start, parcel);
        service.transact(1006, parcel);
        // Releasing the listener keyed by the callback's class name and instance, then nulling
        // controller and cachedSession, makes a later startSession fail with status 42002 until a
        // controller is set again.
        owner.unregisterListener(CallbackWrapper.createKey(SessionCallback.class.getName(), callback), 1305);
        owner.controller = null;
        owner.cachedSession = null;
    }

    @Override
    public Deferred then(Object ignored) {
        Void ignoredVoid = (Void) ignored;
        RangingSession session = (RangingSession) this.session;
        DeferredResult taskFuture;
        synchronized (session) {
            taskFuture = session.taskSource.task;
        }
        // The returned task is the session's own task, not a new one. RequestSender with kind 1 is
        // added as a completion listener through TaskRunners.DIRECT.
        RequestSender taskCallback = new RequestSender((UwbClient) this.client, 1);
        taskFuture.addCompleteListener(TaskRunners.DIRECT, taskCallback);
        return taskFuture;
    }
}
