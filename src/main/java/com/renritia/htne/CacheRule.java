package com.renritia.htne;

/** Decides whether a cached item is out of date; its settings live under a key prefix. */
public abstract class CacheRule {
    protected final AppContext context;
    protected final RulePreferences prefs;
    protected final String prefPrefix;

    public CacheRule(AppContext context, RulePreferences prefs, String prefPrefix) {
        this.context = context;
        this.prefs = prefs;
        this.prefPrefix = prefPrefix;
    }

    public abstract boolean isExpired(CachedItem cachedItem);
}
