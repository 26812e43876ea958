/*
 * Supplies a value of type T each time get is called.
 */
package com.renritia.htne;

public interface Provider<T> {
    T get();
}
