package com.belvovio.signature.internal.chart.layout;

/// <summary>
/// Provides an access to the presentation.
/// </summary>
public abstract interface DocumentHolder {
    /// <summary>
    /// Gets the presentation.
    /// </summary>
    Presentation getPresentation();
}
