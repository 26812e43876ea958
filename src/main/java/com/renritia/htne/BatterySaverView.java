package com.renritia.htne;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** What the battery saver's presenter drives on its screen. */
public interface BatterySaverView {

    void showBatteryLevel(int batteryLevel);

    void showAppInfos(List<AppInfoBean> appInfoBeans);

    void showCacheInfos(ArrayList<AppCacheInfo> appCacheInfos);

    /** Called through the event bus with each selection the list posts. */
    void onSelectionChanged(SelectionState state);

    Activity getHostActivity();
}
