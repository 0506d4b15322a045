/*
 * Binder interface that asks the review service to launch a review flow and answers through a
 * ReviewCallback.
 */
package app.inappreview;

import android.os.Bundle;
import android.os.RemoteException;

public interface ReviewService extends android.os.IInterface {
    void launchReviewFlow(String packageName, Bundle params, ReviewCallback callback) throws RemoteException;
}
