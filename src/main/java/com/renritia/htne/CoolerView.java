package com.renritia.htne;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The CPU cooler screen as its presenter drives it. */
public interface CoolerView {

    void setCoolerTemperature(double temperature);

    void showMemoryItems(List<MemoryItem> memoryItems);

    void showCpuItems(ArrayList<CpuItem> cpuItems);

    void updateCoolerState(CoolerState coolerState);

    Activity getActivity();
}
