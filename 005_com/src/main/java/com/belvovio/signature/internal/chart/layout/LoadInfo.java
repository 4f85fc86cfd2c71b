package com.belvovio.signature.internal.chart.layout;

/// <summary>
/// Reports information about presentation load.
/// </summary>
public abstract interface LoadInfo {
    /// <summary>
    /// Gets a value indicating whether a presentation is encrypted.
    /// </summary>
    boolean isEncrypted();

    /// <summary>
    /// Gets the constant of the load format.
    /// </summary>
    int getLoadFormat();
}
