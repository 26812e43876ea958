/*
 * Binds AudioManagerActivity's fields and its delete click to views found under a source view, and
 * clears them again on unbind.
 */
package com.renritia.htne;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renritia.htne.layout_pro.ProgressWheel;
import com.renritia.htne.layout_pro.TitleBarView;
import com.light.cleaner.android.tool.R;

public class AudioManagerActivity_ViewBinding implements Unbinder {
  private AudioManagerActivity target;

  private View deleteView;

  @UiThread
  public AudioManagerActivity_ViewBinding(final AudioManagerActivity target, View source) {
    this.target = target;

    // The required lookups throw if a view is missing or of the wrong type, naming the field in
    // the message.
    target.tilteBar = Utils.findRequiredViewAsType(source, R.id.n7, "field 'tilteBar'", TitleBarView.class);
    target.mRecycView = Utils.findRequiredViewAsType(source, R.id.h3, "field 'mRecycView'", RecyclerView.class);
    View view;
    // One lookup serves both the mDelete field and the click handler; the view is kept so unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.cs, "field 'mDelete' and method 'onViewClicked'");
    target.mDelete = Utils.castView(view, R.id.cs, "field 'mDelete'", TextView.class);
    deleteView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.pbJunk = Utils.findRequiredViewAsType(source, R.id.jv, "field 'pbJunk'", ProgressWheel.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioManagerActivity target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilteBar = null;
    target.mRecycView = null;
    target.mDelete = null;
    target.pbJunk = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
