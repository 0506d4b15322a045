// Stand-in for com.willy.ratingbar.ScaleRatingBar, which no registry here serves: the rating bar
// the rating dialog's layout names; its stars and rating come from BaseRatingBar.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

import app.rating.DelayedRatingBar;

/**
 * Adds no tap scaling, unlike the library's ScaleRatingBar.
 */
public class ScaleRatingBar extends DelayedRatingBar {

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
