package com.belvovio.signature.internal.fields;

final class CssBoundedCounter {
    private int value;

    CssBoundedCounter(int value) {
        this.value = value;
    }

    // Adds the amount, clamping the result to the int range instead of overflowing.
    final void add(int amount) {
        // Summing in long cannot overflow. For example, MAX_VALUE + 1 becomes MAX_VALUE rather
        // than wrapping to a negative number.
        long sum = (long)this.value + (long)amount;
        if (sum > Integer.MAX_VALUE) {
            sum = Integer.MAX_VALUE;
        }
        if (sum < Integer.MIN_VALUE) {
            sum = Integer.MIN_VALUE;
        }
        this.value = (int)sum;
    }

    final int getValue() {
        return this.value;
    }
}
