/*
 * Records, once at construction, whether a shape is extruded, shadowed or flatly extruded and
 * whether it has a line or fill style, and exposes these as read-only values.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.RenderedShape;

/**
 * Holds shape effects including extrusions and shadows.
 */
final class ShapeEffects
{
    private RenderedShape shape;
    private boolean extruded;
    private boolean shadowed;
    private boolean flatExtrusion;
    private boolean hasLineStyle;

    ShapeEffects(RenderedShape shape, DrawingShape customShape)
    {
        // With no custom shape, the three effect flags stay false.
        if (customShape != null)
        {
            extruded = customShape.getExtrusionEnabled();
            shadowed = customShape.getShadowEnabled();
            // Flat means extrusion is enabled with a depth of 0.
            flatExtrusion = customShape.getExtrusionEnabled() && customShape.getExtrusionDepth() == 0;
        }

        this.shape = shape;
        // True when either the line or the fill style type is nonzero; shape must be non-null
        // here.
        hasLineStyle = this.shape.getLineStyle().getType() != 0 || this.shape.getFillStyle().getType() != 0;
    }

    final RenderedShape getShape()
    {
        return shape;
    }


    final boolean isExtruded()
    {
        return extruded;
    }

    final boolean isShadowed()
    {
        return shadowed;
    }

    final boolean isFlatExtrusion()
    {
        return flatExtrusion;
    }

    final boolean hasLineStyleSet()
    {
        return hasLineStyle;
    }
}
