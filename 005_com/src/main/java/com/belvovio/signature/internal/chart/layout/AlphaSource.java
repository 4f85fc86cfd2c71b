package com.belvovio.signature.internal.chart.layout;

/**
 * <p>Contains methods for work with alpha color effect.</p>
 */
public interface AlphaSource {
    /**
     * <p>Gets effective alpha value.</p>
     * @return Returns float value.
     */
    float getAlpha();
}
