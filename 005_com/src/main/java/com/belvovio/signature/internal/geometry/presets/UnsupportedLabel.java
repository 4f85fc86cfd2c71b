/*
 * Label for an UnsupportedSource that cannot be built: the constructor throws
 * NotImplementedException right after the base stores its arguments, and getBounds throws as well.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;

class UnsupportedLabel extends LabelBase
{
    // Creates a new instance of the UnsupportedLabel class
    public UnsupportedLabel(UnsupportedSource source, ShapeEffect content, LengthValue size, FillKind brush, TextFormat style, Point2D position)
    {
        super(source, content, size, brush, style);
        throw new NotImplementedException();
    }

    // The bounds
    @Override
    public Point2D getBounds()
    {
        throw new NotImplementedException();
    }
}
