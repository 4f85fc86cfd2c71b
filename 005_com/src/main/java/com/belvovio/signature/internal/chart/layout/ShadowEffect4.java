package com.belvovio.signature.internal.chart.layout;

/// <summary>
/// Allows setting shadow parameters.
/// </summary>
public abstract interface ShadowEffect4 {
    /// <summary>
    /// Specifies a direction to offset the shadow.
    /// </summary>
    float getDirection();

    /// <summary>
    /// Specifies a direction to offset the shadow.
    /// </summary>
    void setDirection(float value);

    /// <summary>
    /// Gets or sets the distance that the shadow is offset.
    /// </summary>
    double getDistance();

    /// <summary>
    /// Gets or sets the distance that the shadow is offset.
    /// </summary>
    void setDistance(double value);

    /**
     * This has no setter and returns a ColorFormat, while ShadowReadOnly returns a java.awt.Color.
     */
    ColorFormat getShadowColor();

    /// <summary>
    /// Gets or sets the preset shadow brightness, perspective, and size.
    /// </summary>
    int getPreset();

    /// <summary>
    /// Gets or sets the preset shadow brightness, perspective, and size.
    /// </summary>
    void setPreset(int value);
}
