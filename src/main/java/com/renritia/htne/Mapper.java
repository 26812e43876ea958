/*
 * Converts one value to another; the conversion may throw any exception.
 */
package com.renritia.htne;

public interface Mapper<T, R> {
    R map(T value) throws Exception;
}
