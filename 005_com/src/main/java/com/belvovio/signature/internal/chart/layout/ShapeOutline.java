package com.belvovio.signature.internal.chart.layout;

/**
 * Describes shape outline.
 */
public interface ShapeOutline {
    /**
     * Gets the line thickness.
     */
    int getThickness();

    /**
     * Sets the line thickness.
     */
    void setThickness(int value);

    /**
     * Gets image fill format.
     */
    TextFormat getFillFormat();

    /**
     * Gets picture type.
     */
    int getPictureType();

    /**
     * Sets picture type.
     */
    void setPictureType(int value);
}
