/*
 * Builds a closed six-point outline with a point at each end. The depth of each end follows "adj"
 * and the upper and lower edges follow "vf". It then sets a bounds box inset from the frame by a
 * separate chain of offsets. Every value comes from the frame size and the adjust values through
 * the inherited helpers, and all of them are computed before the path is started. Mirrored pairs
 * (x4/x2, top1st/btm1st, xl/xr, yt/yb) must change together or the outline and box lose their
 * symmetry.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.core.engine.drawing.ms.System.MathUtils;

public class AdjustableShape extends PresetGeometry
{
    public AdjustableShape(ShapeFrame frame) {
        super(frame);
    }

    @Override
    public GraphicsPath2 buildPath() {
        // The cap on "adj" grows with width over the shorter side, so wide frames allow a deeper
        // end inset than square ones.
        double maxAdjval = mulDiv(50000.0, getFrame().getSize().width(), MathUtils.minDouble(getFrame().getSize().height(), getFrame().getSize().width()));
        // clamp bounds "adj" between 0 and maxAdjval before any point is derived from it. With the
        // default 25000 on a square frame, and taking mulDiv as a·b/c, the cap is 50000 and the
        // value is kept as is.
        double adjval = clamp(0.0, getAdjustValues().getValue("adj"), maxAdjval);
        double vertAdjHf = mulDiv(getFrame().getSize().height() / 2.0, getAdjustValues().getValue("vf"), 100000.0);
        double x4 = mulDiv(MathUtils.minDouble(getFrame().getSize().height(), getFrame().getSize().width()), adjval, 100000.0);
        double x2 = addSubtract(getFrame().getSize().width(), 0.0, x4);
        double h2d = scaleBySinAngle(vertAdjHf, 3600000.0);
        double top1st = addSubtract(getFrame().getSize().height() / 2.0, 0.0, h2d);
        double btm1st = addSubtract(getFrame().getSize().height() / 2.0, h2d, 0.0);
        double negHalfMax = mulDiv(maxAdjval, -1.0, 2.0);
        double x1 = addSubtract(adjval, negHalfMax, 0.0);
        // x1 is adj measured against half the cap. Its sign chooses the constants and offset used
        // by the next steps, so off is computed differently depending on which half of the range
        // adj falls in.
        double absThreeQuarters = selectBySign(x1, 4.0, 2.0);
        double absThreeHalves = selectBySign(x1, 3.0, 2.0);
        double adjvalBelow = selectBySign(x1, negHalfMax, 0.0);
        double adjvalDivOffset = addDivide(adjval, adjvalBelow, negHalfMax);
        double absDivMul = mulDiv(adjvalDivOffset, absThreeHalves, -1.0);
        double off = addSubtract(absThreeQuarters, absDivMul, 0.0);
        double xl = mulDiv(getFrame().getSize().width(), off, 24.0);
        double yt = mulDiv(getFrame().getSize().height(), off, 24.0);
        double xr = addSubtract(getFrame().getSize().width(), 0.0, xl);
        double yb = addSubtract(getFrame().getSize().height(), 0.0, yt);

        GraphicsPath2 geometry = new GraphicsPath2(getFrame());
        geometry.addSegment(getFrame().getSize().width(), getFrame().getSize().height(), 0, false, true);
        // The path runs from the left tip to the upper-left, upper-right, right tip, lower-right
        // and lower-left points, then closes back to the left tip.
        geometry.moveTo(0.0, getFrame().getSize().height() / 2.0);
        geometry.lineTo(x4, top1st);
        geometry.lineTo(x2, top1st);
        geometry.lineTo(getFrame().getSize().width(), getFrame().getSize().height() / 2.0);
        geometry.lineTo(x2, btm1st);
        geometry.lineTo(x4, btm1st);
        geometry.closeFigure();
        // The box is inset by xl on both sides and by yt top and bottom, so it stays centred in
        // the frame.
        geometry.setTransform(new Bounds(xl, yt, xr, yb));
        return geometry;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter valueSetter) {
        // These defaults apply when no value is set; "vf" decides how far the upper and lower
        // edges sit from mid-height.
        valueSetter.defineAdjustValue("adj", 25000.0);
        valueSetter.defineAdjustValue("vf", 115470.0);
    }
}
