package com.belvovio.signature.internal.chart.layout;

/**
 * Represents a shape on a slide.
 */
public interface ShapeDescriptor2  extends Shape3{
    ThemeStyleIndexes getTextBody();

    /**
     * Shape type is an int code defined elsewhere.
     */
    int getShapeType();
}
