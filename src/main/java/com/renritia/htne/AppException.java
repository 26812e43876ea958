/*
 * Unchecked application exception whose string form is only its message.
 */
package com.renritia.htne;

public class AppException extends RuntimeException{
    static final long serialVersionUID = 1L;

    public AppException() {
        super();
    }

    public AppException(String detailMessage) {
        super(detailMessage);
    }

    public AppException(String detailMessage, Throwable initCause) {
        super(detailMessage, initCause);
    }

    public AppException(Throwable initCause) {
        super(initCause);
    }
    @Override
    public String toString() {
        // Returns the bare message, so toString gives null for an instance built with no message
        // and no cause.
        return getMessage();
    }
}
