/*
 * Wraps an IBinder so subclasses can send a request parcel and get a reply parcel back; any
 * exception the remote side wrote into the reply is rethrown by readException.
 */
package advertisingid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {
    public final IBinder binder;

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    /**
     * Takes ownership of the request and recycles it on every path. The reply goes to the caller,
     * who must recycle it, and it is recycled here only when a RuntimeException escapes.
     */
    public final Parcel transact(int code, Parcel parcel) throws RemoteException {
        Parcel output = Parcel.obtain();
        try {
            binder.transact(code, parcel, output, 0);
            output.readException();
            return output;
        } catch (RuntimeException e) {
            output.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    public BinderProxy(IBinder binder) {
        this.binder = binder;
    }
}
