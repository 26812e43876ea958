/*
 * A callback with three entry points: a next value, an error, or completion.
 */
package com.renritia.htne;

public interface EventSink<T> {
    void onNext(T value);

    void onError(Throwable error);

    void onComplete();
}
