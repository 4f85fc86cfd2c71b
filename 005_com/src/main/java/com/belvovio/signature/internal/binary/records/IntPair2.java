/*
 * Holds a pair of ints that toLong packs into one long.
 */
package com.belvovio.signature.internal.binary.records;

public class IntPair2 {
    public IntPair2(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }

    /**
     * first fills the low 32 bits, masked so it does not sign-extend, and second fills the high
     * 32; for example, first -1 and second 1 give 0x1FFFFFFFFL.
     */
    public long toLong() {
        return (0xffffffffL & getFirst()) | (((long) getSecond()) << 32);
    }

    private int first;
    private int second;
}
