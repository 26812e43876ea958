/*
 * Shows installed apps for the battery saver; its selection event reports only whether all or some
 * are ticked, dropping the byte total.
 */
package com.renritia.htne;

import android.content.Context;

import java.util.List;

/** The battery saver's list of installed apps. */
public class AppListAdapter extends AppItemAdapter<AppInfoBean> {

    public AppListAdapter(Context context, List<AppInfoBean> items, String title) {
        super(context, items, title);
    }

    @Override
    protected Object selectionEvent(boolean all, boolean some, long selectedBytes) {
        return new SelectionState(all, some);
    }
}
