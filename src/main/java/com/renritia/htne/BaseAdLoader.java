package com.renritia.htne;

import android.view.View;

/**
 * Loads one placement's ad into a wrapper and turns the ad's events into calls of its hooks.
 */
public abstract class BaseAdLoader implements AdEvent.Listener {

    protected final AdPlacement placement;
    protected final AppContext handler;
    protected AdInfo adConfig;
    private AdWrapper adWrapper;

    protected BaseAdLoader(AppContext context, AdPlacement placement) {
        this.handler = context;
        this.placement = placement;
    }

    public AppContext getAppContext() {
        return handler;
    }

    public abstract boolean loadAd(boolean forceLoad);

    protected abstract AdWrapper createAdView();

    protected boolean requestAd(AdInfo adInfo) {
        adConfig = adInfo;
        adWrapper = createAdView();
        adWrapper.load(placement, this);
        return true;
    }

    /** The requested ad's view, or null before a request or for an ad that has no view. */
    public View getView() {
        return adWrapper instanceof View ? (View) adWrapper : null;
    }

    @Override
    public void onAdEvent(AdEvent event) {
        switch (event.getType()) {
            case AdEvent.LOADED:
                onAdLoaded(event);
                break;
            case AdEvent.IMPRESSION:
                onAdImpression(event);
                break;
            case AdEvent.CLICKED:
                onAdClicked(event);
                break;
            case AdEvent.CLOSED:
                onAdClosed(event);
                break;
            default:
                Logger.debug(placement.getName(), "no ad");
        }
    }

    protected abstract void onAdLoaded(AdEvent event);

    protected abstract void onAdImpression(AdEvent event);

    protected void onAdClicked(AdEvent event) {
        Logger.debug(placement.getName(), "ad clicked");
    }

    /** A closed ad is done with. */
    protected void onAdClosed(AdEvent event) {
        adWrapper.destroy();
    }
}
