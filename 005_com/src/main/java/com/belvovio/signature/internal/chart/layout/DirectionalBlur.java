/*
 * Unit subtype carrying one readable and writable int direction.
 */
package com.belvovio.signature.internal.chart.layout;

public interface DirectionalBlur extends Unit {
    int getDirection();

    void setDirection(int value);
}
