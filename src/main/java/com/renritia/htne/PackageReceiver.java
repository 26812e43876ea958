package com.renritia.htne;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.File;

/**
 * Opens SmartMonitorActivity when an app is installed or removed; an install first records the
 * app's label, icon and APK size. Updates of an installed app are ignored.
 */
public class PackageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            return;
        }
        LigApplication app = (LigApplication) context.getApplicationContext();
        AdPlacement placement;
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            app.getInstallTracker().setInstallInfo(readAppInfo(app, intent.getData().getSchemeSpecificPart()));
            placement = AdPlacement.APP_INSTALL;
        } else {
            placement = AdPlacement.APP_UNINSTALL;
        }
        Intent screen = new Intent(app, SmartMonitorActivity.class);
        screen.putExtra("entrance_type", placement.getKey());
        screen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(screen);
    }

    /** Null when the package cannot be read, so the screen does not show an older app. */
    private static AppInfo readAppInfo(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return new AppInfo(pm.getApplicationLabel(info).toString(), pm.getApplicationIcon(info),
                    new File(info.sourceDir).length());
        } catch (PackageManager.NameNotFoundException e) {
            ErrorReporter.report(e);
            return null;
        }
    }
}
