/*
 * Draws a fixed preset with no adjust values: the frame rectangle plus an outline of straight
 * lines and quadTo curves inside a square centred in the frame. The output is split across segment
 * kinds 0, 1 and 5. epsilon fixes a square three quarters of the shorter side wide, and fractions
 * of lldHalf place points in it from its left or top edge. The frame and outline go under kind 0
 * and the outline again under kind 1. A differently routed outline and the frame again go under
 * kind 5.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.core.engine.drawing.ms.System.MathUtils;

public class StarShape extends PresetGeometry
{
    public StarShape(ShapeFrame frame) {
        super(frame);
    }

    @Override
    public GraphicsPath2 buildPath() {
        double epsilon = mulDiv(MathUtils.minDouble(getFrame().getSize().height(), getFrame().getSize().width()), 3.0, 8.0);
        double y27 = addSubtract(getFrame().getSize().height() / 2.0, 0.0, epsilon);
        double y9 = addSubtract(getFrame().getSize().height() / 2.0, epsilon, 0.0);
        double x27 = addSubtract(getFrame().getSize().width() / 2.0, 0.0, epsilon);
        double x9 = addSubtract(getFrame().getSize().width() / 2.0, epsilon, 0.0);
        // Each coordinate below uses the fraction given by its own mulDiv arguments, whatever its
        // name suggests. Taking mulDiv as a·b/c, a 200 by 100 frame gives lldHalf 75,
        // lldSevenEights 65.625, lldHalfThreeEights 56.25, lldHalfFiveEights 46.875,
        // lldHalfThreeQuarters 28.125 and lldHalfOneQuarter 18.75.
        double lldHalf = mulDiv(MathUtils.minDouble(getFrame().getSize().height(), getFrame().getSize().width()), 3.0, 4.0);
        double lldSevenEights = mulDiv(lldHalf, 7.0, 8.0);
        double lldHalfThreeEights = mulDiv(lldHalf, 3.0, 4.0);
        double lldHalfFiveEights = mulDiv(lldHalf, 5.0, 8.0);
        double lldHalfThreeQuarters = mulDiv(lldHalf, 3.0, 8.0);
        double lldHalfOneQuarter = mulDiv(lldHalf, 1.0, 4.0);
        // In the same example, y21600 is 68.75, y19096 59.375, y16591 31.25, x23400 128.125,
        // x19096 118.75, x14692 109.375, x11775 90.625 and x8857 81.25.
        double y21600 = addSubtract(y27, lldHalfThreeEights, 0.0);
        double y19096 = addSubtract(y27, lldHalfFiveEights, 0.0);
        double y16591 = addSubtract(y27, lldHalfOneQuarter, 0.0);
        double x23400 = addSubtract(x27, lldSevenEights, 0.0);
        double x19096 = addSubtract(x27, lldHalfThreeEights, 0.0);
        double x14692 = addSubtract(x27, lldHalfFiveEights, 0.0);
        double x11775 = addSubtract(x27, lldHalfThreeQuarters, 0.0);
        double x8857 = addSubtract(x27, lldHalfOneQuarter, 0.0);
        // lldEighth (9.375 in the example) serves only as the first two arguments of the smaller
        // quadTo calls.
        double lldEighth = mulDiv(lldHalf, 1.0, 8.0);

        GraphicsPath2 geometry = new GraphicsPath2(getFrame());
        // The first segment holds the closed frame rectangle followed by the closed outline.
        geometry.addSegment(getFrame().getSize().width(), getFrame().getSize().height(), 0, false, false);
        geometry.moveTo(0.0, 0.0);
        geometry.lineTo(getFrame().getSize().width(), 0.0);
        geometry.lineTo(getFrame().getSize().width(), getFrame().getSize().height());
        geometry.lineTo(0.0, getFrame().getSize().height());
        geometry.closeFigure();
        // The outline starts at (x9, y16591) on the square's right edge. Its four quadTo calls
        // come in two pairs: the lldEighth pair sits between x14692 and x8857, going via (x11775,
        // y21600), and the lldHalfThreeQuarters pair sits between x27 and x23400, going via
        // (width/2, y9).
        geometry.moveTo(x9, y16591);
        geometry.lineTo(x19096, y27);
        geometry.lineTo(getFrame().getSize().width() / 2.0, y16591);
        geometry.lineTo(x14692, y16591);
        geometry.lineTo(x14692, y19096);
        geometry.quadTo(lldEighth, lldEighth, 0.0, 5400000.0);
        geometry.lineTo(x11775, y21600);
        geometry.quadTo(lldEighth, lldEighth, 5400000.0, 5400000.0);
        geometry.lineTo(x8857, y16591);
        geometry.lineTo(x27, y16591);
        geometry.lineTo(x27, y19096);
        geometry.quadTo(lldHalfThreeQuarters, lldHalfThreeQuarters, 10800000.0, -5400000.0);
        geometry.lineTo(getFrame().getSize().width() / 2.0, y9);
        geometry.quadTo(lldHalfThreeQuarters, lldHalfThreeQuarters, 5400000.0, -5400000.0);
        geometry.lineTo(x23400, y16591);
        geometry.closeFigure();
        // Segment kind 1 repeats the kind-0 outline point for point.
        geometry.addSegment(getFrame().getSize().width(), getFrame().getSize().height(), 1, false, false);
        geometry.moveTo(x9, y16591);
        geometry.lineTo(x19096, y27);
        geometry.lineTo(getFrame().getSize().width() / 2.0, y16591);
        geometry.lineTo(x14692, y16591);
        geometry.lineTo(x14692, y19096);
        geometry.quadTo(lldEighth, lldEighth, 0.0, 5400000.0);
        geometry.lineTo(x11775, y21600);
        geometry.quadTo(lldEighth, lldEighth, 5400000.0, 5400000.0);
        geometry.lineTo(x8857, y16591);
        geometry.lineTo(x27, y16591);
        geometry.lineTo(x27, y19096);
        geometry.quadTo(lldHalfThreeQuarters, lldHalfThreeQuarters, 10800000.0, -5400000.0);
        geometry.lineTo(getFrame().getSize().width() / 2.0, y9);
        geometry.quadTo(lldHalfThreeQuarters, lldHalfThreeQuarters, 5400000.0, -5400000.0);
        geometry.lineTo(x23400, y16591);
        geometry.closeFigure();
        // Kind 5 starts at the same point but routes the other way round. The larger curves now
        // pass via (x11775, y9) between x23400 and x27, and the smaller ones via (width/2, y21600)
        // between x8857 and x14692.
        geometry.addSegment(getFrame().getSize().width(), getFrame().getSize().height(), 5, false, true);
        geometry.moveTo(x9, y16591);
        geometry.lineTo(x23400, y16591);
        geometry.lineTo(x23400, y19096);
        geometry.quadTo(lldHalfThreeQuarters, lldHalfThreeQuarters, 0.0, 5400000.0);
        geometry.lineTo(x11775, y9);
        geometry.quadTo(lldHalfThreeQuarters, lldHalfThreeQuarters, 5400000.0, 5400000.0);
        geometry.lineTo(x27, y16591);
        geometry.lineTo(x8857, y16591);
        geometry.lineTo(x8857, y19096);
        geometry.quadTo(lldEighth, lldEighth, 10800000.0, -5400000.0);
        geometry.lineTo(getFrame().getSize().width() / 2.0, y21600);
        geometry.quadTo(lldEighth, lldEighth, 5400000.0, -5400000.0);
        geometry.lineTo(x14692, y16591);
        geometry.lineTo(getFrame().getSize().width() / 2.0, y16591);
        geometry.lineTo(x19096, y27);
        geometry.closeFigure();
        // A second kind-5 segment outlines the frame rectangle again.
        geometry.addSegment(getFrame().getSize().width(), getFrame().getSize().height(), 5, false, true);
        geometry.moveTo(0.0, 0.0);
        geometry.lineTo(getFrame().getSize().width(), 0.0);
        geometry.lineTo(getFrame().getSize().width(), getFrame().getSize().height());
        geometry.lineTo(0.0, getFrame().getSize().height());
        geometry.closeFigure();
        // The transform box is the whole frame.
        geometry.setTransform(new Bounds(0.0, 0.0, getFrame().getSize().width(), getFrame().getSize().height()));
        return geometry;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter valueSetter) {
    }
}
