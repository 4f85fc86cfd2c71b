/*
 * Builds a banner-like preset outline from three adjust values, each clamped to a range, and a
 * chain of derived guide values. Several guides come from g8 times x minus x squared over the
 * width, which gives a parabola-shaped height that reaches g7 at half the width. Three segments go
 * into one path: a closed outer outline, a closed inner band, and the outer outline repeated along
 * with four separate strokes. The bounds set last are taken from the inner guides.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.core.engine.support.ms.System.MathUtils;

public class Border extends PresetGeometry {
    public Border(ShapeFrame frame) {
        super(frame);
    }

    @Override
    public GraphicsPath2 buildPath() {
        // adj1 is pinned to 0..100000, so a stored 120000 is read as 100000.
        double adj1 = clamp(0, getAdjustValues().getValue("adj1"), 100000f);
        double adj2 = clamp(25000f, getAdjustValues().getValue("adj2"), 75000f);
        // The lower bound of adj3 depends on adj1 and is max(0, adj1 - (100000 - adj1) / 2). With
        // the default adj1 of 25000 this is 25000 - 37500, which is negative and so becomes 0,
        // giving a range of 0..25000 that holds the default 12500. When adj1 is 100000, adj3 is
        // forced to equal adj1.
        double adj3 = clamp(MathUtils.max(0, addSubtract(adj1, 0, mulDiv(addSubtract(100000f, 0, adj1), 1, 2))), getAdjustValues().getValue("adj3"), adj1);


        // g1 is the width times adj2 over 200000, and g2 and g5 lie g1 either side of the centre.
        // For example, width 800 with adj2 50000 gives g1 200, g2 200 and g5 600.
        double g1 = mulDiv(getFrame().getSize().getWidth(), adj2, 200000f);
        double g2 = addSubtract(getFrame().getSize().getWidth() / 2, 0, g1);
        // g3 lies one eighth of the width to the right of g2, and g4 mirrors g3 from the right
        // edge.
        double g3 = addSubtract(g2, getFrame().getSize().getWidth() / 8, 0);
        double g4 = addSubtract(getFrame().getSize().getWidth(), 0, g3);
        double g5 = addSubtract(getFrame().getSize().getWidth(), 0, g2);
        double g6 = addSubtract(getFrame().getSize().getWidth(), 0, getFrame().getSize().getWidth() / 8);
        double g7 = mulDiv(getFrame().getSize().getHeight(), adj3, 100000f);
        double g8 = mulDiv(4, g7, getFrame().getSize().getWidth());
        // The guides g9 and g15 share one parabola form, g8 * (x - x*x / width), with x set to g3
        // or g2.
        double g9 = mulDiv(g8, addSubtract(g3, 0, mulDiv(g3, g3, getFrame().getSize().getWidth())), 1);
        double g10 = mulDiv(g3, 1, 2);
        double g11 = mulDiv(g8, g10, 1);
        double g12 = addSubtract(getFrame().getSize().getWidth(), 0, g10);
        double g13 = mulDiv(getFrame().getSize().getHeight(), adj1, 100000f);
        double g14 = addSubtract(g13, 0, g7);
        double g15 = mulDiv(g8, addSubtract(g2, 0, mulDiv(g2, g2, getFrame().getSize().getWidth())), 1);
        double g16 = addSubtract(g15, g14, 0);
        // The nested calls reduce to 2*g7 + 2*g14 - g16.
        double g17 = addSubtract(addSubtract(addSubtract(g7, g14, g16), g7, 0), g14, 0);
        double g18 = addSubtract(getFrame().getSize().getHeight(), 0, g13);
        // g19 is the average of 14/16 of g7 and g18.
        double g19 = addDivide(mulDiv(g7, 14, 16), g18, 2);
        double g20 = addSubtract(g15, g18, 0);
        double g21 = addSubtract(g16, g18, 0);
        double g22 = mulDiv(g2, 1, 2);
        double g23 = addSubtract(mulDiv(g8, g22, 1), g18, 0);
        double g24 = addSubtract(getFrame().getSize().getWidth(), 0, g22);
        double g25 = addSubtract(g17, g18, 0);
        double g26 = addSubtract(g9, g14, 0);
        // g27 is 2*g13 - g26, which mirrors g26 about g13 so that the lower edge of the inner band
        // matches its upper edge.
        double g27 = addSubtract(g13, g13, g26);
        addSubtract(getFrame().getSize().getHeight(), 0, g7);

        GraphicsPath2 path = new GraphicsPath2(getFrame());
        path.addSegment(getFrame().getSize().getWidth(), getFrame().getSize().getHeight(), 0, false, false);
        //Path #0
        path.moveTo(0, 0);
        path.lineToPoint(new PointD(g10, g11), new PointD(g3, g9));
        path.lineTo(g2, g16);
        path.lineToPoint(new PointD(getFrame().getSize().getWidth() / 2, g17), new PointD(g5, g16));
        path.lineTo(g4, g9);
        path.lineToPoint(new PointD(g12, g11), new PointD(getFrame().getSize().getWidth(), 0));
        path.lineTo(g6, g19);
        path.lineTo(getFrame().getSize().getWidth(), g18);
        path.lineToPoint(new PointD(g24, g23), new PointD(g5, g20));
        path.lineTo(g5, g21);
        path.lineToPoint(new PointD(getFrame().getSize().getWidth() / 2, g25), new PointD(g2, g21));
        path.lineTo(g2, g20);
        path.lineToPoint(new PointD(g22, g23), new PointD(0, g18));
        path.lineTo(getFrame().getSize().getWidth() / 8, g19);
        path.closeFigure();

        path.addSegment(getFrame().getSize().getWidth(), getFrame().getSize().getHeight(), 2, false, false);
        //Path #1
        path.moveTo(g3, g26);
        path.lineTo(g3, g9);
        path.lineTo(g2, g16);
        path.lineToPoint(new PointD(getFrame().getSize().getWidth() / 2, g17), new PointD(g5, g16));
        path.lineTo(g4, g9);
        path.lineTo(g4, g26);
        path.lineToPoint(new PointD(getFrame().getSize().getWidth() / 2, g27), new PointD(g3, g26));
        path.closeFigure();

        path.addSegment(getFrame().getSize().getWidth(), getFrame().getSize().getHeight(), 5, false, true);
        //Path #2
        path.moveTo(0, 0);
        path.lineToPoint(new PointD(g10, g11), new PointD(g3, g9));
        path.lineTo(g2, g16);
        path.lineToPoint(new PointD(getFrame().getSize().getWidth() / 2, g17), new PointD(g5, g16));
        path.lineTo(g4, g9);
        path.lineToPoint(new PointD(g12, g11), new PointD(getFrame().getSize().getWidth(), 0));
        path.lineTo(g6, g19);
        path.lineTo(getFrame().getSize().getWidth(), g18);
        path.lineToPoint(new PointD(g24, g23), new PointD(g5, g20));
        path.lineTo(g5, g21);
        path.lineToPoint(new PointD(getFrame().getSize().getWidth() / 2, g25), new PointD(g2, g21));
        path.lineTo(g2, g20);
        path.lineToPoint(new PointD(g22, g23), new PointD(0, g18));
        path.lineTo(getFrame().getSize().getWidth() / 8, g19);
        path.closeFigure();

        // Each moveTo starts a new stroke, so the four vertical strokes at g2, g5, g3 and g4 are
        // drawn apart from one another and from the closed figure.
        path.moveTo(g2, g20);
        path.lineTo(g2, g16);
        path.moveTo(g5, g16);
        path.lineTo(g5, g20);
        path.moveTo(g3, g9);
        path.lineTo(g3, g26);
        path.moveTo(g4, g26);
        path.lineTo(g4, g9);

        // The bounds cover the span from g2 to g5 and from g13 down to g21.
        path.setTransform(new Bounds(g2, g13, g5, g21));
        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter setter) {
        setter.defineAdjustValue("adj1", 25000f);
        setter.defineAdjustValue("adj2", 50000f);
        setter.defineAdjustValue("adj3", 12500f);
    }
}
