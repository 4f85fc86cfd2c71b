package com.belvovio.signature.internal.chart.layout;

/// <summary>
/// Represents a text frame.
/// </summary>
public abstract interface TextFrame2 extends Fill {
    /**
     * Getter only; this interface declares no setters for paragraphs or format.
     */
    LineCollection getParagraphs();

    /// <summary>
    /// Gets or sets text held by frame.
    /// </summary>
    String getText();

    /// <summary>
    /// Gets or sets text held by frame.
    /// </summary>
    void setText(String value);

    TextFrameFormat getFormat();
}
