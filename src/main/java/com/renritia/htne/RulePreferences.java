package com.renritia.htne;

import android.content.SharedPreferences;

/** Settings stored under "prefix.key", so rules can share one preferences file. */
public class RulePreferences {
    private final SharedPreferences preferences;

    public RulePreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public long getLong(String prefix, String key, long defaultValue) {
        return preferences.getLong(prefix + "." + key, defaultValue);
    }
}
