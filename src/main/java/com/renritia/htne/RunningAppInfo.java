package com.renritia.htne;

/** A running app and the memory it uses, in bytes. */
public class RunningAppInfo extends AppItem {

    public RunningAppInfo(String packageName, String label, long size) {
        super(packageName, label, size);
    }
}
