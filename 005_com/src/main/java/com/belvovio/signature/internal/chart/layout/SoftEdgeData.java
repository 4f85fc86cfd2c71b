/*
 * Read-only pair of a double radius and a boolean grow flag.
 */
package com.belvovio.signature.internal.chart.layout;

public interface SoftEdgeData {
    double getRadius();

    boolean getGrow();
}
