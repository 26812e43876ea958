package com.renritia.htne;

/** The cache's age by the system clock, from when it was last written. */
public final class TimeSource {
    private static final TimeSource INSTANCE = new TimeSource();

    private volatile long cacheWrittenAt;

    private TimeSource() {
    }

    public static TimeSource getInstance() {
        return INSTANCE;
    }

    /** Records when the cache was written, in epoch milliseconds. */
    public void markCacheWritten(long writtenAtMillis) {
        cacheWrittenAt = writtenAtMillis;
    }

    /** Never written counts as written at the epoch. */
    public long getCacheAgeMillis() {
        return System.currentTimeMillis() - cacheWrittenAt;
    }
}
