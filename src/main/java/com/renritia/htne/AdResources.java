/*
 * Re-exports three ids from the app's R under the ad layer's names, so ad code refers to
 * AdResources.id rather than R directly.
 */
package com.renritia.htne;

import com.light.cleaner.android.tool.R;

/** The ad layer's resources, in the app's R. */
public final class AdResources {

    private AdResources() {
    }

    public static final class id {
        public static final int conner_layout = R.id.conner_layout;
        public static final int msg_ad_common_scene_loaded = R.id.msg_ad_common_scene_loaded;
        public static final int msg_ad_common_scene_click = R.id.msg_ad_common_scene_click;
    }
}
