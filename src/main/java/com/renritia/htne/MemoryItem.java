package com.renritia.htne;

/** A running app that the cooler lists with the memory it uses, in bytes. */
public class MemoryItem extends AppItem {

    public MemoryItem(String packageName, String label, long size) {
        super(packageName, label, size);
    }
}
