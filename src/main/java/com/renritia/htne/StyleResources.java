package com.renritia.htne;

import com.light.cleaner.android.tool.R;

/** The app resources the item views use, named as in R. */
final class StyleResources {

    private StyleResources() {
    }

    static final class layout {
        static final int angle_item_startup = R.layout.angle_item_startup;
    }

    static final class drawable {
        static final int s1_icon_edit_delete = R.drawable.s1_icon_edit_delete;
    }

    static final class color {
        static final int white = R.color.white;
    }
}
