/*
 * Writable shadow settings: double blur radius and distance, a float direction, and a color
 * format; ShadowFormat has the same getters with an AWT Color and no setters.
 */
package com.belvovio.signature.internal.chart.layout;

/**
 * Represents shadow effect properties
 */
public interface ShadowEffect2 {
    double getBlurRadius();

    void setBlurRadius(double value);

    float getDirection();

    void setDirection(float value);

    double getDistance();

    void setDistance(double value);

    ColorFormat getColorFormat();
}
