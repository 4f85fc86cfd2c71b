package com.belvovio.signature.internal.chart.layout;

import java.awt.Color;

/**
 * RGBA color model representation.
 */
public interface ColorHolder {
    /**
     * Gets RGBA color model representation.
     */
    Color getColor();
}
