package com.renritia.htne;

import android.content.Context;

import java.util.List;

/** Running apps with their memory under the title; the ticks go out as a CoolerState. */
public class MemoryItemAdapter extends AppItemAdapter<MemoryItem> {

    public MemoryItemAdapter(Context context, List<MemoryItem> items, String title) {
        super(context, items, title);
    }

    @Override
    protected Object selectionEvent(boolean all, boolean some, long selectedBytes) {
        return new CoolerState(all, some);
    }
}
