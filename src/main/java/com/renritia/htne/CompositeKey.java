/*
 * Pairs a name with another cache key, so two keys are equal only when both the name and the
 * wrapped key are equal. Its digest takes the name's UTF-8 bytes first, then whatever the wrapped
 * key adds.
 */
package com.renritia.htne;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

class CompositeKey implements CacheKey {

  private final CacheKey signature;
  private final String name;

  public CompositeKey(final String name, final CacheKey signature) {
    this.name = name;
    this.signature = signature;
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }

    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    final CompositeKey other = (CompositeKey) o;
    if (!this.name.equals(other.name)) {
      return false;
    }

    if (!this.signature.equals(other.signature)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = name.hashCode();
    // For example, a name hash of 7 and a signature hash of 2 give 31*7+2 = 219.
    return 31 * result + signature.hashCode();
  }

  @Override
  public void updateDigest(final MessageDigest messageDigest) throws UnsupportedEncodingException {
    messageDigest.update(this.name.getBytes("UTF-8"));
    // The name bytes must go in before the wrapped key's data, because swapping the two steps
    // would change every resulting digest.
    this.signature.updateDigest(messageDigest);
  }
}
