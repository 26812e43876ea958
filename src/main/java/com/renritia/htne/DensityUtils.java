package com.renritia.htne;

import android.content.Context;

public final class DensityUtils {

    private DensityUtils() {
    }

    /** Rounds dp times the screen density to whole pixels. */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
