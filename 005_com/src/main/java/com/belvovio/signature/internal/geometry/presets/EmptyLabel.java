package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;

/**
 * Label with no children. Construction succeeds, but asking for its bounds throws.
 */
class EmptyLabel extends LabelBase
{
    // Creates a new instance of the EmptyLabel class
    public EmptyLabel(ShapeFill source, ShapeEffect content, LengthValue size, FillKind brush, TextFormat style, Point2D position)
    {
        super(source, content, size, brush, style);
    }

    // The bounds
    @Override
    public Point2D getBounds()
    {
        throw new NotImplementedException();
    }
}
