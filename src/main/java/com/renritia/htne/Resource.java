package com.renritia.htne;

/** A loaded resource whose memory can be counted and released. */
public interface Resource<T> {
    T get();

    /** The memory the resource takes, in bytes. */
    int getSize();

    void recycle();
}
