/*
 * The scale type starts as FIT_CENTER and can be changed; the placeholder is fixed to the
 * platform's gallery menu icon. ImageLoader keeps one of these per load and reads both in into().
 */
package com.renritia.htne;

import android.widget.ImageView;

/** The scale type and the placeholder drawable {@link ImageLoader} uses. */
public class ImageLoaderOptions {
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    private final int placeholder = android.R.drawable.ic_menu_gallery;

    public ImageLoaderOptions scaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    public int getPlaceholder() {
        return placeholder;
    }
}
