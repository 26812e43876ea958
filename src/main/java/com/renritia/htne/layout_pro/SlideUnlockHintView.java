package com.renritia.htne.layout_pro;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/** A hint text with a bright band sweeping across it from left to right, again and again. */
public class SlideUnlockHintView extends TextView {

    private final Matrix shaderMatrix = new Matrix();
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 2f);
    private LinearGradient gradient;

    public SlideUnlockHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            if (gradient != null) {
                shaderMatrix.setTranslate((float) animation.getAnimatedValue() * getWidth(), 0);
                gradient.setLocalMatrix(shaderMatrix);
                invalidate();
            }
        });
    }

    /** The band is the text colour between two half-transparent edges, one view width long. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int color = getCurrentTextColor();
        int dim = color & 0x00FFFFFF | 0x80000000;
        gradient = new LinearGradient(-w, 0, 0, 0, new int[]{dim, color, dim}, null,
                Shader.TileMode.CLAMP);
        getPaint().setShader(gradient);
    }

    public void resume() {
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void pause() {
        animator.cancel();
    }

    /** Stops the sweep for good. */
    public void release() {
        animator.removeAllUpdateListeners();
        animator.cancel();
    }
}
