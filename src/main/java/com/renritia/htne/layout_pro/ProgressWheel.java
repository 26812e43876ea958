package com.renritia.htne.layout_pro;

import android.content.Context;
import android.util.AttributeSet;

/** The app's busy indicator: materialish-progress's spinning wheel. */
public class ProgressWheel extends com.pnikosis.materialishprogress.ProgressWheel {

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
