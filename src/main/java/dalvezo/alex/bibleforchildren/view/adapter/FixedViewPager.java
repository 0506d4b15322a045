package dalvezo.alex.bibleforchildren.view.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**ViewPager that ignores IllegalArgumentException thrown while intercepting touch events.*/

public class FixedViewPager extends ViewPager{
    public FixedViewPager(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event){
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e){
            return false;
        }
    }

    /**
     * Page changes are never animated: both setCurrentItem overrides pass false whatever
     * animation was requested.
     */
    @Override
    public void setCurrentItem(int item){
        super.setCurrentItem(item, false);
    }

    @Override
    public void setCurrentItem(int item, boolean animation){
        super.setCurrentItem(item, false);
    }
}
