package com.belvovio.signature.internal.font2;

/**
 * Mutable pair of ints; both fields are zero until set.
 */
class IntPair2 {
    private int first;
    private int second;

    public final int getFirst() {
        return first;
    }

    public final void setFirst(int value) {
        first = value;
    }

    public final int getSecond() {
        return second;
    }

    public final void setSecond(int value) {
        second = value;
    }
}
