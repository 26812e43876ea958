package com.renritia.htne.layout_pro;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.renritia.htne.AnimatedDrawable;
import com.renritia.htne.DrawableAnimationCallback;

/** Shows the battery's level as an AnimatedDrawable that fills up to it. */
public class BatteryStateView extends View {

    private final AnimatedDrawable drawable = new AnimatedDrawable();

    public BatteryStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        drawable.setCallback(this);
    }

    /**
     * Animates to level (percent) from the level shown when fromCurrent, else from empty, then
     * calls the callback.
     */
    public void showLevel(int level, boolean fromCurrent, DrawableAnimationCallback callback) {
        drawable.animateLevel(fromCurrent ? drawable.getLevel() / 100 : 0, level, callback);
    }

    public void stopAnimation() {
        drawable.stop();
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == drawable || super.verifyDrawable(who);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        drawable.setBounds(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawable.draw(canvas);
    }
}
