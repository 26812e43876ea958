/*
 * Builds a horizontal, vertically centred bar with a padded back image on the left and a black 18
 * sp title beside it. setmTitleDrawer only stores the title and drawable. Nothing shows until
 * refresh() copies them into the views, so callers set first and refresh after.
 */
package com.renritia.htne.layout_pro;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.light.cleaner.android.tool.R;

/** A screen's title bar: the back image (R.id.ba) and the title. */
public class TitleBarView extends LinearLayout {

    private final ImageView backImage;
    private final TextView titleView;
    private String title;
    private int backDrawable;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        backImage = new ImageView(context);
        backImage.setId(R.id.ba);
        // 12 dp converted to pixels for this screen's density, for example 24 px at density 2.0;
        // the int cast truncates any fraction.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        backImage.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(18f);
        // A height of MATCH_PARENT makes the back image's touch area span the whole height of the
        // bar.
        addView(backImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(titleView);
    }

    /** Sets what refresh() shows: the title and the back image's drawable. */
    public void setmTitleDrawer(String title, int backDrawable) {
        this.title = title;
        this.backDrawable = backDrawable;
    }

    public void setmBackImageOnClickListener(View.OnClickListener listener) {
        backImage.setOnClickListener(listener);
    }

    public void setmBackImageClickable(boolean clickable) {
        backImage.setClickable(clickable);
        // Disabling the image as well keeps its click listener from firing while it is
        // unclickable.
        backImage.setEnabled(clickable);
    }

    /**
     * If nothing was set, the title is null and the drawable is 0. That leaves the title empty and
     * clears the image.
     */
    public void refresh() {
        titleView.setText(title);
        backImage.setImageResource(backDrawable);
    }
}
