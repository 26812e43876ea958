/*
 * Carries one ad callback as an int type code; AdUtils.forward makes one per network callback and
 * AdManager routes on the code.
 */
package com.renritia.htne;

/** What an ad reports. */
public class AdEvent {

    public static final int LOADED = 1;
    public static final int FAILED = 2;
    public static final int CLICKED = 3;
    public static final int CLOSED = 4;
    public static final int IMPRESSION = 5;

    private final int type;

    public AdEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public interface Listener {
        void onAdEvent(AdEvent event);
    }
}
