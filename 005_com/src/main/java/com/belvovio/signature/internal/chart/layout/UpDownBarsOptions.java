package com.belvovio.signature.internal.chart.layout;

/// <summary>
/// Represents &apos;Up-Down Bars&apos; settings.
/// </summary>
public abstract interface UpDownBarsOptions {
    /// <summary>
    /// Returns options for up series.
    /// </summary>
    TextFormat getSeriesLinesUp();

    /// <summary>
    /// Returns options for down series.
    /// </summary>
    TextFormat getSeriesLinesDown();

    /// <summary>
    /// Returns true if Up-Down bars are displayed.
    /// </summary>
    boolean hasUpDownBars();

    /// <summary>
    /// Sets whether or not Up-Down bars are displayed.
    /// </summary>
    void setUpDownBars(boolean value);

    /// <summary>
    /// Gets or sets the width of gap in the Up-Down bars.
    /// </summary>
    int getGapWidth();

    /// <summary>
    /// Gets or sets the width of gap in the Up-Down bars.
    /// </summary>
    void setGapWidth(int value);
}
