/*
 * Readable and writable double radius, with RadiusReader offering only the getter.
 */
package com.belvovio.signature.internal.chart.layout;

public abstract interface RadiusHolder {
    double getRadius();

    void setRadius(double value);
}
