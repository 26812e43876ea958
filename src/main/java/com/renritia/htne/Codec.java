/*
 * Implementations decode by reading and updating a shared DecodeContext.
 */
package com.renritia.htne;

public interface Codec {
    void decode(DecodeContext ctx);
}
