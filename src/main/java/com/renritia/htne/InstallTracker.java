package com.renritia.htne;

/** Keeps the app that was installed last, for the install screen. */
public class InstallTracker {

    private AppInfo installInfo;

    public void setInstallInfo(AppInfo info) {
        installInfo = info;
    }

    /** The last app recorded, or null when none was read. */
    public AppInfo getInstallInfo() {
        return installInfo;
    }
}
