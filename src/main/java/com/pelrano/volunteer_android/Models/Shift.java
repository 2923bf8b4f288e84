/*
 * Pairs a shift id with its remaining capacity; both are set in the constructor and have no
 * setters, so a Shift does not change after creation.
 */
package com.pelrano.volunteer_android.Models;

public class Shift {

    private int id;
    private int remainingCapacity;

    public Shift(int id, int remainingCapacity) {
        this.id = id;
        this.remainingCapacity = remainingCapacity;
    }

    public int getId() {
        return id;
    }

    public int getRemainingCapacity() {
        return remainingCapacity;
    }
}
