/*
 * A data point holding a fixed double value and a visibility flag; fillPoints in ChartType inserts
 * these, hidden, for filled-in blank values.
 */
package com.belvovio.signature.internal.fields;

final class Range extends DataPoint {

    private double value;
    private boolean visible;

    Range(int index, double value) {
        this(index, value, true);
    }

    Range(int index, double value, boolean visible) {
        super(index, 0);
        this.value = value;
        this.visible = visible;
    }

    @Override
    final boolean hasValue() {
        return false;
    }

    @Override
    final float getFloatValue() {
        return (float) value;
    }

    @Override
    final double getValue() {
        return value;
    }

    @Override
    final String getStringValue() {
        return "";
    }

    @Override
    final boolean isVisible() {
        return visible;
    }
}
