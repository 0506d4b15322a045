/*
 * Abstract rating bar that schedules runnables on a Handler, tagging each post with a random token
 * unique to this instance; delays count from uptime, excluding deep sleep.
 */
package app.rating;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;

import com.willy.ratingbar.BaseRatingBar;

import java.util.UUID;

public abstract class DelayedRatingBar extends BaseRatingBar {

  protected String token = UUID.randomUUID().toString();
  protected Handler handler;
  protected Runnable runnable;

  protected DelayedRatingBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    initHandler();
  }

  private void initHandler() {
    handler = new Handler();
  }

  protected void postRunnableDelayed(Runnable runnable, long delayMillis) {
    if (handler == null)
      handler = new Handler();
    // The token groups every post from this bar, so all of them can be removed together.
    handler.postAtTime(runnable, token, SystemClock.uptimeMillis() + delayMillis);
  }
}
