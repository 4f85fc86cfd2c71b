package com.belvovio.signature.internal.chart.layout;

import java.awt.Color;

/// <summary>
/// Allows getting shadow parameters.
/// </summary>
public abstract interface ShadowReadOnly {
    /// <summary>
    /// Gets a direction to offset the shadow.
    /// </summary>
    float getDirection();

    /// <summary>
    /// Gets the distance that the shadow is offset.
    /// </summary>
    double getDistance();

    /// <summary>
    /// Gets the color of the shadow.
    /// </summary>
    Color getShadowColor();

    /// <summary>
    /// Gets the preset shadow brightness, perspective, and size.
    /// </summary>
    int getPreset();
}
