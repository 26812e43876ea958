/*
 * A checked rendering failure that keeps both a message and its cause.
 */
package com.renritia.htne;

public class RendererException extends Exception {
    static final long serialVersionUID = 1L;

    public RendererException(String message, Throwable cause) {
        super(message, cause);
    }
}
