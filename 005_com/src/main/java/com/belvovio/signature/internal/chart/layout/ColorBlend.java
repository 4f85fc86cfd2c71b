package com.belvovio.signature.internal.chart.layout;

import java.awt.Color;

/**
 * Represents the ColorBlend that defines two-color gradient.
 */
public interface ColorBlend
{
    /**
     * Gets the starting color of gradient.
     */
    Color getFromColor();
    /**
     * Gets the ending color of gradient.
     */
    Color getToColor();
    /**
     * Defines if UseAlpha has to be used.
     */
    boolean getUseAlpha();
}
