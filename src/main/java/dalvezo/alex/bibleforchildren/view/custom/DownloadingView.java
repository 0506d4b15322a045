/*
 * A MotionLayout that inflates its own circle layout, tints three circles from XML attributes and
 * animates on request. Construction reads the colours, loads the motion scene and selects the
 * start-to-end transition. toggleAnimation from the start state adds a LoadingTransitionListener,
 * which after each completed transition sets a 1000 ms duration and calls transitionToEnd again;
 * toggling from any other state, or detaching, removes that listener.
 */
package dalvezo.alex.bibleforchildren.view.custom;

import res.ColorRes;
import res.IdRes;
import res.LayoutRes;
import res.ResourceValues;
import res.StyleableRes;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.motion.widget.MotionLayout;

public final class DownloadingView extends MotionLayout {

    /**
     * A single instance is kept so the same object can be added and later removed.
     */
    private final LoadingTransitionListener transitionListener = new LoadingTransitionListener();


    public DownloadingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttributes(attrs, 0);

    }

    private void initAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = this.getContext().obtainStyledAttributes(attrs, StyleableRes.DownloadingView,defStyleAttr, 0);

        // Inflation must come before the circle lookups below, which would otherwise return null
        // and leave the circles untinted.
        View.inflate(getContext(), LayoutRes.view_downloading, this);

        int circle1PulseColor = ta.getColor(StyleableRes.DownloadingView_circle1Color, getResources().getColor(ColorRes.downloadingPrimary));
        int circle2PulseColor = ta.getColor(StyleableRes.DownloadingView_circle2Color, getResources().getColor(ColorRes.downloadingSecondary));
        // circle2 and circle3 share the secondary default colour; circle1 defaults to the primary
        // one.
        int circle3PulseColor = ta.getColor(StyleableRes.DownloadingView_circle3Color, getResources().getColor(ColorRes.downloadingSecondary));

        // Recycled only after all three colours are read.
        ta.recycle();

        loadLayoutDescription(ResourceValues.downloadingScene);

        // This is the transition toggleAnimation runs in either direction.
        this.setTransition(IdRes.downloadStart, IdRes.downloadEnd);

        ImageView circle1 = this.findViewById(IdRes.circle1);
            if (circle1 != null) {
                circle1.setColorFilter(circle1PulseColor);
            }

        ImageView circle2 = this.findViewById(IdRes.circle2);
            if (circle2 != null) {
                circle2.setColorFilter(circle2PulseColor);
            }

        ImageView circle3 = this.findViewById(IdRes.circle3);
            if (circle3 != null) {
                circle3.setColorFilter(circle3PulseColor);
            }

    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the listener on detach stops its completion callback from starting further
        // transitions.
        this.removeTransitionListener(this.transitionListener);
        super.onDetachedFromWindow();
    }

    /**
     * Branches on whether the layout is at its start state; the single transitionListener instance
     * is added here, and removed otherwise and on detach.
     */
    public final void toggleAnimation() {

        // Any state other than the start one, mid-transition included, takes the else branch and
        // heads back to the start.
        if (this.getCurrentState() == this.getStartState()) {
            this.addTransitionListener(this.transitionListener);
            this.transitionToEnd();

        } else {
            this.removeTransitionListener(this.transitionListener);
            this.transitionToStart();
        }

    }
}
