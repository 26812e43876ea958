/*
 * A write target that takes int and String values, one call per value.
 */
package com.renritia.htne;

public interface Output {
    void writeInt(int value);

    void writeString(String value);
}
