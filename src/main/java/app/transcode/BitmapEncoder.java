/*
 * A Glide transcoder that compresses a Bitmap resource into a byte-array resource. It uses JPEG at
 * quality 100 unless another format and quality are passed in.
 */
package app.transcode;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public class BitmapEncoder implements ResourceTranscoder {
    private final Bitmap.CompressFormat format;
    private final int quality;


    public BitmapEncoder() {
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public BitmapEncoder(Bitmap.CompressFormat format, int quality) {
        this.format = format;
        this.quality = quality;
    }


    @Override
    public Resource transcode(Resource toEncode, Options options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // The payload is cast to Bitmap, so any other payload type throws ClassCastException.
        Bitmap bitmap = (Bitmap) toEncode.get();
        bitmap.compress(format, quality, os);
        // Compression happens before recycle, because a recycled Glide resource hands its bitmap
        // back and it must not be read afterwards.
        toEncode.recycle();
        return new BytesResource(os.toByteArray());
    }
}
