/*
 * Shows a short toast of a string resource using the application context.
 */
package com.renritia.htne;

import android.widget.Toast;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void show(int textRes) {
        Toast.makeText(AppContext.getInstance(), textRes, Toast.LENGTH_SHORT).show();
    }
}
