package com.renritia.htne;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

/** Identifies a cached item. Equal keys have equal hash codes and feed the digest the same bytes. */
public interface CacheKey {
    void updateDigest(MessageDigest messageDigest) throws UnsupportedEncodingException;
}
