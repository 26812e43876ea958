/*
 * Hosts one banner ad for a placement beneath a fixed "AD" label. The constructor adds the label.
 * load() builds the network view with the placement's key, inserts it at index 0 so it draws under
 * the label, and starts the request. The listener from AdUtils.forward sets the loaded flag before
 * the caller hears of the fill. destroy() clears the flag and drops the view.
 */
package com.renritia.htne;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

/** A banner: the network's ad view with the "AD" corner over it. */
public class AdContainerView extends FrameLayout implements AdWrapper {

    private AdView adView;
    private boolean loaded;

    public AdContainerView(AppContext context) {
        super(context);
        TextView corner = new TextView(context);
        corner.setId(AdResources.id.conner_layout);
        corner.setText("AD");
        corner.setTextColor(Color.WHITE);
        corner.setBackgroundColor(Color.DKGRAY);
        addView(corner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    @Override
    public void load(AdPlacement placement, AdEvent.Listener listener) {
        adView = new AdView(getContext());
        adView.setAdUnitId(placement.getKey());
        adView.setAdListener(AdUtils.forward(listener, () -> loaded = true));
        addView(adView, 0);
        adView.loadAd();
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public void destroy() {
        loaded = false;
        if (adView != null) {
            adView.destroy();
            removeView(adView);
        }
    }
}
