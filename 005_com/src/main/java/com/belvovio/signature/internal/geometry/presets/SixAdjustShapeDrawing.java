/*
 * Draws the shape's bounding rectangle as a closed figure, then a full-height vertical line and an
 * open two-leg polyline, with positions from six adjustments. Each odd adjustment is combined with
 * height and each even one with width, giving the points (a2, a1), (b2, b1) and (c2, c1). The
 * vertical line sits at x = a2, so adj2 moves both that line and the first polyline point.
 */
package com.belvovio.signature.internal.geometry.presets;

public class SixAdjustShapeDrawing extends GeometryBuilderBase
{
	public SixAdjustShapeDrawing(ShapeContext context) 
	{
            super(context);
	}	

	@Override
	public GraphicsPath2 buildPath()
	{
            // Each height-based guide uses an odd adjustment and each width-based guide uses the
            // even one after it. This pairing is what forms the three (x, y) points used below.
            double a1 = mulDiv(getTransform().getSize().getHeight(), getAdjustments().getValue("adj1"), 100000);
            double a2 = mulDiv(getTransform().getSize().getWidth(), getAdjustments().getValue("adj2"), 100000);
            double b1 = mulDiv(getTransform().getSize().getHeight(), getAdjustments().getValue("adj3"), 100000);
            double b2 = mulDiv(getTransform().getSize().getWidth(), getAdjustments().getValue("adj4"), 100000);
            double c1 = mulDiv(getTransform().getSize().getHeight(), getAdjustments().getValue("adj5"), 100000);
            double c2 = mulDiv(getTransform().getSize().getWidth(), getAdjustments().getValue("adj6"), 100000);

            // Background 
            GraphicsPath2 path = new GraphicsPath2(getTransform());
            path.addSegment(getTransform().getSize().getWidth(), getTransform().getSize().getHeight(), 0, false, true);
            path.moveTo(0, 0);
            path.lineTo(getTransform().getSize().getWidth(), 0);
            path.lineTo(getTransform().getSize().getWidth(), getTransform().getSize().getHeight());
            path.lineTo(0, getTransform().getSize().getHeight());
            path.closeFigure();

            // Guidelines
            path.addSegment(getTransform().getSize().getWidth(), getTransform().getSize().getHeight(), 5, false, true);
            // The vertical guide runs from the top to the bottom of the box at x = a2 and is not
            // closed.
            path.moveTo(a2, 0);
            path.lineTo(a2, getTransform().getSize().getHeight());
            // A new segment with the same arguments starts before the polyline, so the polyline
            // does not continue from the end of the vertical line.
            path.addSegment(getTransform().getSize().getWidth(), getTransform().getSize().getHeight(), 5, false, true);
            // The polyline starts on the vertical guide at height a1, bends at (b2, b1) and ends
            // at (c2, c1). No closeFigure follows, so it stays open.
            path.moveTo(a2, a1);
            path.lineTo(b2, b1);
            path.lineTo(c2, c1);

            // Set transformation rectangle
            path.setTransform(new GuideValues(0, 0, getTransform().getSize().getWidth(), getTransform().getSize().getHeight()));
            return path;
	}

        @Override
        protected void defineAdjustDefaults(
                PropertyHost.AdjustmentMap adjustments) {
            // adj1 and adj3 share the value 18750, so by default the first two polyline points
            // have the same y coordinate. adj5 exceeds the 100000 divisor, and both width
            // adjustments used for b2 and c2 are negative.
            adjustments.defineAdjustValue("adj1", 18750);
            adjustments.defineAdjustValue("adj2", -8333);
            adjustments.defineAdjustValue("adj3", 18750);
            adjustments.defineAdjustValue("adj4", -16667);
            adjustments.defineAdjustValue("adj5", 112500);
            adjustments.defineAdjustValue("adj6", -46667);
        }        
}
