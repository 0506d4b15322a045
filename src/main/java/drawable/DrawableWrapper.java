package drawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import f0.r_2;
import f0.v_2;

import z0.k_2;

/**
 * Holds one drawable and hands out copies of it through a().
 */
public abstract class DrawableWrapper implements v_2, r_2 {

    protected final Drawable drawable;

    public DrawableWrapper(Drawable drawable) {
        this.drawable = (Drawable) k_2.d(drawable);
    }

    @Override
    public void b() {
        // Only BitmapDrawable and q0.c_2 get their bitmap prepared. Any other drawable type is
        // skipped.
        if (this.drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof q0.c_2) {
            ((q0.c_2) (drawable)).e().prepareToDraw();
        }
    }

    @Override
    public final Drawable a() {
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
