package com.renritia.htne;

/** A memory reading in bytes: the total and what is available. */
public class ChargeInfo {

    private final long total;
    private final long available;

    public ChargeInfo(long total, long available) {
        this.total = total;
        this.available = available;
    }

    public long getTotal() {
        return total;
    }

    public long getAvailable() {
        return available;
    }
}
