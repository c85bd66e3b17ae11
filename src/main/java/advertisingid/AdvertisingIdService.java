/*
 * Declares the two remote calls, identifier and limit flag, that AdvertisingIdProxy carries out as
 * binder transactions.
 */
package advertisingid;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {
    String getAdvertisingId() throws RemoteException;
    boolean isLimited(boolean adTrackingLimited) throws RemoteException;
}
