/*
 * Receiving end of the review callback binder: it decodes the result Bundle from an incoming
 * transaction and passes it to onResult, which a subclass supplies. Returning false reports the
 * transaction code as not handled.
 */
package app.inappreview;

import android.os.Bundle;
import android.os.Parcel;

public abstract class ReviewCallbackStub extends BinderStubBase implements ReviewCallback {
    public ReviewCallbackStub() {
        super("com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
    }

    // Only transaction code 2 carries a result bundle.
    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 2) {
            return false;
        }

        Bundle arg = (Bundle) ParcelHelper.readTypedObject(data, Bundle.CREATOR);
        ParcelHelper.enforceNoDataAvail(data);
        onResult(arg);
        return true;
    }
}
