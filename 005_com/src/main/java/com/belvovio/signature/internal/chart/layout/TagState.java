/*
 * Mutable int holder in which -1 marks an end marker and -2 means unset; the no-argument
 * constructor starts unset.
 */
package com.belvovio.signature.internal.chart.layout;

class TagState {
    private int value;

    public final boolean isEndMarker() {
        return value == -1;
    }

    public final boolean isUnset() {
        return value == -2;
    }

    public final int getValue() {
        return this.value;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    public TagState(int value0) {
        this.value = value0;
    }

    public TagState() {
        this(-2);
    }
}
