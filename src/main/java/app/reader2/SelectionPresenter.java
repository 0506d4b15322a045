/*
 * Turns a drag selection into a saved rectangle. Each change to the Box is normalised, so the
 * origin and the current point can sit in any corner, then stored in the DimensionsRepository, and
 * the attached ActivityHost is told to refresh. attach must receive an ActivityHost, and dispose
 * drops it, so later changes are only saved.
 */
package app.reader2;

import app.activity.ActivityHost;
import app.geometry.Box;
import app.geometry.Rect;
import app.presenter.DimensionPresenter;
import app.repository.DimensionsRepository;

public class SelectionPresenter implements DimensionPresenter {
    private ActivityHost listener;
    private DimensionsRepository dimensionManager;

    public SelectionPresenter(DimensionsRepository dm) {
            dimensionManager = dm;
    }

    /**
     * Example: origin (50,80) and current (10,20) give start (10,20), bottom - top = 60 and right
     * - left = 40, so Rect(10,20,60,40); fractions are truncated by the int casts.
     */
    private Rect computeRect(Box t) {
        float left    = Math.min(t.getCurrent().x, t.getOrigin().x);
        float right   = Math.max(t.getCurrent().x, t.getOrigin().x);
        float top     = Math.min(t.getCurrent().y, t.getOrigin().y);
        float bottom  = Math.max(t.getCurrent().y, t.getOrigin().y);
        float startX  = Math.min(t.getCurrent().x, t.getOrigin().x);
        float startY  = Math.min(t.getCurrent().y, t.getOrigin().y);
        return new Rect((int) startX, (int) startY, (int)(bottom - top), (int)(right - left));
    }

    @Override
    public void onSelectionChanged(Box t) {
        Rect rect = computeRect(t);

        dimensionManager.save(rect);

        if (listener != null) {
            listener.refresh();
        }
    }

    public void setListener(ActivityHost viewHolder) {
        listener = viewHolder;
    }

    @Override
    public void attach(Object t) {
        setListener((ActivityHost) t);
    }

    @Override
    public void dispose() {
        listener = null;
    }
}
