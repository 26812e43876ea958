/*
 * Immutable pair whose fields are set once in the constructor. The getters return those same
 * references, and the holder never closes either object, so closing them is left to its users.
 */
package com.renritia.htne;

import android.os.ParcelFileDescriptor;

import java.io.InputStream;

/**
 * Holds an input stream together with its file descriptor.
 */
public class StreamDescriptorHolder
{
    private final InputStream stream;
    private final ParcelFileDescriptor descriptor;

    public StreamDescriptorHolder(InputStream stream, ParcelFileDescriptor descriptor)
    {
        this.stream = stream;
        this.descriptor = descriptor;
    }

    public InputStream getStream()
    {
        return stream;
    }

    public ParcelFileDescriptor getDescriptor()
    {
        return descriptor;
    }
}
