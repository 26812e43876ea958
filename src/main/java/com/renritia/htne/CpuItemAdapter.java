package com.renritia.htne;

import android.content.Context;

import java.util.List;

/** Installed apps loading the CPU under the title; the ticks go out as a CoolerState. */
public class CpuItemAdapter extends AppItemAdapter<CpuItem> {

    public CpuItemAdapter(Context context, List<CpuItem> items, String title) {
        super(context, items, title);
    }

    @Override
    protected Object selectionEvent(boolean all, boolean some, long selectedBytes) {
        return new CoolerState(all, some);
    }
}
