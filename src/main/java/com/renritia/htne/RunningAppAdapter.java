package com.renritia.htne;

import android.content.Context;

import java.util.List;

/** The running apps under a "Select all" header; the ticks go out as a running selection. */
public class RunningAppAdapter extends AppItemAdapter<RunningAppInfo> {

    public RunningAppAdapter(Context context, List<RunningAppInfo> items) {
        super(context, items, null);
    }

    @Override
    protected Object selectionEvent(boolean all, boolean some, long selectedBytes) {
        return new BoostSelection(all || some, false, selectedBytes);
    }
}
