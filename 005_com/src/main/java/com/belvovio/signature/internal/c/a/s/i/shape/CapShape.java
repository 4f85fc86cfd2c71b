package com.belvovio.signature.internal.c.a.s.i.shape;

/// <summary>
/// Interface defining methods for drawing and processing shape caps (line endings).
/// </summary>
public interface CapShape {

    /// <summary>
    /// Prepares the cap for drawing (e.g., intersection calculations).
    /// </summary>
    void prepare();

    /// <summary>
    /// Connects the stroke sides to the cap.
    /// </summary>
    void drawEnds();

    /// <summary>
    /// Draws the main body of the cap.
    /// </summary>
    void drawBody();

}
