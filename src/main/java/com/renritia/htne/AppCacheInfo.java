package com.renritia.htne;

/** An app's cache; its size is what the readable cache folders hold. */
public class AppCacheInfo extends AppItem {

    private static final long serialVersionUID = 1L;

    public AppCacheInfo(String packageName, String label, long size) {
        super(packageName, label, size);
    }
}
