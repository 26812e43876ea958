/*
 * Runs a battery-saver screen that shows the battery level, then lists either apps or cache
 * entries from a BatterySaverPresenter, depending on the presenter's isAppInfoList flag. The
 * presenter drives the flow through the view callbacks. showBatteryLevel animates the battery view
 * and then fades in a message. The end of that fade, after 600 ms, swaps the layout and calls
 * startScan. The presenter then hands results to showAppInfos or showCacheInfos, which refill the
 * list and reveal the optimize button. Selection changes show or hide that button, and clicking it
 * opens BBSaverResultActivity and closes this screen.
 */
package com.renritia.htne;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.renritia.htne.layout_pro.BatteryStateView;
import com.renritia.htne.layout_pro.ProgressWheel;
import com.renritia.htne.layout_pro.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class BBSaverActivity extends BaseActivity implements BatterySaverView, Animation.AnimationListener {

    /**
     * The generated binding class fills these fields and sets them back to null in its unbind.
     */
    @BindView(com.light.cleaner.android.tool.R.id.bd)
    BatteryStateView batteryStateScan;
    @BindView(com.light.cleaner.android.tool.R.id.n7)
    TitleBarView tilteBar;
    @BindView(com.light.cleaner.android.tool.R.id.nu)
    TextView tvBatteryMessage;
    @BindView(com.light.cleaner.android.tool.R.id.e3)
    FrameLayout flBatteryView;
    @BindView(com.light.cleaner.android.tool.R.id.nv)
    TextView tvBatteryRotia;
    @BindView(com.light.cleaner.android.tool.R.id.nt)
    TextView tvBattery;
    @BindView(com.light.cleaner.android.tool.R.id.g5)
    LinearLayout llBatteryTop;
    @BindView(com.light.cleaner.android.tool.R.id.h3)
    RecyclerView mRecycView;
    @BindView(com.light.cleaner.android.tool.R.id.mc)
    StickyHeaderLayout stickyHeaderLayout;
    @BindView(com.light.cleaner.android.tool.R.id.ob)
    TextView tvOptimize;
    @BindView(com.light.cleaner.android.tool.R.id.jv)
    ProgressWheel pbJunk;


    /**
     * showAnimation and hideAnimation are loaded once in initView and reused for the optimize
     * button. batteryAnimation is reloaded on each battery animation finish, so onAnimationEnd can
     * recognise it by identity.
     */
    private Animation showAnimation;
    private Animation hideAnimation;
    private Animation batteryAnimation;

    /**
     * initView creates only one list and adapter pair, chosen by isAppInfoList, and the other
     * stays null. showAppInfos must therefore be called only in app mode, and showCacheInfos only
     * in cache mode.
     */
    private ArrayList<AppInfoBean> appItems;
    private ArrayList<AppCacheInfo> fileItems;
    private AppListAdapter appAdapter;
    private CacheListAdapter cacheAdapter;

    @Override
    protected int getLayoutId() {
        return com.light.cleaner.android.tool.R.layout.a8;
    }

    /**
     * The casts of presenter to BatterySaverPresenter throughout this class depend on this
     * returning createPresenter's result, so any override of createPresenter must still return
     * that type.
     */
    @Override
    protected BasePresenter providePresenter() {
        return createPresenter();
    }

    protected BatterySaverPresenter createPresenter() {
        return new BatterySaverPresenter(this);
    }

    @Override
    protected void initView() {

        tilteBar.setmTitleDrawer(getResources().getString(com.light.cleaner.android.tool.R.string.ap), com.light.cleaner.android.tool.R.drawable.g1);
        tilteBar.setmBackImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tilteBar.refresh();
        showAnimation = AnimationUtils.loadAnimation(this, com.light.cleaner.android.tool.R.anim.a5);
        hideAnimation = AnimationUtils.loadAnimation(this, com.light.cleaner.android.tool.R.anim.a6);

        mRecycView.setLayoutManager(new LinearLayoutManager(this));

        // onViewClicked checks the same presenter flag again, so the adapter chosen here is the
        // one it reads the selection from.
        if (((BatterySaverPresenter) presenter).isAppInfoList()) {

            // showAppInfos later clears and refills this same list object instead of assigning a
            // new one, and the cache branch works the same way through showCacheInfos.
            appItems = new ArrayList<>();
            appAdapter = new AppListAdapter(this, appItems, getResources().getString(com.light.cleaner.android.tool.R.string.ao));
            mRecycView.setAdapter(appAdapter);
        } else {
            fileItems = new ArrayList<>();
            cacheAdapter = new CacheListAdapter(this, fileItems, getResources().getString(com.light.cleaner.android.tool.R.string.ao));
            mRecycView.setAdapter(cacheAdapter);
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // batteryStateScan is null once the bindings are cleared, so the null check keeps onStop
        // from failing then.
        if (null != batteryStateScan) {
            batteryStateScan.stopAnimation();
        }
    }

    @Override
    public void showBatteryLevel(final int batteryLevel) {
        // Only the digits are set at once; the message text waits for the battery animation to
        // finish. Levels 0 to 20 take the eg string and 21 and up take eh, so 20 gives eg and 21
        // gives eh.
        batteryStateScan.showLevel(batteryLevel, false, new DrawableAnimationCallback() {
            @Override
            public void onFinished(AnimatedDrawable drawable) {
                super.onFinished(drawable);
                if (batteryLevel < 21) {
                    tvBatteryMessage.setText(getResources().getString(com.light.cleaner.android.tool.R.string.eg));
                    tvBattery.setText(getResources().getString(com.light.cleaner.android.tool.R.string.eg));
                } else {
                    tvBatteryMessage.setText(getResources().getString(com.light.cleaner.android.tool.R.string.eh));
                    tvBattery.setText(getResources().getString(com.light.cleaner.android.tool.R.string.eh));
                }

                // This activity is set as the listener only here, so onAnimationEnd's scan switch
                // is reached through this animation.
                batteryAnimation = AnimationUtils.loadAnimation(BBSaverActivity.this, com.light.cleaner.android.tool.R.anim.a5);
                batteryAnimation.setAnimationListener(BBSaverActivity.this);
                tvBatteryMessage.startAnimation(batteryAnimation);
            }
        });
        // The level is shown as a plain number, so 57 becomes "57".
        tvBatteryRotia.setText(batteryLevel + "");
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        // Once the battery message has faded in, switch to the list and start scanning.
        UiExecutor.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The check runs 600 ms after the animation ended, when bindings may already be
                // cleared, so tvBatteryMessage is tested for null. The identity test limits the
                // switch and startScan to the battery message animation.
                if (tvBatteryMessage != null && animation == batteryAnimation) {
                    // The progress wheel stays visible until showAppInfos or showCacheInfos hides
                    // it.
                    pbJunk.setVisibility(View.VISIBLE);
                    tvBatteryMessage.setVisibility(View.GONE);
                    flBatteryView.setVisibility(View.GONE);
                    llBatteryTop.setVisibility(View.VISIBLE);
                    stickyHeaderLayout.setVisibility(View.VISIBLE);
                    ((BatterySaverPresenter) presenter).startScan();
                }
            }
        }, 600);

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    private void runListAnimation() {
        // Scheduling the layout animation makes the list items animate on the RecyclerView's next
        // layout pass after the data is refilled.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, com.light.cleaner.android.tool.R.anim.a1);
        mRecycView.setLayoutAnimation(controller);
        mRecycView.scheduleLayoutAnimation();
    }


    @Override
    public void showAppInfos(List<AppInfoBean> appInfoBeans) {
        pbJunk.setVisibility(View.GONE);
        appItems.clear();
        appItems.addAll(appInfoBeans);
        appAdapter.setDataLoaded(true);
        runListAnimation();

        // The button is revealed after every load, even with nothing checked; onSelectionChanged
        // can hide it again later.
        tvOptimize.setVisibility(View.VISIBLE);
        tvOptimize.startAnimation(showAnimation);
    }

    @Override
    public void showCacheInfos(ArrayList<AppCacheInfo> appCacheInfos) {
        pbJunk.setVisibility(View.GONE);
        fileItems.clear();
        fileItems.addAll(appCacheInfos);
        cacheAdapter.setDataLoaded(true);
        runListAnimation();

        tvOptimize.setVisibility(View.VISIBLE);
        tvOptimize.startAnimation(showAnimation);
    }

    @Override
    public void onSelectionChanged(SelectionState state) {
        // The button is shown only if a group or child is checked and it is currently GONE, and
        // hidden only if nothing is checked and it is VISIBLE. For example, checking a second
        // child while the button is visible matches neither branch, so no animation restarts.
        if ((state.hasCheckedGroup() && tvOptimize.getVisibility() == View.GONE)
                || (state.hasCheckedChild() && tvOptimize.getVisibility() == View.GONE)) {
            tvOptimize.setVisibility(View.VISIBLE);
            tvOptimize.startAnimation(showAnimation);
        } else if (!state.hasCheckedGroup() && !state.hasCheckedChild() && tvOptimize.getVisibility() == View.VISIBLE) {

            // The hide animation still plays even though the view is set to GONE right after.
            tvOptimize.startAnimation(hideAnimation);
            tvOptimize.setVisibility(View.GONE);
        }
    }


    @Override
    public Activity getHostActivity() {
        return this;
    }

    @OnClick({com.light.cleaner.android.tool.R.id.ob})
    public void onViewClicked() {

        // A click while the button is hidden is ignored.
        if (tvOptimize.getVisibility() == View.GONE) {
            return;
        }

        Intent intent = new Intent(BBSaverActivity.this, BBSaverResultActivity.class);
        if (((BatterySaverPresenter) presenter).isAppInfoList()) {
            // selectMemorySize is sent only in app mode, while isAppInfoList is sent in both
            // modes. finish then removes this screen, so going back skips it.
            intent.putExtra("selectMemorySize", appAdapter.getSelectedMemorySize());
        }

        intent.putExtra("isAppInfoList", ((BatterySaverPresenter) presenter).isAppInfoList());
        openActivity(intent);
        finish();
    }
}
