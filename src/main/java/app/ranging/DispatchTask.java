/*
 * Runnable that performs one of two deferred actions chosen by kind; token and owner hold the
 * objects it casts for that action.
 */
package app.ranging;

public final class DispatchTask implements PendingCall {
    public final int kind;
    public final Object token;
    public final Object owner;

    public DispatchTask(int kind, Object account, Object data) {
        this.kind = kind;
        this.token = account;
        this.owner = data;
    }

    @Override
    public final void run() {
        Object target;
        switch (kind) {
            case 0: {
                // Kind 0 wraps the parcel in a RangingCallback of kind 0 and posts it to the
                // stub's callback holder, as RangingSessionCallbackStub schedules for code 2.
                target = token;
                RangingSessionCallbackStub stub = (RangingSessionCallbackStub) target;
                ObjectParcel parcel = (ObjectParcel) owner;
                RangingCallback callback = new RangingCallback(stub, parcel, 0);
                stub.callbackHolder.post(callback);
                return;
            }
            default:
                // Any other kind hands the event to the session holder.
                target = token;
                ((SessionHolder) target).handleEvent((RangingEvent) owner);
                return;
        }
    }
}
