/*
 * A single callback that receives a changed value as a plain Object.
 */
package com.renritia.htne;

public interface Observer {
    void onChanged(Object value);
}
