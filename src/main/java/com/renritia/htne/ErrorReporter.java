package com.renritia.htne;

/**
 * The app's one place for errors that are caught and not otherwise handled: they are logged.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void report(Throwable error) {
        Logger.error("ErrorReporter", String.valueOf(error), error);
    }
}
