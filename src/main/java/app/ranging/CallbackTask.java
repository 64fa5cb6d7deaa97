/*
 * Delivers ranging session notifications to the app's SessionCallback, converting parcel data into
 * public model objects. Kind 0 turns a PairParcel into a RangingResult passed to onResult. Any
 * other kind turns an ObjectIntParcel into an onStopped call and then unregisters the listener
 * with the owner's manager. deliver is handed the listener as its client argument, while dispatch
 * calls the owner's stored callback directly and acts only for kind 1.
 */
package app.ranging;

import api.ApiClient;
import app.uwb.UwbAddress;
import app.keepalive.AbstractRequest;
import app.keepalive.CallbackWrapper;
import model.MeasuredValue;
import model.PeerAddress;
import model.RangingResult;
import model.ReasonInfo;
import parcel.AbstractParcelable;
import session.SessionCallback;

public final class CallbackTask extends AbstractRequest {
    /**
     * 0 for a ranging result; any other value, such as the 1 that RangingSessionCallbackStub posts
     * for code 4, for a stop notification.
     */
    public final int kind;
    public final AbstractParcelable target;
    public final RangingSessionCallbackStub owner;

    public CallbackTask(RangingSessionCallbackStub owner, AbstractParcelable target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final void deliver(Object client) {
        RangingSessionCallbackStub owner;
        switch (kind) {
            case 0: {
                PairParcel pair = (PairParcel) target;
                SessionCallback listener = (SessionCallback) client;
                // The peer's raw address bytes are wrapped first as UwbAddress and then as
                // PeerAddress, the same conversion used in both stop paths.
                byte[] remoteAddress = pair.first.address.address;
                UwbAddress source = new UwbAddress(remoteAddress);
                PeerAddress addr = new PeerAddress(source);
                owner = this.owner;
                Anchor anchor = pair.second;
                // The primary measurement is dereferenced without a check, so it must be present;
                // secondary and tertiary become null in the result when absent.
                WeightedValue wrapped = anchor.primary;
                int value = wrapped.value;
                float weight = wrapped.weight;
                MeasuredValue cm = new MeasuredValue(weight);
                MeasuredValue secondary = null;
                WeightedValue w2 = anchor.secondary;
                if (w2 != null) {
                    float v2 = w2.weight;
                    secondary = new MeasuredValue(v2);
                }
                WeightedValue w3 = anchor.tertiary;
                MeasuredValue tertiary = null;
                if (w3 != null) {
                    float v3 = w3.weight;
                    tertiary = new MeasuredValue(v3);
                }
                IntPairParcel statusWrapper = anchor.pairHint;
                ReasonInfo status = null;
                if (statusWrapper != null) {
                    RangingSession session = owner.sessionManager;
                    int rawType = statusWrapper.first;
                    int rawValue = statusWrapper.second;
                    int mapped;
                    // The status code is mapped while holding the session's lock, the same lock
                    // RangingSessionCallbackStub takes when it reads session.holder.
                    synchronized (session) {
                        // Raw code 0 maps to 0, 3 to 6, 4 to 7 and 5 to 8, while 1 depends on the
                        // holder; every other value maps to 1, so raw 2 gives 1.
                        if (rawValue != 0) {
                            mapped = 6;
                            if (rawValue != 1) {
                                if (rawValue != 3) {
                                    if (rawValue == 4) {
                                        mapped = 7;
                                    } else if (rawValue != 5) {
                                        mapped = 1;
                                    } else mapped = 8;
                                }
                            } else {
                                // For raw code 1 the result comes from the holder's own code: 0
                                // gives 8, 1 gives 2, 2 gives 3, 3 gives 4, 4 gives 5 and 5 gives
                                // 9. A missing holder, a null code or any other code gives 1.
                                SessionHolder holder = session.holder;
                                if (holder != null) {
                                    Integer code = holder.code;
                                    Object[] codes = {0, 1, 2, 3, 4, 5};
                                    if (code != null) {
                                        // position of the holder's code among the known codes, 6 when absent
                                        int idx;
                                        for (idx = 0; idx < 6; idx++) {
                                            Object known = codes[idx];
                                            if (known instanceof Class ? ((Class) known).isInstance(code) : known.equals(code)) {
                                                break;
                                            }
                                        }
                                        switch (idx) {
                                            case 0: mapped = 8; break;
                                            case 1: mapped = 2; break;
                                            case 2: mapped = 3; break;
                                            case 3: mapped = 4; break;
                                            case 4: mapped = 5; break;
                                            case 5: mapped = 9; break;
                                            default: mapped = 1; break;
                                        }
                                    } else {
                                        mapped = 1;
                                    }
                                } else {
                                    mapped = 1;
                                }
                            }
                        } else {
                            mapped = 0;
                        }
                    }
                    // rawType passes through unchanged; only the code is remapped.
                    status = new ReasonInfo(rawType, mapped);
                }
                long peerTimestamp = anchor.timestamp;
                int cm22 = anchor.confidence;
                listener.onResult(addr, new RangingResult(cm, secondary, tertiary, peerTimestamp, cm22, status));
                break;
            }
            default: {
                ObjectIntParcel objectPair = (ObjectIntParcel) target;
                SessionCallback callback = (SessionCallback) client;
                byte[] remoteAddress = objectPair.payload.address.address;
                UwbAddress source = new UwbAddress(remoteAddress);
                // The stop is reported first. Then the listener's key, built from the
                // SessionCallback class name and this listener, is removed from the manager.
                callback.onStopped(new PeerAddress(source), objectPair.value);
                owner = this.owner;
                ApiClient manager = owner.manager;
                manager.unregisterListener(CallbackWrapper.createKey(SessionCallback.class.getName(), callback), 1305);
                break;
            }
        }
    }

    @Override
    public void dispatch() {
        // Only kind 1 acts here: it sends the stop to the callback the owner was built with,
        // without unregistering anything.
        switch (kind) {
            case 1: {
                ObjectIntParcel pair = (ObjectIntParcel) target;
                byte[] remoteAddress = pair.payload.address.address;
                PeerAddress addr = new PeerAddress(new UwbAddress(remoteAddress));
                int address = pair.value;
                owner.callback.onStopped(addr, address);
                return;
            }
            default:
                return;
        }
    }
}
