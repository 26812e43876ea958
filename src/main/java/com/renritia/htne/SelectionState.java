package com.renritia.htne;

/** The battery saver list's ticks: all items, or only some. */
public class SelectionState {

    private final boolean all;
    private final boolean some;

    public SelectionState(boolean all, boolean some) {
        this.all = all;
        this.some = some;
    }

    public boolean hasCheckedGroup() {
        return all;
    }

    public boolean hasCheckedChild() {
        return some;
    }
}
