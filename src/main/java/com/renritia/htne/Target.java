/*
 * Receives an image load's lifecycle, its result or failure and its placeholder as Drawables, and
 * holds the ImageRequest set on it.
 */
package com.renritia.htne;

import android.graphics.drawable.Drawable;

public interface Target<Z> {
    void onStart();

    void onStop();

    void onDestroy();

    void onResourceReady(Drawable resource);

    void onLoadFailed(Exception e, Drawable errorDrawable);

    void onLoadPlaceholder(Drawable drawable);

    void setRequest(ImageRequest request);

    ImageRequest getRequest();
}
