/*
 * Holds exactly one decoded image resource, either a bitmap or a GIF, and reports its size from
 * whichever one is present.
 */
package com.renritia.htne;

import android.graphics.Bitmap;

public class ImageResourceHolder {
    private final Resource<Bitmap> bitmapResource;
    private final Resource<GifDrawable> gifResource;

    public ImageResourceHolder(Resource<Bitmap> bitmapResource, Resource<GifDrawable> gifResource) {
        // Exactly one argument must be non-null; both or neither throws IllegalArgumentException.
        if (bitmapResource != null && gifResource != null) {
            throw new IllegalArgumentException("Can only contain either a bitmap resource or a gif resource, not both");
        }

        if (bitmapResource == null && gifResource == null) {
            throw new IllegalArgumentException("Must contain either a bitmap resource or a gif resource");
        }

        this.bitmapResource = bitmapResource;
        this.gifResource = gifResource;
    }

    /**
     * Because the constructor rules out both being null, gifResource is non-null whenever
     * bitmapResource is null.
     */
    public int getSize() {
        if (bitmapResource != null) {
            return bitmapResource.getSize();
        } else {
            return gifResource.getSize();
        }
    }


    /**
     * Returns null when the holder carries a GIF instead.
     */
    public Resource<Bitmap> getBitmapResource() {
        return bitmapResource;
    }

    public Resource<GifDrawable> getGifResource() {
        return gifResource;
    }
}
