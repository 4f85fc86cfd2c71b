/*
 * Computes a closed outline of nine teeth spaced evenly around an ellipse centred in the frame,
 * and supplies defaults for the two adjust values it reads. buildPath reads the frame size and the
 * clamped adjust values, then derives the tooth depth, the tooth width, the ellipse radii and the
 * angular half-span of a tooth base. It computes the base and tip corners of teeth 1 to 4 and
 * tooth 9 directly, and gets the other four teeth by reflecting teeth 1 to 4 across the vertical
 * centre line. The corners are then joined in drawing order, with elliptical arcs between
 * neighbouring teeth, into one figure with a text rectangle.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.dotnet.System.MathUtils;

/**
 * Holds no fields of its own, so every buildPath call recomputes all points from the current frame
 * size and adjust values.
 */
public class ComponentSink extends GeometryBuilderBase {

    /**
     * The frame passed here is what getFrame() returns, and its size is the only geometry input to
     * buildPath.
     */
    public ComponentSink(ShapeFrame frame) {
        super(frame);
    }

    @Override
    public GraphicsPath2 buildPath() {
        // Numeric suffixes 1 to 4 and 9 name the tooth a value belongs to, and the mirror values
        // are reflections of tooth 1 to 4 points. Every value is a double in the frame's
        // coordinate units, except the angle values.
        double adjust1;
        double adjust2;
        double outerDepth;
        double sideWidth;
        double halfDepthAndWidth;
        double radiusY;
        double radiusX;
        double baseAngle;
        double startAngle1;
        double endAngle1;
        double startPolar1;
        double startRadius1;
        double startOffsetX1;
        double startOffsetY1;
        double startX1;
        double startY1;
        double endPolar1;
        double endRadius1;
        double endOffsetX1;
        double endOffsetY1;
        double endX1;
        double endY1;
        double chordX1;
        double chordY1;
        double chordAngle1;
        double sideOffsetX1;
        double sideOffsetY1;
        double endSideX1;
        double endSideY1;
        double startSideX1;
        double startSideY1;
        double outerOffsetY1;
        double outerOffsetX1;
        double endOuterY1;
        double endOuterX1;
        double startOuterY1;
        double startOuterX1;
        double startAngle2;
        double endAngle2;
        double startPolar2;
        double startRadius2;
        double startOffsetX2;
        double startOffsetY2;
        double startX2;
        double startY2;
        double endPolar2;
        double endRadius2;
        double endOffsetX2;
        double endOffsetY2;
        double endX2;
        double endY2;
        double chordX2;
        double chordY2;
        double chordAngle2;
        double sideOffsetX2;
        double sideOffsetY2;
        double endSideX2;
        double endSideY2;
        double startSideX2;
        double startSideY2;
        double outerOffsetY2;
        double outerOffsetX2;
        double endOuterY2;
        double endOuterX2;
        double startOuterY2;
        double startOuterX2;
        double arcSweep1;
        double startAngle3;
        double endAngle3;
        double startPolar3;
        double startRadius3;
        double startOffsetX3;
        double startOffsetY3;
        double startX3;
        double startY3;
        double endPolar3;
        double endRadius3;
        double endOffsetX3;
        double endOffsetY3;
        double endX3;
        double endY3;
        double chordX3;
        double chordY3;
        double chordAngle3;
        double sideOffsetX3;
        double sideOffsetY3;
        double endSideX3;
        double endSideY3;
        double startSideX3;
        double startSideY3;
        double outerOffsetY3;
        double outerOffsetX3;
        double endOuterY3;
        double endOuterX3;
        double startOuterY3;
        double startOuterX3;
        double arcSweep2;
        double startAngle4;
        double endAngle4;
        double startPolar4;
        double startRadius4;
        double startOffsetX4;
        double startOffsetY4;
        double startX4;
        double startY4;
        double endPolar4;
        double endRadius4;
        double endOffsetX4;
        double endOffsetY4;
        double endX4;
        double endY4;
        double chordX4;
        double chordY4;
        double chordAngle4;
        double sideOffsetX4;
        double sideOffsetY4;
        double endSideX4;
        double endSideY4;
        double startSideX4;
        double startSideY4;
        double outerOffsetY4;
        double outerOffsetX4;
        double endOuterY4;
        double endOuterX4;
        double startOuterY4;
        double startOuterX4;
        double arcSweep3;
        double startAngle5;
        double endAngle5;
        double startPolar5;
        double endPolar5;
        double mirrorStartX4;
        double mirrorStartOuterX4;
        double mirrorEndOuterX4;
        double arcSweep4;
        double endAngle6;
        double endPolar6;
        double mirrorStartX3;
        double mirrorStartOuterX3;
        double mirrorEndOuterX3;
        double endAngle7;
        double endPolar7;
        double mirrorStartX2;
        double mirrorStartOuterX2;
        double mirrorEndOuterX2;
        double endAngle8;
        double endPolar8;
        double mirrorEndX1;
        double mirrorStartX1;
        double mirrorStartOuterX1;
        double mirrorEndOuterX1;
        double startAngle9;
        double endAngle9;
        double endPolar9;
        double endRadius9;
        double endOffsetX9;
        double endOffsetY9;
        double endX9;
        double endY9;
        double startPolar9;
        double mirrorEndX9;
        double endShiftedX9;
        double mirrorShiftedX9;
        double endOuterY9;
        double arcSweep5;
        double outerMidX1;
        double outerMidX2;
        double outerMidX3;
        double outerMidX4;

        // Clamping keeps adj1 within 0..20000 and adj2 within 0..2679. With the 100000 divisor
        // below, tooth depth stays within 20% and tooth width within 2.679% of the shorter frame
        // side.
        adjust1 = clamp(0, getAdjustValues().getAdjustValue("adj1"), 20000);
        adjust2 = clamp(0, getAdjustValues().getAdjustValue("adj2"), 2679);

        // Example for a 200 wide by 100 high frame with the default adj1 of 10000: the shorter
        // side is 100, so outerDepth = 100 * 10000 / 100000 = 10.
        outerDepth = mulDiv(MathUtils.minDouble(getFrame().getSize().getHeight(), getFrame().getSize().getWidth()), adjust1, 100000);
        // Same example with the default adj2 of 1763: sideWidth = 100 * 1763 / 100000 = 1.763. A
        // zero adj2 gives zero width, so each side point then coincides with its base point.
        sideWidth = mulDiv(MathUtils.minDouble(getFrame().getSize().getHeight(), getFrame().getSize().getWidth()), adjust2, 100000);

        // Half the depth plus half the width; in the example 5 + 0.8815 = 5.8815.
        halfDepthAndWidth = addSubtract(mulDiv(outerDepth, 1, 2), mulDiv(sideWidth, 1, 2), 0);
        // The radii are inset by outerDepth so the teeth fit inside the frame. In the example
        // radiusY = 50 - 10 = 40 and radiusX = 100 - 10 = 90. Because outerDepth is at most 0.2 of
        // the shorter side, each radius is at least 0.3 of it and stays positive for any positive
        // frame.
        radiusY = addSubtract(getFrame().getSize().getHeight() / 2, 0, outerDepth);
        radiusX = addSubtract(getFrame().getSize().getWidth()/ 2, 0, outerDepth);
        // One radius is chosen by the sign of radiusX - radiusY (the sign is positive in the
        // example), and its angle against halfDepthAndWidth becomes the half-span placed on each
        // side of a tooth's centre angle in the next two lines.
        baseAngle = angleFromAtan2(selectBySign(addSubtract(radiusX, 0, radiusY), radiusY, radiusX), halfDepthAndWidth);
        // Tooth centres are 1.86E7, 2.1E7, 1.8E6, 4.2E6, 6.6E6, 9.0E6, 1.14E7, 1.38E7 and 1.62E7,
        // each 2.4E6 past the previous one. The step from 2.1E7 to 1.8E6 shows that a full turn is
        // 2.16E7 units, so nine steps cover it exactly.
        startAngle1 = addSubtract(1.86E7, 0, baseAngle);
        endAngle1 = addSubtract(1.86E7, baseAngle, 0);
        // The tooth angle is turned into the direction of the vector (radiusX·cos, radiusY·sin),
        // so the base point follows the ellipse's own stretch rather than a circle's.
        startPolar1 = angleFromAtan2(
                scaleByCosAngle(radiusX, startAngle1),
                scaleBySinAngle(radiusY, startAngle1)
        );
        // radiusX·radiusY divided by the length of (radiusY·cos p, radiusX·sin p) is the distance
        // from the centre to the ellipse along polar angle p. For a circle where both radii equal
        // r, it reduces to r.
        startRadius1 = mulDiv(radiusX, radiusY,
                magnitude3(
                        scaleByCosAngle(radiusY, startPolar1),
                        scaleBySinAngle(radiusX, startPolar1),
                        0
                )
        );
        // The offsets are relative to the centre, so adding half the width and height moves the
        // base point into frame coordinates.
        startOffsetX1 =scaleByCosAngle(startRadius1, startPolar1);
        startOffsetY1 = scaleBySinAngle(startRadius1, startPolar1);
        startX1 = addSubtract(getFrame().getSize().getWidth()/ 2, startOffsetX1, 0);
        startY1 = addSubtract(getFrame().getSize().getHeight() / 2, startOffsetY1, 0);
        // The end base point repeats the same three steps with endAngle1.
        endPolar1 = angleFromAtan2(
                scaleByCosAngle(radiusX, endAngle1),
                scaleBySinAngle(radiusY, endAngle1)
        );
        endRadius1 = mulDiv(radiusX, radiusY,
                magnitude3(
                        scaleByCosAngle(radiusY, endPolar1),
                        scaleBySinAngle(radiusX, endPolar1),
                        0
                )
        );
        endOffsetX1 = scaleByCosAngle(endRadius1, endPolar1);
        endOffsetY1 = scaleBySinAngle(endRadius1, endPolar1);
        endX1 = addSubtract(getFrame().getSize().getWidth()/ 2, endOffsetX1, 0);
        endY1 = addSubtract(getFrame().getSize().getHeight() / 2, endOffsetY1, 0);
        // The chord runs from the end base point to the start base point, and its angle orients
        // the tooth's tip.
        chordX1 = addSubtract(startX1, 0, endX1);
        chordY1 = addSubtract(startY1, 0, endY1);
        magnitude3(chordX1, chordY1, 0);
        chordAngle1 = angleFromAtan2(chordY1, chordX1);
        // The same vector is added at the end corner and subtracted at the start corner, so both
        // side points move by equal and opposite amounts and the tip stays centred on the tooth.
        sideOffsetX1 = scaleBySinAngle(sideWidth, chordAngle1);
        sideOffsetY1 = scaleByCosAngle(sideWidth, chordAngle1);
        endSideX1 = addSubtract(endX1, sideOffsetX1, 0);
        endSideY1 = addSubtract(endY1, sideOffsetY1, 0);
        startSideX1 = addSubtract(startX1, 0, sideOffsetX1);
        startSideY1 = addSubtract(startY1, 0, sideOffsetY1);
        // Both side points are shifted by one vector of length outerDepth (Y added, X subtracted).
        // The tip edge therefore stays parallel to the startSide–endSide segment.
        outerOffsetY1 = scaleBySinAngle(outerDepth, chordAngle1);
        outerOffsetX1 = scaleByCosAngle(outerDepth, chordAngle1);
        endOuterY1 = addSubtract(endSideY1, outerOffsetY1, 0);
        endOuterX1 = addSubtract(endSideX1, 0, outerOffsetX1);
        startOuterY1 = addSubtract(startSideY1, outerOffsetY1, 0);
        startOuterX1 = addSubtract(startSideX1, 0, outerOffsetX1);
        // Teeth 2 to 4 repeat tooth 1's steps with only the centre constant and suffix changed. A
        // change to the tooth formula must be made in every copy, including the shorter tooth 9
        // block.
        startAngle2 = addSubtract(2.1E7, 0, baseAngle);
        endAngle2 = addSubtract(2.1E7, baseAngle, 0);
        startPolar2 = angleFromAtan2(
                scaleByCosAngle(radiusX, startAngle2),
                scaleBySinAngle(radiusY, startAngle2)
        );
        startRadius2 = mulDiv(radiusX, radiusY,
                magnitude3(
                        scaleByCosAngle(radiusY, startPolar2),
                        scaleBySinAngle(radiusX, startPolar2),
                        0
                )
        );
        startOffsetX2 = scaleByCosAngle(startRadius2, startPolar2);
        startOffsetY2 = scaleBySinAngle(startRadius2, startPolar2);
        startX2 = addSubtract(getFrame().getSize().getWidth()/ 2, startOffsetX2, 0);
        startY2 = addSubtract(getFrame().getSize().getHeight() / 2, startOffsetY2, 0);
        endPolar2 = angleFromAtan2(
                scaleByCosAngle(radiusX, endAngle2),
                scaleBySinAngle(radiusY, endAngle2)
        );
        endRadius2 = mulDiv(radiusX, radiusY,
                magnitude3(
                        scaleByCosAngle(radiusY, endPolar2),
                        scaleBySinAngle(radiusX, endPolar2),
                        0
                )
        );
        endOffsetX2 = scaleByCosAngle(endRadius2, endPolar2);
        endOffsetY2 = scaleBySinAngle(endRadius2, endPolar2);
        endX2 = addSubtract(getFrame().getSize().getWidth()/ 2, endOffsetX2, 0);
        endY2 = addSubtract(getFrame().getSize().getHeight() / 2, endOffsetY2, 0);
        chordX2 = addSubtract(startX2, 0, endX2);
        chordY2 = addSubtract(startY2, 0, endY2);
        magnitude3(chordX2, chordY2, 0);
        chordAngle2 = angleFromAtan2(chordY2, chordX2);
        sideOffsetX2 = scaleBySinAngle(sideWidth, chordAngle2);
        sideOffsetY2 = scaleByCosAngle(sideWidth, chordAngle2);
        endSideX2 = addSubtract(endX2, sideOffsetX2, 0);
        endSideY2 = addSubtract(endY2, sideOffsetY2, 0);
        startSideX2 = addSubtract(startX2, 0, sideOffsetX2);
        startSideY2 = addSubtract(startY2, 0, sideOffsetY2);
        outerOffsetY2 = scaleBySinAngle(outerDepth, chordAngle2);
        outerOffsetX2 = scaleByCosAngle(outerDepth, chordAngle2);
        endOuterY2 = addSubtract(endSideY2, outerOffsetY2, 0);
        endOuterX2 = addSubtract(endSideX2, 0, outerOffsetX2);
        startOuterY2 = addSubtract(startSideY2, outerOffsetY2, 0);
        startOuterX2 = addSubtract(startSideX2, 0, outerOffsetX2);
        // The gap from tooth 1's end to tooth 2's start along the ellipse. The mirrored side
        // reuses it for the gap between mirrored teeth 2 and 1.
        arcSweep1 = addSubtract(startPolar2, 0, endPolar1);
        // The third centre comes after the wrap past a full turn, so startAngle3 can fall below
        // zero when baseAngle exceeds 1.8E6.
        startAngle3 = addSubtract(1.8E6, 0, baseAngle);
        endAngle3 = addSubtract(1.8E6, baseAngle, 0);
        startPolar3 = angleFromAtan2(
                scaleByCosAngle(radiusX, startAngle3),
                scaleBySinAngle(radiusY, startAngle3)
        );
        startRadius3 = mulDiv(radiusX, radiusY,
                magnitude3(
                        scaleByCosAngle(radiusY, startPolar3),
                        scaleBySinAngle(radiusX, startPolar3),
                        0
                )
        );
        startOffsetX3 = scaleByCosAngle(startRadius3, startPolar3);
        startOffsetY3 = scaleBySinAngle(startRadius3, startPolar3);
        startX3 = addSubtract(getFrame().getSize().getWidth()/ 2, startOffsetX3, 0);
        startY3 = addSubtract(getFrame().getSize().getHeight() / 2, startOffsetY3, 0);
        endPolar3 = angleFromAtan2(
                scaleByCosAngle(radiusX, endAngle3),
                scaleBySinAngle(radiusY, endAngle3)
        );
        endRadius3 = mulDiv(radiusX, radiusY,
                magnitude3(
                        scaleByCosAngle(radiusY, endPolar3),
                        scaleBySinAngle(radiusX, endPolar3),
                        0
                )
        );
        endOffsetX3 = scaleByCosAngle(endRadius3, endPolar3);
        endOffsetY3 = scaleBySinAngle(endRadius3, endPolar3);
        endX3 = addSubtract(getFrame().getSize().getWidth()/ 2, endOffsetX3, 0);
        endY3 = addSubtract(getFrame().getSize().getHeight() / 2, endOffsetY3, 0);
        chordX3 = addSubtract(startX3, 0, endX3);
        chordY3 = addSubtract(startY3, 0, endY3);
        magnitude3(chordX3, chordY3, 0);
        chordAngle3 = angleFromAtan2(chordY3, chordX3);
        sideOffsetX3 = scaleBySinAngle(sideWidth, chordAngle3);
        sideOffsetY3 = scaleByCosAngle(sideWidth, chordAngle3);
        endSideX3 = addSubtract(endX3, sideOffsetX3, 0);
        endSideY3 = addSubtract(endY3, sideOffsetY3, 0);
        startSideX3 = addSubtract(startX3, 0, sideOffsetX3);
        startSideY3 = addSubtract(startY3, 0, sideOffsetY3);
        outerOffsetY3 = scaleBySinAngle(outerDepth, chordAngle3);
        outerOffsetX3 = scaleByCosAngle(outerDepth, chordAngle3);
        endOuterY3 = addSubtract(endSideY3, outerOffsetY3, 0);
        endOuterX3 = addSubtract(endSideX3, 0, outerOffsetX3);
        startOuterY3 = addSubtract(startSideY3, outerOffsetY3, 0);
        startOuterX3 = addSubtract(startSideX3, 0, outerOffsetX3);
        // The gap from tooth 2 to tooth 3, reused for the gap between mirrored teeth 3 and 2.
        arcSweep2 = addSubtract(startPolar3, 0, endPolar2);
        // Tooth 4 is the last tooth built in full; the next four teeth are reflections.
        startAngle4 = addSubtract(4.2E6, 0, baseAngle);
        endAngle4 = addSubtract(4.2E6, baseAngle, 0);
        startPolar4 = angleFromAtan2(
                scaleByCosAngle(radiusX, startAngle4),
                scaleBySinAngle(radiusY, startAngle4)
        );
        startRadius4 = mulDiv(radiusX, radiusY,
                magnitude3(
                        scaleByCosAngle(radiusY, startPolar4),
                        scaleBySinAngle(radiusX, startPolar4),
                        0
                )
        );
        startOffsetX4 = scaleByCosAngle(startRadius4, startPolar4);
        startOffsetY4 = scaleBySinAngle(startRadius4, startPolar4);
        startX4 = addSubtract(getFrame().getSize().getWidth()/ 2, startOffsetX4, 0);
        startY4 = addSubtract(getFrame().getSize().getHeight() / 2, startOffsetY4, 0);
        endPolar4 = angleFromAtan2(
                scaleByCosAngle(radiusX, endAngle4),
                scaleBySinAngle(radiusY, endAngle4)
        );
        endRadius4 = mulDiv(radiusX, radiusY,
                magnitude3(
                        scaleByCosAngle(radiusY, endPolar4),
                        scaleBySinAngle(radiusX, endPolar4),
                        0
                )
        );
        endOffsetX4 = scaleByCosAngle(endRadius4, endPolar4);
        endOffsetY4 = scaleBySinAngle(endRadius4, endPolar4);
        endX4 = addSubtract(getFrame().getSize().getWidth()/ 2, endOffsetX4, 0);
        endY4 = addSubtract(getFrame().getSize().getHeight() / 2, endOffsetY4, 0);
        chordX4 = addSubtract(startX4, 0, endX4);
        chordY4 = addSubtract(startY4, 0, endY4);
        magnitude3(chordX4, chordY4, 0);
        chordAngle4 = angleFromAtan2(chordY4, chordX4);
        sideOffsetX4 = scaleBySinAngle(sideWidth, chordAngle4);
        sideOffsetY4 = scaleByCosAngle(sideWidth, chordAngle4);
        endSideX4 = addSubtract(endX4, sideOffsetX4, 0);
        endSideY4 = addSubtract(endY4, sideOffsetY4, 0);
        startSideX4 = addSubtract(startX4, 0, sideOffsetX4);
        startSideY4 = addSubtract(startY4, 0, sideOffsetY4);
        outerOffsetY4 = scaleBySinAngle(outerDepth, chordAngle4);
        outerOffsetX4 = scaleByCosAngle(outerDepth, chordAngle4);
        endOuterY4 = addSubtract(endSideY4, outerOffsetY4, 0);
        endOuterX4 = addSubtract(endSideX4, 0, outerOffsetX4);
        startOuterY4 = addSubtract(startSideY4, outerOffsetY4, 0);
        startOuterX4 = addSubtract(startSideX4, 0, outerOffsetX4);
        // The gap from tooth 3 to tooth 4, reused for the gap between mirrored teeth 4 and 3.
        arcSweep3 = addSubtract(startPolar4, 0, endPolar3);
        // Reflection across the vertical line maps an angle a to half a turn minus a. Tooth 5's
        // centre is 6.6E6 = 1.08E7 - 4.2E6, so tooth 5 is tooth 4's mirror, and only its polar
        // angles are needed, for the arcs.
        startAngle5 = addSubtract(6.6E6, 0, baseAngle);
        endAngle5 = addSubtract(6.6E6, baseAngle, 0);
        startPolar5 = angleFromAtan2(
                scaleByCosAngle(radiusX, startAngle5),
                scaleBySinAngle(radiusY, startAngle5)
        );
        endPolar5 = angleFromAtan2(
                scaleByCosAngle(radiusX, endAngle5),
                scaleBySinAngle(radiusY, endAngle5)
        );
        // Points mirrored about the vertical center line
        mirrorStartX4 = addSubtract(getFrame().getSize().getWidth(), 0, startX4);
        mirrorStartOuterX4 = addSubtract(getFrame().getSize().getWidth(), 0, startOuterX4);
        mirrorEndOuterX4 = addSubtract(getFrame().getSize().getWidth(), 0, endOuterX4);
        // The only gap that crosses the vertical centre line between a tooth and its own mirror,
        // so it is used once.
        arcSweep4 = addSubtract(startPolar5, 0, endPolar4);
        // Teeth 6 to 8 need only their end angles, because each arc starts at the end of the tooth
        // before it. Their centres 9.0E6, 1.14E7 and 1.38E7 mirror 1.8E6, 2.1E7 and 1.86E7 modulo
        // a full turn.
        endAngle6 = addSubtract(9.0E6, baseAngle, 0);
        endPolar6 = angleFromAtan2(
                scaleByCosAngle(radiusX, endAngle6),
                scaleBySinAngle(radiusY, endAngle6)
        );
        mirrorStartX3 = addSubtract(getFrame().getSize().getWidth(), 0, startX3);
        mirrorStartOuterX3 = addSubtract(getFrame().getSize().getWidth(), 0, startOuterX3);
        mirrorEndOuterX3 = addSubtract(getFrame().getSize().getWidth(), 0, endOuterX3);
        endAngle7 = addSubtract(1.14E7, baseAngle, 0);
        endPolar7 = angleFromAtan2(
                scaleByCosAngle(radiusX, endAngle7),
                scaleBySinAngle(radiusY, endAngle7)
        );
        mirrorStartX2 = addSubtract(getFrame().getSize().getWidth(), 0, startX2);
        mirrorStartOuterX2 = addSubtract(getFrame().getSize().getWidth(), 0, startOuterX2);
        mirrorEndOuterX2 = addSubtract(getFrame().getSize().getWidth(), 0, endOuterX2);
        endAngle8 = addSubtract(1.38E7, baseAngle, 0);
        endPolar8 = angleFromAtan2(
                scaleByCosAngle(radiusX, endAngle8),
                scaleBySinAngle(radiusY, endAngle8)
        );
        mirrorEndX1 = addSubtract(getFrame().getSize().getWidth(), 0, endX1);
        mirrorStartX1 = addSubtract(getFrame().getSize().getWidth(), 0, startX1);
        mirrorStartOuterX1 = addSubtract(getFrame().getSize().getWidth(), 0, startOuterX1);
        mirrorEndOuterX1 = addSubtract(getFrame().getSize().getWidth(), 0, endOuterX1);
        // Tooth 9's centre, 1.62E7, is its own mirror (twice it is 3.24E7, half a turn plus a full
        // turn), so the tooth is symmetric about the vertical centre line.
        startAngle9 = addSubtract(1.62E7, 0, baseAngle);
        endAngle9 = addSubtract(1.62E7, baseAngle, 0);
        endPolar9 = angleFromAtan2(
                scaleByCosAngle(radiusX, endAngle9),
                scaleBySinAngle(radiusY, endAngle9)
        );
        // Only tooth 9's end base point is computed in full; its start point comes from that by
        // reflection.
        endRadius9 = mulDiv(radiusX, radiusY,
                magnitude3(
                        scaleByCosAngle(radiusY, endPolar9),
                        scaleBySinAngle(radiusX, endPolar9),
                        0
                )
        );
        endOffsetX9 = scaleByCosAngle(endRadius9, endPolar9);
        endOffsetY9 = scaleBySinAngle(endRadius9, endPolar9);
        endX9 = addSubtract(getFrame().getSize().getWidth()/ 2, endOffsetX9, 0);
        endY9 = addSubtract(getFrame().getSize().getHeight() / 2, endOffsetY9, 0);
        // startPolar9 serves only the arc sweep into this tooth; no start point is built from it.
        startPolar9 = angleFromAtan2(
                scaleByCosAngle(radiusX, startAngle9),
                scaleBySinAngle(radiusY, startAngle9)
        );
        // Reflecting the end offset gives tooth 9's start x, and the start shares endY9.
        mirrorEndX9 = addSubtract(getFrame().getSize().getWidth()/ 2, 0, endOffsetX9);
        // The tip corners sit sideWidth inward in x from each base point, and outerDepth less in
        // y, instead of using the chord construction of teeth 1 to 4.
        endShiftedX9 = addSubtract(endX9, 0, sideWidth);
        mirrorShiftedX9 = addSubtract(mirrorEndX9, sideWidth, 0);
        endOuterY9 = addSubtract(endY9, 0, outerDepth);
        // Because tooth 9 lies on the mirror line, the gap from mirrored tooth 1 to tooth 9 equals
        // the gap from tooth 9 to tooth 1, so this sweep is used for both arcs around it.
        arcSweep5 = addSubtract(startPolar9, 0, endPolar8);
        // Midpoints of the outer corners; only the X values are kept
        outerMidX1 = addDivide(startOuterX1, endOuterX1, 2);
        addDivide(startOuterY1, endOuterY1, 2);
        outerMidX2 = addDivide(startOuterX2, endOuterX2, 2);
        addDivide(startOuterY2, endOuterY2, 2);
        outerMidX3 = addDivide(startOuterX3, endOuterX3, 2);
        addDivide(startOuterY3, endOuterY3, 2);
        outerMidX4 = addDivide(startOuterX4, endOuterX4, 2);
        addDivide(startOuterY4, endOuterY4, 2);
        addDivide(getFrame().getSize().getWidth(), 0, outerMidX4);
        addDivide(getFrame().getSize().getWidth(), 0, outerMidX3);
        addDivide(getFrame().getSize().getWidth(), 0, outerMidX2);
        addDivide(getFrame().getSize().getWidth(), 0, outerMidX1);
        {
            // Drawing order is teeth 1 to 4, then the mirrors of teeth 4 to 1, then tooth 9,
            // ending back at tooth 1's start point.
            GraphicsPath2 path = new GraphicsPath2(getFrame());
            path.initialize(getFrame().getSize().getWidth(), getFrame().getSize().getHeight(), 0, false, true);
            // Each tooth is drawn as base point, tip corner, tip corner, base point, followed by
            // an arc to the next tooth.
            path.moveTo(startX1, startY1);
            path.lineTo(startOuterX1, startOuterY1);
            path.lineTo(endOuterX1, endOuterY1);
            path.lineTo(endX1, endY1);
            // The arc begins at the polar angle of the point just reached and sweeps across the
            // gap to the next tooth's start.
            path.arcTo(radiusY, radiusX, endPolar1, arcSweep1);
            path.lineTo(startOuterX2, startOuterY2);
            path.lineTo(endOuterX2, endOuterY2);
            path.lineTo(endX2, endY2);
            path.arcTo(radiusY, radiusX, endPolar2, arcSweep2);
            path.lineTo(startOuterX3, startOuterY3);
            path.lineTo(endOuterX3, endOuterY3);
            path.lineTo(endX3, endY3);
            path.arcTo(radiusY, radiusX, endPolar3, arcSweep3);
            path.lineTo(startOuterX4, startOuterY4);
            path.lineTo(endOuterX4, endOuterY4);
            path.lineTo(endX4, endY4);
            path.arcTo(radiusY, radiusX, endPolar4, arcSweep4);
            // Reflection reverses the direction of travel, so mirrored teeth are walked from end
            // corner to start corner, and their Y values are reused unchanged.
            path.lineTo(mirrorEndOuterX4, endOuterY4);
            path.lineTo(mirrorStartOuterX4, startOuterY4);
            path.lineTo(mirrorStartX4, startY4);
            // The gap sweeps are reused in reverse order (3, 2, 1), which the mirror symmetry
            // makes equal to the gaps on this side.
            path.arcTo(radiusY, radiusX, endPolar5, arcSweep3);
            path.lineTo(mirrorEndOuterX3, endOuterY3);
            path.lineTo(mirrorStartOuterX3, startOuterY3);
            path.lineTo(mirrorStartX3, startY3);
            path.arcTo(radiusY, radiusX, endPolar6, arcSweep2);
            path.lineTo(mirrorEndOuterX2, endOuterY2);
            path.lineTo(mirrorStartOuterX2, startOuterY2);
            path.lineTo(mirrorStartX2, startY2);
            path.arcTo(radiusY, radiusX, endPolar7, arcSweep1);
            path.lineTo(mirrorEndOuterX1, endOuterY1);
            path.lineTo(mirrorStartOuterX1, startOuterY1);
            path.lineTo(mirrorStartX1, startY1);
            // The arc into tooth 9 uses arcSweep5 and ends at the reflected start point built from
            // endOffsetX9.
            path.arcTo(radiusY, radiusX, endPolar8, arcSweep5);
            path.lineTo(mirrorShiftedX9, endOuterY9);
            path.lineTo(endShiftedX9, endOuterY9);
            path.lineTo(endX9, endY9);
            // The last arc runs from tooth 9's end back toward tooth 1, and closeFigure then joins
            // the figure to its starting point.
            path.arcTo(radiusY, radiusX, endPolar9, arcSweep5);
            path.closeFigure();
            // The rectangle is built from the x positions of tooth 1's end point and its mirror,
            // and the y positions of tooth 1's and tooth 3's end points.
            path.setTextRectangle(new GeometryRectangle(mirrorEndX1, endY1, endX1, endY3));
            return path;
        }
    }

    /**
     * Both defaults fall inside the clamp ranges in buildPath. On a 100 by 100 frame they give a
     * depth of 10 and a width of 1.763.
     */
    @Override
    protected void defineAdjustDefaults(AdjustmentMap defaults) {
        defaults.defineAdjustValue("adj1", 10000);
        defaults.defineAdjustValue("adj2", 1763);
    }
}
