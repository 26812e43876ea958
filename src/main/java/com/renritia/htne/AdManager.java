/*
 * Keeps one ad per placement and builds the right kind on first preload: splash, full-screen
 * interstitial or banner container. It turns each ad's events into app messages broadcast at once
 * to the registered screens. Settings are read from the config file once per instance, and a
 * placement absent there is never requested. A failure or a close removes the placement's entry,
 * so the next preload requests afresh.
 */
package com.renritia.htne;

import android.os.Message;
import android.view.View;

import com.light.cleaner.android.tool.R;

import java.util.EnumMap;
import java.util.Map;

/**
 * The one ad manager: requests each placement's ad from the network, keeps it, and tells the live
 * screens what became of it through the app's messages.
 */
public class AdManager {

    private static AdManager instance;

    private final AppContext context;
    private final Map<String, AdInfo> adInfos;
    private final Map<AdPlacement, AdWrapper> ads = new EnumMap<>(AdPlacement.class);

    private AdManager(AppContext context) {
        this.context = context;
        this.adInfos = AdInfo.load(context);
    }

    public static synchronized AdManager getInstance() {
        // A new instance is made whenever the application object differs from the one this was
        // built with, so settings and ads do not outlive their application.
        if (instance == null || instance.context != AppContext.getInstance()) {
            instance = new AdManager(AppContext.getInstance());
        }
        return instance;
    }

    public AdInfo getAdInfo(String key) {
        return adInfos.get(key);
    }

    /** Requests the placement's ad unless it has no settings or is already requested. */
    public void preload(AdPlacement placement) {
        // The containsKey check means a placement still loading, or loaded but not yet shown, is
        // not requested twice.
        if (getAdInfo(placement.getKey()) == null || ads.containsKey(placement)) {
            return;
        }
        AdWrapper ad = placement == AdPlacement.SPLASH ? new SplashAd(context)
                : placement.isFullScreen() ? new InterstitialAdWrapper(context) : new AdContainerView(context);
        ads.put(placement, ad);
        ad.load(placement, event -> onAdEvent(placement, event));
    }

    private void onAdEvent(AdPlacement placement, AdEvent event) {
        Message message = Message.obtain();
        message.obj = placement.getName();
        message.arg2 = event.getType();
        if (event.getType() == AdEvent.LOADED) {
            message.what = placement.loadedMessage;
        } else if (event.getType() == AdEvent.FAILED) {
            // A failed ad is only dropped from the map, which lets a later preload retry the
            // placement.
            ads.remove(placement);
            message.what = R.id.hw;
        } else if (event.getType() == AdEvent.CLOSED) {
            // Closing destroys the ad and frees the slot before the screens hear of it.
            release(placement);
            message.what = R.id.hv;
        } else if (event.getType() == AdEvent.CLICKED && placement.clickedMessage != 0) {
            message.what = placement.clickedMessage;
        } else {
            // Impressions, and clicks on placements whose click message is 0, send nothing.
            return;
        }
        context.broadcastMessage(message);
    }

    public boolean isAdAvailable(AdPlacement placement) {
        AdWrapper ad = ads.get(placement);
        return ad != null && ad.isLoaded();
    }

    /** The placement's ad, loaded or still loading; null when none was requested. */
    public AdWrapper getAd(AdPlacement placement) {
        return ads.get(placement);
    }

    /** A loaded banner's view, or null. */
    public View getAdView(AdPlacement placement) {
        AdWrapper ad = ads.get(placement);
        return ad instanceof View && ad.isLoaded() ? (View) ad : null;
    }

    public void release(AdPlacement placement) {
        AdWrapper ad = ads.remove(placement);
        if (ad != null) {
            ad.destroy();
        }
    }

    public void releaseAll() {
        for (AdPlacement placement : AdPlacement.values()) {
            release(placement);
        }
    }
}
