/*
 * Adds a readable and writable int direction and byte orientation to Unit.
 */
package com.belvovio.signature.internal.chart.layout;

public abstract interface DirectionOrientation extends Unit {
    int getDirection();

    void setDirection(int value);

    byte getOrientation();

    void setOrientation(byte value);
}
