/*
 * Builds a two-figure path: a closed rectangle over the full size, then an open three-vertex
 * polyline whose points come from six adjustment values. Each value is read as a fraction of
 * 100000 of the width or the height. The values are not clamped, so the defaults put points
 * outside the rectangle, with negative x and y above the full height. buildPath reads all six keys
 * that defineAdjustDefaults seeds.
 */
package com.belvovio.signature.internal.geometry.presets;

// Rectangle with a line through three points placed by six adjustment values.
public class CurvedConnectorGeometry extends GeometryBuilderBase {
    public CurvedConnectorGeometry(ShapeContext context) {
        super(context);
    }

    @Override
    public GraphicsPath2 buildPath() {
        // Odd-numbered keys scale the height and even ones the width: adj1 18750 with height 160
        // gives y 30, and adj2 -8333 with width 120 gives x of about -10.
        double x3 = mulDiv(getContext().getSize().getHeight(), getAdjustValues().getAdjustment("adj1"), 100000.0);
        double x4 = mulDiv(getContext().getSize().getWidth(), getAdjustValues().getAdjustment("adj2"), 100000.0);
        double x5 = mulDiv(getContext().getSize().getHeight(), getAdjustValues().getAdjustment("adj3"), 100000.0);
        double x6 = mulDiv(getContext().getSize().getWidth(), getAdjustValues().getAdjustment("adj4"), 100000.0);
        double x7 = mulDiv(getContext().getSize().getHeight(), getAdjustValues().getAdjustment("adj5"), 100000.0);
        double x8 = mulDiv(getContext().getSize().getWidth(), getAdjustValues().getAdjustment("adj6"), 100000.0);
        GraphicsPath2 graphicsPath = new GraphicsPath2(getContext());
        graphicsPath.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        graphicsPath.moveTo(0.0, 0.0);
        graphicsPath.lineTo(getContext().getSize().getWidth(), 0.0);
        graphicsPath.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        graphicsPath.lineTo(0.0, getContext().getSize().getHeight());
        // Closing here ends the rectangle, so the next group's lines are not joined to it.
        graphicsPath.closeFigure();
        // The second group passes 5 rather than 0 as its third argument, and no closeFigure
        // follows, so the three-point line stays open.
        graphicsPath.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
        graphicsPath.moveTo(x4, x3);
        graphicsPath.lineTo(x6, x5);
        graphicsPath.lineTo(x8, x7);
        // The Bounds cover the whole rectangle wherever the line's points fall.
        graphicsPath.setTransform(new Bounds(0.0, 0.0, getContext().getSize().getWidth(), getContext().getSize().getHeight()));
        return graphicsPath;
    }

    @Override
    protected void defineAdjustDefaults(PropertyHost.AdjustmentMap adjustments) {
        adjustments.defineAdjustValue("adj1", 18750.0);
        adjustments.defineAdjustValue("adj2", -8333.0);
        adjustments.defineAdjustValue("adj3", 18750.0);
        adjustments.defineAdjustValue("adj4", -16667.0);
        adjustments.defineAdjustValue("adj5", 112500.0);
        adjustments.defineAdjustValue("adj6", -46667.0);
    }
}
