/*
 * Binds BBSaverActivity's view fields to the views found by id in source, and routes clicks on the
 * optimize view to onViewClicked. Each required lookup fails with an exception naming the field if
 * the view is missing or of another type. unbind reverses all of this and may run only once.
 */
package com.renritia.htne;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.renritia.htne.layout_pro.BatteryStateView;
import com.renritia.htne.layout_pro.ProgressWheel;
import com.renritia.htne.layout_pro.TitleBarView;

public class BBSaverActivity_ViewBinding implements Unbinder {
    /**
     * target stays non-null from construction until the first unbind, which is how a repeated
     * unbind is detected.
     */
    private BBSaverActivity target;

    /**
     * The optimize view is kept so that unbind can remove its click listener.
     */
    private View optimizeView;

    @UiThread
    public BBSaverActivity_ViewBinding(BBSaverActivity target, View source) {
        this.target = target;

        View view;
        target.batteryStateScan = Utils.findRequiredViewAsType(source, com.light.cleaner.android.tool.R.id.bd, "field 'batteryStateScan'", BatteryStateView.class);
        target.tilteBar = Utils.findRequiredViewAsType(source, com.light.cleaner.android.tool.R.id.n7, "field 'tilteBar'", TitleBarView.class);
        target.tvBatteryMessage = Utils.findRequiredViewAsType(source, com.light.cleaner.android.tool.R.id.nu, "field 'tvBatteryMessage'", TextView.class);
        target.flBatteryView = Utils.findRequiredViewAsType(source, com.light.cleaner.android.tool.R.id.e3, "field 'flBatteryView'", FrameLayout.class);
        target.tvBatteryRotia = Utils.findRequiredViewAsType(source, com.light.cleaner.android.tool.R.id.nv, "field 'tvBatteryRotia'", TextView.class);
        target.tvBattery = Utils.findRequiredViewAsType(source, com.light.cleaner.android.tool.R.id.nt, "field 'tvBattery'", TextView.class);
        target.llBatteryTop = Utils.findRequiredViewAsType(source, com.light.cleaner.android.tool.R.id.g5, "field 'llBatteryTop'", LinearLayout.class);
        target.mRecycView = Utils.findRequiredViewAsType(source, com.light.cleaner.android.tool.R.id.h3, "field 'mRecycView'", RecyclerView.class);
        target.stickyHeaderLayout = Utils.findRequiredViewAsType(source, com.light.cleaner.android.tool.R.id.mc, "field 'stickyHeaderLayout'", StickyHeaderLayout.class);
        // A single lookup serves both the tvOptimize field and the click handler, so the found
        // view is cast for the field and also stored in optimizeView.
        view = Utils.findRequiredView(source, com.light.cleaner.android.tool.R.id.ob, "field 'tvOptimize' and method 'onViewClicked'");
        target.tvOptimize = Utils.castView(view, com.light.cleaner.android.tool.R.id.ob, "field 'tvOptimize'", TextView.class);
        optimizeView = view;
        // DebouncingOnClickListener debounces repeated clicks, so a fast double tap reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        target.pbJunk = Utils.findRequiredViewAsType(source, com.light.cleaner.android.tool.R.id.jv, "field 'pbJunk'", ProgressWheel.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read and then cleared before the fields, so a second call throws instead of
        // nulling fields twice.
        BBSaverActivity t = this.target;
        if (null == t) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        t.batteryStateScan = null;
        t.tilteBar = null;
        t.tvBatteryMessage = null;
        t.flBatteryView = null;
        t.tvBatteryRotia = null;
        t.tvBattery = null;
        t.llBatteryTop = null;
        t.mRecycView = null;
        t.stickyHeaderLayout = null;
        t.tvOptimize = null;
        t.pbJunk = null;

        // The anonymous listener holds the activity through target, and clearing it drops that
        // reference from the view.
        optimizeView.setOnClickListener(null);
        optimizeView = null;
    }
}
