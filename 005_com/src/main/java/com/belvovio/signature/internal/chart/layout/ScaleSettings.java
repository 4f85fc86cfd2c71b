package com.belvovio.signature.internal.chart.layout;

/**
 * The scaling settings of object.
 */
public interface ScaleSettings {
    /**
     * Gets the scaling value of x and y.
     */
    int getScale();

    /**
     * Sets the scaling value of x and y.
     */
    void setScale(int value);

    /**
     * Gets the flag value that indicates whether scale of x and y are variable.
     */
    boolean getVariableScale();

    /**
     * Sets the flag value that indicates whether scale of x and y are variable.
     */
    void setVariableScale(boolean value);
}
