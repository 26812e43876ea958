/*
 * Shows a cleaning screen: a Lottie animation plays over a loading layout, and when it ends the
 * content layout with a size text fades in, while an ad for the auto-clean placement sits in its
 * container. The close button or an R.id.hk message finishes the activity, and finish tells the
 * application with an R.id.hr message.
 */
package com.renritia.htne;

import android.animation.Animator;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.light.cleaner.android.tool.R;

import java.util.Random;

public class AutoCleanActivity extends BaseActivity2 implements Animator.AnimatorListener, View.OnClickListener {

    private View adView;
    private LottieAnimationView lottieView;
    private TextView statusText;
    private TextView sizeText;
    private ViewGroup adWrapper, adContainer;
    private ImageView closeButton;
    private LinearLayout contentLayout;
    private LinearLayout loadingLayout;

    protected LigApplication app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the shared app context is a LigApplication; the cast fails otherwise.
        app = (LigApplication) AppContext.getInstance();
        setContentView(R.layout.a7);
        overridePendingTransition(R.anim.y, 0);
        init();
    }

    /**
     * findViews must come first, since the later steps use the views it looks up.
     */
    private void init() {
        findViews();
        setListeners();
        updateSizeText();
        loadAd();
    }

    private void findViews() {
        adContainer = findViewById(R.id.a4);
        adWrapper = findViewById(R.id.a5);
        closeButton = findViewById(R.id.bx);
        contentLayout = findViewById(R.id.g9);
        loadingLayout = findViewById(R.id.g8);

        lottieView = findViewById(R.id.b9);
        statusText = findViewById(R.id.b7);
        sizeText = findViewById(R.id.b8);
        // The animation and its images load from the assets folder; the listener added next
        // reveals the content when playback ends.
        lottieView.setAnimation("at/data.json");
        lottieView.setImageAssetsFolder("at/images/");
        lottieView.addAnimatorListener(this);
        lottieView.playAnimation();
    }



    private void updateSizeText() {
        statusText.setText(getString(R.string.al));
        Random random = new Random();
        // sizeInt is 0 to 299 and sizeFloatInt 0 to 99, joined without padding: 42 and 7 give
        // "42.7MB ". A sizeInt of 0 hides the size text and shows the other status string.
        int sizeInt = random.nextInt(300);
        int sizeFloatInt = random.nextInt(100);
        if (sizeInt > 0) {
            sizeText.setVisibility(View.VISIBLE);
            sizeText.setText(sizeInt + "." + sizeFloatInt + "MB ");
            statusText.setText(getResources().getString(R.string.al));
        } else {
            sizeText.setVisibility(View.GONE);
            statusText.setText(getResources().getString(R.string.am));
        }
    }

    private void loadAd() {
        // With no ad module adView stays null and nothing is added.
        if (app.getAdModule() != null) {
            adView = app.getAdModule().getAdLoader().getAdView(AdPlacement.AUTO_CLEAN);
        }
        // Only an AdView gets 9dp of vertical padding on the wrapper.
        if (adView instanceof AdView) {
            //设置wrapper padding
            adWrapper.setPadding(0, DensityUtils.dpToPx(this, 9.0f), 0,
                    DensityUtils.dpToPx(this, 9.0f));
        }
        if (adView != null) {
            // Clearing first keeps the container holding at most this one ad view.
            adContainer.removeAllViews();
            adContainer.addView(adView);
        }
    }

    private void setListeners() {
        closeButton.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The ad view is detached before the loader releases the placement.
        adContainer.removeAllViews();
        adView = null;
        if (app.getAdModule() != null) {
            app.getAdModule().getAdLoader().release(AdPlacement.AUTO_CLEAN);
        }
    }

    @Override
    public void finish() {
        super.finish();

        // The exit transition is set right after super.finish so that it applies to this close.
        overridePendingTransition(0, R.anim.z);
        Message message = Message.obtain();
        message.what = R.id.hr;
        app.sendMessage(message);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bx:
                // isFinishing stops a second tap from finishing again and resending R.id.hk.
                if (!isFinishing()) {
                    finish();
                    app.sendEmptyMessage(R.id.hk);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == R.id.hk) {
            finish();
            msg.arg1 = R.id.ij;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        loadingLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        contentLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.a5));
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
