package com.belvovio.signature.internal.chart.layout;

/**
 * Data object with a reveal value, effect type and subtype, each stored as an int.
 */
public interface TransitionSettings extends ChartDataBase {
    /**
     * Gets the reveal value.
     */
    int getReveal();

    void setReveal(int reveal);

    /**
     * Gets the effect type for object.
     */
    int getType();

    void setType(int value);

    /**
     * Gets the effect subtype for object.
     */
    int getSubtype();

    void setSubtype(int value);
}
