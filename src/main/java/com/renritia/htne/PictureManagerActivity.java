/*
 * Opens the shared media-file screen on the device's external image store, under the picture
 * title.
 */
package com.renritia.htne;

import android.provider.MediaStore;

import com.light.cleaner.android.tool.R;

/** The device's pictures. */
public class PictureManagerActivity extends MediaFileActivity {

    public PictureManagerActivity() {
        super(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, R.string.picture_title);
    }
}
