package com.renritia.htne;

/** Reaches the app's ad manager, as the screens that preload ads do. */
public final class DebugSettings {

    private static final DebugSettings INSTANCE = new DebugSettings();

    public static DebugSettings getInstance() {
        return INSTANCE;
    }

    public AdManager getAdManager() {
        return AppContext.getInstance().getAdModule().getAdLoader();
    }
}
