/*
 * Writable double radius plus a color format.
 */
package com.belvovio.signature.internal.chart.layout;

public interface RadiusEffect {
    double getRadius();

    void setRadius(double value);

    ColorFormat getColorFormat();
}
