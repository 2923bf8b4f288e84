/*
 * Maps the shift status codes 0 to 4 to constants. valueOf(int) looks them up in the map filled by
 * the static block and returns null for any other code.
 */
package com.pelrano.volunteer_android.Utils;

import java.util.HashMap;
import java.util.Map;

public enum ShiftStatus {
    AVAILABLE(0), Completed(1), RESERVED(2), APPROVED(3), REJECTED(4);
    static private Map map = new HashMap<>();

    private int value;

    ShiftStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    static {
        for (ShiftStatus status : ShiftStatus.values()) {
            map.put(status.value, status);
        }
    }


    public static ShiftStatus valueOf(int i) {
        return (ShiftStatus) map.get(i);
    }
}
