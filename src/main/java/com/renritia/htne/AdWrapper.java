package com.renritia.htne;

/** One ad of the network, requested for a placement. */
public interface AdWrapper {

    void load(AdPlacement placement, AdEvent.Listener listener);

    boolean isLoaded();

    void destroy();
}
