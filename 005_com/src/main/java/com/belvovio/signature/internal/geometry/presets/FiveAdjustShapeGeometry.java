/*
 * Builds a closed outline of a curved arrow that follows an elliptical band centred in the shape
 * bounds. buildPath reads five adjust values, clamps each against fixed limits or earlier results,
 * and sizes the band and the head from the shorter side of the bounds. It places the head and tail
 * on the band's middle ellipse, then intersects the head edge with the outer and inner ellipses.
 * The sign of headCheck decides whether those intersections or plain offset points form the arrow
 * edges. The outline runs tail tip, outer arc, head tip, inner arc and back, and a text rectangle
 * is attached as the transform.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.dotnet.System.MathUtils;

/**
 * Holds no state of its own: each buildPath call rereads the bounds and adjust values and
 * recomputes every local in order, since each one depends only on values above it.
 */
public class FiveAdjustShapeGeometry extends GeometryBuilderBase {

    public FiveAdjustShapeGeometry(ShapeContext context){
        super(context);
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustmentMap adjustments) {
        adjustments.defineAdjustValue("adj1", 12500.0);
        adjustments.defineAdjustValue("adj2", 1142319.0);
        adjustments.defineAdjustValue("adj3", 20457681.0);
        adjustments.defineAdjustValue("adj4", 11942319.0);
        adjustments.defineAdjustValue("adj5", 12500.0);
    }

    @Override
    public DataLabels buildPath(){
        final double adjust5 = clamp(0.0, getAdjustValues().getAdjustValue("adj5"), 25000.0);
        final double maxAdjust1 = mulDiv(adjust5, 2.0, 1.0);
        // With the defaults, adj5 = 12500 gives a limit of mulDiv(12500, 2, 1) = 25000, so the
        // default adj1 of 12500 passes unchanged.
        final double adjust1 = clamp(0.0, getAdjustValues().getAdjustValue("adj1"), maxAdjust1);
        // endAngle has a lower bound of 1.0, whereas startAngle on the next line may be 0.0. Both
        // stay below 2.16E07, the value the wrap steps below add to negative angles.
        final double endAngle = clamp(1.0, getAdjustValues().getAdjustValue("adj3"), 2.1599999E07);
        final double startAngle = clamp(0.0, getAdjustValues().getAdjustValue("adj4"), 2.1599999E07);
        // For 200x100 bounds and adj1 = 12500, thickness = mulDiv(100, 12500, 100000) = 12.5. With
        // adj5 = 12500, headThickness below is also 12.5.
        final double thickness = mulDiv(MathUtils.min(getContext().getBounds().getHeight(),
                getContext().getBounds().getWidth()), adjust1, 100000.0);
        final double headThickness = mulDiv(MathUtils.min(getContext().getBounds().getHeight(),
                getContext().getBounds().getWidth()), adjust5, 100000.0);
        final double halfThickness = mulDiv(thickness, 1.0, 2.0);
        // Outer radius is half the side, plus half the band thickness, minus headThickness. For
        // width 200 that is 100 + 6.25 - 12.5 = 93.75, which leaves room for the head to stick out
        // past the band.
        final double outerRadiusX = addSubtract((getContext().getBounds().getWidth() / 2.0), halfThickness, headThickness);
        final double outerRadiusY = addSubtract((getContext().getBounds().getHeight() / 2.0), halfThickness, headThickness);
        final double innerRadiusX = addSubtract(outerRadiusX, 0.0, thickness);
        final double innerRadiusY = addSubtract(outerRadiusY, 0.0, thickness);
        final double middleRadiusX = addSubtract(innerRadiusX, halfThickness, 0.0);
        final double middleRadiusY = addSubtract(innerRadiusY, halfThickness, 0.0);
        // The sin and cos terms are computed from the opposite radii and fed together into
        // projectCos/projectSin. This gives the end point's offset from the centre on the middle
        // ellipse.
        final double endSinTerm = scaleBySinAngle(middleRadiusX, endAngle);
        final double endCosTerm = scaleByCosAngle(middleRadiusY, endAngle);
        final double endDx = projectCos(middleRadiusX, endCosTerm, endSinTerm);
        final double endDy = projectSin(middleRadiusY, endCosTerm, endSinTerm);
        final double endX = addSubtract((getContext().getBounds().getWidth() / 2.0), endDx, 0.0);
        final double endY = addSubtract((getContext().getBounds().getHeight() / 2.0), endDy, 0.0);
        // The smaller inner radius serves as a circle radius for the angle solve below. Using min
        // keeps that circle inside both inner half-axes.
        final double innerRadius = MathUtils.min(innerRadiusX, innerRadiusY);
        final double endDxSq = mulDiv(endDx, endDx, 1.0);
        final double endDySq = mulDiv(endDy, endDy, 1.0);
        final double innerRadiusSq = mulDiv(innerRadius, innerRadius, 1.0);
        final double endDxSqDiff = addSubtract(endDxSq, 0.0, innerRadiusSq);
        // rawAngle comes from the end point offsets and the inner circle radius. It is then
        // wrapped and compared with endAngle to get the largest angle adj2 may open the head by.
        final double rawAngle = atan2(1.0,
                addDivide(1.0,
                MathUtils.sqrt(addSubtract(1.0, 0.0,
                mulDiv(mulDiv(endDxSqDiff, addSubtract(endDySq, 0.0, innerRadiusSq), endDxSq), 1.0, endDySq))),
                mulDiv(mulDiv(endDxSqDiff, 1.0, endDx), 1.0, endDy)));
        // A negative rawAngle is raised by 2.16E07 before endAngle is subtracted. The difference
        // is wrapped once more on the next line, so normalizedDelta is never negative.
        final double angleDelta = addSubtract(selectBySign(rawAngle, rawAngle, addSubtract(rawAngle, 2.16E07, 0.0)), 0.0, endAngle);
        final double normalizedDelta = selectBySign(angleDelta, angleDelta, addSubtract(angleDelta, 2.16E07, 0.0));
        // If normalizedDelta exceeds 1.08E07, 2.16E07 is subtracted before taking abs; otherwise
        // it is used as is. For example, 1.5E07 gives |1.5E07 - 2.16E07| = 6.6E06.
        final double maxAdjust2 = MathUtils.abs(selectBySign(addSubtract(normalizedDelta, 0.0, 1.08E07),
                addSubtract(normalizedDelta, 0.0, 2.16E07), normalizedDelta));
        final double adjust2 = clamp(0.0, getAdjustValues().getAdjustValue("adj2"), maxAdjust2);
        final double headAngle = addSubtract(endAngle, adjust2, 0.0);
        final double headSinTerm = scaleBySinAngle(middleRadiusX, headAngle);
        final double headCosTerm = scaleByCosAngle(middleRadiusY, headAngle);
        final double headDx = projectCos(middleRadiusX, headCosTerm, headSinTerm);
        final double headDy = projectSin(middleRadiusY, headCosTerm, headSinTerm);
        final double headX = addSubtract((getContext().getBounds().getWidth() / 2.0), headDx, 0.0);
        final double headY = addSubtract((getContext().getBounds().getHeight() / 2.0), headDy, 0.0);
        final double outerHeadOffsetX = scaleByCosAngle(headThickness, headAngle);
        final double outerHeadOffsetY = scaleBySinAngle(headThickness, headAngle);
        // The outer head point adds the offset along headAngle and the inner head point subtracts
        // it. The two straddle the end point, 2 × headThickness apart.
        final double outerHeadX = addSubtract(endX, outerHeadOffsetX, 0.0);
        final double outerHeadY = addSubtract(endY, outerHeadOffsetY, 0.0);
        final double innerHeadOffsetX = scaleByCosAngle(headThickness, headAngle);
        final double innerHeadOffsetY = scaleBySinAngle(headThickness, headAngle);
        final double innerHeadX = addSubtract(endX, 0.0, innerHeadOffsetX);
        final double innerHeadY = addSubtract(endY, 0.0, innerHeadOffsetY);
        // Both head points are made relative to the centre again, because the intersection maths
        // below assumes an origin at the ellipse centre.
        final double innerHeadDx = addSubtract(innerHeadX, 0.0, (getContext().getBounds().getWidth() / 2.0));
        final double innerHeadDy = addSubtract(innerHeadY, 0.0, (getContext().getBounds().getHeight() / 2.0));
        final double outerHeadDx = addSubtract(outerHeadX, 0.0, (getContext().getBounds().getWidth() / 2.0));
        final double outerHeadDy = addSubtract(outerHeadY, 0.0, (getContext().getBounds().getHeight() / 2.0));
        final double outerRadius = MathUtils.min(outerRadiusX, outerRadiusY);

        // Where the arrow head edge meets the outer ellipse (solved on a circle, then scaled back)
        final double outerLineStartX = mulDiv(innerHeadDx, outerRadius, outerRadiusX);
        final double outerLineStartY = mulDiv(innerHeadDy, outerRadius, outerRadiusY);
        final double outerLineEndX = mulDiv(outerHeadDx, outerRadius, outerRadiusX);
        final double outerLineEndY = mulDiv(outerHeadDy, outerRadius, outerRadiusY);
        final double outerLineDx = addSubtract(outerLineEndX, 0.0, outerLineStartX);
        final double outerLineDy = addSubtract(outerLineEndY, 0.0, outerLineStartY);
        // magnitude3 with a zero third argument gives the 2D length of the head edge.
        final double outerLineLength = magnitude3(outerLineDx, outerLineDy, 0.0);
        // outerCross is the 2D cross product of the edge's start and end points. Together with the
        // edge length, it decides whether and where the line meets the circle.
        final double outerCross = addSubtract(mulDiv(outerLineStartX, outerLineEndY, 1.0), 0.0,
                mulDiv(outerLineEndX, outerLineStartY, 1.0));
        final double outerRadiusSq = mulDiv(outerRadius, outerRadius, 1.0);
        final double outerLineLengthSq = mulDiv(outerLineLength, outerLineLength, 1.0);
        // The discriminant is floored at 0. A line that misses the circle then yields the nearest
        // touching point rather than the square root of a negative number.
        final double outerRoot = MathUtils.sqrt(MathUtils.max(addSubtract(mulDiv(outerRadiusSq,
                outerLineLengthSq, 1.0), 0.0, mulDiv(outerCross, outerCross, 1.0)), 0.0));
        final double lineSign = selectBySign(mulDiv(outerLineDy, -1.0, 1.0), -1.0, 1.0);
        final double outerRootX = mulDiv(mulDiv(lineSign, outerLineDx, 1.0), outerRoot, 1.0);
        final double outerCrossDy = mulDiv(outerCross, outerLineDy, 1.0);
        // The two candidate intersection points differ only by the sign in front of the root term.
        final double outerX1 = addDivide(outerCrossDy, outerRootX, outerLineLengthSq);
        final double outerX2 = mulDiv(addSubtract(outerCrossDy, 0.0, outerRootX), 1.0, outerLineLengthSq);
        final double outerRootY = mulDiv(MathUtils.abs(outerLineDy), outerRoot, 1.0);
        final double outerCrossDx = mulDiv(outerCross, outerLineDx, -1.0);
        final double outerY1 = addDivide(outerCrossDx, outerRootY, outerLineLengthSq);
        final double outerY2 = mulDiv(addSubtract(outerCrossDx, 0.0, outerRootY), 1.0, outerLineLengthSq);
        // Each candidate is measured against the edge's end, the outer head point. When
        // outerDistDiff is positive, candidate 1 is nearer and is chosen; a tie falls to candidate
        // 2.
        final double outerDistX1 = addSubtract(outerLineEndX, 0.0, outerX1);
        final double outerDistX2 = addSubtract(outerLineEndX, 0.0, outerX2);
        final double outerDistY1 = addSubtract(outerLineEndY, 0.0, outerY1);
        final double outerDistY2 = addSubtract(outerLineEndY, 0.0, outerY2);
        final double outerDist1 = magnitude3(outerDistX1, outerDistY1, 0.0);
        final double outerDistDiff = addSubtract(magnitude3(outerDistX2, outerDistY2, 0.0), 0.0, outerDist1);
        final double outerHitScaledX = selectBySign(outerDistDiff, outerX1, outerX2);
        final double outerHitScaledY = selectBySign(outerDistDiff, outerY1, outerY2);
        // The circle hit is stretched back onto the ellipse by radiusX/radius and radiusY/radius,
        // then moved to bounds coordinates.
        final double outerHitDx = mulDiv(outerHitScaledX, outerRadiusX, outerRadius);
        final double outerHitDy = mulDiv(outerHitScaledY, outerRadiusY, outerRadius);
        final double outerHitX = addSubtract((getContext().getBounds().getWidth() / 2.0), outerHitDx, 0.0);
        final double outerHitY = addSubtract((getContext().getBounds().getHeight() / 2.0), outerHitDy, 0.0);

        // Where the arrow head edge meets the inner ellipse
        final double innerLineStartX = mulDiv(innerHeadDx, innerRadius, innerRadiusX);
        final double innerLineStartY = mulDiv(innerHeadDy, innerRadius, innerRadiusY);
        final double innerLineEndX = mulDiv(outerHeadDx, innerRadius, innerRadiusX);
        final double innerLineEndY = mulDiv(outerHeadDy, innerRadius, innerRadiusY);
        final double innerLineDx = addSubtract(innerLineEndX, 0.0, innerLineStartX);
        final double innerLineDy = addSubtract(innerLineEndY, 0.0, innerLineStartY);
        final double innerLineLength = magnitude3(innerLineDx, innerLineDy, 0.0);
        final double innerCross = addSubtract(mulDiv(innerLineStartX, innerLineEndY, 1.0), 0.0,
                mulDiv(innerLineEndX, innerLineStartY, 1.0));
        final double innerLineRadiusSq = mulDiv(innerRadius, innerRadius, 1.0);
        final double innerLineLengthSq = mulDiv(innerLineLength, innerLineLength, 1.0);
        final double innerRoot = MathUtils.sqrt(MathUtils.max(addSubtract(mulDiv(innerLineRadiusSq,
                innerLineLengthSq, 1.0), 0.0, mulDiv(innerCross, innerCross, 1.0)), 0.0));
        final double innerRootX = mulDiv(mulDiv(lineSign, innerLineDx, 1.0), innerRoot, 1.0);
        final double innerCrossDy = mulDiv(innerCross, innerLineDy, 1.0);
        final double innerX1 = addDivide(innerCrossDy, innerRootX, innerLineLengthSq);
        final double innerX2 = mulDiv(addSubtract(innerCrossDy, 0.0, innerRootX), 1.0, innerLineLengthSq);
        final double innerRootY = mulDiv(MathUtils.abs(innerLineDy), innerRoot, 1.0);
        final double innerCrossDx = mulDiv(innerCross, innerLineDx, -1.0);
        final double innerY1 = addDivide(innerCrossDx, innerRootY, innerLineLengthSq);
        final double innerY2 = mulDiv(addSubtract(innerCrossDx, 0.0, innerRootY), 1.0, innerLineLengthSq);
        // Unlike the outer solve, candidates are measured against the line start, the inner head
        // point. So the hit nearest the inner edge is kept.
        final double innerDistX1 = addSubtract(innerLineStartX, 0.0, innerX1);
        final double innerDistX2 = addSubtract(innerLineStartX, 0.0, innerX2);
        final double innerDistY1 = addSubtract(innerLineStartY, 0.0, innerY1);
        final double innerDistY2 = addSubtract(innerLineStartY, 0.0, innerY2);
        final double innerDist1 = magnitude3(innerDistX1, innerDistY1, 0.0);
        final double innerDistDiff = addSubtract(magnitude3(innerDistX2, innerDistY2, 0.0), 0.0, innerDist1);
        final double innerHitScaledX = selectBySign(innerDistDiff, innerX1, innerX2);
        final double innerHitScaledY = selectBySign(innerDistDiff, innerY1, innerY2);
        final double innerHitDx = mulDiv(innerHitScaledX, innerRadiusX, innerRadius);
        final double innerHitDy = mulDiv(innerHitScaledY, innerRadiusY, innerRadius);
        final double innerHitX = addSubtract((getContext().getBounds().getWidth() / 2.0), innerHitDx, 0.0);
        final double innerHitY = addSubtract((getContext().getBounds().getHeight() / 2.0), innerHitDy, 0.0);

        // Tail end of the arrow
        final double startSinTerm = scaleBySinAngle(middleRadiusX, startAngle);
        final double startCosTerm = scaleByCosAngle(middleRadiusY, startAngle);
        final double startDx = projectCos(middleRadiusX, startCosTerm, startSinTerm);
        final double startDy = projectSin(middleRadiusY, startCosTerm, startSinTerm);
        final double startX = addSubtract((getContext().getBounds().getWidth() / 2.0), startDx, 0.0);
        final double startY = addSubtract((getContext().getBounds().getHeight() / 2.0), startDy, 0.0);
        final double tailAngle = addSubtract(startAngle, 0.0, adjust2);
        final double tailSinTerm = scaleBySinAngle(middleRadiusX, tailAngle);
        final double tailCosTerm = scaleByCosAngle(middleRadiusY, tailAngle);
        final double tailDx = projectCos(middleRadiusX, tailCosTerm, tailSinTerm);
        final double tailDy = projectSin(middleRadiusY, tailCosTerm, tailSinTerm);
        final double tailX = addSubtract((getContext().getBounds().getWidth() / 2.0), tailDx, 0.0);
        final double tailY = addSubtract((getContext().getBounds().getHeight() / 2.0), tailDy, 0.0);
        final double outerTailOffsetX = scaleByCosAngle(headThickness, tailAngle);
        final double outerTailOffsetY = scaleBySinAngle(headThickness, tailAngle);
        final double outerTailX = addSubtract(startX, outerTailOffsetX, 0.0);
        final double outerTailY = addSubtract(startY, outerTailOffsetY, 0.0);
        final double innerTailOffsetX = scaleByCosAngle(headThickness, tailAngle);
        final double innerTailOffsetY = scaleBySinAngle(headThickness, tailAngle);
        final double innerTailX = addSubtract(startX, 0.0, innerTailOffsetX);
        final double innerTailY = addSubtract(startY, 0.0, innerTailOffsetY);

        // Positive when the head is wider than the gap between the two ellipse hits
        final double headCheck = addSubtract(mulDiv(magnitude3(addSubtract(outerHitX, 0.0, innerHitX),
                addSubtract(outerHitY, 0.0, innerHitY), 0.0), 1.0, 2.0), 0.0, headThickness);
        // headCheck is half the distance between the two ellipse hits minus headThickness. When it
        // is positive, the ellipse hits are used for the head edges; otherwise the plain offset
        // points are used.
        final double outerArrowX = selectBySign(headCheck, outerHitX, outerHeadX);
        final double outerArrowY = selectBySign(headCheck, outerHitY, outerHeadY);
        final double innerArrowX = selectBySign(headCheck, innerHitX, innerHeadX);
        final double innerArrowY = selectBySign(headCheck, innerHitY, innerHeadY);

        // Outer arc angles
        final double outerHitAngle = atan2(outerHitDx, outerHitDy);
        // A negative atan2 result is raised by 2.16E07 so the hit angle can be compared with
        // endAngle on a single positive range.
        final double outerHitAngleNorm = selectBySign(outerHitAngle, outerHitAngle, addSubtract(outerHitAngle, 2.16E07, 0.0));
        final double outerAngleDelta = addSubtract(outerHitAngleNorm, 0.0, endAngle);
        // The outer arc starts before startAngle by the same wrapped gap that separates the outer
        // hit from endAngle, so both ends of the band are shortened alike.
        final double outerArcStartRaw = addSubtract(startAngle, 0.0, selectBySign(outerAngleDelta, outerAngleDelta,
                addSubtract(outerAngleDelta, 2.16E07, 0.0)));
        final double outerArcStart = selectBySign(outerArcStartRaw, outerArcStartRaw, addSubtract(outerArcStartRaw, 2.16E07, 0.0));
        final double outerArcSweepRaw = addSubtract(outerHitAngleNorm, 0.0, outerArcStart);
        // The sweep from arc start to the outer hit is wrapped to be non-negative, so the outer
        // arc always runs forward.
        final double outerArcSweep = selectBySign(outerArcSweepRaw, outerArcSweepRaw, addSubtract(outerArcSweepRaw, 2.16E07, 0.0));

        // Inner arc angles
        final double innerHitAngle = atan2(innerHitDx, innerHitDy);
        final double innerHitAngleNorm = selectBySign(innerHitAngle, innerHitAngle, addSubtract(innerHitAngle, 2.16E07, 0.0));
        final double innerAngleDelta = addSubtract(innerHitAngleNorm, 0.0, endAngle);
        // Here a positive delta is shifted down by 2.16E07, the opposite of the outer case,
        // because the inner arc is traversed backwards.
        final double innerArcEndRaw = addSubtract(startAngle, 0.0, selectBySign(innerAngleDelta,
                addSubtract(innerAngleDelta, 0.0, 2.16E07), innerAngleDelta));
        final double innerArcEndShifted = addSubtract(innerArcEndRaw, 0.0, 2.16E07);
        // If subtracting 2.16E07 still leaves a positive value, the shifted angle is kept;
        // otherwise the raw one is. This keeps innerArcEnd below 2.16E07.
        final double innerArcEnd = selectBySign(innerArcEndShifted, innerArcEndShifted, innerArcEndRaw);
        final double innerArcSweepRaw = addSubtract(innerArcEnd, 0.0, innerHitAngleNorm);
        // A positive sweep is lowered by 2.16E07, so innerArcSweep is never positive. The inner
        // arc therefore runs from the hit back toward the tail.
        final double innerArcSweep = selectBySign(innerArcSweepRaw, addSubtract(innerArcSweepRaw, 0.0, 2.16E07), innerArcSweepRaw);

        // The outer arc's start point is placed on the outer ellipse so that the line at 238 ends
        // exactly where the arc at 239 begins.
        final double outerArcSinTerm = scaleBySinAngle(outerRadiusX, outerArcStart);
        final double outerArcCosTerm = scaleByCosAngle(outerRadiusY, outerArcStart);
        final double outerArcDx = projectCos(outerRadiusX, outerArcCosTerm, outerArcSinTerm);
        final double outerArcDy = projectSin(outerRadiusY, outerArcCosTerm, outerArcSinTerm);
        final double outerArcStartX = addSubtract((getContext().getBounds().getWidth() / 2.0), outerArcDx, 0.0);
        final double outerArcStartY = addSubtract((getContext().getBounds().getHeight() / 2.0), outerArcDy, 0.0);
        final double innerArcSinTerm = scaleBySinAngle(innerRadiusX, innerArcEnd);
        final double innerArcCosTerm = scaleByCosAngle(innerRadiusY, innerArcEnd);
        final double innerArcDx = projectCos(innerRadiusX, innerArcCosTerm, innerArcSinTerm);
        final double innerArcDy = projectSin(innerRadiusY, innerArcCosTerm, innerArcSinTerm);
        final double innerArcEndX = addSubtract((getContext().getBounds().getWidth() / 2.0), innerArcDx, 0.0);
        final double innerArcEndY = addSubtract((getContext().getBounds().getHeight() / 2.0), innerArcDy, 0.0);
        // The tail uses the same headCheck choice as the head: arc end points when positive,
        // otherwise the tail offset points. This keeps both ends consistent.
        final double outerTailArrowX = selectBySign(headCheck, outerArcStartX, outerTailX);
        final double outerTailArrowY = selectBySign(headCheck, outerArcStartY, outerTailY);
        final double innerTailArrowX = selectBySign(headCheck, innerArcEndX, innerTailX);
        final double innerTailArrowY = selectBySign(headCheck, innerArcEndY, innerTailY);
        addSubtract(tailAngle, 0.0, 5.4E06);
        addSubtract(headAngle, 5.4E06, 0.0);
        addSubtract(headAngle, 1.08E07, 0.0);
        addSubtract(tailAngle, 1.08E07, 0.0);

        // Text rectangle
        final double textOffsetX = scaleByCosAngle(outerRadiusX, 2.7E06);
        // The text offsets use one fixed angle on the outer ellipse. Left and right, and top and
        // bottom, mirror each other about the bounds centre.
        final double textOffsetY = scaleBySinAngle(outerRadiusY, 2.7E06);
        final double textLeft = addSubtract((getContext().getBounds().getWidth() / 2.0), 0.0, textOffsetX);
        final double textRight = addSubtract((getContext().getBounds().getWidth() / 2.0), textOffsetX, 0.0);
        final double textTop = addSubtract((getContext().getBounds().getHeight() / 2.0), 0.0, textOffsetY);
        final double textBottom = addSubtract((getContext().getBounds().getHeight() / 2.0), textOffsetY, 0.0);

        // The new path is bound to the same context whose bounds were used above.
        DataLabels createdPath = new DataLabels(getContext());

        // The segment is sized to the bounds and opened before moveTo, so every drawing call that
        // follows belongs to it.
        createdPath.addSegment(getContext().getBounds().getWidth(), getContext().getBounds().getHeight(), 0, false, true);
        createdPath.moveTo(tailX, tailY);
        createdPath.lineTo(outerTailArrowX, outerTailArrowY);
        // The pen must sit on the outer arc's start point here, because arcTo continues from the
        // current point.
        createdPath.lineTo(outerArcStartX, outerArcStartY);
        createdPath.arcTo(outerRadiusY, outerRadiusX, outerArcStart, outerArcSweep);
        createdPath.lineTo(outerArrowX, outerArrowY);
        createdPath.lineTo(headX, headY);
        // After the head tip, the outline returns along the inner edge to the inner ellipse hit.
        // The backward inner arc then starts from that point.
        createdPath.lineTo(innerArrowX, innerArrowY);
        createdPath.lineTo(innerHitX, innerHitY);
        createdPath.arcTo(innerRadiusY, innerRadiusX, innerHitAngleNorm, innerArcSweep);
        createdPath.lineTo(innerTailArrowX, innerTailArrowY);
        createdPath.closeFigure();
        createdPath.setTransform(new GuideValues(textLeft, textTop, textRight, textBottom));
        return createdPath;
    }
}
