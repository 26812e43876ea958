package com.renritia.htne;

/** An installed app; its size is its APK's size. */
public class AppInfoBean extends AppItem {

    private static final long serialVersionUID = 1L;

    public AppInfoBean(String packageName, String label, long size) {
        super(packageName, label, size);
    }
}
