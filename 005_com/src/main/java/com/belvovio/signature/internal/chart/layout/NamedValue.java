/*
 * Pairs a double value with a text label. Both are fixed at construction and have getters only.
 */
package com.belvovio.signature.internal.chart.layout;

class NamedValue {
    private final double value;

    public final double getValue() {
        return value;
    }

    private final String label;

    public final String getLabel() {
        return label;
    }

    public NamedValue(double value, String label) {
        this.value = value;
        this.label = label;
    }
}
