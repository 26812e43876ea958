package com.renritia.htne;

import android.content.Context;

import java.util.List;

/** The installed apps under a "Select all" header; the ticks go out as an installed selection. */
public class InstalledAppAdapter extends AppItemAdapter<InstalledAppInfo> {

    public InstalledAppAdapter(Context context, List<InstalledAppInfo> items) {
        super(context, items, null);
    }

    @Override
    protected Object selectionEvent(boolean all, boolean some, long selectedBytes) {
        return new BoostSelection(false, all || some, selectedBytes);
    }
}
