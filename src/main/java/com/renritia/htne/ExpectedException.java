package com.renritia.htne;

/** An error that is part of normal operation, so it is not reported. */
public class ExpectedException extends Exception {
    static final long serialVersionUID = 1L;

    public ExpectedException(String message) {
        super(message);
    }
}
