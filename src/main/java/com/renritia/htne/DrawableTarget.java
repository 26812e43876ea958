/*
 * Gives Target implementations no-op lifecycle and load callbacks plus storage for their
 * ImageRequest, so subclasses override only the callbacks they need.
 */
package com.renritia.htne;

import android.graphics.drawable.Drawable;

public abstract class DrawableTarget<Z> implements Target<Z> {
    /**
     * Holds whatever setRequest last stored; null until it is called.
     */
    private ImageRequest request;

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onResourceReady(Drawable resource) {
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
    }

    @Override
    public void onLoadPlaceholder(Drawable drawable) {
    }

    @Override
    public void setRequest(ImageRequest request) {
        this.request = request;
    }

    @Override
    public ImageRequest getRequest() {
        return request;
    }
}
