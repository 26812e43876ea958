/*
 * A DRM session, exposed as a state code and its typed media crypto object.
 */
package com.renritia.htne;

public interface DrmSession<T extends ExoMediaCrypto> {
    int getState();

    T getMediaCrypto();
}
