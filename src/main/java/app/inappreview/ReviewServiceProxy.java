/*
 * Client proxy that writes a launchReviewFlow call into a parcel and sends it to the remote review
 * service; the result comes back later through the callback binder, not as a return value.
 */
package app.inappreview;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ReviewServiceProxy extends ReviewServiceBase implements ReviewService {
    ReviewServiceProxy(IBinder binder) {
        super(binder, "com.google.android.play.core.inappreview.protocol.IInAppReviewService");
    }

    @Override
    public final void launchReviewFlow(String packageName, Bundle params, ReviewCallback callback) throws RemoteException {
        Parcel obtain = newParcel();
        // Arguments follow the interface token in the order the receiving side reads them: package
        // name, then the params Bundle, then the callback binder.
        obtain.writeString(packageName);
        ParcelHelper.writeTypedObject(obtain, params);
        ParcelHelper.writeStrongInterface(obtain, callback);
        transact(2, obtain);
    }
}
