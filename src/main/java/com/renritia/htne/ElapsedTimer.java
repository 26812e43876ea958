package com.renritia.htne;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.SystemClock;

/**
 * Time measurement utility
 *
 * Utility class for consistent and accurate elapsed-time
 * measurements.
 *
 * To begin an interval of time, capture the value returned from
 * currentTick(). To end the interval, pass that value to
 * elapsedMillisSince() to obtain an elapsed time in fractional
 * milliseconds. The units for ticks are unspecified and might not
 * match system-clock time.
 *
 */
public final class ElapsedTimer {

    // Conversion factor from whatever units we're measuring to fractional milliseconds.
    private static final double nanosToMillis;
    static {
        // A factor of 1 leaves millisecond ticks as they are. The API check must match
        // currentTick() so the tick units and this factor always agree.
        double denominator = 1.0;
        if (Build.VERSION_CODES.JELLY_BEAN_MR1 <= Build.VERSION.SDK_INT) {
            // elapsedRealtimeNanos() needs API 17; older versions
            // fall back to currentTimeMillis(), which is already in milliseconds.
            denominator = Math.pow(10,6);
        }
        // Example: on API 17 and later, 2,500,000 nanosecond ticks times 1e-6 gives 2.5 ms.
        nanosToMillis = 1.0/denominator;
    }

    /**
     * Get the current time.
     *
     * @return The current time. This may or may not be the system clock-time.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static long currentTick() {
        if (Build.VERSION_CODES.JELLY_BEAN_MR1 <= Build.VERSION.SDK_INT) {
            return SystemClock.elapsedRealtimeNanos();
        }

        // Worse! This is clock-time, not elapsed time,
        // which can be adjusted at either user or NTP request.
        return System.currentTimeMillis();
    }

    /**
     * Get the amount of time since a given moment.
     *
     * @param startTick The time from which to measure.
     * @return Fractional milliseconds elapsed since startTick.
     */
    public static double elapsedMillisSince(long startTick) {
        // Both ticks must come from currentTick() on the same device. On the clock-time fallback,
        // the result can be negative if the clock is set back.
        return (currentTick()-startTick)*nanosToMillis;
    }
}
