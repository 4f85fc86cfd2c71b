package com.belvovio.signature.internal.chart.layout;

/**
 * Gradient definition.
 */
public interface GradientDefinition extends ChartDataBase {
    /**
     * Gets start color format of the shape gradient.
     */
    ColorFormat getStartColorFormat();

    /**
     * Gets end color format of the shape gradient.
     */
    ColorFormat getEndColorFormat();

    /**
     * Gets gradient offset.
     */
    Vector3 getGradientOffset();

    /**
     * Gets the color space for gradient.
     */
    int getColorSpace();

    /**
     * Sets the color space for gradient.
     */
    void setColorSpace(int value);

    /**
     * Gets the gradient direction.
     */
    int getDirection();

    /**
     * Sets the gradient direction.
     */
    void setDirection(int value);
}
