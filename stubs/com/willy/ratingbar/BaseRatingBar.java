// Stand-in for the base rating bar of com.willy.ratingbar, which no registry here serves: only
// what app.rating.DelayedRatingBar, ScaleRatingBar and the rating dialog use.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars drawn by the view. A tap or drag sets the rating to the number of stars up
 * to the touched one; the first getRating() stars are drawn filled.
 */
public class BaseRatingBar extends View {

    /**
     * Fixed at five here, whereas the library reads the star count from its srb_numStars
     * attribute.
     */
    private static final int NUM_STARS = 5;

    private final Paint filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final float starSize;
    private float rating;

    /**
     * attrs reach only View: none of the library's srb_ attributes are read, so the colours and
     * star size are fixed.
     */
    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        starSize = 40 * getResources().getDisplayMetrics().density;
        filledPaint.setColor(0xFFFFC107);
        emptyPaint.setColor(0xFFBDBDBD);
    }

    public float getRating() {
        return rating;
    }

    /**
     * This only clamps to 0-5; unlike the library, no rating-change listener exists to be told.
     */
    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(NUM_STARS, rating));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (NUM_STARS * starSize), widthMeasureSpec),
                resolveSize((int) starSize, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // The star under x counts as chosen: x in the third slot gives 3.
                float slot = (float) getWidth() / NUM_STARS;
                setRating((float) Math.ceil(event.getX() / slot));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float slot = (float) getWidth() / NUM_STARS;
        float radius = Math.min(slot, getHeight()) / 2f;
        for (int i = 0; i < NUM_STARS; i++) {
            buildStar(slot * i + slot / 2f, getHeight() / 2f, radius);
            canvas.drawPath(star, i < rating ? filledPaint : emptyPaint);
        }
    }

    // Five outer points joined through five inner ones, the first point straight up.
    private void buildStar(float cx, float cy, float outer) {
        float inner = outer * 0.4f;
        star.rewind();
        for (int k = 0; k < 10; k++) {
            float r = k % 2 == 0 ? outer : inner;
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (k == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }
}
