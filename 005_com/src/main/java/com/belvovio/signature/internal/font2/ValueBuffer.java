package com.belvovio.signature.internal.font2;

/**
 * Holds an array of {@code double} values.
 */
class ValueBuffer {
    /**
     * Gets or sets the values of the buffer.
     */
    public final double[] getValues() {
        return values;
    }

    /**
     * Stores the reference, so later changes to the caller's array show here.
     */
    public final void setValues(double[] value) {
        values = value;
    }

    private double[] values;
}
