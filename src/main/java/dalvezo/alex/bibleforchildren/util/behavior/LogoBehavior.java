/*
 * Moves and resizes a logo ImageView as a MaterialToolbar it depends on shifts inside a
 * CoordinatorLayout. On each toolbar change it captures reference measurements, then computes
 * percent as the toolbar's current y over its starting y. At or above scaleRange the logo keeps
 * full size, horizontally centred on its original x; below it the logo shrinks toward logoPadding
 * and slides toward logoEndOffset. In both cases its vertical centre moves from toolbarTop toward
 * toolbarHalfHeight as percent falls.
 */
package dalvezo.alex.bibleforchildren.util.behavior;

import res.DimenRes;
import res.StyleableRes;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;

public class LogoBehavior extends CoordinatorLayout.Behavior {

    private int logoCenterX;
    private int toolbarTop;
    private int toolbarHalfHeight;
    private int logoSize;
    private int logoEndOffset;
    private Context context;
    private float startY;
    private float logoPadding;
    private float scaleRange;

    public LogoBehavior(Context context, AttributeSet attrs){
        this.context = context;

        if (attrs != null){
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.LogoBehavior);
            // logoPadding stays 0 when no attributes are supplied; it is the size the logo shrinks
            // to.
            logoPadding = a.getDimension(StyleableRes.LogoBehavior_logoPadding, 0);
            a.recycle();
        }
    }

    private void initReferenceValues(ImageView child, View dependency){
        // Each value is captured on the first call where it reads nonzero; 0 doubles as not yet
        // set, so a measurement that is truly 0 is read again on every call.
        if (toolbarTop == 0){
            toolbarTop = (int) dependency.getY();
        }

        if(toolbarHalfHeight == 0){
            toolbarHalfHeight = dependency.getHeight() / 2;
        }

        if (logoSize == 0){
            logoSize = child.getHeight();
        }

        if(logoCenterX == 0){
            logoCenterX = (int) (child.getX() + (child.getWidth() / 2));
        }

        if (logoEndOffset == 0){
            logoEndOffset = context.getResources()
                    .getDimensionPixelOffset(DimenRes.logoCollapsedOffset);
        }

        if (startY == 0){
            startY = dependency.getY();
        }

        if(scaleRange == 0){
            // Must follow the toolbarTop and toolbarHalfHeight captures it uses. Example: child
            // height 120, logoPadding 24, toolbarTop 200 and toolbarHalfHeight 28 give 96 / 344 ≈
            // 0.28.
            scaleRange = (child.getHeight() - logoPadding) / ((toolbarTop - toolbarHalfHeight) * 2f);
        }
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency){
        // The cast requires this behavior to be attached to an ImageView.
        return dependsOnToolbar(parent, (ImageView) child, dependency);
    }

    public boolean dependsOnToolbar(CoordinatorLayout parent, ImageView child, View dependency){
        return dependency instanceof MaterialToolbar;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency){
        return updateLogoPosition(parent, (ImageView) child, dependency);
    }

    public boolean updateLogoPosition(CoordinatorLayout parent, ImageView child, View dependency){
        initReferenceValues(child, dependency);
        // startY is truncated to int before the float division; percent is 1 while the toolbar
        // sits at its starting y.
        float percent = dependency.getY() / (int) startY;


        if(percent < scaleRange) {
            // scale runs from 0 at percent == scaleRange to 1 at percent 0; with scaleRange 0.28
            // and percent 0.1, scale ≈ 0.64, so the logo is 64% of the way from logoCenterX to
            // logoEndOffset and from logoSize to logoPadding.
            float scale = ((scaleRange - percent) / scaleRange);

            float finalX = logoCenterX - (scale * (logoCenterX - logoEndOffset));
            float finalY = toolbarTop - ((1f - percent) * (toolbarTop - toolbarHalfHeight));

            // Both axes are centred using the height, which matches the width because the params
            // below make the logo square.
            child.setX(finalX - (child.getHeight() / 2f));
            child.setY(finalY - (child.getHeight() / 2f));

            float newSize = (logoSize - (scale * (logoSize - logoPadding)));
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            params.width = (int) newSize;
            params.height = (int) newSize;
            child.setLayoutParams(params);
        }
            else {
                float finalX = logoCenterX;
                float finalY = toolbarTop - ((1f - percent) * (toolbarTop - toolbarHalfHeight));

                child.setX(finalX - (child.getWidth() / 2f));
                child.setY(finalY - (logoSize / 2f));
                // Restoring logoSize undoes any shrinking left from the other branch.
                ViewGroup.MarginLayoutParams params = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
                params.width = logoSize;
                params.height = logoSize;
                child.setLayoutParams(params);

            }

    // Returning true tells CoordinatorLayout the child's position or size changed.
    return true;
    }

}
