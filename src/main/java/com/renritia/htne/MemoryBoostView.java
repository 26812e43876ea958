/*
 * The calls the memory boost presenter makes on its screen: the list of either mode with its total
 * in MB, the memory ratio text and its animation, the selected size text and the boost button
 * state.
 */
package com.renritia.htne;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The memory boost screen as its presenter drives it. */
public interface MemoryBoostView {

    void showRunningApps(List<RunningAppInfo> list, double totolSize);

    void showInstalledApps(ArrayList<InstalledAppInfo> list, double totolSize);

    void showMemoryRatio(String memory);

    void playMemoryRatioAnimation();

    void showSelectedMemorySize(String ramText);

    void updateBoostButton(BoostSelection selection);

    Activity getActivity();
}
