/*
 * Builds an open path along the top and right edges of the frame, from the top-left corner to the
 * top-right and down to the bottom-right. It is never closed, so the left and bottom edges are
 * absent, and its bounds cover the whole frame.
 */
package com.belvovio.signature.internal.geometry.presets;

public class RectangleGeometry2 extends PresetGeometry
{
    public RectangleGeometry2(ShapeFrame sparent)
    {
        super(sparent);
    }

    @Override
	protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter adjValues)
    {
    }

    @Override
	public GraphicsPath2 buildPath()
    {
        GraphicsPath2 path = new GraphicsPath2(getTransform());
        path.addSegment(getTransform().getSize().getWidth(), getTransform().getSize().getHeight(), 5, false, true);
        path.moveTo(0, 0);
        path.lineTo(getTransform().getSize().getWidth(), 0);
        path.lineTo(getTransform().getSize().getWidth(), getTransform().getSize().getHeight());      
        path.setTransform(new Bounds(0, 0, getTransform().getSize().getWidth(), getTransform().getSize().getHeight()));
        return path;
    }
}
