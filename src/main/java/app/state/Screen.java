/*
 * Declares a getter and setter for one bitmap slot shared between capture and use.
 */
package app.state;

import android.graphics.Bitmap;

/**
 * Holds the last captured screenshot between the capture and the dialog that saves or shares it.
 */
public interface Screen {
    Bitmap getBitmap();

    void setBitmap(Bitmap bitmap);
}
