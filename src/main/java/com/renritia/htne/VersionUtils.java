/*
 * Tells whether a package is installed by asking PackageManager for its info, treating
 * NameNotFoundException as not installed.
 */
package com.renritia.htne;

import android.content.pm.PackageManager;

public final class VersionUtils {

    private VersionUtils() {
    }

    public static boolean isPackageInstalled(String packageName) {
        try {
            AppContext.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
