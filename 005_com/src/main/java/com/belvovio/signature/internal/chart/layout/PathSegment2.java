package com.belvovio.signature.internal.chart.layout;

/**
 * Path segment operation.
 */
public interface PathSegment2 {
    /**
     * Gets operation type code.
     */
    int getOperationType();

    /**
     * Gets operation parameter.
     */
    float getParameter();
}
