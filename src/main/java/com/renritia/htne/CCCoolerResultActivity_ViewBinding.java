/*
 * Finds each cooler result view in the source view by id, stores it in the activity's fields, and
 * hooks four clickable views to the activity's onViewClicked through debouncing listeners. The
 * binding keeps the activity and those four views until unbind, which clears the activity's view
 * fields, detaches the listeners and releases everything. Construct it after the layout is set,
 * and call unbind at most once.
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

/**
 * Binds the cooler result screen's views; the shortcut views are kept so unbind can detach them.
 */
public class CCCoolerResultActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which checks it to reject a second call.
     */
    private CCCoolerResultActivity target;

    private View viewAudio;

    private View viewPicture;

    private View viewSmartClean;

    private View viewVideo;

    /**
     * Every lookup is required, so a missing id or a view of another type makes construction fail
     * instead of leaving a field null.
     */
    @UiThread
    public CCCoolerResultActivity_ViewBinding(final CCCoolerResultActivity target,
            View source) {
        this.target = target;

        // Reused for each clickable view in turn; each one is copied to its own field before the
        // next lookup overwrites it.
        View view;
        target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.gx, "field 'lottieAnimationView'", LottieAnimationView.class);
        target.llCpuCoolerTop = Utils.findRequiredViewAsType(source, R.id.g_, "field 'llCpuCoolerTop'", LinearLayout.class);
        target.llResultFiles = Utils.findRequiredViewAsType(source, R.id.mz, "field 'llResultFiles'", LinearLayout.class);
        target.tilteBar = Utils.findRequiredViewAsType(source, R.id.n7, "field 'tilteBar'", TitleBarView.class);
        target.llSmartClean = Utils.findRequiredViewAsType(source, R.id.kl, "field 'llSmartClean'", LinearLayout.class);
        target.advertContainer = Utils.findRequiredViewAsType(source, R.id.hj, "field 'advertContainer'", LinearLayout.class);
        target.tvVideoSize = Utils.findRequiredViewAsType(source, R.id.nz, "field 'tvVideoSize'", TextView.class);
        target.tvPictureSize = Utils.findRequiredViewAsType(source, R.id.oh, "field 'tvPictureSize'", TextView.class);
        target.tvAudioSize = Utils.findRequiredViewAsType(source, R.id.ip, "field 'tvAudioSize'", TextView.class);
        // This id comes from the design support library's resources, not the app's own R.
        target.mScrollView = Utils.findRequiredViewAsType(source, android.support.design.R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
        target.ivCooler = Utils.findRequiredViewAsType(source, R.id.o0, "field 'ivCooler'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.nr, "method 'onViewClicked'");
        viewAudio = view;
        // A debouncing listener suppresses rapid repeated clicks, so a quick double tap reaches
        // the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed on, so one activity method serves all four views.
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
        view = Utils.findRequiredView(source, R.id.oo, "method 'onViewClicked'");
        viewSmartClean = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ou, "method 'onViewClicked'");
        viewVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Clears the activity's bound fields and detaches the click listeners; the views stay in the
     * layout.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The field is read into a local and nulled before any clearing, so a repeated call finds
        // null and throws.
        CCCoolerResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lottieAnimationView = null;
        target.llCpuCoolerTop = null;
        target.llResultFiles = null;
        target.tilteBar = null;
        target.llSmartClean = null;
        target.advertContainer = null;
        target.tvVideoSize = null;
        target.tvPictureSize = null;
        target.tvAudioSize = null;
        target.mScrollView = null;
        target.ivCooler = null;

        // Removing each listener drops its hold on the activity, then the held view is released.
        viewAudio.setOnClickListener(null);
        viewAudio = null;
        viewPicture.setOnClickListener(null);
        viewPicture = null;
        viewSmartClean.setOnClickListener(null);
        viewSmartClean = null;
        viewVideo.setOnClickListener(null);
        viewVideo = null;
    }
}
