/*
 * An immutable pair of ints; only the second value has a getter.
 */
package com.belvovio.signature.internal.chart.layout;

class IntPair {

    private final int first;
    private final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public final int getSecond() {
        return second;
    }
}
