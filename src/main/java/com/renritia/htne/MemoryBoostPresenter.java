package com.renritia.htne;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Debug;
import android.os.Process;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the running apps with their memory when other apps' processes are visible, else the
 * installed apps with their APK sizes, scanned off the main thread.
 */
public class MemoryBoostPresenter extends BasePresenter<MemoryBoostView> {

    private Boolean appInfoList;

    public MemoryBoostPresenter(MemoryBoostView view) {
        super(view);
    }

    /** The list mode, decided on the first call. */
    public boolean isAppInfoList() {
        if (appInfoList == null) {
            appInfoList = isAppInfoList(view.getActivity());
        }
        return appInfoList;
    }

    /** Running apps are listed when other apps' processes are visible; the mode is stored. */
    static boolean isAppInfoList(Context context) {
        boolean running = !otherProcesses(context).isEmpty();
        StorageStatsManager.getInstance().putBoolean("SPisAppInfoList", running);
        return running;
    }

    private static ActivityManager activityManager(Context context) {
        return (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    private static List<RunningAppProcessInfo> otherProcesses(Context context) {
        List<RunningAppProcessInfo> others = new ArrayList<>();
        List<RunningAppProcessInfo> processes = activityManager(context).getRunningAppProcesses();
        // The platform gives null when it lists no process.
        if (processes != null) {
            for (RunningAppProcessInfo process : processes) {
                if (process.uid != Process.myUid()) {
                    others.add(process);
                }
            }
        }
        return others;
    }

    /** Each other running app's memory (its processes' PSS) in bytes, by package. */
    static Map<String, Long> runningAppMemory(Context context) {
        List<RunningAppProcessInfo> processes = otherProcesses(context);
        int[] pids = new int[processes.size()];
        for (int i = 0; i < pids.length; i++) {
            pids[i] = processes.get(i).pid;
        }
        Debug.MemoryInfo[] memory = activityManager(context).getProcessMemoryInfo(pids);
        Map<String, Long> sizes = new LinkedHashMap<>();
        for (int i = 0; i < pids.length; i++) {
            Long size = sizes.get(processes.get(i).pkgList[0]);
            sizes.put(processes.get(i).pkgList[0], (size == null ? 0 : size) + memory[i].getTotalPss() * 1024L);
        }
        return sizes;
    }

    /** The installed apps other than the system's and this one. */
    static List<ApplicationInfo> userApps(Context context) {
        List<ApplicationInfo> apps = new ArrayList<>();
        for (ApplicationInfo info : context.getPackageManager().getInstalledApplications(0)) {
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0
                    && !info.packageName.equals(context.getPackageName())) {
                apps.add(info);
            }
        }
        return apps;
    }

    static String label(PackageManager pm, String packageName) {
        try {
            return pm.getApplicationInfo(packageName, 0).loadLabel(pm).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }

    static long apkSize(ApplicationInfo info) {
        return new File(info.sourceDir).length();
    }

    /** Shows the memory in use, then scans the list of the mode and hands it with its total. */
    public void startScan() {
        view.showMemoryRatio(StorageStatsManager.getInstance().getMemoryUsage() + "%");
        view.playMemoryRatioAnimation();
        final Context context = view.getActivity().getApplicationContext();
        final boolean running = isAppInfoList();
        new Thread(() -> {
            PackageManager pm = context.getPackageManager();
            if (running) {
                List<RunningAppInfo> apps = new ArrayList<>();
                for (Map.Entry<String, Long> app : runningAppMemory(context).entrySet()) {
                    apps.add(new RunningAppInfo(app.getKey(), label(pm, app.getKey()), app.getValue()));
                }
                UiExecutor.post(() -> {
                    if (view != null) {
                        view.showRunningApps(apps, totalMb(apps));
                    }
                });
            } else {
                ArrayList<InstalledAppInfo> apps = new ArrayList<>();
                for (ApplicationInfo info : userApps(context)) {
                    apps.add(new InstalledAppInfo(info.packageName, info.loadLabel(pm).toString(), apkSize(info)));
                }
                UiExecutor.post(() -> {
                    if (view != null) {
                        view.showInstalledApps(apps, totalMb(apps));
                    }
                });
            }
        }).start();
    }

    /** The items' sizes in MB, to two decimals. */
    private static double totalMb(List<? extends AppItem> items) {
        long total = 0;
        for (AppItem item : items) {
            total += item.getSize();
        }
        return Math.round(total * 100.0 / (1024 * 1024)) / 100.0;
    }

    /** The ticks changed: the selected size follows them. */
    public void onSelectionChanged(BoostSelection selection) {
        view.showSelectedMemorySize(FileSizeFormatter.format(selection.getSelectedBytes()).toString());
    }
}
