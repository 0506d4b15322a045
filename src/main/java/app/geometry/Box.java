/*
 * Holds the two corners of a box being dragged; only the current corner changes.
 */
package app.geometry;

import android.graphics.PointF;

/**
 * A box being dragged out: the point where the drag started and the point it has reached.
 */
public final class Box {
    private final PointF origin;
    private PointF current;

    public Box(PointF origin) {
        this.origin = origin;
        // Until setCurrent runs, both fields refer to the same PointF, so the box has no extent.
        this.current = origin;
    }

    public PointF getOrigin() {
        return origin;
    }

    public PointF getCurrent() {
        return current;
    }

    public void setCurrent(PointF current) {
        this.current = current;
    }
}
