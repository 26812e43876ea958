package com.renritia.htne;

/** The cooler list's ticks: every item ticked (cooling), or some of them (scanning). */
public class CoolerState {

    private final boolean cooling;
    private final boolean scanning;

    public CoolerState(boolean cooling, boolean scanning) {
        this.cooling = cooling;
        this.scanning = scanning;
    }

    public boolean isCooling() {
        return cooling;
    }

    public boolean isScanning() {
        return scanning;
    }
}
