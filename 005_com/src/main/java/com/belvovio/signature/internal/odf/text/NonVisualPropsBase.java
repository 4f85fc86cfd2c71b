/*
 * Abstract base that declares accessors for two kinds of non-visual properties;
 * getDefaultTextStyles returns null unless a subclass overrides it.
 */
package com.belvovio.signature.internal.odf.text;

public abstract class NonVisualPropsBase extends ShapeElementBase
{
    public abstract NonVisualDrawingProps2 getNonVisualShapeProps();

    public abstract NonVisualDrawingShapeProps getNonVisualDrawingShapeProps();

    public NonVisualDrawingProps getDefaultTextStyles()
    {
        return null;
    }
}
