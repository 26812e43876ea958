package com.renritia.htne;

/** A battery reading: its full scale and how much of it is used. */
public class BatteryInfo {

    private final int capacity;
    private final int used;

    public BatteryInfo(int capacity, int used) {
        this.capacity = capacity;
        this.used = used;
    }

    public int getCapacity() {
        return capacity;
    }

    public int getUsed() {
        return used;
    }
}
