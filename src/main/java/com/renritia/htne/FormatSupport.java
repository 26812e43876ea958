package com.renritia.htne;

import com.google.android.exoplayer2.Format;

/** Queries how well media formats are supported. */
public interface FormatSupport {
    /**
     * Queries may fail with RendererException instead of returning a value.
     */
    int supportsFormat(Format format) throws RendererException;

    int supportsMixedMimeTypeAdaptation() throws RendererException;

    int getTrackType();
}
