/*
 * Read-only blur radius, direction, distance and AWT shadow color, with no setters.
 */
package com.belvovio.signature.internal.chart.layout;

import java.awt.Color;

/**
 * Represents shadow effect properties
 */
public interface ShadowFormat {
    double getBlurRadius();

    float getDirection();

    double getDistance();

    Color getShadowColor();
}
