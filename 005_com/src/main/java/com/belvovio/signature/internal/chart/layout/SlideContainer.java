package com.belvovio.signature.internal.chart.layout;

/// <summary>
/// Representation of container for slide data.
/// </summary>
public abstract interface SlideContainer extends DocumentHolder {
    /**
     * Shape, group and connector getters, with no setters declared.
     */
    ColorScheme2 getShapes();

    TypefaceSet getGroups();

    TextStyles getConnectors();
}
