/*
 * with() makes a fresh loader and load() sets a File or a resource id as the model. centerCrop or
 * applyDefaultOptions then sets the scale type before into(). into() passes the placeholder and a
 * loading lambda to ImageRequest, whose begin() calls the lambda on the caller's thread, so
 * decoding blocks wherever into() is called. A file is read once for its bounds, decoded again
 * with a power-of-two downsample toward the view's size, and turned into a video thumbnail when
 * its bounds cannot be read as an image.
 */
package com.renritia.htne;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Shows a file thumbnail or a drawable resource in an ImageView. */
public final class ImageLoader {
    /**
     * The target edge in pixels used when the view is not measured yet, that is, when its width
     * and height are both 0.
     */
    static final int THUMBNAIL_PX = 96;

    private final Context context;
    private final ImageLoaderOptions options = new ImageLoaderOptions();
    /**
     * Holds a File or an Integer resource id; the last load() call decides which.
     */
    private Object model;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader load(File file) {
        model = file;
        return this;
    }

    public ImageLoader load(Integer drawableRes) {
        model = drawableRes;
        return this;
    }

    public ImageLoader centerCrop() {
        options.scaleType(ImageView.ScaleType.CENTER_CROP);
        return this;
    }

    public ImageLoader applyDefaultOptions() {
        options.scaleType(ImageView.ScaleType.FIT_CENTER);
        return this;
    }

    /** Shows the placeholder, then the image; the placeholder stays if there is none. */
    public void into(final ImageView view) {
        view.setScaleType(options.getScaleType());
        // The view's larger side, which is 0 before layout.
        final int size = Math.max(view.getWidth(), view.getHeight());
        new ImageRequest(() -> loadDrawable(size > 0 ? size : THUMBNAIL_PX), new DrawableTarget<Drawable>() {
            @Override
            public void onLoadPlaceholder(Drawable drawable) {
                view.setImageDrawable(drawable);
            }

            @Override
            public void onResourceReady(Drawable resource) {
                view.setImageDrawable(resource);
            }
        }, ContextCompat.getDrawable(context, options.getPlaceholder())).begin();
    }

    private Drawable loadDrawable(int size) throws IOException {
        if (model instanceof Integer) {
            return ContextCompat.getDrawable(context, (Integer) model);
        }
        File file = (File) model;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // This pass fills only outWidth and outHeight; no pixels are allocated.
        opts.inJustDecodeBounds = true;
        decode(file, opts);
        // The largest power-of-two scale that keeps the shorter edge at least size.
        opts.inSampleSize = 1;
        // For a 4000x3000 image and size 96, inSampleSize goes 1, 2, 4, 8, 16 and stops, since
        // 3000/32 = 93 < 96; the shorter edge decodes at 187.
        while (Math.min(opts.outWidth, opts.outHeight) / (opts.inSampleSize * 2) >= size) {
            opts.inSampleSize *= 2;
        }
        opts.inJustDecodeBounds = false;
        // When the bounds pass cannot read the file as an image, outWidth stays non-positive and
        // the platform builds a mini video thumbnail instead.
        Bitmap bitmap = opts.outWidth > 0 ? decode(file, opts)
                : ThumbnailUtils.createVideoThumbnail(file.getPath(), MediaStore.Images.Thumbnails.MINI_KIND);
        // Both the decode and the thumbnail can give null; this IOException is caught in
        // ImageRequest.begin and goes to the target's onLoadFailed.
        if (bitmap == null) {
            throw new IOException("No thumbnail for " + file);
        }
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    private static Bitmap decode(File file, BitmapFactory.Options opts) throws IOException {
        // A new stream for each pass, because the bounds pass consumes the first;
        // try-with-resources closes it even when decoding throws.
        try (InputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in, null, opts);
        }
    }
}
