package com.belvovio.signature.internal.chart.layout;

import java.awt.Color;

/// <summary>
/// Represents a color format.
/// </summary>
public abstract interface ColorFormat2 {
    /**
     * Converts a java.awt.Color into ThemeColors; the other getters take no arguments.
     */
    ThemeColors toColorFormat(Color value);

    /// <summary>
    /// Gets color from color schemes
    /// </summary>
    FontPair getSchemeColor();

    /// <summary>
    /// Gets the preset color value
    /// </summary>
    ColorFactory getPresetColor();
}
