package com.belvovio.signature.internal.chart.layout;

/**
 * Represents line formatting settings.
 */
public interface ChartLineFormatSettings extends ChartContainer {
    /**
     * Gets type of overlay line format: major or minor.
     */
    int getType();

    /**
     * Sets type of overlay line format: major or minor.
     */
    void setType(int value);

    /**
     * Gets the type of value to which overlay should apply.
     */
    int getValueType();

    /**
     * Sets the type of value to which overlay should apply.
     */
    void setValueType(int value);

    /**
     * Gets if the arrow or diamond end cap is shown at the end of the line for a selected line chart.
     */
    boolean hasEndCap();

    /**
     * Sets if the arrow or diamond end cap is shown at the end of the line for a selected line chart.
     */
    void setEndCap(boolean value);

    /**
     * Gets the value.
     */
    float getValue();

    /**
     * Sets the value.
     */
    void setValue(float value);

    /**
     * Gets text properties that specify how the text in a chart should be formatted.
     */
    TextFormat getTextFormat();

    /**
     * Gets the visibility flag.
     */
    boolean isVisible();

    /**
     * Sets the visibility flag.
     */
    void setVisible(boolean value);
}
