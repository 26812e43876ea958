/*
 * Abstract RelativeLayout cell: subclasses decide how the title, icon bitmap and icon background
 * are drawn, and it keeps no state of its own.
 */
package com.renritia.htne;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** An item cell that shows an icon with a title. */
public abstract class BaseItemView extends RelativeLayout {

    /**
     * Only this three-argument constructor exists, so every subclass must pass a style.
     */
    public BaseItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public abstract void setTitle(String title);

    public abstract void setItemIcon(Bitmap icon);

    public abstract void setItemIconBackground(Drawable drawable);
}
