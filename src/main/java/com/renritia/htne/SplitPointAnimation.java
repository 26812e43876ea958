package com.renritia.htne;

import android.graphics.PointF;

/** A point from separate x and y animations run at this animation's progress. */
public class SplitPointAnimation extends PropertyAnimation<PointF, PointF> {
    private final PropertyAnimation<Float, Float> x;
    private final PropertyAnimation<Float, Float> y;
    private final PointF point = new PointF();

    public SplitPointAnimation(PropertyAnimation<Float, Float> x, PropertyAnimation<Float, Float> y) {
        this.x = x;
        this.y = y;
    }

    /** The same PointF each time, set for the current progress. */
    @Override
    public PointF getValue() {
        x.setProgress(getProgress());
        y.setProgress(getProgress());
        point.set(x.getValue(), y.getValue());
        return point;
    }
}
