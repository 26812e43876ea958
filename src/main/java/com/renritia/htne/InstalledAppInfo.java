package com.renritia.htne;

/** An installed app and the size of its APK, in bytes. */
public class InstalledAppInfo extends AppItem {

    public InstalledAppInfo(String packageName, String label, long size) {
        super(packageName, label, size);
    }
}
