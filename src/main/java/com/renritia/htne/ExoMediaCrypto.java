/*
 * Media crypto that says whether a MIME type needs a secure decoder.
 */
package com.renritia.htne;

public interface ExoMediaCrypto {
    boolean requiresSecureDecoderComponent(String mimeType);
}
