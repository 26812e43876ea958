/*
 * Declares two callbacks that each get a context plus either a loader or loader options.
 */
package com.renritia.htne;

import android.content.Context;

public interface ImageLoadCallback {
    public void applyWithRequest(Context context, ImageLoader requestManager);

    public void applyWithTarget(Context context, ImageLoaderOptions target);
}
