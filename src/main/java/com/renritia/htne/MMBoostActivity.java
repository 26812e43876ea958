/*
 * Memory-boost screen that lists either running apps or installed apps and shows how much memory
 * they use. Which list it shows is fixed once in initView by MemoryBoostPresenter.isAppInfoList(),
 * and that same flag is read again when the result screen is opened. The MemoryBoostView methods
 * it implements fill the list and the size labels and show or hide the boost button. When the
 * ratio animation ends, the ratio layout is replaced by the size layout. The boost and cool-down
 * buttons each open another screen and then finish this one.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.light.cleaner.android.tool.R;
import com.renritia.htne.layout_pro.ProgressWheel;
import com.renritia.htne.layout_pro.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class MMBoostActivity extends BaseActivity implements View.OnClickListener, MemoryBoostView, Animation.AnimationListener {
    private Animation sizeLayoutAnimation;
    /**
     * Kept in a field so onAnimationEnd can recognise the ratio animation by identity and ignore
     * any other animation.
     */
    private Animation memoryRotiaAnimation;
    @BindView(R.id.h3)
    RecyclerView mRecycView;

    /**
     * Only one of these adapters is created, matching isAppInfoList(); the other stays null for
     * the life of the screen.
     */
    private RunningAppAdapter junkAdapter;
    private InstalledAppAdapter appAdapter;
    @BindView(R.id.n7)
    TitleBarView tilteBar;
    @BindView(R.id.o8)
    TextView tvMemoryRotia;
    @BindView(R.id.o9)
    TextView tvMemorySize;
    @BindView(R.id.ol)
    TextView tvSelectMemorySize;

    @BindView(R.id.gl)
    LinearLayout llMemorySizeLayout;
    @BindView(R.id.gk)
    LinearLayout llMemoryRotiaLayout;
    @BindView(R.id.bj)
    TextView tvBooster;
    @BindView(R.id.ny)
    TextView tvCoolDown;
    @BindView(R.id.jv)
    ProgressWheel pbJunk;
    /**
     * These are the list instances the adapters were built on, so the show methods clear and
     * refill them in place instead of assigning new lists.
     */
    private ArrayList<InstalledAppInfo> appItems;
    private List<RunningAppInfo> junkItems;
    private Animation fadeInAnimation;

    @Override
    protected BasePresenter createPresenter() {
        // Every cast of presenter to MemoryBoostPresenter in this class depends on newPresenter
        // returning that type.
        return newPresenter();
    }

    protected MemoryBoostPresenter newPresenter() {
        return new MemoryBoostPresenter(this);
    }


    @Override
    protected void initView() {
        tilteBar.setmTitleDrawer(getResources().getString(R.string.dj), R.drawable.g1);
        tilteBar.setmBackImageOnClickListener(this);
        tilteBar.refresh();
        // Both fade animations are loaded here; updateBoostButton returns without effect until
        // fadeInAnimation has been set.
        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.a5);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.a6);
        mRecycView.setLayoutManager(new LinearLayoutManager(this));
        // Exactly one list and adapter pair is created here, so showRunningApps needs the
        // running-app branch and showInstalledApps needs the installed-app branch, or their list
        // field is null.
        if (((MemoryBoostPresenter) presenter).isAppInfoList()) {
            junkItems = new ArrayList<>();
            junkAdapter = new RunningAppAdapter(this, junkItems);
            mRecycView.setAdapter(junkAdapter);
        } else {
            appItems = new ArrayList<>();
            appAdapter = new InstalledAppAdapter(this, appItems);
            mRecycView.setAdapter(appAdapter);
        }
        ((MemoryBoostPresenter) presenter).startScan();
    }


    private Animation fadeOutAnimation;

    /**
     * Registered on the title bar's back image in initView; the ba id closes the screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ba:
                finish();
                break;
        }
    }


    /**
     * Loads a layout animation and schedules it so the rows animate on the list's next layout,
     * after new data has been put in.
     */
    private void runLayoutAnimation() {
        final LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(this, R.anim.a1);
        mRecycView.setLayoutAnimation(controller);
        mRecycView.scheduleLayoutAnimation();
    }

    /**
     * Hides the progress wheel, replaces the running-app rows and marks all of them selected. The
     * total is shown as the plain string form of the double, so 12.5 appears as "12.5".
     */
    @Override
    public void showRunningApps(List<RunningAppInfo> list, double totolSize) {
        pbJunk.setVisibility(View.GONE);
        junkItems.clear();
        junkItems.addAll(list);
        junkAdapter.setAllSelected(true);
        runLayoutAnimation();
        tvMemorySize.setText("" + totolSize);
    }

    @Override
    public void showMemoryRatio(String memory) {
        tvMemoryRotia.setText(memory);
    }

    @Override
    public void playMemoryRatioAnimation() {
        memoryRotiaAnimation = AnimationUtils.loadAnimation(this, R.anim.ag);
        memoryRotiaAnimation.setAnimationListener(this);
        tvMemoryRotia.startAnimation(memoryRotiaAnimation);
    }


    @Override
    public void showSelectedMemorySize(String ramText) {
        tvSelectMemorySize.setText(ramText);
    }

    /**
     * The button is shown with a fade-in when either selection exists and it is hidden, and it is
     * faded out and hidden when neither exists and it is visible. In every other case nothing
     * changes, for example a running-app selection while the button is already visible.
     */
    @Override
    public void updateBoostButton(BoostSelection selection) {
        if (fadeInAnimation == null) {
            return;
        }
        if (selection.hasRunningSelection() && tvBooster.getVisibility() == View.GONE) {
            tvBooster.setVisibility(View.VISIBLE);
            tvBooster.startAnimation(fadeInAnimation);
        } else if (selection.hasInstalledSelection() && tvBooster.getVisibility() == View.GONE) {
            tvBooster.setVisibility(View.VISIBLE);
            tvBooster.startAnimation(fadeInAnimation);
        } else if (!selection.hasRunningSelection() && !selection.hasInstalledSelection() && tvBooster.getVisibility() == View.VISIBLE) {
            tvBooster.startAnimation(fadeOutAnimation);
            tvBooster.setVisibility(View.GONE);
        }
    }

    @Override
    public void showInstalledApps(ArrayList<InstalledAppInfo> list, double totolSize) {
        pbJunk.setVisibility(View.GONE);
        appItems.clear();
        appItems.addAll(list);
        appAdapter.setAllSelected(true);
        runLayoutAnimation();
        tvMemorySize.setText("" + totolSize);

    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    /**
     * Only the ratio animation triggers the swap: the ratio layout is hidden, the size layout is
     * shown and then given its own entry animation.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        if (animation == memoryRotiaAnimation) {
            llMemoryRotiaLayout.setVisibility(View.GONE);
            llMemorySizeLayout.setVisibility(View.VISIBLE);
            sizeLayoutAnimation = AnimationUtils.loadAnimation(this, R.anim.ah);
            llMemorySizeLayout.startAnimation(sizeLayoutAnimation);
        }

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }


    /**
     * Shared click handler for the boost button and the cool-down button, told apart by view id.
     */
    @OnClick({R.id.bj, R.id.ny})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bj:
                goToBoosterResult();
                break;
            case R.id.ny:
                goToCooler();
                break;
        }
    }

    private void goToBoosterResult() {
        // While the boost button is hidden no result screen is opened.
        if (tvBooster.getVisibility() == View.GONE) {
            return;
        }
        Intent intent = new Intent(this, MMBoosterResultActivity.class);
        // The running-app branch passes the adapter's selected size, while the installed-app
        // branch passes the selected-size label text. isAppInfoList is added as well so the result
        // screen can tell the two cases apart.
        if (((MemoryBoostPresenter) presenter).isAppInfoList()) {
            intent.putExtra("selectMemorySize", junkAdapter.getSelectedMemorySize());
        } else {
            intent.putExtra("selectInstallMemorySize", tvSelectMemorySize.getText()
                    .toString());
        }
        intent.putExtra("isAppInfoList", ((MemoryBoostPresenter) presenter).isAppInfoList());
        openActivity(intent);
        // Finishing after opening the result screen removes this screen from the back stack.
        finish();
    }

    /**
     * Opens the cooler screen and finishes this one, just as the boost path does.
     */
    private void goToCooler() {
        openActivity(new Intent(this, CCCoolerActivity.class));
        finish();
    }

    /**
     * Returns this activity when the view interface is asked for an Activity.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ag;
    }
}
