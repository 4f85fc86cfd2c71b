/*
 * Single accessor that returns a BuildInfo through getShapeSource.
 */
package com.belvovio.signature.internal.chart.layout;

public interface ShapeProvider {

    BuildInfo getShapeSource();
}
