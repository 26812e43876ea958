package com.renritia.htne;

import android.annotation.TargetApi;
import android.os.Looper;

import com.google.android.exoplayer2.drm.DrmInitData;

/**
 * Manages a DRM session.
 *
 * @param <T> The type of the {@link ExoMediaCrypto}.
 */
@TargetApi(16)
public interface DrmSessionManager<T extends ExoMediaCrypto> {

  /**
   * Returns whether the manager can acquire a session for the given {@link DrmInitData}.
   *
   * @param drmInitData DRM initialization data.
   * @return Whether the manager can acquire a session for the given {@link DrmInitData}.
   */
  boolean canAcquireSession(DrmInitData drmInitData);

  /**
   * Starts a DRM session for the given {@link DrmInitData}.
   *
   * @param playbackLooper The playback looper.
   * @param drmInitData DRM initialization data.
   * @return The DRM session.
   */
  DrmSession<T> acquireSession(Looper playbackLooper, DrmInitData drmInitData);

  /**
   * Releases the DRM session.
   *
   * @param session The DRM session to release.
   */
  void releaseSession(DrmSession<T> session);

}
