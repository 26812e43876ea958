package com.renritia.htne;

/** A file list's selection: everything selected, or some of it. */
public class DeleteState {

    private final boolean allSelected;
    private final boolean someSelected;

    public DeleteState(boolean allSelected, boolean someSelected) {
        this.allSelected = allSelected;
        this.someSelected = someSelected;
    }

    public boolean isAllSelected() {
        return allSelected;
    }

    public boolean hasSelection() {
        return someSelected;
    }
}
