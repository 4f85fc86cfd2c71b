/*
 * Unit subtype with an int direction, the same members as DirectionalBlur.
 */
package com.belvovio.signature.internal.chart.layout;

public interface DirectionalEffect4 extends Unit {
    int getDirection();

    void setDirection(int value);
}
