package com.renritia.htne;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

/**
 * The battery saver's logic: shows the battery level, then lists the installed apps or, as the
 * screen's "isAppInfoList" extra asks otherwise, the app caches this app can read.
 */
public class BatterySaverPresenter extends BasePresenter<BatterySaverView> {

    private final Context context;
    private final boolean appInfoList;

    public BatterySaverPresenter(BatterySaverView view) {
        super(view);
        Activity host = view.getHostActivity();
        context = host.getApplicationContext();
        appInfoList = host.getIntent().getBooleanExtra("isAppInfoList", false);
        // Posted, so the screen's initView has run before the level shows.
        UiExecutor.post(new Runnable() {
            @Override
            public void run() {
                if (BatterySaverPresenter.this.view != null) {
                    BatterySaverPresenter.this.view.showBatteryLevel(readBatteryLevel());
                }
            }
        });
    }

    public boolean isAppInfoList() {
        return appInfoList;
    }

    /** The level in percent, from the sticky battery broadcast. */
    private int readBatteryLevel() {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
    }

    /**
     * Scans in the background: the installed non-system apps but this one with their APK sizes,
     * or every app's readable cache that holds anything; then hands the list to the screen.
     */
    public void startScan() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PackageManager pm = context.getPackageManager();
                final ArrayList<AppInfoBean> apps = new ArrayList<>();
                final ArrayList<AppCacheInfo> caches = new ArrayList<>();
                if (appInfoList) {
                    for (ApplicationInfo info : MemoryBoostPresenter.userApps(context)) {
                        apps.add(new AppInfoBean(info.packageName, pm.getApplicationLabel(info).toString(),
                                MemoryBoostPresenter.apkSize(info)));
                    }
                } else {
                    for (ApplicationInfo info : pm.getInstalledApplications(0)) {
                        long size = cacheSize(info.packageName);
                        if (size > 0) {
                            caches.add(new AppCacheInfo(info.packageName, pm.getApplicationLabel(info).toString(), size));
                        }
                    }
                }
                UiExecutor.post(new Runnable() {
                    @Override
                    public void run() {
                        if (view == null) {
                            return;
                        }
                        if (appInfoList) {
                            view.showAppInfos(apps);
                        } else {
                            view.showCacheInfos(caches);
                        }
                    }
                });
            }
        }).start();
    }

    /** This app's own caches, or another app's external cache folder where it is readable. */
    private long cacheSize(String packageName) {
        if (packageName.equals(context.getPackageName())) {
            return sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        }
        return sizeOf(new File(Environment.getExternalStorageDirectory(), "Android/data/" + packageName + "/cache"));
    }

    /** A file's length or a folder's total; a missing or unreadable folder counts 0. */
    private static long sizeOf(File file) {
        File[] children = file == null ? null : file.listFiles();
        if (children == null) {
            return file != null && file.isFile() ? file.length() : 0;
        }
        long total = 0;
        for (File child : children) {
            total += sizeOf(child);
        }
        return total;
    }
}
