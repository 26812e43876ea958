/*
 * Binds MMBoosterResultActivity's view fields from a source view and sends the clicks of five
 * views to the activity's onViewClicked through debounced listeners. Thirteen fields are assigned.
 * The five clickable views are not assigned to any activity field; each one is kept only in this
 * binder so its listener can be detached. unbind nulls the fields, removes the listeners and
 * throws if it is called again.
 */
package com.renritia.htne;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.light.cleaner.android.tool.R;
import com.renritia.htne.layout_pro.TitleBarView;

public class MMBoosterResultActivity_ViewBinding implements Unbinder {
    private MMBoosterResultActivity target;

    /**
     * Each of these five fields holds one clickable view solely so that unbind can remove its
     * listener.
     */
    private View viewAudio;

    private View viewBattery;

    private View viewPicture;

    private View viewSmartClean;

    private View viewVideo;

    /**
     * Every required lookup fails if its id is missing from the source view or the view has a
     * different type, so the layout must provide all eighteen ids.
     */
    @UiThread
    public MMBoosterResultActivity_ViewBinding(final MMBoosterResultActivity target,
            View source) {
        this.target = target;

        View view;
        target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.gx, "field 'lottieAnimationView'", LottieAnimationView.class);
        target.tilteBar = Utils.findRequiredViewAsType(source, R.id.n7, "field 'tilteBar'", TitleBarView.class);
        target.tvReleased = Utils.findRequiredViewAsType(source, R.id.oj, "field 'tvReleased'", TextView.class);
        target.llMemoryBoosterTop = Utils.findRequiredViewAsType(source, R.id.gj, "field 'llMemoryBoosterTop'", LinearLayout.class);
        target.llResultFiles = Utils.findRequiredViewAsType(source, R.id.gp, "field 'llResultFiles'", LinearLayout.class);
        target.llReleased = Utils.findRequiredViewAsType(source, R.id.go, "field 'llReleased'", LinearLayout.class);
        target.ivBoosterTop = Utils.findRequiredViewAsType(source, R.id.fb, "field 'ivBoosterTop'", ImageView.class);
        // The scroll view's id comes from the design support library's R class rather than the
        // app's own, but the lookup is still made inside the source view.
        target.mScrollView = Utils.findRequiredViewAsType(source, android.support.design.R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
        target.tvVideoSize = Utils.findRequiredViewAsType(source, R.id.ov, "field 'tvVideoSize'", TextView.class);
        target.tvAudioSize = Utils.findRequiredViewAsType(source, R.id.ns, "field 'tvAudioSize'", TextView.class);
        target.tvPictureSize = Utils.findRequiredViewAsType(source, R.id.oe, "field 'tvPictureSize'", TextView.class);
        target.advertContainer = Utils.findRequiredViewAsType(source, R.id.at, "field 'advertContainer'", LinearLayout.class);
        target.llSmartClean = Utils.findRequiredViewAsType(source, R.id.gu, "field 'llSmartClean'", LinearLayout.class);
        // The click-only lookups pass no field name, only the method name, because these views are
        // not stored in the activity.
        view = Utils.findRequiredView(source, R.id.ou, "method 'onViewClicked'");
        viewVideo = view;
        // Every one of the five listeners forwards to the same onViewClicked, which tells the
        // views apart by id; the debouncing filters rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.nr, "method 'onViewClicked'");
        viewAudio = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.od, "method 'onViewClicked'");
        viewPicture = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The smart-clean view is wired like the others; the activity answers it with a fade-out
        // instead of opening a screen.
        view = Utils.findRequiredView(source, R.id.oo, "method 'onViewClicked'");
        viewSmartClean = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.nt, "method 'onViewClicked'");
        viewBattery = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read into a local and then cleared, so a second unbind call finds null and
        // throws.
        MMBoosterResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling lottieAnimationView and the other fields is what makes the activity's
        // onAnimationEnd guard return early after unbinding.
        target.lottieAnimationView = null;
        target.tilteBar = null;
        target.tvReleased = null;
        target.llMemoryBoosterTop = null;
        target.llResultFiles = null;
        target.llReleased = null;
        target.ivBoosterTop = null;
        target.mScrollView = null;
        target.tvVideoSize = null;
        target.tvAudioSize = null;
        target.tvPictureSize = null;
        target.advertContainer = null;
        target.llSmartClean = null;

        // Removing the listeners drops the anonymous classes that hold target, so none of these
        // views keeps the activity reachable.
        viewVideo.setOnClickListener(null);
        viewVideo = null;
        viewAudio.setOnClickListener(null);
        viewAudio = null;
        viewPicture.setOnClickListener(null);
        viewPicture = null;
        viewSmartClean.setOnClickListener(null);
        viewSmartClean = null;
        viewBattery.setOnClickListener(null);
        viewBattery = null;
    }
}
