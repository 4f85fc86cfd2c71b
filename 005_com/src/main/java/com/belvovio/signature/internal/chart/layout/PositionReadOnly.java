/*
 * Comparable read-only pair of a double position and an int alignment.
 */
package com.belvovio.signature.internal.chart.layout;

public abstract interface PositionReadOnly extends Comparable {
    double getPosition();

    int getAlignment();
}
