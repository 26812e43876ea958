/*
 * Result screen shown after a boost. It plays an asset-based Lottie animation, keeping the result
 * panels hidden and the back image locked while it runs. When the animation ends it reveals the
 * panels, shows an interstitial ad if handleMessage has already stored one, and calls
 * afterResultShown. BoostResultPresenter is started in initView, and the freed memory is shown
 * through showReleasedSize or showReleasedText. onResume fills the media size labels from
 * StorageStatsManager, and the buttons open the audio, video and picture managers or the battery
 * saver.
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
import com.light.cleaner.android.tool.R;
import com.renritia.htne.layout_pro.TitleBarView;

public class MMBoosterResultActivity extends BaseActivity implements Animator.AnimatorListener, View.OnClickListener, BoostResultView {


    @BindView(R.id.gx)
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.n7)
    TitleBarView tilteBar;
    @BindView(R.id.oj)
    TextView tvReleased;
    @BindView(R.id.gj)
    LinearLayout llMemoryBoosterTop;
    @BindView(R.id.gp)
    LinearLayout llResultFiles;
    @BindView(R.id.go)
    LinearLayout llReleased;
    @BindView(R.id.fb)
    ImageView ivBoosterTop;
    @BindView(android.support.design.R.id.scrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.ov)
    TextView tvVideoSize;
    @BindView(R.id.ns)
    TextView tvAudioSize;
    @BindView(R.id.oe)
    TextView tvPictureSize;
    @BindView(R.id.at)
    LinearLayout advertContainer;
    @BindView(R.id.gu)
    LinearLayout llSmartClean;
    /**
     * Stays null until handleMessage receives the hx message; onAnimationEnd shows the ad only if
     * it was stored before the animation finished.
     */
    private InterstitialAdWrapper interstitialAd;


    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected BoostResultPresenter newPresenter() {
        return new BoostResultPresenter(this);
    }

    @Override
    protected void initView() {
        tilteBar.setmTitleDrawer(getResources().getString(R.string.dj), R.drawable.g1);
        tilteBar.setmBackImageOnClickListener(this);
        tilteBar.refresh();
        // The animation JSON and its image folder are both resolved from the app's assets and must
        // be set before playback starts.
        lottieAnimationView.setAnimation("mm/data.json");
        lottieAnimationView.setImageAssetsFolder("mm/images/");
        // The listener is added before playAnimation so that onAnimationStart runs and hides the
        // result panels from the very first frame.
        lottieAnimationView.addAnimatorListener(this);
        lottieAnimationView.playAnimation();
        ((BoostResultPresenter) presenter).startRelease();
        // Both ad placements are preloaded here so that handleMessage can later fetch the banner
        // view and the interstitial ad.
        DebugSettings.getInstance().getAdManager().preload(AdPlacement.HOME_BOOST_INTERSTITIAL);
        DebugSettings.getInstance().getAdManager().preload(AdPlacement.HOME_BOOST_COMPLETED);
    }

    /**
     * The three size strings are read again on every resume, so they are refreshed whenever the
     * user comes back from one of the manager screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        tvVideoSize.setText(StorageStatsManager.getInstance().getString("videoSize"));
        tvPictureSize.setText(StorageStatsManager.getInstance().getString("imageFolders"));
        tvAudioSize.setText(StorageStatsManager.getInstance().getString("audioSize"));
    }

    /**
     * While the animation plays, the back image ignores taps and both result panels are hidden.
     */
    @Override
    public void onAnimationStart(Animator animation) {
        tilteBar.setmBackImageClickable(false);
        llMemoryBoosterTop.setVisibility(View.GONE);
        llResultFiles.setVisibility(View.GONE);
    }


    @Override
    public void onAnimationEnd(Animator animation) {
        // unbind sets this field to null, so an end callback that arrives after the bindings were
        // cleared returns before it touches any view.
        if (llMemoryBoosterTop == null) return;
        tilteBar.setmBackImageClickable(true);
        lottieAnimationView.setVisibility(View.GONE);
        llMemoryBoosterTop.setVisibility(View.VISIBLE);
        llMemoryBoosterTop.startAnimation(AnimationUtils.loadAnimation(this, R.anim.a5));
        llResultFiles.setVisibility(View.VISIBLE);
        llResultFiles.startAnimation(AnimationUtils.loadAnimation(this, R.anim.a7));
        llSmartClean.setVisibility(View.GONE);
        // The interstitial ad is shown only when handleMessage stored it before this point.
        if (interstitialAd != null) {
            interstitialAd.show();
        }
        afterResultShown();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    /**
     * The hq message adds the banner view to the ad container when the ad manager has one. The hx
     * message stores the interstitial, which is cast to InterstitialAdWrapper.
     */
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == R.id.hq) {
            //横幅广告
            View view = DebugSettings.getInstance().getAdManager().getAdView(AdPlacement.HOME_BOOST_COMPLETED);
            if (view != null) {
                advertContainer.addView(view);
            }
        } else if (msg.what == R.id.hx) {
            //插屏广告
            interstitialAd = (InterstitialAdWrapper) DebugSettings.getInstance().getAdManager().getAd(AdPlacement.HOME_BOOST_INTERSTITIAL);
        }
    }

    /**
     * If the animation is still running it is cancelled before the screen finishes, and
     * afterFinish runs last.
     */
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
        switch (v.getId()) {
            case R.id.ba:
                finish();
                break;
        }
    }

    /**
     * Any value between -0.000001 and 0.000001 counts as zero and hides the released row. For
     * example, 0.0000005 is hidden, while 12.5 is shown as "12.5MB".
     */
    @Override
    public void showReleasedSize(double totolSize) {
        if (totolSize < 1.0E-6 && totolSize > -1.0E-6) {
            llReleased.setVisibility(View.GONE);
        } else {
            llReleased.setVisibility(View.VISIBLE);
            tvReleased.setText(totolSize + "MB");
        }
    }

    /**
     * Unlike showReleasedSize, this method always shows the row, even for empty text.
     */
    @Override
    public void showReleasedText(String ramText) {
        llReleased.setVisibility(View.VISIBLE);
        tvReleased.setText(ramText);
    }

    @OnClick({R.id.nr, R.id.nt, R.id.od, R.id.oo, R.id.ou})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nr:
                goToAudioManager();
                break;
            case R.id.nt:
                goToBatterySaver();
                break;
            case R.id.od:
                goToPictureManager();
                break;
            // The smart-clean card fades out first and is hidden only in onAnimationEnd, so it
            // stays visible while the fade plays.
            case R.id.oo:
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.a6);
                animation.setAnimationListener(new Animation.AnimationListener() {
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
                llSmartClean.startAnimation(animation);
                break;
            case R.id.ou:
                goToVideoManager();
                break;
        }
    }

    /**
     * If the stored batterySaverIntercal flag is true, the battery-saver result screen opens
     * directly. Otherwise the presenter's feature type is set to 4 and the battery saver opens
     * with the stored SPisAppInfoList flag, which defaults to false. Both branches finish this
     * screen.
     */
    private void goToBatterySaver() {
        boolean batterySaverDone = StorageStatsManager.getInstance().getBoolean("batterySaverIntercal", false);
        if (batterySaverDone) {
            openActivity(new Intent(this, BBSaverResultActivity.class));
            this.finish();
        } else {
            ((BoostResultPresenter) presenter).setFeatureType(4);
            Intent intent = new Intent(this, BBSaverActivity.class);
            intent.putExtra("isAppInfoList", StorageStatsManager.getInstance().getBoolean("SPisAppInfoList", false));
            openActivity(intent);
            this.finish();
        }
    }

    /**
     * The audio, video and picture manager screens are opened without finishing this one, so
     * pressing back returns here.
     */
    private void goToVideoManager() {
        Intent intent = new Intent(this, VideoManagerActivity.class);
        openActivity(intent);
    }

    private void goToAudioManager() {
        Intent intent = new Intent(this, AudioManagerActivity.class);
        openActivity(intent);
    }

    private void goToPictureManager() {
        Intent intent = new Intent(this, PictureManagerActivity.class);
        openActivity(intent);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ah;
    }
}
