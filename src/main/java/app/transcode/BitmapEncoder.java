package app.transcode;

import android.graphics.Bitmap;

import c0.h_2;

import f0.v_2;

import java.io.ByteArrayOutputStream;

import app.transcode.e_2;

public class BitmapEncoder implements e_2 {
    private final Bitmap.CompressFormat format;
    private final int quality;


    /**
     * Defaults to JPEG at quality 100, the top of the 0 to 100 range that Bitmap.compress accepts.
     */
    public BitmapEncoder() {
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public BitmapEncoder(Bitmap.CompressFormat format, int quality) {
        this.format = format;
        this.quality = quality;
    }


    @Override
    public v_2 a(v_2 toEncode, h_2 options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        Bitmap bitmap = (Bitmap) toEncode.a();
        bitmap.compress(format, quality, os);
        // Recycling waits until compression has finished, because the bitmap is read from
        // toEncode.
        toEncode.recycle();
        return new n0.b_2(os.toByteArray());
    }
}
