/*
 * Holds two ValueRecord objects, first and second, set once by a package-private constructor and
 * exposed read-only.
 */
package com.belvovio.signature.internal.font2;

public class TtfPairRecord {
    private ValueRecord first;
    private ValueRecord second;

    TtfPairRecord(ValueRecord first, ValueRecord second) {
        this.first = first;
        this.second = second;
    }

    public final ValueRecord getFirst() {
        return first;
    }

    public final ValueRecord getSecond() {
        return second;
    }
}
