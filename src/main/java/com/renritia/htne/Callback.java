/*
 * Single-method listener told whether an operation succeeded.
 */
package com.renritia.htne;

public interface Callback {
    void onDone(boolean success);
}
