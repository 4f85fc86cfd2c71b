/*
 * Read-only access to a single double radius value.
 */
package com.belvovio.signature.internal.chart.layout;

public abstract interface RadiusReader {
    double getRadius();
}
