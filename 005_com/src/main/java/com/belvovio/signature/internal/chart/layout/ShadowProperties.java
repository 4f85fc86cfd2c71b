package com.belvovio.signature.internal.chart.layout;

import java.awt.Color;

/**
 * Read-only; adds alignment, skew, scale and rotation to the ShadowFormat fields.
 */
public interface ShadowProperties {
    double getBlurRadius();

    float getDirection();

    double getDistance();

    Color getShadowColor();

    /**
     * Rectangle alignment is a byte code.
     */
    byte getRectangleAlign();

    /**
     * Gets skew angle for horizontal direction.
     */
    double getSkewHorizontal();

    /**
     * Gets skew angle for vertical direction.
     */
    double getSkewVertical();

    /**
     * Gets a value indicating whether shadow is rotated with shape.
     */
    boolean getRotateShadowWithShape();


    /**
     * Gets horizontal scale factor percentage.
     */
    double getScaleHorizontal();

    /**
     * Gets vertical scale factor percentage.
     */
    double getScaleVertical();

}
