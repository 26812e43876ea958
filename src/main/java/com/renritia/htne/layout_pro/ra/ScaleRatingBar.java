package com.renritia.htne.layout_pro.ra;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** A rating bar whose newly filled stars grow and settle back. */
public class ScaleRatingBar extends BaseRatingBar {

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void animateStar(final ImageView star) {
        star.setScaleX(1.3f);
        star.setScaleY(1.3f);
        star.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
    }
}
