package com.renritia.htne;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/** Draws the decoded frames of a GIF one at a time, scaled to its bounds. */
public class GifDrawable extends Drawable {
    private final Bitmap[] frames;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private int frame;

    public GifDrawable(Bitmap... frames) {
        this.frames = frames;
    }

    /** Moves to the next frame, after the last back to the first. */
    public void advance() {
        frame = (frame + 1) % frames.length;
        invalidateSelf();
    }

    /** The bytes taken by all frames. */
    public int getSize() {
        int size = 0;
        for (Bitmap bitmap : frames) {
            size += bitmap.getAllocationByteCount();
        }
        return size;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(frames[frame], null, getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
