/*
 * Wraps a drawable as a Glide Resource, reporting an estimated byte size and the drawable's
 * runtime class.
 */
package drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;

final class RecyclableDrawableWrapper extends DrawableWrapper {

    private RecyclableDrawableWrapper(Drawable drawable) {
        super(drawable);
    }

    /**
     * Returns null for a null drawable instead of letting the superclass's not-null check throw.
     */
    static Resource wrap(Drawable drawable) {
        if (drawable != null) {
            return new RecyclableDrawableWrapper(drawable);
        }
        return null;
    }

    /**
     * Drawables without an intrinsic size report -1 per side. For example, -1 by -1 gives 4, and
     * -1 by 10 gives -40, which Math.max raises to 1.
     */
    @Override
    public int getSize() {
        // approximate size in bytes, four bytes per pixel
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public Class getResourceClass() {
        // Reports the concrete drawable class, such as BitmapDrawable, not Drawable.
        return drawable.getClass();
    }

    @Override
    public void recycle() {
      
    }
}
