/*
 * Plain pair of an int index and a double value, each with an unchecked getter and setter.
 */
package com.belvovio.signature.internal.fields;

class GlyphMetrics2 {
    private int index;
    private double value;

    final int getIndex() {
        return index;
    }

    final void setIndex(int value) {
        index = value;
    }

    final double getValue() {
        return value;
    }

    final void setValue(double value1) {
        value = value1;
    }
}
