/*
 * Keeps one float animatable per axis, and each toAnimation call builds a new SplitPointAnimation
 * from fresh x and y animations. Nothing is cached, so every caller gets its own animation
 * objects.
 */
package com.renritia.htne;

import android.graphics.PointF;

/**
 * Converts x/y value animations to a single PointF animation value.
 */
public class PointFAnimatableConverter implements AnimatableProperty<PointF, PointF>
{

    private final AnimatableFloat xAnimatable;
    private final AnimatableFloat yAnimatable;

    public PointFAnimatableConverter(AnimatableFloat xAnimatable, AnimatableFloat yAnimatable)
    {
        this.xAnimatable = xAnimatable;
        this.yAnimatable = yAnimatable;
    }

    @Override
    public PropertyAnimation<PointF, PointF> toAnimation()
    {
        return new SplitPointAnimation(xAnimatable.toAnimation(),
            yAnimatable.toAnimation());
    }
}
