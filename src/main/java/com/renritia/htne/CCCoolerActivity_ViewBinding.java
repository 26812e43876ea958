/*
 * Butter Knife binding for CCCoolerActivity: the constructor looks up each view by id in the given
 * root and writes it into the activity's fields, and unbind clears them. The coolerDown view also
 * gets a click listener that forwards to onViewClicked. That view is kept in coolerDownView so
 * unbind can detach the listener.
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

import com.airbnb.lottie.LottieAnimationView;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.renritia.htne.layout_pro.ProgressWheel;
import com.renritia.htne.layout_pro.TitleBarView;
import com.light.cleaner.android.tool.R;

public class CCCoolerActivity_ViewBinding implements Unbinder {
  private CCCoolerActivity target;

  private View coolerDownView;

  @UiThread
  public CCCoolerActivity_ViewBinding(final CCCoolerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // lacking any of these views fails here rather than later.
    target.tilteBar = Utils.findRequiredViewAsType(source, R.id.n7, "field 'tilteBar'", TitleBarView.class);
    target.tvCoolerRotia = Utils.findRequiredViewAsType(source, R.id.o0, "field 'tvCoolerRotia'", TextView.class);
    target.mRecycView = Utils.findRequiredViewAsType(source, R.id.h3, "field 'mRecycView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ce, "field 'coolerDown' and method 'onViewClicked'");
    target.coolerDown = Utils.castView(view, R.id.ce, "field 'coolerDown'", TextView.class);
    coolerDownView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has moved past the
    // first one, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.gx, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.cpucoolScanNotification = Utils.findRequiredViewAsType(source, R.id.cg, "field 'cpucoolScanNotification'", TextView.class);
    target.llCoolerTop = Utils.findRequiredViewAsType(source, R.id.g_, "field 'llCoolerTop'", LinearLayout.class);
    target.stickyHeaderLayout = Utils.findRequiredViewAsType(source, R.id.mc, "field 'stickyHeaderLayout'", StickyHeaderLayout.class);
    target.pbJunk = Utils.findRequiredViewAsType(source, R.id.jv, "field 'pbJunk'", ProgressWheel.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CCCoolerActivity target = this.target;
    // A second unbind throws. The target is cleared before its fields, so the binding no longer
    // holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilteBar = null;
    target.tvCoolerRotia = null;
    target.mRecycView = null;
    target.coolerDown = null;
    target.lottieAnimationView = null;
    target.cpucoolScanNotification = null;
    target.llCoolerTop = null;
    target.stickyHeaderLayout = null;
    target.pbJunk = null;

    coolerDownView.setOnClickListener(null);
    coolerDownView = null;
  }
}
