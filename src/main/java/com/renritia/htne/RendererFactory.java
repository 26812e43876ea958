package com.renritia.htne;

import android.os.Handler;

/**
 * Creates {@link Renderer}s.
 */
public interface RendererFactory {

  /**
   * Builds the {@link Renderer}s.
   *
   * @param eventHandler A handler for delivering events.
   * @param videoRendererEventListener An event listener for video renderers.
   * @param audioRendererEventListener An event listener for audio renderers.
   */
  Renderer[] createRenderers(Handler eventHandler, EventDispatcher eventDispatcher, TrackSelector trackSelector,
                             VideoRenderer.VideoRendererListener videoRendererEventListener,
                             AudioRenderer.AudioRendererListener audioRendererEventListener);

}
