/*
 * Posts runnables to the main looper, either at once or after a delay.
 */
package com.renritia.htne;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread. */
public final class UiExecutor {

    private UiExecutor() {
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        // The delay runs on the uptime clock, so time the device spends in deep sleep does not
        // count toward it.
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
