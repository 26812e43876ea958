package com.renritia.htne;

import android.content.Intent;
import android.content.IntentFilter;

/**
 * The manifest's application: the shared parts plus the install tracker and the app's switches,
 * and the receivers that open the install and charging screens.
 */
public class LigApplication extends AppContext {

    private final InstallTracker installTracker = new InstallTracker();
    private final AppState appState = new AppState();

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter packageFilter = new IntentFilter();
        packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packageFilter.addDataScheme("package");
        registerReceiver(new PackageReceiver(), packageFilter);

        IntentFilter powerFilter = new IntentFilter();
        powerFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        powerFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        registerReceiver(new PowerReceiver(), powerFilter);
    }

    public InstallTracker getInstallTracker() {
        return installTracker;
    }

    public AppState getAppState() {
        return appState;
    }
}
