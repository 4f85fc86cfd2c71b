package com.belvovio.signature.internal.chart.layout;

/**
 * Soft edge effect.
 */
public interface SoftEdgeSettings extends PresentationElement {
    /**
     * Gets soft edge effect radius.
     */
    double getRadius();

    /**
     * Gets soft edge effect direction: true to grow, false to shrink.
     */
    boolean getGrow();
}
