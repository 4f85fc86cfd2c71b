package com.belvovio.signature.internal.chart.layout;

/// <summary>
/// Represents view properties of presentation.
/// </summary>
public abstract interface ViewOptions {
    /// <summary>
    /// Gets the view in which the presentation was last viewed.
    /// </summary>
    int getLastView();

    /// <summary>
    /// Sets the view in which the presentation was last viewed.
    /// </summary>
    void setLastView(int value);

    /// <summary>
    /// Gets or sets a value indicating whether comments shall be shown.
    /// </summary>
    byte getShowComments();

    /// <summary>
    /// Gets or sets a value indicating whether comments shall be shown.
    /// </summary>
    void setShowComments(byte value);

    /**
     * Both the last viewed slide and the slide view options return ScaleSettings. Neither has a
     * setter in this interface.
     */
    ScaleSettings getLastViewedSlide();

    ScaleSettings getSlideViewOptions();
}
