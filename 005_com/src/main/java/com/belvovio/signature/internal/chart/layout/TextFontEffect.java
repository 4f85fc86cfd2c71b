package com.belvovio.signature.internal.chart.layout;

/**
 * Provides the text effect font.
 */
public interface TextFontEffect extends Fill
{
    /**
     * Gets the text effect font stored as string data.
     */
    StringHolder getTextEffectFont();
}
