package com.renritia.htne;

import com.light.cleaner.android.tool.R;

/** The app's ads: ready once initialised, which it tells the screens. */
public class AdModule {

    private final AppContext context;
    private boolean initialized;

    public AdModule(AppContext context) {
        this.context = context;
    }

    public void initialize() {
        initialized = true;
        context.sendEmptyMessage(R.id.i3);
    }

    public boolean isInitialized() {
        return initialized;
    }

    public AdManager getAdLoader() {
        return AdManager.getInstance();
    }
}
