package com.renritia.htne;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BatteryManager;

import java.util.ArrayList;
import java.util.Map;

/**
 * Reads the battery's temperature and, while the scan plays, the apps to cool: running apps with
 * their memory in memory mode, else the installed apps; they show when the animation ends.
 */
public class CoolerPresenter extends BasePresenter<CoolerView> {

    private final boolean memoryMode;
    private ArrayList<MemoryItem> memoryItems;
    private ArrayList<CpuItem> cpuItems;
    private boolean scanFinished;

    public CoolerPresenter(CoolerView view) {
        super(view);
        final Context context = view.getActivity().getApplicationContext();
        memoryMode = MemoryBoostPresenter.isAppInfoList(context);
        // The battery's last state stays as a sticky broadcast; its temperature is in tenths of a
        // degree.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            view.setCoolerTemperature(battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0);
        }
        new Thread(() -> {
            PackageManager pm = context.getPackageManager();
            ArrayList<MemoryItem> memory = new ArrayList<>();
            ArrayList<CpuItem> cpu = new ArrayList<>();
            if (memoryMode) {
                for (Map.Entry<String, Long> app : MemoryBoostPresenter.runningAppMemory(context).entrySet()) {
                    memory.add(new MemoryItem(app.getKey(), MemoryBoostPresenter.label(pm, app.getKey()), app.getValue()));
                }
            } else {
                for (ApplicationInfo info : MemoryBoostPresenter.userApps(context)) {
                    cpu.add(new CpuItem(info.packageName, info.loadLabel(pm).toString(), MemoryBoostPresenter.apkSize(info)));
                }
            }
            UiExecutor.post(() -> {
                memoryItems = memory;
                cpuItems = cpu;
                showItems();
            });
        }).start();
    }

    public boolean isMemoryMode() {
        return memoryMode;
    }

    /** The scan animation ended: the items show as soon as they are read. */
    public void onScanFinished() {
        scanFinished = true;
        showItems();
    }

    private void showItems() {
        if (view == null || !scanFinished || memoryItems == null) {
            return;
        }
        if (memoryMode) {
            view.showMemoryItems(memoryItems);
        } else {
            view.showCpuItems(cpuItems);
        }
    }
}
