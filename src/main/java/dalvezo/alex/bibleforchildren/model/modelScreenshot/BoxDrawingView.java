/*
 * Lets the user drag out a rectangle on a view covered by a solid overlay colour, clearing the
 * dragged area so what lies beneath shows through. Touch events create and update the selected box
 * and request redraws, and onDraw paints the overlay, then cuts out the box with its corners put
 * in order. On release or cancel the box is handed to the hosting context, which must implement
 * OnBoxDrawnListener, and the selection is dropped.
 */
package dalvezo.alex.bibleforchildren.model.modelScreenshot;

import res.ColorRes;
import app.geometry.Box;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BoxDrawingView extends View {

    public interface OnBoxDrawnListener {
        void onBoxDrawn(Box box);

    }

    private Box selectedBox = null;
    private OnBoxDrawnListener listener;
    private Rect bounds;
    private Paint fillPaint;
    private Paint strokePaint;

    public BoxDrawingView(Context context, AttributeSet attrs){
        super(context, attrs);

        // The hosting context must implement OnBoxDrawnListener; any other context makes this cast
        // throw ClassCastException and the view fails to inflate.
        listener = (OnBoxDrawnListener) context;

        // The view has not been laid out yet, so getWidth and getHeight return 0 here and this
        // rect is empty.
        bounds = new Rect(0,0 , getWidth(), getHeight());

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(getResources()
                .getColor(ColorRes.screenshotOverlay));

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeWidth(6);
        strokePaint.setPathEffect( new DashPathEffect(new float[]{30,5},0));
        strokePaint.setColor(Color.TRANSPARENT);
        // Clears the selected area so it shows through the overlay
        strokePaint.setXfermode( new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    protected void onDraw(Canvas canvas){
        canvas.drawColor(getResources().getColor(ColorRes.screenshotOverlay));

        if (selectedBox != null){
            // Min and max put the corners in order, so a drag in any direction yields a valid
            // rect: origin (100, 200) dragged to (40, 250) gives left 40, top 200, right 100,
            // bottom 250. The int casts truncate fractional touch coordinates.
            float left = Math.min(selectedBox.getCurrent().x, selectedBox.getOrigin().x);
            float right = Math.max(selectedBox.getCurrent().x, selectedBox.getOrigin().x);
            float top = Math.min(selectedBox.getCurrent().y, selectedBox.getOrigin().y);
            float bottom = Math.max(selectedBox.getCurrent().y, selectedBox.getOrigin().y);
            canvas.drawRect(new Rect((int) left, (int) top, (int) right, (int) bottom), strokePaint);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        PointF current = new PointF(event.getX(), event.getY());
        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
                selectedBox = new Box(current);
                break;
            case MotionEvent.ACTION_MOVE:
                // A move with no box from a preceding down is ignored.
                if(selectedBox !=null) {
                    selectedBox.setCurrent(current);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                // The listener receives the box as it stands, which is null when no ACTION_DOWN
                // started one; clearing it afterwards makes the next down start a new box.
                listener.onBoxDrawn(selectedBox);
                selectedBox = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                listener.onBoxDrawn(selectedBox);
                selectedBox = null;
                break;
        }
        // Returning true for every action, ACTION_DOWN included, keeps the move, up and cancel
        // events of the gesture coming to this view.
        return true;
    }


}
