/*
 * Stores the bitmap reference in a plain field; it starts null, and nothing is copied or
 * synchronized.
 */
package app.state;

import android.graphics.Bitmap;

public final class ScreenImpl implements Screen {
    private Bitmap bitmap;

    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
