package com.belvovio.signature.internal.chart.layout;

/// <summary>
/// Contains the shape&apos;s 3d properties.
/// </summary>
public abstract interface ThreeDFormat2 {
    /// <summary>
    /// Holds contour width.
    /// </summary>
    double getContourWidth();

    /// <summary>
    /// Holds contour width.
    /// </summary>
    void setContourWidth(double value);

    /// <summary>
    /// Holds extrusion height value.
    /// </summary>
    double getExtrusionHeight();

    /// <summary>
    /// Holds extrusion height value.
    /// </summary>
    void setExtrusionHeight(double value);

    /// <summary>
    /// Holds depth value.
    /// </summary>
    double getDepth();

    /// <summary>
    /// Holds depth value.
    /// </summary>
    void setDepth(double value);

    /**
     * Extrusion and contour colors, bevels, light rig and camera are getter-only. Only contour
     * width, extrusion height, depth and material have setters here.
     */
    ShapeSize getExtrusionColor();

    ShapeSize getContourColor();

    ColorFormat getBevelTop();

    ColorFormat getBevelBottom();

    CameraSettings getLightRig();

    LightingSettings getCamera();

    /// <summary>
    /// Holds material value.
    /// </summary>
    int getMaterial();

    /// <summary>
    /// Holds material value.
    /// </summary>
    void setMaterial(int value);
}
