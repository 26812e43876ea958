package com.renritia.htne;

/** The app's feature switches, kept in the data store. The charging screen is on by default. */
public class AppState {

    private static final String KEY_CHARGING = "charging_enabled";

    public boolean isChargingEnabled() {
        return StorageStatsManager.getInstance().getBoolean(KEY_CHARGING, true);
    }

    public void setChargingEnabled(boolean enabled) {
        StorageStatsManager.getInstance().putBoolean(KEY_CHARGING, enabled);
    }
}
