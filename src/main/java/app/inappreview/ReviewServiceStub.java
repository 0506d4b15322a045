/*
 * Converts a raw binder into a ReviewService: a null binder gives null, a binder whose local
 * interface for the descriptor is a ReviewService is used directly, and any other binder is
 * wrapped in a ReviewServiceProxy.
 */
package app.inappreview;

import android.os.IBinder;
import android.os.IInterface;

public abstract class ReviewServiceStub extends BinderStubBase implements ReviewService {
    public static ReviewService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }

        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.play.core.inappreview.protocol.IInAppReviewService");

        if (queryLocalInterface instanceof ReviewService) {
            return (ReviewService) queryLocalInterface;
        } else {
            return new ReviewServiceProxy(binder);
        }
    }

    protected ReviewServiceStub() {
        super(null);
    }
}
