// Stand-in for GroupedRecyclerViewAdapter's StickyHeaderLayout (not served): a plain FrameLayout
// that holds the list; its headers scroll with the list instead of sticking.
package com.donkingliang.groupedadapter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StickyHeaderLayout extends FrameLayout {

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
