package drawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.util.Preconditions;

/**
 * Holds one drawable and hands out copies of it through get().
 */
public abstract class DrawableWrapper implements Resource, Initializable {

    protected final Drawable drawable;

    public DrawableWrapper(Drawable drawable) {
        this.drawable = (Drawable) Preconditions.checkNotNull(drawable);
    }

    @Override
    public void initialize() {
        // Only BitmapDrawable and GifDrawable get their bitmap prepared. Any other drawable type is
        // skipped.
        if (this.drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof com.bumptech.glide.load.resource.gif.GifDrawable) {
            ((com.bumptech.glide.load.resource.gif.GifDrawable) (drawable)).getFirstFrame().prepareToDraw();
        }
    }

    @Override
    public final Drawable get() {
        Drawable.ConstantState constantState = drawable.getConstantState();
        // Without a constant state every caller gets this same instance; otherwise each call
        // yields a new drawable.
        if (constantState == null) {
            return drawable;
        } else {
            return constantState.newDrawable();
        }
    }
}
