/*
 * Lays out five ImageView stars in a row, and a click on a star sets the rating to that star's
 * 1-based position. setRating redraws every star, filled when its index is below the rating. It
 * passes to the subclass's animateStar only the stars that go from empty to filled. The
 * constructor's first setRating runs before any subclass constructor body, so animateStar must not
 * rely on subclass fields.
 */
package com.renritia.htne.layout_pro.ra;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of five stars; tapping a star rates that many. Starts at five.
 */
public abstract class BaseRatingBar extends LinearLayout {

    /** Told of every change of the rating, and whether the user made it. */
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private static final int NUM_STARS = 5;

    private final ImageView[] stars = new ImageView[NUM_STARS];
    private float rating;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < NUM_STARS; i++) {
            // Each star gets its own copy, so the third star (index 2) always rates 3.
            final int value = i + 1;
            stars[i] = new ImageView(context);
            stars[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setRating(value, true);
                }
            });
            addView(stars[i]);
        }
        // rating is still 0 here, so all five stars animate, and no listener is set yet to hear
        // this change.
        setRating(NUM_STARS, false);
    }

    /** Shows a star that has just been filled. */
    protected abstract void animateStar(ImageView star);

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public float getRating() {
        return rating;
    }

    protected void setRating(float newRating, boolean fromUser) {
        for (int i = 0; i < NUM_STARS; i++) {
            // A fractional rating such as 2.5 fills indices 0 to 2, which is three stars.
            boolean filled = i < newRating;
            stars[i].setImageResource(filled ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
            // Compares against the old rating: going from 2 to 4 animates indices 2 and 3, while
            // lowering the rating animates none.
            if (filled && i >= rating) {
                animateStar(stars[i]);
            }
        }
        // Updated only after the loop, because the loop needs the old value.
        rating = newRating;
        if (listener != null) {
            // Called on every setRating, even when the value has not changed, such as when the
            // same star is tapped twice.
            listener.onRatingChange(this, newRating, fromUser);
        }
    }
}
