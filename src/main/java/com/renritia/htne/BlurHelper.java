package com.renritia.htne;

import android.content.Context;
import android.graphics.Bitmap;

/** Blurs a picture: shrinks it, then averages each pixel with its neighbours, across and down. */
public final class BlurHelper {

    private static final int SCALE = 8;
    private static final int RADIUS = 4;

    private BlurHelper() {
    }

    /** Returns a new blurred bitmap, SCALE times smaller; the source is left as it is. */
    public static Bitmap blur(Context context, Bitmap source) {
        int width = Math.max(1, source.getWidth() / SCALE);
        int height = Math.max(1, source.getHeight() / SCALE);
        Bitmap small = Bitmap.createScaledBitmap(source, width, height, true);
        int[] pixels = new int[width * height];
        int[] temp = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        boxBlur(pixels, temp, height, width, width, 1);
        boxBlur(temp, pixels, width, height, 1, width);
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Averages each pixel with up to RADIUS neighbours on each side along its line. Lines start
     * lineStep apart and their pixels are pixelStep apart.
     */
    private static void boxBlur(int[] in, int[] out, int lines, int length, int lineStep, int pixelStep) {
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(length - 1, i + RADIUS); k++) {
                    int color = in[start + k * pixelStep];
                    a += color >>> 24;
                    r += (color >> 16) & 0xFF;
                    g += (color >> 8) & 0xFF;
                    b += color & 0xFF;
                    n++;
                }
                out[start + i * pixelStep] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
