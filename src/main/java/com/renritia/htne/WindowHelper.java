package com.renritia.htne;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Turns a bit set of window options into window flags. 1: keep the screen on; 2: show over the
 * lock screen; 4: turn the screen on; 8: dismiss a non-secure keyguard; 16: full screen.
 */
public final class WindowHelper {

    private static final int[] WINDOW_FLAGS = {
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED,
            WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,
            WindowManager.LayoutParams.FLAG_FULLSCREEN};

    private WindowHelper() {
    }

    public static void setFlags(Activity activity, int flags) {
        int windowFlags = 0;
        for (int bit = 0; bit < WINDOW_FLAGS.length; bit++) {
            if ((flags & (1 << bit)) != 0) {
                windowFlags |= WINDOW_FLAGS[bit];
            }
        }
        activity.getWindow().addFlags(windowFlags);
    }
}
