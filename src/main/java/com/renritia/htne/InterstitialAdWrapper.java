package com.renritia.htne;

import android.content.Context;

import com.google.android.gms.ads.AdView;

/** A full-screen ad: the network shows it over the app once it is loaded. */
public class InterstitialAdWrapper implements AdWrapper {

    private final Context context;
    private AdView adView;
    private AdEvent.Listener listener;
    private boolean loaded;

    public InterstitialAdWrapper(Context context) {
        this.context = context;
    }

    @Override
    public void load(AdPlacement placement, AdEvent.Listener listener) {
        this.listener = listener;
        adView = new AdView(context);
        adView.setAdUnitId(placement.getKey());
        adView.setAdListener(AdUtils.forward(listener, () -> loaded = true));
        adView.loadAd();
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    /** Shows a loaded ad once; the showing counts as its impression. */
    public void show() {
        if (loaded) {
            loaded = false;
            listener.onAdEvent(new AdEvent(AdEvent.IMPRESSION));
        }
    }

    @Override
    public void destroy() {
        loaded = false;
        if (adView != null) {
            adView.destroy();
        }
    }
}
