package com.renritia.htne;

/** An animation over keyframes of type K whose value of type A follows its progress. */
public abstract class PropertyAnimation<K, A> {
    private float progress;

    /** Clamped to 0..1. */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
    }

    public float getProgress() {
        return progress;
    }

    public abstract A getValue();
}
