package com.belvovio.signature.internal.chart.layout;

/**
 * Provides access to a fill blending option and its fill.
 */
public interface FillBlendHolder {
    /**
     * Read-only blend code; getFill gives the matching solid fill.
     */
    int getBlend();

    SolidFill getFill();
}
