/*
 * Builds one closed figure from an elliptical arc with half-axes of half the frame width and
 * height. The arc starts at the point for angle adj1 and sweeps b2, which is derived from adj2 and
 * adj1. When the sign of their difference calls for it, 21600000 is added to b2. The bounds come
 * from points at the fixed angle 2700000, placed symmetrically around the frame centre.
 */
package com.belvovio.signature.internal.core.drawing.shared.geometry.presets;

/**
 * Elliptical arc running from the angle "adj1" to the angle "adj2".
 */

public class ViewSettings extends PresetGeometry {
    public ViewSettings(ShapeFrame context) { super(context); }

    @Override
    public GraphicsPath2 buildPath() {
        // Both angles are limited to just below the full-turn value 21600000.
        double adj1 = clamp(0.0, getAdjustValues().getValue("adj1"), 21599999.0);
        double adj2 = clamp(0.0, getAdjustValues().getValue("adj2"), 21599999.0);
        double y1 = addSubtract(adj2, 0, adj1);
        // b2 is either y1 itself or y1 plus 21600000, chosen by the sign of y1.
        double b2 = selectBySign(y1, y1, addSubtract(y1, 21600000.0, 0));
        // x3 through x6 give the start point's offset for adj1, and y3 through y6 give the same
        // for adj2. z3/z4 and b3/b4 then add the centre back to each.
        double x3 = scaleBySinAngle(getContext().getSize().xCoord() / 2.0, adj1);
        double x4 = scaleByCosAngle(getContext().getSize().yCoord() / 2.0, adj1);
        double x5 = projectCos(getContext().getSize().xCoord() / 2.0, x4, x3);
        double x6 = projectSin(getContext().getSize().yCoord() / 2.0, x4, x3);
        double y3 = scaleBySinAngle(getContext().getSize().xCoord() / 2.0, adj2);
        double y4 = scaleByCosAngle(getContext().getSize().yCoord() / 2.0, adj2);
        double y5 = projectCos(getContext().getSize().xCoord() / 2.0, y4, y3);
        double y6 = projectSin(getContext().getSize().yCoord() / 2.0, y4, y3);
        double z3 = addSubtract(getContext().getSize().xCoord() / 2.0, x5, 0);
        double z4 = addSubtract(getContext().getSize().yCoord() / 2.0, x6, 0);
        double b3 = addSubtract(getContext().getSize().xCoord() / 2.0, y5, 0);
        double b4 = addSubtract(getContext().getSize().yCoord() / 2.0, y6, 0);
        addDivide(z3, b3, 2.0);
        addDivide(z4, b4, 2.0);
        addSubtract(adj1, mulDiv(b2, 1, 2.0), 10800000.0);

        // x2 and x2b scale the half-width and half-height by the fixed angle 2700000. y2/y2b and
        // z2/b0 then sit at equal distances on either side of the centre and become the Bounds
        // edges.
        double x2 = scaleByCosAngle(getContext().getSize().xCoord() / 2.0, 2700000.0);
        double x2b = scaleBySinAngle(getContext().getSize().yCoord() / 2.0, 2700000.0);
        double y2 = addSubtract(getContext().getSize().xCoord() / 2.0, 0, x2);
        double y2b = addSubtract(getContext().getSize().xCoord() / 2.0, x2, 0);
        double z2 = addSubtract(getContext().getSize().yCoord() / 2.0, 0, x2b);
        double b0 = addSubtract(getContext().getSize().yCoord() / 2.0, x2b, 0);

        GraphicsPath2 path = new GraphicsPath2(getContext());
        path.addSegment(getContext().getSize().xCoord(), getContext().getSize().yCoord(), 0, false, true);
        path.moveTo(z3, z4);
        // quadTo receives the height radius, the width radius, the start angle adj1 and the sweep
        // b2.
        path.quadTo(getContext().getSize().yCoord() / 2.0, getContext().getSize().xCoord() / 2.0, adj1, b2);
        // closeFigure joins the arc's end back to its start (z3, z4).
        path.closeFigure();
        path.setTransform(new Bounds(y2, z2, y2b, b0));
        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter adjustValues) {
        // The adj1 default matches the fixed angle used for the bounds.
        adjustValues.defineAdjustValue("adj1", 2700000.0);
        adjustValues.defineAdjustValue("adj2", 16200000.0);
    }
}
