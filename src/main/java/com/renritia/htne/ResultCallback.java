/*
 * Receives a result of type T, and the handler may throw any exception.
 */
package com.renritia.htne;

public interface ResultCallback<T> {
    void onResult(T result) throws Exception;
}
