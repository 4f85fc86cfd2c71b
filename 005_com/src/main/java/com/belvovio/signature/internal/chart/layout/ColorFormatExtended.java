package com.belvovio.signature.internal.chart.layout;

/**
 * Adds getColorFormat on top of Fill's getFillFormat and getPresentation.
 */
public abstract interface ColorFormatExtended extends Fill {
    /// <summary>
    /// Gets the color format.
    /// </summary>
    ColorFormat2 getColorFormat();
}
