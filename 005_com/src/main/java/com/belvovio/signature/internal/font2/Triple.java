/*
 * Immutable group of three ints, set once by the constructor and read back through getters. The
 * class defines no equality of its own.
 */
package com.belvovio.signature.internal.font2;

public class Triple {
    private final int first;
    private final int second;
    private final int third;

    public Triple(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public final int getFirst() {
        return first;
    }

    public final int getSecond() {
        return second;
    }

    public final int getThird() {
        return third;
    }
}
