package com.renritia.htne;

/** The outcome of a piece of work: either a value or an error. */
public final class AsyncResult<T> {
    private final T value;
    private final Throwable error;

    private AsyncResult(T value, Throwable error) {
        this.value = value;
        this.error = error;
    }

    public static <T> AsyncResult<T> of(T value) {
        return new AsyncResult<>(value, null);
    }

    public static <T> AsyncResult<T> error(Throwable error) {
        return new AsyncResult<>(null, error);
    }

    /**
     * Hands the value to the callback. An error, or an exception thrown by the callback, goes to
     * {@link ErrorReporter} instead.
     */
    public void subscribe(ResultCallback<? super T> callback) {
        if (error != null) {
            ErrorReporter.report(error);
            return;
        }
        try {
            callback.onResult(value);
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }
}
