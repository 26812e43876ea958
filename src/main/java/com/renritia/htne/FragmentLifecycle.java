package com.renritia.htne;

/**
 * Enumeration of the various Fragment lifecycle callbacks.
 *
 */
public enum FragmentLifecycle {
    /**
     * Declared in lifecycle order from attach to detach, so ordinal() follows that order.
     */
    ATTACH,
    CREATE,
    CREATE_VIEW,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY_VIEW,
    DESTROY,
    DETACH,
}
