package com.renritia.htne;

/** Where a placement's ad shows: it may show again once its interval has passed since it closed. */
public class AdScene {

    private long lastClosedAt;

    public boolean canShow(AdInfo adInfo) {
        return lastClosedAt == 0 || System.currentTimeMillis() - lastClosedAt >= adInfo.getIntervalMillis();
    }

    public void onClose() {
        lastClosedAt = System.currentTimeMillis();
    }
}
