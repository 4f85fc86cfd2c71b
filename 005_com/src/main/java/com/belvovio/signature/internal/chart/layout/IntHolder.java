/*
 * A mutable int that starts at zero, with plain get and set.
 */
package com.belvovio.signature.internal.chart.layout;

class IntHolder {
    private int value = 0;

    int getValue() {
        return value;
    }

    void setValue(int value) {
        this.value = value;
    }
}
