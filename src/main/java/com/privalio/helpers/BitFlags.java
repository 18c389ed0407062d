/*
 * Lists which of bits 1, 2 and 3 are set in an int, as their positions in ascending order; bit 0
 * and any bit above 3 are ignored.
 */
package com.privalio.helpers;

import java.util.ArrayList;

public final class BitFlags {

    private static final int bitAt(int value, int position) {
        // Shifting right and then masking with 1 isolates one bit, so bitAt(6, 2) is 1 because 6
        // is binary 110.
        int rightShifted = value >> position;
        return rightShifted & 1;
    }

    public static final ArrayList<Integer> listSetBits(int flags) {
        ArrayList<Integer> result = new ArrayList<>();
        if (bitAt(flags, 1) != 0) {
            result.add(Integer.valueOf(1));
        }
        if (bitAt(flags, 2) != 0) {
            result.add(Integer.valueOf(2));
        }
        if (bitAt(flags, 3) != 0) {
            result.add(Integer.valueOf(3));
        }
        return result;
    }
}
