/*
 * Draws the frame as a rectangle, then adds two stroked paths placed by six adjustments. adj1,
 * adj3 and adj5 are converted against the height and become y coordinates; adj2, adj4 and adj6 are
 * converted against the width and become x coordinates. buildPath emits three segments in this
 * order: the closed rectangle, a vertical line at x = adj2, and an open polyline from (adj2, adj1)
 * through (adj4, adj3) to (adj6, adj5). The defaults include negative values and one above 100000.
 */
package com.belvovio.signature.internal.core.drawing.shared.geometry.presets;

/**
 * Rectangle plus a vertical line and a two-segment polyline placed by the
 * "adj1" to "adj6" fractions of the frame size.
 */
public class BracketShape extends PresetGeometry {
    public BracketShape(ShapeFrame context) { super(context); }

    @Override
    public GraphicsPath2 buildPath() {
        // Each value is passed to mulDiv with 100000 as the last argument. Swapping the
        // height/width pairing would misplace the points, because the x and y roles below are
        // fixed.
        double adj1 = mulDiv(getContext().getSize().yCoord(), getAdjustValues().getValue("adj1"), 100000.0);
        double adj2 = mulDiv(getContext().getSize().xCoord(), getAdjustValues().getValue("adj2"), 100000.0);
        double adj3 = mulDiv(getContext().getSize().yCoord(), getAdjustValues().getValue("adj3"), 100000.0);
        double adj4 = mulDiv(getContext().getSize().xCoord(), getAdjustValues().getValue("adj4"), 100000.0);
        double adj5 = mulDiv(getContext().getSize().yCoord(), getAdjustValues().getValue("adj5"), 100000.0);
        double adj6 = mulDiv(getContext().getSize().xCoord(), getAdjustValues().getValue("adj6"), 100000.0);

        GraphicsPath2 path = new GraphicsPath2(getContext());
        path.addSegment(getContext().getSize().xCoord(), getContext().getSize().yCoord(), 0, false, false);
        // Outer rect
        path.moveTo(0, 0);
        path.lineTo(getContext().getSize().xCoord(), 0);
        path.lineTo(getContext().getSize().xCoord(), getContext().getSize().yCoord());
        path.lineTo(0, getContext().getSize().yCoord());
        path.closeFigure();

        // Stroked inner lines
        path.addSegment(getContext().getSize().xCoord(), getContext().getSize().yCoord(), 5, false, true);
        // The line spans the full frame height at x = adj2 and is left open.
        path.moveTo(adj2, 0);
        path.lineTo(adj2, getContext().getSize().yCoord());
        // A fresh segment keeps the polyline apart from the vertical line, even though both start
        // at x = adj2.
        path.addSegment(getContext().getSize().xCoord(), getContext().getSize().yCoord(), 5, false, true);
        path.moveTo(adj2, adj1);
        path.lineTo(adj4, adj3);
        path.lineTo(adj6, adj5);

        // The bounds always equal the frame, wherever the adjusted lines end up.
        path.setTransform(new Bounds(0, 0, getContext().getSize().xCoord(), getContext().getSize().yCoord()));
        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter adjustValues) {
        // adj2, adj4 and adj6 default to negative values, and adj5 defaults above 100000.
        adjustValues.defineAdjustValue("adj1", 18750.0);
        adjustValues.defineAdjustValue("adj2", -8333.0);
        adjustValues.defineAdjustValue("adj3", 18750.0);
        adjustValues.defineAdjustValue("adj4", -16667.0);
        adjustValues.defineAdjustValue("adj5", 112500.0);
        adjustValues.defineAdjustValue("adj6", -46667.0);
    }
}
