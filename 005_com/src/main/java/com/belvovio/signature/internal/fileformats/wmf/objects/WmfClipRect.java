package com.belvovio.signature.internal.fileformats.wmf.objects;

import com.belvovio.signature.internal.core.imaging.drawing.Rectangle;

/// <summary>
/// Holds a rectangle in logical units.
/// </summary>
public class WmfClipRect extends WmfRecord {
    /**
     * Starts as an empty rectangle, so getBounds works before any set. It is copied both ways, and
     * setting null throws.
     */
    private Rectangle bounds = new Rectangle();

    /// <summary>
    /// Gets the upper-left and lower-right corners, in logical units, of the rectangle.
    /// </summary>
    public Rectangle getBounds() {
        return this.bounds.copy();
    }

    /// <summary>
    /// Sets the upper-left and lower-right corners, in logical units, of the rectangle.
    /// </summary>
    /// <param name="value">The rectangle in logical units.</param>
    public void setBounds(Rectangle value) {
        this.bounds = value.copy();
    }
}
