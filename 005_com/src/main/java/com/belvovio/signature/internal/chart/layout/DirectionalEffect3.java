package com.belvovio.signature.internal.chart.layout;

/**
 * Unit that carries a direction stored as an int code.
 */
public interface DirectionalEffect3 extends Unit {
    /**
     * Gets the direction.
     */
    int getDirection();

    /**
     * Sets the direction.
     */
    void setDirection(int value);
}
