/*
 * Opens the shared media-file screen on the device's external video store, under the video title.
 */
package com.renritia.htne;

import android.provider.MediaStore;

import com.light.cleaner.android.tool.R;

/** The device's videos. */
public class VideoManagerActivity extends MediaFileActivity {

    public VideoManagerActivity() {
        super(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, R.string.video_title);
    }
}
