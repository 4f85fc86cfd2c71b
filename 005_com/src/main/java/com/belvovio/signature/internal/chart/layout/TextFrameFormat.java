package com.belvovio.signature.internal.chart.layout;

/// <summary>
/// Allows to set or get a TextFrame&apos;s properties.
/// </summary>
public abstract interface TextFrameFormat {
    /**
     * Returns a ColorCollection, whose getColorAt and getAllColors both yield ParagraphFormat4 and
     * declare no setter. The margins below are doubles with paired getters and setters. Wrap,
     * anchoring, centering, vertical type and autofit are bytes rather than booleans or enums, so
     * each holds a value from -128 to 127. The rotation angle is a float with its own setter.
     */
    ColorCollection getTextFrameColumns();

    /// <summary>
    /// Specifies the left inset that should be used for rendering the text within the corresponding shape.
    /// </summary>
    double getMarginLeft();

    /// <summary>
    /// Specifies the left inset that should be used for rendering the text within the corresponding shape.
    /// </summary>
    void setMarginLeft(double value);

    /// <summary>
    /// Specifies the right inset that should be used for rendering the text within the corresponding shape.
    /// </summary>
    double getMarginRight();

    /// <summary>
    /// Specifies the right inset that should be used for rendering the text within the corresponding shape.
    /// </summary>
    void setMarginRight(double value);

    /// <summary>
    /// Specifies the top inset that should be used for rendering the text within the corresponding shape.
    /// </summary>
    double getMarginTop();

    /// <summary>
    /// Specifies the top inset that should be used for rendering the text within the corresponding shape.
    /// </summary>
    void setMarginTop(double value);

    /// <summary>
    /// Specifies the bottom inset that should be used for rendering the text within the corresponding shape.
    /// </summary>
    double getMarginBottom();

    /// <summary>
    /// Specifies the bottom inset that should be used for rendering the text within the corresponding shape.
    /// </summary>
    void setMarginBottom(double value);

    /// <summary>
    /// Specifies whether the text shall be wrapped within the corresponding shape.
    /// </summary>
    byte getWrapText();

    /// <summary>
    /// Specifies whether the text shall be wrapped within the corresponding shape.
    /// </summary>
    void setWrapText(byte value);

    /// <summary>
    /// Gets an anchoring object describing how the corresponding text shall be anchored.
    /// </summary>
    byte getAnchoringType();

    /// <summary>
    /// Sets an anchoring object describing how the corresponding text shall be anchored.
    /// </summary>
    void setAnchoringType(byte value);

    /// <summary>
    /// Specifies whether the text shall be centered.
    /// </summary>
    byte getCenterText();

    /// <summary>
    /// Specifies whether the text shall be centered.
    /// </summary>
    void setCenterText(byte value);

    /// <summary>
    /// Specifies vertical orientation for the corresponding shape.
    /// </summary>
    byte getTextVerticalType();

    /// <summary>
    /// Specifies vertical orientation for the corresponding shape.
    /// </summary>
    void setTextVerticalType(byte value);

    /// <summary>
    /// Gets the text autofit type.
    /// </summary>
    byte getAutofitType();

    /// <summary>
    /// Sets the text autofit type.
    /// </summary>
    void setAutofitType(byte value);

    /// <summary>
    /// Gets or sets rotation angle for the shape being rendered.
    /// </summary>
    float getRotationAngle();

    /// <summary>
    /// Gets or sets rotation angle for the shape being rendered.
    /// </summary>
    void setRotationAngle(float value);
}
