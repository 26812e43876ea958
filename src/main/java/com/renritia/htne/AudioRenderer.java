/*
 * A Renderer for audio whose listener is told the audio session id.
 */
package com.renritia.htne;

public interface AudioRenderer extends Renderer {

    interface AudioRendererListener {
        void onAudioSessionId(int audioSessionId);
    }
}
