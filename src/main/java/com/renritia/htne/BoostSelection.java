/*
 * Immutable value built once with both flags and a byte count; it offers only getters, so a
 * changed selection needs a new object.
 */
package com.renritia.htne;

/** The boost list's ticks: whether running or installed apps are ticked, and their bytes. */
public class BoostSelection {

    private final boolean hasRunningSelection;
    private final boolean hasInstalledSelection;
    /**
     * Total bytes of the ticked apps as the caller passed them; the constructor does not check it
     * against the flags.
     */
    private final long selectedBytes;

    public BoostSelection(boolean hasRunningSelection, boolean hasInstalledSelection, long selectedBytes) {
        this.hasRunningSelection = hasRunningSelection;
        this.hasInstalledSelection = hasInstalledSelection;
        this.selectedBytes = selectedBytes;
    }

    public boolean hasRunningSelection() {
        return hasRunningSelection;
    }

    public boolean hasInstalledSelection() {
        return hasInstalledSelection;
    }

    public long getSelectedBytes() {
        return selectedBytes;
    }
}
