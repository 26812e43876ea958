package com.renritia.htne;

import android.app.Activity;

import com.light.cleaner.android.tool.R;

/** How a pop-up screen enters. */
public final class LaunchHelper {

    private LaunchHelper() {
    }

    /** With the touch animation the screen slides up into view; without it, it appears at once. */
    public static void applyLaunchMode(Activity activity, boolean touchAnimation) {
        activity.overridePendingTransition(touchAnimation ? R.anim.y : 0, 0);
    }
}
