package ui;

import io.reactivex.disposables.Disposable;

public abstract class BitmapRecycler {
    public static final void recycleIfUnused(Disposable resource) {
        // null is ignored. dispose runs only when isDisposed returns false.
        if (resource != null && !resource.isDisposed()) {
            resource.dispose();
        }

    }
}
