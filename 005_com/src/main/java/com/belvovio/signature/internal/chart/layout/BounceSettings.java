/*
 * Read-write contract over an integer direction and a boolean bounce flag, extending Unit.
 */
package com.belvovio.signature.internal.chart.layout;

public interface BounceSettings extends Unit {
    int getDirection();

    void setDirection(int value);

    boolean hasBounce();

    void setBounce(boolean value);
}
