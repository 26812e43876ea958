/*
 * Shows the result screen that CCCoolerActivity opens. initView preloads two ad placements, starts
 * a Lottie animation and asks the presenter to load data. While the animation plays, the back
 * image is disabled and the result panels are hidden; when it ends, the panels fade in and a
 * stored interstitial, if any, is shown. handleMessage receives the ad results, and the result
 * buttons open the video, audio or picture manager. onResume refreshes the three size labels each
 * time the screen comes back.
 */
package com.renritia.htne;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.renritia.htne.layout_pro.TitleBarView;
import com.light.cleaner.android.tool.R;

public class CCCoolerResultActivity extends BaseActivity implements Animator.AnimatorListener, View.OnClickListener, MessageCallback {

    @BindView(R.id.gx)
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.g_)
    LinearLayout llCpuCoolerTop;
    @BindView(R.id.mz)
    LinearLayout llResultFiles;
    @BindView(R.id.n7)
    TitleBarView tilteBar;
    @BindView(R.id.kl)
    LinearLayout llSmartClean;
    @BindView(R.id.hj)
    LinearLayout advertContainer;
    @BindView(R.id.nz)
    TextView tvVideoSize;
    @BindView(R.id.oh)
    TextView tvPictureSize;
    @BindView(R.id.ip)
    TextView tvAudioSize;
    @BindView(android.support.design.R.id.scrollView)
    NestedScrollView mScrollView;
    /**
     * Filled only by handleMessage and read only by onAnimationEnd.
     */
    private InterstitialAdWrapper interstitialAd;

    @BindView(R.id.o0)
    ImageView ivCooler;


    @Override
    protected int getLayoutId() {
        return R.layout.aa;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected BasePresenter createPresenter() {
        return createResultPresenter();
    }

    protected ResultPresenter createResultPresenter() {
        return new ResultPresenter(this);
    }

    @Override
    protected void initView() {
        tilteBar.setmTitleDrawer(getResources().getString(R.string.cg), R.drawable.g1);
        tilteBar.setmBackImageOnClickListener(this);
        tilteBar.refresh();
        // The ads for these two placements are fetched later in handleMessage.
        DebugSettings.getInstance().getAdManager().preload(AdPlacement.HOME_CPU_INTERSTITIAL);
        DebugSettings.getInstance().getAdManager().preload(AdPlacement.HOME_CPU_COMPLETED);
        lottieAnimationView.setAnimation("cl/data.json");
        lottieAnimationView.setImageAssetsFolder("cl/images/");
        lottieAnimationView.addAnimatorListener(this);
        lottieAnimationView.playAnimation();

        ((ResultPresenter) this.presenter).loadData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereads the stored strings on every resume, so values changed while a manager screen
        // opened from here was in front show up on return; the picture label reads the
        // imageFolders key.
        tvVideoSize.setText(StorageStatsManager.getInstance().getString("videoSize"));
        tvPictureSize.setText(StorageStatsManager.getInstance().getString("imageFolders"));
        tvAudioSize.setText(StorageStatsManager.getInstance().getString("audioSize"));
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Disables the back image for the length of the animation; onAnimationEnd turns it back
        // on.
        tilteBar.setmBackImageClickable(false);
        llCpuCoolerTop.setVisibility(View.GONE);
        llResultFiles.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (llCpuCoolerTop != null) {
            tilteBar.setmBackImageClickable(true);
            llCpuCoolerTop.setVisibility(View.VISIBLE);
            lottieAnimationView.setVisibility(View.GONE);
            llCpuCoolerTop.startAnimation(AnimationUtils.loadAnimation(this, R.anim.a5));

            llResultFiles.setVisibility(View.VISIBLE);
            llResultFiles.startAnimation(AnimationUtils.loadAnimation(this, R.anim.a7));

            llSmartClean.setVisibility(View.GONE);

            // If the interstitial message has not arrived by now, no interstitial is shown from
            // this class, since handleMessage only stores it.
            if (interstitialAd != null) {
                interstitialAd.show();
            }

            afterResultShown();
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    @Override
    public void handleMessage(Message msg) {
        // The two ids match the two placements preloaded in initView: hq adds the completed
        // placement's view, skipping a null one, and hx stores the interstitial cast to
        // InterstitialAdWrapper.
        if (msg.what == R.id.hq) {
            View adView = DebugSettings.getInstance().getAdManager().getAdView(AdPlacement.HOME_CPU_COMPLETED);
            if (adView != null) {
                advertContainer.addView(adView);
            }
        } else if (msg.what == R.id.hx) {
            interstitialAd = (InterstitialAdWrapper) DebugSettings.getInstance().getAdManager().getAd(AdPlacement.HOME_CPU_INTERSTITIAL);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (lottieAnimationView.isAnimating()) {
            lottieAnimationView.cancelAnimation();
        }

        finish();
        afterFinish();
    }

    @Override
    public void onClick(View v) {
        // Handles only the id ba, which this class registers through the title bar's back image
        // listener; it stops the animation before closing.
        if (v.getId() == R.id.ba) {
            if (lottieAnimationView.isAnimating()) {
                lottieAnimationView.cancelAnimation();
            }

            finish();
        }
    }

    @OnClick({R.id.nr, R.id.od, R.id.oo, R.id.ou})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nr:
                openAudioManager();
                break;
            case R.id.od:
                openPictureManager();
                break;
            case R.id.oo:
                // A new fade-out is loaded on each tap, and the panel is set to GONE only when the
                // fade ends, so it keeps its space while fading and then gives it up.
                Animation fadeOutAnimation = AnimationUtils.loadAnimation(CCCoolerResultActivity.this, R.anim.a6);
                fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        llSmartClean.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                llSmartClean.startAnimation(fadeOutAnimation);
                break;
            case R.id.ou:
                openVideoManager();
                break;
        }
    }

    private void openVideoManager() {
        openActivity(new Intent(CCCoolerResultActivity.this, VideoManagerActivity.class));
    }

    private void openAudioManager() {
        openActivity(new Intent(CCCoolerResultActivity.this, AudioManagerActivity.class));
    }

    private void openPictureManager() {
        openActivity(new Intent(CCCoolerResultActivity.this, PictureManagerActivity.class));
    }
}
