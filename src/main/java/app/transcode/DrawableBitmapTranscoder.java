/*
 * Routes a Drawable resource to one of two transcoders by its runtime type. A BitmapDrawable's
 * bitmap is rewrapped as a pool-backed BitmapResource for bitmapTranscoder. A GifDrawable resource
 * goes unchanged to drawableTranscoder. Any other drawable type gives null, so callers must handle
 * a null result.
 */
package app.transcode;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public final class DrawableBitmapTranscoder implements ResourceTranscoder {

    private final com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool;
    private final ResourceTranscoder bitmapTranscoder;
    private final ResourceTranscoder drawableTranscoder;

    public DrawableBitmapTranscoder(
            com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool,
            ResourceTranscoder bitmapTranscoder,
            ResourceTranscoder drawableTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.drawableTranscoder = drawableTranscoder;
    }
    /**
     * Returns its argument as is.
     */
    private static Resource asResource(Resource resource) {
        return resource;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Resource transcode(Resource toTranscode, Options options) {
        Drawable drawable = (Drawable) toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            // BitmapResource.obtain ties the bitmap to bitmapPool, so recycling the wrapper later
            // returns the bitmap to that pool rather than freeing it.
            return bitmapTranscoder.transcode(
                    com.bumptech.glide.load.resource.bitmap.BitmapResource.obtain(
                            ((BitmapDrawable) drawable).getBitmap(), bitmapPool), options);
        }

        // The GIF branch passes the original resource, not the drawable, so the downstream
        // transcoder receives the same resource object.
        if (drawable instanceof com.bumptech.glide.load.resource.gif.GifDrawable) {
            return drawableTranscoder.transcode(asResource(toTranscode), options);
        }

        return null;
    }
}
