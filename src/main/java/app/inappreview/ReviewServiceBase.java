/*
 * Client-side base for the review service binder: newParcel starts each request with the service's
 * interface token, and transact sends that parcel to the remote binder and then recycles it.
 */
package app.inappreview;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ReviewServiceBase implements IInterface {

    private final IBinder binder;
    private final String descriptor;

    protected ReviewServiceBase(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = "com.google.android.play.core.inappreview.protocol.IInAppReviewService";
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    protected final Parcel newParcel() {
        Parcel obtain = Parcel.obtain();
        // The token goes first so the receiving stub can check that the call targets its
        // interface; arguments are written after it.
        obtain.writeInterfaceToken(descriptor);
        return obtain;
    }

    protected final void transact(int code, Parcel data) throws RemoteException {
        try {
            // Flag 1 makes this a one-way call, so no reply parcel is passed; the finally block
            // recycles the data parcel even when the send throws.
            binder.transact(2, data, null, 1);
        } finally {
            data.recycle();
        }
    }

}
