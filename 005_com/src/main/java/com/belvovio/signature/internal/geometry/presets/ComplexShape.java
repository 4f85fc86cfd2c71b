/*
 * Draws a fixed preset with no adjust values: the frame rectangle, a six-point figure inside a
 * square centred in the frame, and three short strokes to its right, split across path segments.
 * All coordinates derive from the width, the height and the shorter side, so the figure keeps
 * square proportions on non-square frames. The figure is emitted under segment kinds 0 and 1, and
 * its reversed trace plus the strokes under kind 5. The frame rectangle appears again under kind
 * 5. How each kind is drawn is left to GraphicsPath2 and its consumers.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.core.engine.drawing.ms.System.MathUtils;

public class ComplexShape extends PresetGeometry
{
    public ComplexShape(ShapeFrame frame) {
        super(frame);
    }

    @Override
    public GraphicsPath2 buildPath() {
        // epsilon is three eighths of the shorter side, so x27..x9 and y27..y9 bound a centred
        // square three quarters of that side wide. For a 200 by 100 frame, taking mulDiv as a·b/c,
        // epsilon is 37.5, giving x27 62.5, x9 137.5, y27 12.5 and y9 87.5.
        double epsilon = mulDiv(MathUtils.minDouble(getFrame().getSize().height(), getFrame().getSize().width()), 3.0, 8.0);
        double y27 = addSubtract(getFrame().getSize().height() / 2.0, 0.0, epsilon);
        double y9 = addSubtract(getFrame().getSize().height() / 2.0, epsilon, 0.0);
        double x27 = addSubtract(getFrame().getSize().width() / 2.0, 0.0, epsilon);
        double x9 = addSubtract(getFrame().getSize().width() / 2.0, epsilon, 0.0);

        // lldHalf equals the square's width (x9 minus x27), so each fraction below places a point
        // inside the square, measured from its left or top edge.
        double lldHalf = mulDiv(MathUtils.minDouble(getFrame().getSize().height(), getFrame().getSize().width()), 3.0, 4.0);
        double lldEighth = mulDiv(lldHalf, 1.0, 8.0);
        double lldFiveSixteenths = mulDiv(lldHalf, 5.0, 16.0);
        double lldFiveEights = mulDiv(lldHalf, 5.0, 8.0);
        double lldElevenSixteenths = mulDiv(lldHalf, 11.0, 16.0);
        double lldThreeQuarters = mulDiv(lldHalf, 3.0, 4.0);
        double lldSevenEights = mulDiv(lldHalf, 7.0, 8.0);

        // In the same example lldHalf is 75, which gives y21600 21.875, y19096 35.9375, y16591
        // 64.0625, y14087 78.125, x23400 85.9375, x19096 109.375 and x14692 118.75.
        double y21600 = addSubtract(y27, lldEighth, 0.0);
        double y19096 = addSubtract(y27, lldFiveSixteenths, 0.0);
        double y16591 = addSubtract(y27, lldElevenSixteenths, 0.0);
        double y14087 = addSubtract(y27, lldSevenEights, 0.0);
        double x23400 = addSubtract(x27, lldFiveSixteenths, 0.0);
        double x19096 = addSubtract(x27, lldFiveEights, 0.0);
        double x14692 = addSubtract(x27, lldThreeQuarters, 0.0);

        GraphicsPath2 geometry = new GraphicsPath2(getFrame());
        // The first segment holds the closed frame rectangle followed by the closed six-point
        // figure.
        geometry.addSegment(getFrame().getSize().width(), getFrame().getSize().height(), 0, false, false);
        geometry.moveTo(0.0, 0.0);
        geometry.lineTo(getFrame().getSize().width(), 0.0);
        geometry.lineTo(getFrame().getSize().width(), getFrame().getSize().height());
        geometry.lineTo(0.0, getFrame().getSize().height());
        geometry.closeFigure();
        geometry.moveTo(x27, y19096);
        geometry.lineTo(x27, y16591);
        geometry.lineTo(x23400, y16591);
        geometry.lineTo(x19096, y9);
        geometry.lineTo(x19096, y27);
        geometry.lineTo(x23400, y19096);
        geometry.closeFigure();
        // Segment kind 1 repeats the figure unchanged.
        geometry.addSegment(getFrame().getSize().width(), getFrame().getSize().height(), 1, false, false);
        geometry.moveTo(x27, y19096);
        geometry.lineTo(x27, y16591);
        geometry.lineTo(x23400, y16591);
        geometry.lineTo(x19096, y9);
        geometry.lineTo(x19096, y27);
        geometry.lineTo(x23400, y19096);
        geometry.closeFigure();
        // Kind 5 traces the same figure in the opposite direction from the same start point.
        geometry.addSegment(getFrame().getSize().width(), getFrame().getSize().height(), 5, false, true);
        geometry.moveTo(x27, y19096);
        geometry.lineTo(x23400, y19096);
        geometry.lineTo(x19096, y27);
        geometry.lineTo(x19096, y9);
        geometry.lineTo(x23400, y16591);
        geometry.lineTo(x27, y16591);
        geometry.closeFigure();
        // These are three open strokes with no closeFigure, each running from x14692 to x9. The
        // middle one is level at mid-height and the outer two slope.
        geometry.moveTo(x14692, y19096);
        geometry.lineTo(x9, y21600);
        geometry.moveTo(x14692, getFrame().getSize().height() / 2.0);
        geometry.lineTo(x9, getFrame().getSize().height() / 2.0);
        geometry.moveTo(x14692, y16591);
        geometry.lineTo(x9, y14087);
        // A second kind-5 segment outlines the frame rectangle again after the strokes.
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
