/*
 * Draws the shape's bounding rectangle as a closed background figure, then one straight guideline
 * whose two end points come from four adjustments. adj1 and adj3 are paired with height, and adj2
 * and adj4 with width. The line runs from (a2, a1) to (c2, c1). Its segment is added after the
 * background, and its coordinates use the same width and height as the background.
 */
package com.belvovio.signature.internal.geometry.presets;

public class FourAdjustShapeDrawing extends GeometryBuilderBase
{
	public FourAdjustShapeDrawing(ShapeContext context) 
	{
            super(context);
	}	

	@Override
	public GraphicsPath2 buildPath()
	{
            // Each odd adjustment is combined with height and each even one with width. Points are
            // then formed as (width value, height value), so a2 and c2 are x coordinates and a1
            // and c1 are y coordinates.
            double a1 = mulDiv(getTransform().getSize().getHeight(), getAdjustments().getValue("adj1"), 100000);
            double a2 = mulDiv(getTransform().getSize().getWidth(), getAdjustments().getValue("adj2"), 100000);
            double c1 = mulDiv(getTransform().getSize().getHeight(), getAdjustments().getValue("adj3"), 100000);
            double c2 = mulDiv(getTransform().getSize().getWidth(), getAdjustments().getValue("adj4"), 100000);

            // Background 
            GraphicsPath2 path = new GraphicsPath2(getTransform());
            // The background and guideline segments differ in their third argument, 0 against 5,
            // and in their last flag, false against true. The background is closed by closeFigure,
            // while the guideline is left open.
            path.addSegment(getTransform().getSize().getWidth(), getTransform().getSize().getHeight(), 0, false, false);
            path.moveTo(0, 0);
            path.lineTo(getTransform().getSize().getWidth(), 0);
            path.lineTo(getTransform().getSize().getWidth(), getTransform().getSize().getHeight());
            path.lineTo(0, getTransform().getSize().getHeight());
            path.closeFigure();

            // Guidelines
            path.addSegment(getTransform().getSize().getWidth(), getTransform().getSize().getHeight(), 5, false, true);
            path.moveTo(a2, a1);
            path.lineTo(c2, c1);

            // Set transformation rectangle
            path.setTransform(new GuideValues(0, 0, getTransform().getSize().getWidth(), getTransform().getSize().getHeight()));
            return path;
	}

        @Override
        protected void defineAdjustDefaults(
                PropertyHost.AdjustmentMap adjustments) {
            // adj2 and adj4 are negative, and adj3 exceeds the 100000 divisor used in buildPath.
            // Code that limits adjustment values must allow numbers outside 0 to 100000.
            adjustments.defineAdjustValue("adj1", 18750);
            adjustments.defineAdjustValue("adj2", -8333);
            adjustments.defineAdjustValue("adj3", 112500);
            adjustments.defineAdjustValue("adj4", -38333);
        }        
}
