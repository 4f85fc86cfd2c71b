/*
 * Unit subtype with a writable byte direction.
 */
package com.belvovio.signature.internal.chart.layout;

public interface Orientation extends Unit {
    byte getDirection();

    void setDirection(byte value);
}
