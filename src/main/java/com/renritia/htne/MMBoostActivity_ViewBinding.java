/*
 * Binds MMBoostActivity's view fields from a source view and attaches debounced click listeners to
 * the boost and cool-down views. Both listeners route to the activity's onViewClicked. unbind
 * nulls every bound field and detaches the listeners, and it can run only once; a second call
 * throws.
 */
package com.renritia.htne;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.light.cleaner.android.tool.R;
import com.renritia.htne.layout_pro.ProgressWheel;
import com.renritia.htne.layout_pro.TitleBarView;

public class MMBoostActivity_ViewBinding implements Unbinder {
    private MMBoostActivity target;

    /**
     * The two clicked views are kept here so unbind can remove their listeners after the
     * activity's fields have been cleared.
     */
    private View viewBooster;

    private View viewCoolDown;

    @UiThread
    public MMBoostActivity_ViewBinding(final MMBoostActivity target, View source) {
        this.target = target;

        View view;
        target.tilteBar = Utils.findRequiredViewAsType(source, R.id.n7, "field 'tilteBar'", TitleBarView.class);
        target.mRecycView = Utils.findRequiredViewAsType(source, R.id.h3, "field 'mRecycView'", RecyclerView.class);
        target.tvMemoryRotia = Utils.findRequiredViewAsType(source, R.id.o8, "field 'tvMemoryRotia'", TextView.class);
        target.tvMemorySize = Utils.findRequiredViewAsType(source, R.id.o9, "field 'tvMemorySize'", TextView.class);
        target.tvSelectMemorySize = Utils.findRequiredViewAsType(source, R.id.ol, "field 'tvSelectMemorySize'", TextView.class);
        target.llMemorySizeLayout = Utils.findRequiredViewAsType(source, R.id.gl, "field 'llMemorySizeLayout'", LinearLayout.class);
        target.llMemoryRotiaLayout = Utils.findRequiredViewAsType(source, R.id.gk, "field 'llMemoryRotiaLayout'", LinearLayout.class);
        // One lookup serves both the tvBooster field and its click listener, and the found view is
        // also kept in viewBooster.
        view = Utils.findRequiredView(source, R.id.bj, "field 'tvBooster' and method 'onViewClicked'");
        target.tvBooster = Utils.castView(view, R.id.bj, "field 'tvBooster'", TextView.class);
        viewBooster = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked, so
        // a double tap cannot open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Handled the same way as the boost view: stored in the tvCoolDown field, kept in
        // viewCoolDown and wired to onViewClicked.
        view = Utils.findRequiredView(source, R.id.ny, "field 'tvCoolDown' and method 'onViewClicked'");
        target.tvCoolDown = Utils.castView(view, R.id.ny, "field 'tvCoolDown'", TextView.class);
        viewCoolDown = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.pbJunk = Utils.findRequiredViewAsType(source, R.id.jv, "field 'pbJunk'", ProgressWheel.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MMBoostActivity target = this.target;
        // target is read into a local and then cleared, so a second unbind call finds null and
        // throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tilteBar = null;
        target.mRecycView = null;
        target.tvMemoryRotia = null;
        target.tvMemorySize = null;
        target.tvSelectMemorySize = null;
        target.llMemorySizeLayout = null;
        target.llMemoryRotiaLayout = null;
        target.tvBooster = null;
        target.tvCoolDown = null;
        target.pbJunk = null;

        // Removing the listeners drops the anonymous classes that hold target, so the views no
        // longer refer to the activity.
        viewBooster.setOnClickListener(null);
        viewBooster = null;
        viewCoolDown.setOnClickListener(null);
        viewCoolDown = null;
    }
}
