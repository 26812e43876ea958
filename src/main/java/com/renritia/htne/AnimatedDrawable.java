/*
 * Draws a battery icon scaled to its bounds: a cap, an outlined body and a green fill whose height
 * follows the drawable's level. animateLevel drives setLevel through a ValueAnimator, and each
 * level change invalidates so draw runs again. The end listener hands the drawable to the
 * callback. Starting a new animation first ends the old one.
 */
package com.renritia.htne;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A battery outline filled from the bottom to its level (Drawable's level, 0 to 10000), which it
 * animates and then tells a callback.
 */
public class AnimatedDrawable extends Drawable {

    private static final long DURATION = 1500;
    private static final int OUTLINE = 0xFF606060;
    private static final int FILL = 0xFF4CAF50;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int alpha = 255;
    private ValueAnimator animator;

    /** Animates the fill from one percentage to another, then calls the callback. */
    public void animateLevel(int fromPercent, int toPercent, final DrawableAnimationCallback callback) {
        stop();
        // Percent times 100 maps onto Drawable's level range of 0 to 10000, so 45 percent becomes
        // level 4500.
        animator = ValueAnimator.ofInt(fromPercent * 100, toPercent * 100);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setLevel((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                callback.onFinished(AnimatedDrawable.this);
            }
        });
        animator.start();
    }

    /** Ends a running animation at its target level; its callback is still called. */
    public void stop() {
        if (animator != null && animator.isRunning()) {
            // end() jumps to the final value and fires onAnimationEnd, which is why the callback
            // still runs; calling animateLevel again therefore completes the previous callback
            // first.
            animator.end();
        }
    }

    @Override
    protected boolean onLevelChange(int level) {
        // Returning true tells Drawable that the appearance changed.
        invalidateSelf();
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float w = b.width();
        // The cap is 8% of the height and spans the middle fifth of the width; the body spans the
        // middle 60% of the width; the stroke is a twentieth of the width.
        float capHeight = b.height() * 0.08f;
        float stroke = w / 20f;
        color(OUTLINE);
        paint.setStyle(Paint.Style.FILL);
        rect.set(b.left + w * 0.4f, b.top, b.right - w * 0.4f, b.top + capHeight);
        canvas.drawRect(rect, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        // Half the stroke is kept off the top and bottom so the outline's outer edge stays inside
        // the bounds.
        rect.set(b.left + w * 0.2f, b.top + capHeight + stroke / 2, b.right - w * 0.2f, b.bottom - stroke / 2);
        canvas.drawRect(rect, paint);
        // The fill rises from the bottom of the body, inside the outline.
        rect.inset(stroke, stroke);
        // For example, level 2500 raises the fill to a quarter of the inner height above the inner
        // bottom.
        rect.top = rect.bottom - rect.height() * getLevel() / 10000f;
        color(FILL);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(rect, paint);
    }

    private void color(int color) {
        paint.setColor(color);
        // Alpha is reapplied after setColor because setColor replaces the paint's alpha with the
        // colour's own.
        paint.setAlpha(alpha);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
