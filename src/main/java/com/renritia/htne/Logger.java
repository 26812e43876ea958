/*
 * A thin pass-through to android.util.Log, so debug and error logging goes through one place.
 */
package com.renritia.htne;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
