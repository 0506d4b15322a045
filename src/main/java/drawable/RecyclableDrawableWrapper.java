package drawable;

import android.graphics.drawable.Drawable;

import f0.v_2;

final class RecyclableDrawableWrapper extends DrawableWrapper {

    private RecyclableDrawableWrapper(Drawable drawable) {
        super(drawable);
    }

    /**
     * A null drawable gives null rather than a wrapper.
     */
    static v_2 wrap(Drawable drawable) {
        if (drawable != null) {
            return new RecyclableDrawableWrapper(drawable);
        }
        return null;
    }

    /**
     * For example, 100 x 50 gives 20,000. A zero or negative product is raised to 1.
     */
    @Override
    public int c() {
        // approximate size in bytes, four bytes per pixel
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public Class e() {
        return drawable.getClass();
    }

    @Override
    public void recycle() {
      
    }
}
