package com.renritia.htne;

import com.google.android.exoplayer2.Format;

/** Selects the tracks renderers play. */
public interface TrackSelector {
    /** Returns, for each renderer, the index of its chosen format, or -1 for none. */
    int[] selectTracks(FormatSupport[] renderers, Format[] formats) throws RendererException;
}
