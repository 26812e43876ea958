/*
 * Bridges the network's AdListener callbacks to the app's AdEvent listener, and decides whether a
 * placement's settings ask for the "AD" corner; a null setting means no corner.
 */
package com.renritia.htne;

import com.google.android.gms.ads.AdListener;

public final class AdUtils {

    private AdUtils() {
    }

    public static boolean shouldShowCorner(AdInfo adConfig) {
        return adConfig != null && adConfig.isShowCorner();
    }

    /** Turns the network's callbacks into AdEvents; onLoaded runs first on a fill. */
    static AdListener forward(final AdEvent.Listener listener, final Runnable onLoaded) {
        return new AdListener() {
            @Override
            public void onAdLoaded() {
                // Running onLoaded before the event means isLoaded() already returns true when the
                // listener reacts, for example when AdManager broadcasts the loaded message.
                onLoaded.run();
                listener.onAdEvent(new AdEvent(AdEvent.LOADED));
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The error code is dropped; listeners only see FAILED.
                listener.onAdEvent(new AdEvent(AdEvent.FAILED));
            }

            @Override
            public void onAdClicked() {
                listener.onAdEvent(new AdEvent(AdEvent.CLICKED));
            }

            @Override
            public void onAdClosed() {
                listener.onAdEvent(new AdEvent(AdEvent.CLOSED));
            }

            @Override
            public void onAdImpression() {
                listener.onAdEvent(new AdEvent(AdEvent.IMPRESSION));
            }
        };
    }
}
