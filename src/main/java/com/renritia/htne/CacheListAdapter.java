/*
 * Specialises AppItemAdapter for AppCacheInfo items, turning each tick change into a
 * SelectionState event.
 */
package com.renritia.htne;

import android.content.Context;

import java.util.List;

/** The battery saver's list of app caches. */
public class CacheListAdapter extends AppItemAdapter<AppCacheInfo> {

    public CacheListAdapter(Context context, List<AppCacheInfo> items, String title) {
        super(context, items, title);
    }

    /**
     * The selected byte count is dropped; only the all and some flags are passed on.
     */
    @Override
    protected Object selectionEvent(boolean all, boolean some, long selectedBytes) {
        return new SelectionState(all, some);
    }
}
