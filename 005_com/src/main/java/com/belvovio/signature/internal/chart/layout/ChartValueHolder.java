package com.belvovio.signature.internal.chart.layout;

/**
 * Wrapper for calculateable chart layout values
 * storing values as a double value
 */
abstract class ChartValueHolder extends ShapeNode {
    private double value;
    private final double defaultValue;

    /**
     * Gets the value
     */
    public final double getValue() {
        return value;
    }

    public final void setValue(double value) {
        this.value = value;
    }

    /**
     * Gets default value
     */
    public final double getDefaultValue() {
        return defaultValue;
    }

    /**
     * value and defaultValue are independent. setValue never changes the default, so
     * getDefaultValue keeps the construction-time figure.
     */
    protected ChartValueHolder(double value, double defaultValue) {
        this.value = value;
        this.defaultValue = defaultValue;
    }
}
