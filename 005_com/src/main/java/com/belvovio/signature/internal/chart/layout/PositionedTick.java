package com.belvovio.signature.internal.chart.layout;

/// <summary>
/// Allows setting tick parameters.
/// </summary>
public abstract interface PositionedTick extends Comparable {
    /// <summary>
    /// Gets or sets tick position.
    /// </summary>
    double getPosition();

    /// <summary>
    /// Gets or sets tick position.
    /// </summary>
    void setPosition(double value);

    /// <summary>
    /// Gets tick alignment.
    /// </summary>
    int getAlignment();
}
