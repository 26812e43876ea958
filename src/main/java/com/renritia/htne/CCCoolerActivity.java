/*
 * Runs a scan screen in one of two modes chosen by the presenter, memory items or CPU items.
 * initView starts a Lottie animation and gives the list the adapter for that mode. When the
 * animation ends, onAnimationEnd tells the presenter the scan is done and swaps the animation for
 * the result panel. The presenter then calls the CoolerView methods to fill the list, set the
 * temperature and show or hide the coolerDown button. Tapping that button sends the mode, and in
 * memory mode the adapter's items, to CCCoolerResultActivity and closes this screen.
 */
package com.renritia.htne;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.renritia.htne.layout_pro.ProgressWheel;
import com.renritia.htne.layout_pro.TitleBarView;
import com.light.cleaner.android.tool.R;

import java.util.ArrayList;
import java.util.List;

public class CCCoolerActivity extends BaseActivity implements Animator.AnimatorListener, View.OnClickListener, CoolerView {

    @BindView(R.id.gx)
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.h3)
    RecyclerView mRecycView;
    @BindView(R.id.cg)
    TextView cpucoolScanNotification;
    @BindView(R.id.g_)
    LinearLayout llCoolerTop;
    @BindView(R.id.mc)
    StickyHeaderLayout stickyHeaderLayout;
    @BindView(R.id.jv)
    ProgressWheel pbJunk;
    @BindView(R.id.n7)
    TitleBarView tilteBar;
    @BindView(R.id.o0)
    TextView tvCoolerRotia;
    @BindView(R.id.ce)
    TextView coolerDown;
    /**
     * These are the lists handed to the adapters in initView; the show methods clear and refill
     * them in place instead of replacing them.
     */
    private List<MemoryItem> memoryItems;
    private ArrayList<CpuItem> cpuItems;
    private MemoryItemAdapter memoryAdapter;
    private CpuItemAdapter cpuAdapter;
    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;

    @Override
    protected int getLayoutId() {
        return R.layout.a_;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected BasePresenter createPresenter() {
        return createCoolerPresenter();
    }

    /**
     * Protected so a subclass can supply a different CoolerPresenter; every cast of presenter in
     * this class relies on createPresenter returning one.
     */
    protected CoolerPresenter createCoolerPresenter() {
        return new CoolerPresenter(this);
    }

    @Override
    protected void initView() {
        tilteBar.setmTitleDrawer(getResources().getString(R.string.cg), R.drawable.g1);
        tilteBar.setmBackImageOnClickListener(this);
        tilteBar.refresh();
        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.a5);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.a6);
        // Loads the animation JSON and its image files from the cs folder under the app's assets.
        lottieAnimationView.setAnimation("cs/data.json");
        lottieAnimationView.setImageAssetsFolder("cs/images/");
        lottieAnimationView.addAnimatorListener(this);
        lottieAnimationView.playAnimation();
        mRecycView.setLayoutManager(new LinearLayoutManager(this));
        if (((CoolerPresenter) presenter).isMemoryMode()) {
            memoryItems = new ArrayList<>();
            memoryAdapter = new MemoryItemAdapter(this, memoryItems, getResources().getString(R.string.ci));
            mRecycView.setAdapter(memoryAdapter);
        } else {
            cpuItems = new ArrayList<>();
            cpuAdapter = new CpuItemAdapter(this, cpuItems, getResources().getString(R.string.ci));
            mRecycView.setAdapter(cpuAdapter);
        }
    }

    @Override
    public void onClick(View v) {
        // Reacts only to the view with id ba; initView registers this listener on the title bar's
        // back image.
        if (v.getId() == R.id.ba) {
            if (lottieAnimationView.isAnimating()) {
                lottieAnimationView.cancelAnimation();
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (lottieAnimationView.isAnimating()) {
            lottieAnimationView.cancelAnimation();
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The binding's unbind sets these fields to null, so the check skips the reveal if the end
        // callback arrives after the views are released.
        if (cpucoolScanNotification != null) {
            pbJunk.setVisibility(View.VISIBLE);

            ((CoolerPresenter) presenter).onScanFinished();

            cpucoolScanNotification.setVisibility(View.GONE);

            lottieAnimationView.setVisibility(View.GONE);

            llCoolerTop.setVisibility(View.VISIBLE);
            llCoolerTop.startAnimation(AnimationUtils.loadAnimation(this, R.anim.a5));

            stickyHeaderLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    @Override
    public void showMemoryItems(List<MemoryItem> memoryItems) {
        pbJunk.setVisibility(View.GONE);

        // Valid only in memory mode, because memoryItems and memoryAdapter are null otherwise;
        // every row starts out selected.
        this.memoryItems.clear();
        this.memoryItems.addAll(memoryItems);
        memoryAdapter.setAllSelected(true);
        runListAnimation();

        coolerDown.setVisibility(View.VISIBLE);
        coolerDown.startAnimation(fadeInAnimation);
    }

    @Override
    public void showCpuItems(ArrayList<CpuItem> cpuItems) {
        pbJunk.setVisibility(View.GONE);

        // CPU-mode counterpart of showMemoryItems; cpuItems and cpuAdapter exist only when the
        // presenter is not in memory mode.
        this.cpuItems.clear();
        this.cpuItems.addAll(cpuItems);
        cpuAdapter.setAllSelected(true);
        runListAnimation();

        coolerDown.setVisibility(View.VISIBLE);
        coolerDown.startAnimation(fadeInAnimation);
    }

    /**
     * Loads a fresh layout animation controller and schedules it, so the rows animate in on the
     * list's next layout pass after the refill.
     */
    private void runListAnimation() {
        final LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(this, R.anim.a1);

        mRecycView.setLayoutAnimation(controller);
        mRecycView.scheduleLayoutAnimation();
    }


    @Override
    public void updateCoolerState(CoolerState coolerState) {
        // Fades the button in when cooling or scanning and it is hidden, and fades it out when
        // neither holds and it is visible. For example, cooling true while it is already visible
        // changes nothing.
        if ((coolerState.isCooling() && (coolerDown.getVisibility() == View.GONE)) || (coolerState.isScanning() && (coolerDown.getVisibility() == View.GONE))) {
            coolerDown.setVisibility(View.VISIBLE);
            coolerDown.startAnimation(fadeInAnimation);
        } else if (!coolerState.isCooling() && !coolerState.isScanning() && (coolerDown.getVisibility() == View.VISIBLE)) {
            coolerDown.startAnimation(fadeOutAnimation);
            coolerDown.setVisibility(View.GONE);
        }
    }

    @Override
    public void setCoolerTemperature(double temperature) {
        // String concatenation uses Double.toString, so 42.5 shows as 42.5 and 40 shows as 40.0.
        tvCoolerRotia.setText("" + temperature);
    }

    @OnClick(R.id.ce)
    public void onViewClicked() {
        // A hidden button does not open the result screen; updateCoolerState and the show methods
        // are what make it visible.
        if (coolerDown.getVisibility() == View.GONE) {
            return;
        }

        Intent intent = new Intent(CCCoolerActivity.this, CCCoolerResultActivity.class);

        if (((CoolerPresenter) presenter).isMemoryMode()) {
            // The selected items travel only in memory mode, and the isAppInfoList flag tells the
            // result screen which mode produced the data. finish runs after openActivity, so back
            // on the next screen does not return here.
            intent.putExtra("selectMemorySize", memoryAdapter.getItems());
        }

        intent.putExtra("isAppInfoList", ((CoolerPresenter) presenter).isMemoryMode());
        openActivity(intent);
        finish();
    }

}
