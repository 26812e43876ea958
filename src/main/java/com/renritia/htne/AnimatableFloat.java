/*
 * Builds a progress-driven animation whose value interpolates the copied keyframes.
 */
package com.renritia.htne;

/** Float keyframes spread evenly over progress 0 to 1, with linear steps between them. */
public class AnimatableFloat implements AnimatableProperty<Float, Float> {
    private final float[] keyframes;

    public AnimatableFloat(float... keyframes) {
        this.keyframes = keyframes.clone();
    }

    @Override
    public PropertyAnimation<Float, Float> toAnimation() {
        return new PropertyAnimation<Float, Float>() {
            @Override
            public Float getValue() {
                int last = keyframes.length - 1;
                float position = getProgress() * last;
                // Clamping the index to last - 1 lets progress 1 land on the final segment at
                // fraction 1; for example keyframes {0, 10, 20} at progress 0.75 give position
                // 1.5, index 1 and value 15.
                int index = Math.min((int) position, Math.max(last - 1, 0));
                float next = keyframes[Math.min(index + 1, last)];
                return keyframes[index] + (next - keyframes[index]) * (position - index);
            }
        };
    }
}
