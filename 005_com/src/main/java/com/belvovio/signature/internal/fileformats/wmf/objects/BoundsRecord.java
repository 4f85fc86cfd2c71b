package com.belvovio.signature.internal.fileformats.wmf.objects;

import com.belvovio.signature.internal.core.imaging.drawing.Rectangle;

/// <summary>
/// Defines rectangular boundary of a structure.
/// </summary>
public class BoundsRecord extends WmfRecord {
    /**
     * Starts as an empty rectangle, so getBounds works before any set. It is copied both ways, and
     * setting null throws.
     */
    private Rectangle bounds = new Rectangle();

    /// <summary>
    /// Gets the rectangle in logical units.
    /// </summary>
    public Rectangle getBounds() {
        return this.bounds.copy();
    }

    /// <summary>
    /// Sets the rectangle in logical units.
    /// </summary>
    /// <param name="value">The rectangle in logical units.</param>
    public void setBounds(Rectangle value) {
        this.bounds = value.copy();
    }
}
