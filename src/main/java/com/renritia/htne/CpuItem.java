package com.renritia.htne;

/** An installed app that the cooler lists as loading the CPU, with its APK size in bytes. */
public class CpuItem extends AppItem {

    public CpuItem(String packageName, String label, long size) {
        super(packageName, label, size);
    }
}
