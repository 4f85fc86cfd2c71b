package com.belvovio.signature.internal.chart.layout;

/**
 * Three float values.
 */
public interface Vector3 {
    /**
     * Gets first value.
     */
    float getValue0();

    /**
     * Sets first value.
     */
    void setValue0(float value);

    /**
     * Gets second value.
     */
    float getValue1();

    /**
     * Sets second value.
     */
    void setValue1(float value);

    /**
     * Gets third value.
     */
    float getValue2();

    /**
     * Sets third value.
     */
    void setValue2(float value);
}
