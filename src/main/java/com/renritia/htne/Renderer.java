/*
 * Renders at a media position and an elapsed real time, both in microseconds.
 */
package com.renritia.htne;

public interface Renderer extends FormatSupport {
    void render(long positionUs, long elapsedRealtimeUs) throws RendererException;
}
