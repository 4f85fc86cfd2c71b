/*
 * Builds a closed outline from the shape size and five adjust values, and returns it as a
 * GraphicsPath2. The outline is a curve starting at angle adj4, straight edges through two corner
 * points and a tip whose angle comes from adj3 and adj2, and a second curve back, after which the
 * figure is closed. defineAdjustDefaults registers named defaults that buildPath reads back
 * through getAdjustValues, so the names in both methods must match. Every coordinate is derived
 * from getShapeContext().getSize() around the point (width/2, height/2), and a text rectangle
 * derived from the outer values is set as the path transform.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.common.adapter.shared.ms.System.MathUtils;

/**
 * Preset shape geometry built from an outer arc, an arrow head and an inner arc.
 */
public class ArrowGeometry2 extends GeometryBuilderBase
{
    public ArrowGeometry2(ShapeContext shapeContext)
    {
        super(shapeContext);
    }

    /**
     * Registers the defaults that buildPath reads by name; adj5 is read first there because it
     * bounds adj1, and adj2 is clamped only after the tip angle is known.
     */
    @Override
    protected void defineAdjustDefaults(Adjustments.AdjustmentMap adjustments)
    {
        adjustments.defineAdjustValue("adj1", 12500.0);
        adjustments.defineAdjustValue("adj2", 1.142319e6);
        adjustments.defineAdjustValue("adj3", 2.0457681e7);
        adjustments.defineAdjustValue("adj4", 1.08e7);
        adjustments.defineAdjustValue("adj5", 12500.0);
    }

    @Override
    public GraphicsPath2 buildPath()
    {
        // adj5 is kept between 0 and 25000 and then, through mulDiv(adj5, 2, 1), sets the upper
        // bound for adj1, so changing adj5 changes which adj1 values are accepted.
        double adj5 = clamp(0.0, this.getAdjustValues().getAdjustValue("adj5"), 25000.0);
        double mulDivValue = mulDiv(adj5, 2.0, 1.0);
        double adj1 = clamp(0.0, this.getAdjustValues().getAdjustValue("adj1"), mulDivValue);
        // adj3 has a lower bound of 1 where adj4 has 0.
        double adj3 = clamp(1.0, this.getAdjustValues().getAdjustValue("adj3"), 2.1599999e7);
        double adj4 = clamp(0.0, this.getAdjustValues().getAdjustValue("adj4"), 2.1599999e7);
        // x3 and y3 both scale the smaller side of the shape by adj1 and adj5 over 100000, so a
        // 300 by 200 shape uses 200 as the base in either orientation.
        double x3 = mulDiv(MathUtils.minDouble(getShapeContext().getSize().getHeight(), getShapeContext().getSize().getWidth()), adj1, 100000.0);
        double y3 = mulDiv(MathUtils.minDouble(getShapeContext().getSize().getHeight(), getShapeContext().getSize().getWidth()), adj5, 100000.0);
        double mulDiv = mulDiv(x3, 1.0, 2.0);
        // addSubtract and addSubtract2 combine half the width and half the height with half of x3
        // and with y3; they are the values passed to the first quadTo, and together with adj4 they
        // also place the start point.
        double addSubtract = addSubtract(getShapeContext().getSize().getWidth() / 2.0, mulDiv, y3);
        double addSubtract2 = addSubtract(getShapeContext().getSize().getHeight() / 2.0, mulDiv, y3);
        // addSubtract3/4 pull the outer values in by x3 for the inner curve, and addSubtract5/6
        // add half of x3 back so they sit between the two; these middle values locate the tip and
        // the base of the corner points.
        double addSubtract3 = addSubtract(addSubtract, 0.0, x3);
        double addSubtract4 = addSubtract(addSubtract2, 0.0, x3);
        double addSubtract5 = addSubtract(addSubtract3, mulDiv, 0.0);
        double addSubtract6 = addSubtract(addSubtract4, mulDiv, 0.0);
        // The point at angle adj3 on the middle ellipse comes from the sin- and cos-scaled values,
        // and it is then offset from the centre to give addSubtract7/8.
        double adjCos = scaleBySinAngle(addSubtract5, adj3);
        double adjSin = scaleByCosAngle(addSubtract6, adj3);
        double x4 = projectCos(addSubtract5, adjSin, adjCos);
        double y4 = projectSin(addSubtract6, adjSin, adjCos);
        double addSubtract7 = addSubtract(getShapeContext().getSize().getWidth() / 2.0, x4, 0.0);
        double addSubtract8 = addSubtract(getShapeContext().getSize().getHeight() / 2.0, y4, 0.0);
        // dR is the smaller inner value and dR2 below is the smaller outer value; each later
        // rescales its ellipse so the intersection steps can work on a circle.
        double dR = MathUtils.minDouble(addSubtract3, addSubtract4);
        double mulDiv2 = mulDiv(x4, x4, 1.0);
        double mulDiv3 = mulDiv(y4, y4, 1.0);
        double mulDiv4 = mulDiv(dR, dR, 1.0);
        double addSubtract9 = addSubtract(mulDiv2, 0.0, mulDiv4);
        double num2 = addSubtract(mulDiv3, 0.0, mulDiv4);
        // angleAngle is derived from the middle point and the inner values; the selectBySign calls
        // below choose by sign between a raw value and that value plus 2.16e7, subtract adj3, and
        // fold the result into bitPattern2, the upper bound for adj2.
        double angleAngle = angleFromAtan2(1.0, addDivide(1.0, MathUtils.sqrt(addSubtract(1.0, 0.0, mulDiv(mulDiv(addSubtract9, num2, mulDiv2), 1.0, mulDiv3))), mulDiv(mulDiv(addSubtract9, 1.0, x4), 1.0, y4)));
        double addSubtract11 = addSubtract(selectBySign(angleAngle, angleAngle, addSubtract(angleAngle, 2.16e7, 0.0)), 0.0, adj3);
        double bitPattern = selectBySign(addSubtract11, addSubtract11, addSubtract(addSubtract11, 2.16e7, 0.0));
        double bitPattern2 = MathUtils.abs(selectBySign(addSubtract(bitPattern, 0.0, 1.08e7), addSubtract(bitPattern, 0.0, 2.16e7), bitPattern));
        // adj2 is clamped only here, between 0 and bitPattern2, and added to adj3 to give
        // concentricAngle, the angle shared by the tip and both corner candidates.
        double concentricAngle = addSubtract(adj3, clamp(0.0, this.getAdjustValues().getAdjustValue("adj2"), bitPattern2), 0.0);
        // The tip point addSubtract12/13 lies on the middle ellipse at concentricAngle.
        double adjCos2 = scaleBySinAngle(addSubtract5, concentricAngle);
        double adjSin2 = scaleByCosAngle(addSubtract6, concentricAngle);
        double sz = projectCos(addSubtract5, adjSin2, adjCos2);
        double y5 = projectSin(addSubtract6, adjSin2, adjCos2);
        double addSubtract12 = addSubtract(getShapeContext().getSize().getWidth() / 2.0, sz, 0.0);
        double addSubtract13 = addSubtract(getShapeContext().getSize().getHeight() / 2.0, y5, 0.0);
        // addSubtract14/15 is the point at angle adj4 on the outer ellipse; the path starts there.
        double adjCos3 = scaleBySinAngle(addSubtract, adj4);
        double adjSin3 = scaleByCosAngle(addSubtract2, adj4);
        double x6 = projectCos(addSubtract, adjSin3, adjCos3);
        double y6 = projectSin(addSubtract2, adjSin3, adjCos3);
        double addSubtract14 = addSubtract(getShapeContext().getSize().getWidth() / 2.0, x6, 0.0);
        double addSubtract15 = addSubtract(getShapeContext().getSize().getHeight() / 2.0, y6, 0.0);
        // Offsetting the middle point by y3 along concentricAngle in both directions gives two
        // candidates, addSubtract16/17 and x7/y7; the cos and sin terms are computed again for the
        // second candidate.
        double adjCos4 = scaleByCosAngle(y3, concentricAngle);
        double adjSin4 = scaleBySinAngle(y3, concentricAngle);
        double addSubtract16 = addSubtract(addSubtract7, adjCos4, 0.0);
        double addSubtract17 = addSubtract(addSubtract8, adjSin4, 0.0);
        double adjCos5 = scaleByCosAngle(y3, concentricAngle);
        double adjSin5 = scaleBySinAngle(y3, concentricAngle);
        double x7 = addSubtract(addSubtract7, 0.0, adjCos5);
        double y7 = addSubtract(addSubtract8, 0.0, adjSin5);
        // Both candidates are made relative to the centre so the line between them can be
        // intersected with the outer and inner ellipses.
        double addSubtract18 = addSubtract(x7, 0.0, getShapeContext().getSize().getWidth() / 2.0);
        double addSubtract19 = addSubtract(y7, 0.0, getShapeContext().getSize().getHeight() / 2.0);
        double addSubtract20 = addSubtract(addSubtract16, 0.0, getShapeContext().getSize().getWidth() / 2.0);
        double addSubtract21 = addSubtract(addSubtract17, 0.0, getShapeContext().getSize().getHeight() / 2.0);
        // Coordinates are scaled by dR2 over each outer value. magnitude is then the segment
        // length, negateDiff combines the cross products of the end points, and sBC2 is a square
        // root whose argument is floored at 0 by maxDouble before sqrt.
        double dR2 = MathUtils.minDouble(addSubtract, addSubtract2);
        double mulDiv5 = mulDiv(addSubtract18, dR2, addSubtract);
        double mulDiv6 = mulDiv(addSubtract19, dR2, addSubtract2);
        double mulDiv7 = mulDiv(addSubtract20, dR2, addSubtract);
        double mulDiv8 = mulDiv(addSubtract21, dR2, addSubtract2);
        double addSubtract24 = addSubtract(mulDiv7, 0.0, mulDiv5);
        double addSubtract25 = addSubtract(mulDiv8, 0.0, mulDiv6);
        double magnitude = magnitude3(addSubtract24, addSubtract25, 0.0);
        double negateDiff = addSubtract(mulDiv(mulDiv5, mulDiv8, 1.0), 0.0, mulDiv(mulDiv7, mulDiv6, 1.0));
        double sBC = mulDiv(dR2, dR2, 1.0);
        double negateD = mulDiv(magnitude, magnitude, 1.0);
        double sBC2 = MathUtils.sqrt(MathUtils.maxDouble(addSubtract(mulDiv(sBC, negateD, 1.0), 0.0, mulDiv(negateDiff, negateDiff, 1.0)), 0.0));
        // sBCr is -1 or 1, chosen by the sign of the negated y difference, and it serves as the
        // sign term of the intersection formulas in both passes.
        double sBCr = selectBySign(mulDiv(addSubtract25, -1.0, 1.0), -1.0, 1.0);
        double si = mulDiv(mulDiv(sBCr, addSubtract24, 1.0), sBC2, 1.0);
        double qd = mulDiv(negateDiff, addSubtract25, 1.0);
        // Two candidate intersections are formed: (mulDivScaled, mulDivScaled2) adds the root term
        // and (trunc, trunc2) subtracts it. q compares their distances from the second candidate
        // point, vC2/vD2 keep one by that sign, and tx2/ty2 undo the scaling with addSubtract/dR2
        // and addSubtract2/dR2.
        double mulDivScaled = addDivide(qd, si, negateD);
        double trunc = mulDiv(addSubtract(qd, 0.0, si), 1.0, negateD);
        double abs = mulDiv(MathUtils.abs(addSubtract25), sBC2, 1.0);
        double qa = mulDiv(negateDiff, addSubtract24, -1.0);
        double mulDivScaled2 = addDivide(qa, abs, negateD);
        double trunc2 = mulDiv(addSubtract(qa, 0.0, abs), 1.0, negateD);
        double magnitude2 = magnitude3(addSubtract(mulDiv7, 0.0, mulDivScaled), addSubtract(mulDiv8, 0.0, mulDivScaled2), 0.0);
        double q = addSubtract(magnitude3(addSubtract(mulDiv7, 0.0, trunc), addSubtract(mulDiv8, 0.0, trunc2), 0.0), 0.0, magnitude2);
        double vC2 = selectBySign(q, mulDivScaled, trunc);
        double vD2 = selectBySign(q, mulDivScaled2, trunc2);
        double tx2 = mulDiv(vC2, addSubtract, dR2);
        double ty2 = mulDiv(vD2, addSubtract2, dR2);
        double addSubtract26 = addSubtract(getShapeContext().getSize().getWidth() / 2.0, tx2, 0.0);
        double addSubtract27 = addSubtract(getShapeContext().getSize().getHeight() / 2.0, ty2, 0.0);
        // The same intersection is repeated against the inner values and dR, giving
        // addSubtract30/31; sBCr from the outer pass is reused.
        double mulDiv9 = mulDiv(addSubtract18, dR, addSubtract3);
        double mulDiv10 = mulDiv(addSubtract19, dR, addSubtract4);
        double mulDiv11 = mulDiv(addSubtract20, dR, addSubtract3);
        double mulDiv12 = mulDiv(addSubtract21, dR, addSubtract4);
        double addSubtract28 = addSubtract(mulDiv11, 0.0, mulDiv9);
        double addSubtract29 = addSubtract(mulDiv12, 0.0, mulDiv10);
        double magnitudeInner = magnitude3(addSubtract28, addSubtract29, 0.0);
        double negateDiff2 = addSubtract(mulDiv(mulDiv9, mulDiv12, 1.0), 0.0, mulDiv(mulDiv11, mulDiv10, 1.0));
        double sBC3 = mulDiv(dR, dR, 1.0);
        double negateD2 = mulDiv(magnitudeInner, magnitudeInner, 1.0);
        double sBC4 = MathUtils.sqrt(MathUtils.maxDouble(addSubtract(mulDiv(sBC3, negateD2, 1.0), 0.0, mulDiv(negateDiff2, negateDiff2, 1.0)), 0.0));
        double si2 = mulDiv(mulDiv(sBCr, addSubtract28, 1.0), sBC4, 1.0);
        double qd2 = mulDiv(negateDiff2, addSubtract29, 1.0);
        double mulDivScaled3 = addDivide(qd2, si2, negateD2);
        double trunc3 = mulDiv(addSubtract(qd2, 0.0, si2), 1.0, negateD2);
        double abs2 = mulDiv(MathUtils.abs(addSubtract29), sBC4, 1.0);
        double qa2 = mulDiv(negateDiff2, addSubtract28, -1.0);
        double mulDivScaled4 = addDivide(qa2, abs2, negateD2);
        double trunc4 = mulDiv(addSubtract(qa2, 0.0, abs2), 1.0, negateD2);
        double magnitudeInner2 = magnitude3(addSubtract(mulDiv9, 0.0, mulDivScaled3), addSubtract(mulDiv10, 0.0, mulDivScaled4), 0.0);
        double q2 = addSubtract(magnitude3(addSubtract(mulDiv9, 0.0, trunc3), addSubtract(mulDiv10, 0.0, trunc4), 0.0), 0.0, magnitudeInner2);
        double vC4 = selectBySign(q2, mulDivScaled3, trunc3);
        double vD4 = selectBySign(q2, mulDivScaled4, trunc4);
        double tx4 = mulDiv(vC4, addSubtract3, dR);
        double ty4 = mulDiv(vD4, addSubtract4, dR);
        double addSubtract30 = addSubtract(getShapeContext().getSize().getWidth() / 2.0, tx4, 0.0);
        double addSubtract31 = addSubtract(getShapeContext().getSize().getHeight() / 2.0, ty4, 0.0);
        // innerAngle is the angle of the inner intersection with the same 2.16e7 wrap; innerSweep
        // runs from it to adj4 and is shifted by 2.16e7 when its sign calls for it.
        double innerStartAngle = angleFromAtan2(tx4, ty4);
        double innerAngle = selectBySign(innerStartAngle, innerStartAngle, addSubtract(innerStartAngle, 2.16e7, 0.0));
        double innerSweep0 = addSubtract(adj4, 0.0, innerAngle);
        double innerSweep = selectBySign(innerSweep0, addSubtract(innerSweep0, 0.0, 2.16e7), innerSweep0);
        // cornerSign compares half the distance between the two intersections with y3; its sign
        // decides whether the corners are those intersections or the offset candidates.
        double cornerSign = addSubtract(mulDiv(magnitude3(addSubtract(addSubtract26, 0.0, addSubtract30), addSubtract(addSubtract27, 0.0, addSubtract31), 0.0), 1.0, 2.0), 0.0, y3);
        double pointX1 = selectBySign(cornerSign, addSubtract26, addSubtract16);
        double pointY1 = selectBySign(cornerSign, addSubtract27, addSubtract17);
        double pointX2 = selectBySign(cornerSign, addSubtract30, x7);
        double pointY2 = selectBySign(cornerSign, addSubtract31, y7);
        // outerSweep runs from adj4 to the angle of the outer intersection, wrapped with 2.16e7.
        double outerStartAngle = angleFromAtan2(tx2, ty2);
        double outerSweep0 = addSubtract(selectBySign(outerStartAngle, outerStartAngle, addSubtract(outerStartAngle, 2.16e7, 0.0)), 0.0, adj4);
        double outerSweep = selectBySign(outerSweep0, outerSweep0, addSubtract(outerSweep0, 2.16e7, 0.0));
        double adjCos6 = scaleBySinAngle(addSubtract5, adj4);
        double adjSin6 = scaleByCosAngle(addSubtract6, adj4);
        double x8 = projectCos(addSubtract5, adjSin6, adjCos6);
        double y8 = projectSin(addSubtract6, adjSin6, adjCos6);
        addSubtract(getShapeContext().getSize().getWidth() / 2.0, x8, 0.0);
        addSubtract(getShapeContext().getSize().getHeight() / 2.0, y8, 0.0);
        addSubtract(adj4, 0.0, 5.4e6);
        addSubtract(concentricAngle, 5.4e6, 0.0);
        addSubtract(concentricAngle, 1.08e7, 0.0);
        // The text rectangle is centred on the shape and spans the outer values scaled at the
        // fixed angle 2.7e6.
        double textCos = scaleByCosAngle(addSubtract, 2.7e6);
        double textSin = scaleBySinAngle(addSubtract2, 2.7e6);
        double textLeft = addSubtract(getShapeContext().getSize().getWidth() / 2.0, 0.0, textCos);
        double textRight = addSubtract(getShapeContext().getSize().getWidth() / 2.0, textCos, 0.0);
        double textTop = addSubtract(getShapeContext().getSize().getHeight() / 2.0, 0.0, textSin);
        double textBottom = addSubtract(getShapeContext().getSize().getHeight() / 2.0, textSin, 0.0);

        final GraphicsPath2 path = new GraphicsPath2(this.getShapeContext());
        // addSegment receives the full width and height before any point is added.
        path.addSegment(getShapeContext().getSize().getWidth(), getShapeContext().getSize().getHeight(), 0, false, true);
        // The path starts on the outer curve, curves to the first corner, lines to the tip, the
        // second corner and the inner intersection, then curves back; quadTo takes the
        // height-based value before the width-based one.
        path.moveTo(addSubtract14, addSubtract15);
        path.quadTo(addSubtract2, addSubtract, adj4, outerSweep);
        path.lineTo(pointX1, pointY1);
        path.lineTo(addSubtract12, addSubtract13);
        path.lineTo(pointX2, pointY2);
        path.lineTo(addSubtract30, addSubtract31);
        path.quadTo(addSubtract4, addSubtract3, innerAngle, innerSweep);
        path.closeFigure();
        // The transform is the text rectangle, not the extent of the outline.
        path.setTransform(new Bounds(textLeft, textTop, textRight, textBottom));
        return path;
    }
}
