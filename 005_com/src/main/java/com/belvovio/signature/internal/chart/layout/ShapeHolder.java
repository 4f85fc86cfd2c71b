package com.belvovio.signature.internal.chart.layout;

/**
 * Provides access to a shape effect formatting for shape formatting.
 */
public interface ShapeHolder {
    /**
     * Gets the effect settings, which expose getters only.
     */
    EffectFormats getEffectFormats();

    Tagged getShapeFormats();
}
