package dalvezo.alex.bibleforchildren.view.custom;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.motion.widget.TransitionAdapter;

public final class LoadingTransitionListener extends TransitionAdapter {


    LoadingTransitionListener() {
    }

    /**
     * After every completed transition the duration is set to 1000 ms before transitionToEnd is
     * called; a null layout is ignored.
     */
    @Override
    public void onTransitionCompleted(MotionLayout motionLayout, int startId) {
        if (motionLayout != null) {
            motionLayout.setTransitionDuration(1000);
        }

        if (motionLayout != null) {
            motionLayout.transitionToEnd();
        }

    }
}
