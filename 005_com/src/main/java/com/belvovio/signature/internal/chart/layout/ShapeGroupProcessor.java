/*
 * Group shape processor whose target, loaded lazily on first access, is read as an effects group
 * shape.
 */
package com.belvovio.signature.internal.chart.layout;

class ShapeGroupProcessor extends GroupShapeProcessor
{
    ShapeGroupProcessor(PptShape shape)
    {
        super(shape);
    }

    final ShapeEffects2 getGroupShape()
    {
        if (this.targetShape == null) 
        {
            this.loadTarget();
        }

        return (ShapeEffects2)this.targetShape;
    }
}
