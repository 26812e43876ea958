// Stand-in for ExoPlayer, which is not served: it is only named as a type.
package com.google.android.exoplayer2.drm;

public final class DrmInitData {
    public final String schemeType;

    public DrmInitData(String schemeType) {
        this.schemeType = schemeType;
    }
}
