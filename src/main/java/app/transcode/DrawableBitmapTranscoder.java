package app.transcode;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import c0.h_2;

import f0.v_2;

import app.transcode.e_2;

/**
 * Routes a Drawable to one of two transcoders by its runtime type. Any other type produces null.
 */
public final class DrawableBitmapTranscoder implements e_2 {

    private final g0.e_2 bitmapPool;
    private final e_2 bitmapTranscoder;
    private final e_2 drawableTranscoder;

    public DrawableBitmapTranscoder(
            g0.e_2 bitmapPool,
            e_2 bitmapTranscoder,
            e_2 drawableTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.drawableTranscoder = drawableTranscoder;
    }
    private static v_2 asResource(v_2 resource) {
        return resource;
    }

    @SuppressWarnings("unchecked")
    @Override
    public v_2 a(v_2 toTranscode, h_2 options) {
        Drawable drawable = (Drawable) toTranscode.a();
        // A BitmapDrawable's bitmap is wrapped together with bitmapPool before bitmapTranscoder
        // receives it.
        if (drawable instanceof BitmapDrawable) {
            return bitmapTranscoder.a(
                    m0.f_2.f(
                            ((BitmapDrawable) drawable).getBitmap(), bitmapPool), options);
        }

        if (drawable instanceof q0.c_2) {
            return drawableTranscoder.a(asResource(toTranscode), options);
        }

        // Unmatched drawable types return null rather than throwing, so callers must handle a null
        // result.
        return null;
    }
}
