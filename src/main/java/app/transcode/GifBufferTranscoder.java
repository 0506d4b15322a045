/*
 * Pulls the encoded data behind a GIF drawable out into a byte-array resource.
 */
package app.transcode;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;

import java.nio.ByteBuffer;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

/**
 * Casts the payload to GifDrawable, so any other payload type throws ClassCastException.
 */
public class GifBufferTranscoder implements ResourceTranscoder {


    @Override
    public Resource transcode(Resource toTranscode, Options options) {
        GifDrawable gifData = (GifDrawable) toTranscode.get();
        // The buffer holds the GIF's source data, not a rendered frame.
        ByteBuffer byteBuffer = gifData.getBuffer();

        // The input resource is only read, and nothing here recycles it.
        return new BytesResource(com.bumptech.glide.util.ByteBufferUtil.toBytes(byteBuffer));
    }
}
