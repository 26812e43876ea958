package com.renritia.htne;

import com.light.cleaner.android.tool.R;

/**
 * Every place that shows an ad: its config key, its name in messages, and the messages its ad
 * sends when loaded and when clicked (0: none).
 */
public enum AdPlacement {
    SPLASH("splash", "Splash", R.id.hx, 0),
    AUTO_CLEAN("auto_clean", "AutoClean", R.id.hq, R.id.hk),
    APP_INSTALL("app_install", "AppInstall", R.id.hq, R.id.hi),
    APP_UNINSTALL("app_uninstall", "AppUninstall", R.id.hq, R.id.hi),
    CHARGING("charging", "Charging", R.id.ho, R.id.hn),
    HOME_CPU_INTERSTITIAL("home_cpu_interstitial", "HomeCpuInterstitial", R.id.hx, 0),
    HOME_CPU_COMPLETED("home_cpu_completed", "HomeCpuCompleted", R.id.hq, 0),
    HOME_BOOST_INTERSTITIAL("home_boost_interstitial", "HomeBoostInterstitial", R.id.hx, 0),
    HOME_BOOST_COMPLETED("home_boost_completed", "HomeBoostCompleted", R.id.hq, 0);

    private final String key;
    private final String name;
    final int loadedMessage;
    final int clickedMessage;

    AdPlacement(String key, String name, int loadedMessage, int clickedMessage) {
        this.key = key;
        this.name = name;
        this.loadedMessage = loadedMessage;
        this.clickedMessage = clickedMessage;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    /** Splash and interstitial ads cover the screen; the others are banners in a container. */
    public boolean isFullScreen() {
        return loadedMessage == R.id.hx;
    }
}
