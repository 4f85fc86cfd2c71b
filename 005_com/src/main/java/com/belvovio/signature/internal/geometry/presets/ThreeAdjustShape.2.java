package com.belvovio.signature.internal.geometry.presets;

/**
 * Draws an open step-like curve from the top-left corner to the bottom-right corner out of four
 * cubic pieces. adj1 and adj3 set two x positions, g1 and g2, as shares of the width, and adj2
 * sets a height g8 as a share of the height. The curve goes down at x = g1, across at height g8,
 * and down again at x = g2 to the corner.
 */
public class ThreeAdjustShape extends  PresetGeometry {
    public ThreeAdjustShape(ShapeFrame frame) {
        super(frame);
    }

    @Override
    public GraphicsPath2 buildPath() {
        double g1 = mulDiv(getFrame().getSize().getWidth(), getAdjustValues().getValue("adj1"), 100000f);
        double g2 = mulDiv(getFrame().getSize().getWidth(), getAdjustValues().getValue("adj3"), 100000f);
        // The pieces meet at (g1, g9), (g3, g8) and (g2, g12), where g3 = (g1 + g2) / 2, g9 = g8 /
        // 2 and g12 = (height + g8) / 2. With a 400 by 400 frame and the defaults, these are (200,
        // 100), (200, 200) and (200, 300).
        double g3 = addDivide(g1, g2, 2);
        double g4 = addDivide(0, g1, 2);
        // g5 and g6 lie halfway between g3 and g1 and between g3 and g2, and g7 lies halfway
        // between g2 and the right edge.
        double g5 = addDivide(g1, g3, 2);
        double g6 = addDivide(g2, g3, 2);
        double g7 = addDivide(g2, getFrame().getSize().getWidth(), 2);

        double g8 = mulDiv(getFrame().getSize().getHeight(), getAdjustValues().getValue("adj2"), 100000f);
        double g9 = addDivide(0, g8, 2);
        // g10 and g11 sit a quarter of g8 above and below g9, and g13 and g14 sit on either side
        // of g12 in the same way.
        double g10 = addDivide(0, g9, 2);
        double g11 = addDivide(g9, g8, 2);
        double g12 = addDivide(getFrame().getSize().getHeight(), g8, 2);
        double g13 = addDivide(g12, g8, 2);
        double g14 = addDivide(g12, getFrame().getSize().getHeight(), 2);

        GraphicsPath2 path = new GraphicsPath2(getFrame());
        path.addSegment(getFrame().getSize().getWidth(), getFrame().getSize().getHeight(), 5, false, true);
        //Path #0
        path.moveTo(0, 0);
        // At each join the control points on both sides lie on one vertical or horizontal line
        // through the join, so the pieces meet without a corner.
        path.cubicTo(new PointD(g4, 0), new PointD(g1, g10), new PointD(g1, g9));
        path.cubicTo(new PointD(g1, g11), new PointD(g5, g8), new PointD(g3, g8));
        path.cubicTo(new PointD(g6, g8), new PointD(g2, g13), new PointD(g2, g12));
        path.cubicTo(new PointD(g2, g14), new PointD(g7, getFrame().getSize().getHeight()), new PointD(getFrame().getSize().getWidth(), getFrame().getSize().getHeight()));

        path.setTransform(new Bounds(0, 0, getFrame().getSize().getWidth(), getFrame().getSize().getHeight()));
        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter setter) {
        setter.defineAdjustValue("adj1", 50000f);
        setter.defineAdjustValue("adj2", 50000f);
        setter.defineAdjustValue("adj3", 50000f);
    }
}
