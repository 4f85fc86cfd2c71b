package com.belvovio.signature.internal.chart.layout;

/**
 * Represents a group shape.
 */
public interface ShapeLocks4 extends Shape3 {
    /**
     * Adds group locks and a fill format to Shape3.
     */
    GroupLocks getGroupLocks();

    FillFormat7 getFillFormat();
}
