package com.renritia.htne;

/** Something kept in the cache for a number of hours. */
public interface CachedItem {
    long getExpiryHours();
}
