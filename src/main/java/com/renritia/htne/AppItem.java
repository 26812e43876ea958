package com.renritia.htne;

import java.io.Serializable;

/** An app in a list: its package, label, a size in bytes and whether it is ticked. */
public class AppItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String packageName;
    private final String label;
    private final long size;
    private boolean checked;

    public AppItem(String packageName, String label, long size) {
        this.packageName = packageName;
        this.label = label;
        this.size = size;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getLabel() {
        return label;
    }

    public long getSize() {
        return size;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
