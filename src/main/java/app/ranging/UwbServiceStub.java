/*
 * Wraps a remote binder together with its interface descriptor so that request parcels can be
 * built and sent. Callers take a parcel from newParcel, which already carries the interface token,
 * fill it, and pass it to transact, which consumes it.
 */
package app.ranging;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class UwbServiceStub implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public UwbServiceStub(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    public final Parcel newParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    public final Parcel obtainParcel() {
        return newParcel();
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    public final void transact(int code, Parcel parcel) {
        try {
            try {
                // Flag 1 makes the call one-way with a null reply parcel. The finally block
                // recycles the request parcel whether or not transact throws, so callers must not
                // touch it afterwards.
                this.binder.transact(code, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
        } catch (Throwable thrown) {
            // rethrow lets a checked RemoteException escape undeclared; it never returns normally,
            // so the throw in front of it is never reached.
            throw rethrow(thrown);
        }
    }

    // Rethrows the binder's checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
