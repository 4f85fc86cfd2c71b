package com.belvovio.signature.internal.chart.layout;

/**
 * Provides access to primitives of drawing.
 */
public interface Bounds extends WriterTarget {
    /**
     * Position and size as floats, read-only through this interface.
     */
    float getX();

    float getY();

    float getWidth();

    float getHeight();
}
