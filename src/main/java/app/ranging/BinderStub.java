/*
 * Base for Binder callback endpoints that route each incoming transaction by a fixed kind chosen
 * at construction. The constructor registers the object as its own local interface under the given
 * descriptor. onTransact then either lets Binder handle codes in the system range, or checks the
 * caller's interface token. After that it passes the call to handleRequest, handleWithReply or
 * handleOther, which subclasses supply.
 */
package app.ranging;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder implements IInterface {
    /**
     * Selects the handler: 0 and any unlisted value go to handleRequest, 1 to handleWithReply, 2
     * to handleOther. The field is final, so routing never changes after construction.
     */
    public final int kind;

    public BinderStub(String descriptor, int kind) {
        super();
        this.kind = kind;
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    /**
     * Default for kind 2 reports every code as unhandled, so Binder sees false unless a subclass
     * overrides it.
     */
    public boolean handleOther(int action, Parcel data, Parcel reply) {
        return false;
    }

    @Override
    public final boolean onTransact(int action, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean processed;
        // codes above the last user transaction are offered to Binder first
        switch (kind) {
            case 0:
                if (action > 16777215) {
                    // If Binder recognises a system-range code, the transaction ends here;
                    // otherwise the code still falls through to the handler below.
                    processed = super.onTransact(action, data, reply, flags);
                    if (processed) {
                        return true;
                    }
                } else {
                    // Codes in the user range must carry the matching descriptor token;
                    // enforceInterface throws on a mismatch, so such a call never reaches the
                    // handler.
                    data.enforceInterface(getInterfaceDescriptor());
                }
                processed = handleRequest(action, data);
                break;
            case 1:
                if (action > 16777215) {
                    processed = super.onTransact(action, data, reply, flags);
                    if (processed) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                processed = handleWithReply(action, data, reply);
                break;
            case 2:
                if (action > 16777215) {
                    processed = super.onTransact(action, data, reply, flags);
                    if (processed) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                processed = handleOther(action, data, reply);
                break;
            default:
                if (action > 16777215) {
                    processed = super.onTransact(action, data, reply, flags);
                    if (processed) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                processed = handleRequest(action, data);
                break;
        }
        // False tells Binder that the code was not recognised.
        return processed;
    }

    public boolean handleWithReply(int action, Parcel data, Parcel reply) {
        return false;
    }

    public abstract boolean handleRequest(int action, Parcel data);
}
