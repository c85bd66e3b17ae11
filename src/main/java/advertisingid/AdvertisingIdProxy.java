/*
 * Client side of a remote identifier service. Each method builds a request parcel that starts with
 * the same interface token and sends it through BinderProxy.transact with a fixed code: 1 fetches
 * the identifier string and 2 fetches the limit flag. It then reads one value from the reply and
 * recycles the reply.
 */
package advertisingid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy extends BinderProxy implements AdvertisingIdService {
    public AdvertisingIdProxy(IBinder binder) {
        super(binder);
    }

    @Override
    public final String getAdvertisingId() throws RemoteException {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        // transact recycles the request parcel itself, so only the reply parcel is recycled here.
        Parcel answer = transact(1, parcel);
        String result = answer.readString();
        answer.recycle();
        return result;
    }

    @Override
    public final boolean isLimited(boolean adTrackingLimited) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        // The flag is always sent as true, whatever the argument
        parcel.writeInt(1);

        Parcel answer = transact(2, parcel);
        // Any nonzero int in the reply counts as limited.
        boolean limited = answer.readInt() != 0;
        answer.recycle();
        return limited;
    }
}
