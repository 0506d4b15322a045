/*
 * A Glide transcoder that turns a decoded bitmap resource into a lazily built BitmapDrawable
 * resource.
 */
package app.transcode;

import android.content.res.Resources;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import com.bumptech.glide.util.Preconditions;

/**
 * Holds one Resources instance and passes it, with each input, to LazyBitmapDrawableResource.obtain.
 */
public class DrawableResourceDecoder implements ResourceTranscoder {

    private final Resources resources;


    public DrawableResourceDecoder(Resources resources) {
        // A null Resources fails here at construction instead of during a later transcode.
        this.resources = Preconditions.checkNotNull(resources);
    }

    @Override
    public Resource transcode(Resource toTranscode, Options options) {
        // The drawable is built only when the returned resource's get is called.
        return LazyBitmapDrawableResource.obtain(resources, toTranscode);
    }
}
