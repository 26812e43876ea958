/*
 * Moves its content with a finger dragged on a separate touch view by scrolling itself. On release
 * it animates the scroll either out by a full width or back to zero. setTouchView must be called
 * to receive touches. A listener must be set before any slide that finishes, since the end
 * callback calls it directly.
 */
package com.renritia.htne.layout_pro;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A layout whose content follows a horizontal drag on its touch view. Released past a third of
 * the width, the content slides out and the listener hears of it; otherwise it springs back.
 */
public class SlideBackLayout extends FrameLayout implements View.OnTouchListener {

    public interface OnSlideFinishListener {
        void onSlideFinish();
    }

    private OnSlideFinishListener listener;
    /**
     * Raw screen x is used, so the moving content does not shift this reference point during the
     * gesture.
     */
    private float downX;

    public SlideBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchView(View touchView) {
        touchView.setOnTouchListener(this);
    }

    public void setOnSlidingFinishListener(OnSlideFinishListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Scrolling by minus the drag moves the content along with the finger.
                scrollTo((int) (downX - event.getRawX()), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // dragged is positive for a rightward drag. On a 900 px view, a release 400 px to
                // the right exceeds 300 and slides to -900, off the right edge.
                int dragged = -getScrollX();
                if (Math.abs(dragged) > getWidth() / 3) {
                    slideTo(dragged > 0 ? -getWidth() : getWidth(), true);
                } else {
                    // A drag of a third of the width or less springs back without calling the
                    // listener.
                    slideTo(0, false);
                }
                return true;
            default:
                return false;
        }
    }

    private void slideTo(int scrollX, final boolean finish) {
        // Starts from the current scroll, so the slide continues from where the finger left the
        // content.
        ValueAnimator animator = ValueAnimator.ofInt(getScrollX(), scrollX);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> scrollTo((Integer) animation.getAnimatedValue(), 0));
        if (finish) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Runs once the content is fully off screen, and the scroll is left at the
                    // full width.
                    listener.onSlideFinish();
                }
            });
        }
        animator.start();
    }
}
