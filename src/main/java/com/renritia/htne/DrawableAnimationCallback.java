package com.renritia.htne;

/** Told when an AnimatedDrawable has reached the level it was animating to. */
public class DrawableAnimationCallback {

    /** By default only logs the level reached; screens override it to go on. */
    public void onFinished(AnimatedDrawable drawable) {
        Logger.debug("AnimatedDrawable", "level " + drawable.getLevel() / 100 + "%");
    }
}
