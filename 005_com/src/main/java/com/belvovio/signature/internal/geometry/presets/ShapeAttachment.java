/*
 * The base for items that register themselves when constructed. Each registers with the layer when
 * one is given, and otherwise with the owner, which must then be non-null.
 */
package com.belvovio.signature.internal.geometry.presets;

public abstract class ShapeAttachment
{
    private final SlideShapes owner;
    private final Layer layer;
    private ShapeStyle2 state = new ShapeStyle2();
    protected ShapeAttachment(SlideShapes owner, Layer layer)
    {
        this.owner = owner;
        this.layer = layer;
        if (null != this.layer)
        {
            // This runs before any subclass constructor body, so the object is registered before
            // it is fully initialized.
            this.layer.addShape(this);
        }
        else
        {
            this.owner.addShape(this);
        }
    }
}
