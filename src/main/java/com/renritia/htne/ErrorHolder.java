package com.renritia.htne;

import java.util.ArrayList;
import java.util.List;

/** Collects errors until {@link #terminate()}, then refuses them. */
public final class ErrorHolder {
    private final List<Throwable> errors = new ArrayList<>();
    private boolean terminated;

    public synchronized boolean addError(Throwable error) {
        return !terminated && errors.add(error);
    }

    /** Returns null, or the first error with the later ones added as suppressed. */
    public synchronized Throwable terminate() {
        terminated = true;
        Throwable first = errors.isEmpty() ? null : errors.get(0);
        for (Throwable other : errors) {
            if (other != first) {
                first.addSuppressed(other);
            }
        }
        errors.clear();
        return first;
    }
}
