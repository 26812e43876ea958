/*
 * Cache rule that marks an item expired once the shared cache age reaches the item's lifetime in
 * hours.
 */
package com.renritia.htne;

public class CacheExpiryRule extends CacheRule
{
    public CacheExpiryRule(AppContext context, RulePreferences prefs, String prefPrefix)
    {
        super(context, prefs, prefPrefix);
    }

    @Override
    public boolean isExpired(CachedItem cachedItem)
    {
        long expiryTimeHours = cachedItem.getExpiryHours();

        long cacheAgeMs = TimeSource.getInstance().getCacheAgeMillis();
        // Hours are converted to milliseconds, so 2 hours gives 7,200,000 ms, and an age of
        // exactly 7,200,000 already counts as expired because the test is <=.
        return (expiryTimeHours * 60 * 60 * 1000) <= cacheAgeMs;
    }
}
