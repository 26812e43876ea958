/*
 * A video Renderer whose listener is told the new width and height.
 */
package com.renritia.htne;

public interface VideoRenderer extends Renderer {

    interface VideoRendererListener {
        void onVideoSizeChanged(int width, int height);
    }
}
