/*
 * Popup-style screen shown after an app install or uninstall, with an ad and, for installs, the
 * new app's icon, name, size and a badge chosen by size. The entrance_type extra is read before
 * any layout is set and picks the layout, the ad placement and whether install details are filled.
 * onDestroy checks the same key again to release the matching ad placement. Enter and exit
 * animations are applied in onCreate and finish.
 */
package com.renritia.htne;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.Formatter;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.light.cleaner.android.tool.R;

public class SmartMonitorActivity extends BaseActivity2 implements View.OnClickListener{
    private ViewGroup adContainer;
    private ViewGroup adWrapper;
    private ImageView closeButton;
    private ImageView appIcon;
    private TextView appNameText;
    private TextView sizeBadgeText;
    private TextView summaryText;
    private TextView sizeText;
    protected LigApplication ligApplication;
    /**
     * Key from the entrance_type extra, compared with the AdPlacement install and uninstall keys
     * throughout; null when the extra is absent.
     */
    private String entranceType;

    /**
     * Ad view taken from the loader; onDestroy detaches it and clears this reference.
     */
    private View adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ligApplication = (LigApplication)AppContext.getInstance();
        readIntentExtras();
        // Extras are read first because the layout choice depends on entranceType.
        if (AdPlacement.APP_INSTALL.getKey().equals(entranceType)){
            setContentView(R.layout.am);
        } else if (AdPlacement.APP_UNINSTALL.getKey().equals(entranceType)){
            setContentView(R.layout.an);
        }
        // Enter animation; the matching exit animation is applied in finish.
        overridePendingTransition(R.anim.y, 0);
        setupViews();
    }

    public void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            intent.getIntExtra("ad_type", 0);
            entranceType = intent.getStringExtra("entrance_type");
        }
    }
    private void setupViews() {
        // findViews must come first, since every later step writes to the views it assigns.
        findViews();
        setupAdView();
        setupUninstallView();
        bindCloseClick();
        bindInstallInfo();
    }

    private void setupUninstallView() {
        if (!AdPlacement.APP_UNINSTALL.getKey().equals(entranceType)){
            return;
        }
    }


    private void findViews() {
        adContainer = findViewById(R.id.a4);
        adWrapper = findViewById(R.id.a5);
        closeButton = findViewById(R.id.bx);
        appIcon = findViewById(R.id.f1);
        appNameText = findViewById(R.id.f0);
        sizeBadgeText = findViewById(R.id.b2);
        summaryText = findViewById(R.id.b0);
        sizeText = findViewById(R.id.b1);
    }

    private void setupAdView() {
        if (AdPlacement.APP_INSTALL.getKey().equals(entranceType)){
            if (ligApplication.getAdModule() != null) {
                adView = ligApplication.getAdModule().getAdLoader().getAdView(AdPlacement.APP_INSTALL);
            }
        } else if (AdPlacement.APP_UNINSTALL.getKey().equals(entranceType)){
            if (ligApplication.getAdModule() != null) {
                adView = ligApplication.getAdModule().getAdLoader().getAdView(AdPlacement.APP_UNINSTALL);
            }
        }
        // A Google Mobile Ads AdView on the uninstall screen gets 9 dp of top and bottom padding
        // on the wrapper.
        if (adView instanceof AdView && AdPlacement.APP_UNINSTALL.getKey().equals(entranceType)){
            adWrapper.setPadding(0, DensityUtils.dpToPx(this, 9.0F), 0, DensityUtils.dpToPx(this, 9.0F));
        }
        if (adView != null) {
            // Clears the container before adding, so it holds only this ad.
            adContainer.removeAllViews();
            adContainer.addView(adView);
        }
    }

    private void bindCloseClick() {
        closeButton.setOnClickListener(this);
    }

    /**
     * Fills the install details only for the install entry and only when the install tracker
     * returns an AppInfo; otherwise the views keep their layout defaults.
     */
    private void bindInstallInfo() {
        if (!AdPlacement.APP_INSTALL.getKey().equals(entranceType)) {
            return;
        }
        AppInfo info = ligApplication.getInstallTracker().getInstallInfo();
        if (info == null) {
            return;
        }

        appIcon.setImageDrawable(info.getIcon());
        appNameText.setText(info.getName());


        String summary = "";
        String tag = "";
        Drawable icon = new BitmapDrawable(getResources());
        int tagColor = 0;
        // size thresholds: 20 MB and 8 MB
        if (info.getSize() >= 20971520L || info.getSize() == 0) {
            summary = getResources().getString(R.string.fs);
            tag = getResources().getString(R.string.fr);
            icon = getResources().getDrawable(R.drawable.is);
            tagColor = getResources().getColor(R.color.eg);
        } else if (info.getSize() < 20971520L && info.getSize() >= 8388608L) {
            summary = getResources().getString(R.string.fx);
            tag = getResources().getString(R.string.fw);
            icon = getResources().getDrawable(R.drawable.iu);
            tagColor = getResources().getColor(R.color.ei);
        } else if (info.getSize() < 8388608L) {
            summary = getResources().getString(R.string.fv);
            tag = getResources().getString(R.string.fu);
            icon = getResources().getDrawable(R.drawable.it);
            tagColor = getResources().getColor(R.color.eh);
        }

        // The size line is shown only for a positive size, formatted by the platform file-size
        // formatter into the ft string.
        if (info.getSize() > 0) {
            sizeText.setVisibility(View.VISIBLE);
            String shortenSize = Formatter.formatFileSize(this, info.getSize());
            sizeText.setText(getString(R.string.ft, shortenSize));
        } else {
            sizeText.setVisibility(View.GONE);
        }

        summaryText.setText(summary);
        SpannableString spannableString = new SpannableString(tag);
        // ImageSpan draws the drawable at its bounds, so they are set to 18 dp square first.
        icon.setBounds(0, 0, DensityUtils.dpToPx(ligApplication, 18.0F), DensityUtils.dpToPx(ligApplication, 18.0F));
        // The icon replaces the last 7 characters of the tag text, so each tag string needs at
        // least 7 characters or setSpan throws.
        spannableString.setSpan(
                new ImageSpan(icon, ImageSpan.ALIGN_BASELINE),
                tag.length() - 7,
                tag.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        );
        sizeBadgeText.setText(spannableString);
        sizeBadgeText.setTextColor(tagColor);
    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == R.id.hi) {
            finish();
            msg.what = R.id.ij;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the ad from the container and drops the reference, then releases the placement
        // that setupAdView used.
        adContainer.removeAllViews();
        adView = null;
        if (AdPlacement.APP_INSTALL.getKey().equals(entranceType)) {
            if (ligApplication.getAdModule() != null) {
                ligApplication.getAdModule().getAdLoader().release(AdPlacement.APP_INSTALL);
            }
        } else if (AdPlacement.APP_UNINSTALL.getKey().equals(entranceType)){
            if (ligApplication.getAdModule() != null) {
                ligApplication.getAdModule().getAdLoader().release(AdPlacement.APP_UNINSTALL);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation is set right after super.finish() so it applies to this close.
        overridePendingTransition(0, R.anim.z);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bx) {
            if (!isFinishing()) {
                finish();
            }
        }
    }
}
