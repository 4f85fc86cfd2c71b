package com.belvovio.signature.internal.geometry.presets;

/**
 * Draws an open curve from the top-left corner to the bottom-right corner out of three cubic
 * pieces: down at x = g1, adj1's share of the width, to half of g6, then across at height g6,
 * adj2's share of the height, to g4, then down to the corner.
 */
public class TwoAdjustShape extends PresetGeometry {
    public TwoAdjustShape(ShapeFrame frame) {
        super(frame);
    }

    @Override
    public GraphicsPath2 buildPath() {
        double g1 = mulDiv(getFrame().getSize().getWidth(), getAdjustValues().getValue("adj1"), 100000f);
        double g2 = addDivide(0, g1, 2);
        // g4 has to be computed before g3 because g3 is the midpoint of g1 and g4. With width 400
        // and adj1 50000, this gives g1 200, g2 100, g4 300, g3 250 and g5 350.
        double g4 = addDivide(getFrame().getSize().getWidth(), g1, 2);
        double g3 = addDivide(g1, g4, 2);
        double g5 = addDivide(g4, getFrame().getSize().getWidth(), 2);

        double g6 = mulDiv(getFrame().getSize().getHeight(), getAdjustValues().getValue("adj2"), 100000f);
        // g7 is half of g6, and g8 and g9 lie halfway from g7 toward 0 and toward g6. g10 is the
        // midpoint of g6 and the height. With height 400 and adj2 50000, these are 200, 100, 50,
        // 150 and 300.
        double g7 = addDivide(0, g6, 2);
        double g8 = addDivide(0, g7, 2);
        double g9 = addDivide(g7, g6, 2);
        double g10 = addDivide(getFrame().getSize().getHeight(), g6, 2);

        GraphicsPath2 path = new GraphicsPath2(getFrame());
        path.addSegment(getFrame().getSize().getWidth(), getFrame().getSize().getHeight(), 5, false, true);
        //Path #0
        path.moveTo(0, 0);
        // The controls on each side of a join lie on the same vertical or horizontal line through
        // it, so the pieces meet smoothly.
        path.cubicTo(new PointD(g2, 0), new PointD(g1, g8), new PointD(g1, g7));
        path.cubicTo(new PointD(g1, g9), new PointD(g3, g6), new PointD(g4, g6));
        path.cubicTo(new PointD(g5, g6), new PointD(getFrame().getSize().getWidth(), g10), new PointD(getFrame().getSize().getWidth(), getFrame().getSize().getHeight()));

        path.setTransform(new Bounds(0, 0, getFrame().getSize().getWidth(), getFrame().getSize().getHeight()));
        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter setter) {
        setter.defineAdjustValue("adj1", 50000f);
        setter.defineAdjustValue("adj2", 50000f);
    }
}
