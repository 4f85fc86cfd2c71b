package com.belvovio.signature.internal.chart.layout;

/**
 * Provides access to a color scheme.
 */
public interface TextFontHolder {
    /**
     * Gets the ColorScheme2 held by this holder.
     */
    ColorScheme2 getTextFont();
}
