/*
 * One gradient stop: a writable float position plus its color format.
 */
package com.belvovio.signature.internal.chart.layout;

public interface GradientStop3 {
    float getPosition();

    void setPosition(float value);

    ColorFormat getColorFormat();
}
