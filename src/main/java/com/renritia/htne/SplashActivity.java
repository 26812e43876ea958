/*
 * Plays a Lottie splash animation, then opens MainActivity unless a splash ad is ready. Flags set
 * by handler messages (ad ready, ad failed, timeout) and by onAnimationEnd decide between opening
 * MainActivity and hiding the animation for the ad. Either event may come first, so each side
 * checks the other's flag. A 10 s app-level message opens MainActivity if nothing else does, and
 * onResume also does so once an ad was shown or the timeout flag is set.
 */
package com.renritia.htne;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.light.cleaner.android.tool.R;

public class SplashActivity extends BaseActivity implements Animator.AnimatorListener {

    /**
     * Set by onAnimationEnd, so ad messages that arrive later can act at once.
     */
    boolean animationEnded = false;
    /**
     * Set by the ad-ready message; onAnimationEnd reads it to decide whether to wait.
     */
    boolean adReady = false;
    /**
     * Result of the one-time availability check, cleared on load failure; when false at animation
     * end the splash leaves at once.
     */
    boolean splashAdAvailable = false;
    boolean timedOut = false;
    /**
     * Set once a loaded ad is kept on screen; onResume then opens MainActivity.
     */
    boolean adShown = false;
    /**
     * Makes checkSplashAd run only once, whether it is called from onCreate or from the i3
     * message.
     */
    boolean adChecked = false;
    /**
     * Filled by SplashActivity_ViewBinding from R.id.m1.
     */
    @BindView(R.id.m1)
    LottieAnimationView lottieAnimationView;

    @Override
    protected BasePresenter createPresenter() {
        return newSplashPresenter();
    }

    protected SplashPresenter newSplashPresenter() {
        return new SplashPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ao;
    }

    @Override
    protected void setupAnimation() {
        // Loads the animation JSON and its images from the sp assets folder and listens for the
        // end event.
        lottieAnimationView.setAnimation("sp/data.json");
        lottieAnimationView.setImageAssetsFolder("sp/images/");
        lottieAnimationView.addAnimatorListener(this);
        lottieAnimationView.playAnimation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startSplashFlow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (timedOut || adShown) {
            goToMain();
        }
    }

    private void startSplashFlow() {
        if (app.getAdModule() != null && app.getAdModule().isInitialized()) {
            checkSplashAd();
        }
         // After 10 s the j7 message opens MainActivity; the ad-ready and ad-failed paths cancel
         // it.
         app.sendDelayedMessage(R.id.j7, 10000L);
    }

    private void checkSplashAd() {
        if (adChecked) return;
        adChecked = true;
        try {
            // Exceptions from the loader are ignored, which leaves splashAdAvailable false.
            if (app.getAdModule().getAdLoader().isAdAvailable(AdPlacement.SPLASH)) {
                splashAdAvailable = true;
            } else {
                splashAdAvailable = false;
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == R.id.i3) {
            checkSplashAd();
          msg.arg1 = R.id.ij;
        } else if (msg.what == R.id.hx) {
            adReady = true;
            app.cancelMessage(R.id.j7);
            if (animationEnded) {
                // The animation is already done: leave if the ad is not actually loaded, otherwise
                // keep the screen for the ad.
                if (!app.getAdModule().getAdLoader().getAd(AdPlacement.SPLASH).isLoaded()) {
                    goToMain();
                } else {
                    adShown = true;
                    // when ad load successful, hide animation view
                    hideAnimation();
                }
            }
            msg.what = R.id.ij;
        } else if (msg.what == R.id.hv) {
            timedOut = true;
            msg.what = R.id.ij;
        } else if (msg.what == R.id.hw) {    // notify ad load failed
            splashAdAvailable = false;
            if (animationEnded) {
                // Cancels the 10 s message so it does not call goToMain a second time.
                app.cancelMessage(R.id.j7);

                goToMain();
            }
            msg.what = R.id.ij;
        } else if (msg.what == R.id.j7) {
            goToMain();
            msg.what = R.id.ij;
        }
    }

    private void goToMain() {
        // Hides the animation, opens MainActivity in a new task and finishes so this screen is
        // left behind.
        hideAnimation();
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        openActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animationEnded = true;
        if (adReady) {
            if (!app.getAdModule().getAdLoader().getAd(AdPlacement.SPLASH).isLoaded()) {
                goToMain();
            } else {
                adShown = true;
                // when ad load successful, hide animation view
                hideAnimation();
            }
        } else {
            // With no ad ready and none expected, leave now; if an ad is expected, wait for the
            // ready or failed message or the 10 s fallback.
            if (!splashAdAvailable) {
                goToMain();
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    private void hideAnimation() {
        // Runs 500 ms later on a Handler bound to the calling thread's looper; it checks the view
        // for null before touching it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (lottieAnimationView != null) {
                    lottieAnimationView.setVisibility(View.GONE);
                    if (lottieAnimationView.isAnimating()) {
                        lottieAnimationView.cancelAnimation();
                    }
                } 
            }
        }, 500L);
    }
}
