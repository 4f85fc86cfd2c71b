package com.belvovio.signature.internal.chart.layout;

/**
 * Base interface for fills.
 */
public interface FillSource extends PresentationElement {
    /**
     * Gets source fill for fill color.
     */
    ColorFormat getFillSource();
}
