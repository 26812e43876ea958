/*
 * Generic predicate on a value; its test may throw checked exceptions.
 */
package com.renritia.htne;

public interface Condition<T> {
    boolean test(T value) throws Exception;
}
