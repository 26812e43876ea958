package com.renritia.htne;

import android.graphics.drawable.Drawable;

/** An installed app: its label, icon and APK size in bytes. */
public class AppInfo {

    private final String name;
    private final Drawable icon;
    private final long size;

    public AppInfo(String name, Drawable icon, long size) {
        this.name = name;
        this.icon = icon;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public Drawable getIcon() {
        return icon;
    }

    public long getSize() {
        return size;
    }
}
