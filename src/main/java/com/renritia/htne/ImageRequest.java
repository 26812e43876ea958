/*
 * begin() runs the whole request on the calling thread. It registers itself with the target, shows
 * the placeholder, then calls the loader and passes the drawable, or the exception, to the target.
 */
package com.renritia.htne;

import android.graphics.drawable.Drawable;

import java.util.concurrent.Callable;

/** Loads a drawable into a target: the placeholder first, then the result. */
public class ImageRequest {
    private final Callable<Drawable> loader;
    private final Target<?> target;
    private final Drawable placeholder;

    public ImageRequest(Callable<Drawable> loader, Target<?> target, Drawable placeholder) {
        this.loader = loader;
        this.target = target;
        this.placeholder = placeholder;
    }

    public void begin() {
        target.setRequest(this);
        target.onLoadPlaceholder(placeholder);
        try {
            // Any exception is caught, checked or not, including one thrown by onResourceReady
            // itself, and reaches onLoadFailed with the placeholder.
            target.onResourceReady(loader.call());
        } catch (Exception e) {
            target.onLoadFailed(e, placeholder);
        }
    }
}
