package com.belvovio.signature.internal.chart.layout;

import java.awt.geom.Dimension2D;

/// <summary>
/// Contains page settings for slide.
/// </summary>
public abstract interface PageSetup {
    /**
     * Size comes back as a Dimension2D. The int setSize overload takes no scale type; the float
     * overload does.
     */
    Dimension2D getSize();

    /// <summary>
    /// Gets the size type of the slide.
    /// </summary>
    int getType();

    /// <summary>
    /// Gets the orientation of the slides and notes pages.
    /// </summary>
    int getOrientation();

    /// <summary>
    /// Sets the orientation of the slides and notes pages.
    /// </summary>
    void setOrientation(int value);

    /// <summary>
    /// Sets the size of a slide.
    /// </summary>
    /// <param name="width">Width of slide</param>
    /// <param name="height">Height of slide</param>
    void setSize(int width, int height);

    /// <summary>
    /// Sets the size of a slide and scaling of its content.
    /// </summary>
    /// <param name="width">Width of slide</param>
    /// <param name="height">Height of slide</param>
    /// <param name="scaleType">Type of scaling of slide content.</param>
    void setSize(float width, float height, int scaleType);
}
