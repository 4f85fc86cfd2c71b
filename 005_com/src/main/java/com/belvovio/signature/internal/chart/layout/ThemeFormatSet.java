package com.belvovio.signature.internal.chart.layout;

/**
 * <p>A collection of formatting objects for the theme.</p>
 */
public interface ThemeFormatSet {
    /**
     * <p>Gets the fill format set.</p>
     *
     */
    FillFormatSet getFillFormat();

    /**
     * <p>Gets the line format set.</p>
     *
     */
    LineFormatSet getLineFormat();

    /**
     * <p>Gets the effect format list.</p>
     *
     */
    BuildInfoList getEffectFormat();
}
