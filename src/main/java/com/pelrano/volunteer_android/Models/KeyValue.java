/*
 * Pairs a name with an integer id; the no-argument constructor leaves name null and id 0.
 */
package com.pelrano.volunteer_android.Models;

public class KeyValue {

    private String name;
    private int id;

    public KeyValue() {
    }

    public KeyValue(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
