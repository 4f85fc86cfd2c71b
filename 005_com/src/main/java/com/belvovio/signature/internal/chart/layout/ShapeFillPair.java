/*
 * First and second ShapeFill2 values, read-only.
 */
package com.belvovio.signature.internal.chart.layout;

public interface ShapeFillPair {
    ShapeFill2 getFirstFill();

    ShapeFill2 getSecondFill();
}
