/*
 * Draws an S-shaped open curve from the top-left corner to the bottom-right corner out of two
 * cubic pieces that meet at (g1, half height), where g1 is adj1's share of the width.
 */
package com.belvovio.signature.internal.geometry.presets;

public class GraphicsCanvas extends PresetGeometry {
    public GraphicsCanvas(ShapeFrame frame) {
        super(frame);
    }

    @Override
    public GraphicsPath2 buildPath() {
        double g1 = mulDiv(getFrame().getSize().getWidth(), getAdjustValues().getValue("adj1"), 100000f);
        // g2 lies halfway between the left edge and g1, and g3 lies halfway between g1 and the
        // right edge. With width 400 and adj1 50000, this gives g1 200, g2 100 and g3 300.
        double g2 = addDivide(0, g1, 2);
        double g3 = addDivide(getFrame().getSize().getWidth(), g1, 2);
        double g4 = mulDiv(getFrame().getSize().getHeight(), 3, 4);
        GraphicsPath2 path = new GraphicsPath2(getFrame());
        path.addSegment(getFrame().getSize().getWidth(), getFrame().getSize().getHeight(), 5, false, true);
        //Path #0
        path.moveTo(0, 0);
        path.cubicTo(new PointD(g2, 0), new PointD(g1, getFrame().getSize().getHeight() / 4), new PointD(g1, getFrame().getSize().getHeight() / 2));
        // The controls on each side of the join, (g1, h/4) and (g1, g4 = 3h/4), sit on the
        // vertical line x = g1, so the two pieces meet without a corner.
        path.cubicTo(new PointD(g1, g4), new PointD(g3, getFrame().getSize().getHeight()), new PointD(getFrame().getSize().getWidth(), getFrame().getSize().getHeight()));

        path.setTransform(new Bounds(0, 0, getFrame().getSize().getWidth(), getFrame().getSize().getHeight()));
        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter setter) {
        setter.defineAdjustValue("adj1", 50000f);
    }
}
