package com.belvovio.signature.internal.chart.layout;

/// <summary>
/// Provides methods for working with the default vertical text properties of the shape.
/// </summary>
public abstract interface VerticalTextView {
    /// <summary>
    /// Gets the default vertical text value of the placeholder shape.
    /// </summary>
    byte getTextVerticalType();
}
