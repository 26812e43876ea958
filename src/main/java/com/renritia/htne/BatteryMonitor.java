package com.renritia.htne;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/** Reads the battery from the sticky battery broadcast and the memory from ActivityManager. */
public class BatteryMonitor {

    private static BatteryMonitor instance;

    public static synchronized BatteryMonitor getInstance() {
        if (instance == null) {
            instance = new BatteryMonitor();
        }
        return instance;
    }

    /** Capacity is the battery's scale and used is scale minus level; an error when unknown. */
    public AsyncResult<BatteryInfo> observeBattery() {
        Intent battery = AppContext.getInstance().registerReceiver(null,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return AsyncResult.error(new IllegalStateException("No battery state"));
        }
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        return AsyncResult.of(new BatteryInfo(scale, scale - level));
    }

    /** The device's total and available memory in bytes. */
    public AsyncResult<ChargeInfo> observeCharge() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) AppContext.getInstance().getSystemService(Context.ACTIVITY_SERVICE))
                .getMemoryInfo(info);
        return AsyncResult.of(new ChargeInfo(info.totalMem, info.availMem));
    }
}
