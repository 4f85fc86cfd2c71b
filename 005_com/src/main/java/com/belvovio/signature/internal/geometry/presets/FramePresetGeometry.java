/*
 * Builds a sheet outline whose top-right and bottom-left corners curl over, all sized by one
 * adjust value through roll and its half and quarter. The path is made of three segments, added in
 * this order, that differ in addSegment's third argument and last flag. The first holds the body
 * and one curl, the second repeats that curl and adds the other, and the third redraws the outline
 * plus the open inner curl lines. Many figures share the same points, so moving one point usually
 * means editing it in several segments.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.dotnet.System.MathUtils;

public class FramePresetGeometry extends GeometryBuilderBase {
    public FramePresetGeometry(ShapeFrame context) {
        super(context);
    }

    @Override
    public GraphicsPath2 buildPath() {
        // adj is held to 0..25000, so roll is at most a quarter of the shorter side. With shorter
        // side 1000 and the default 12500, roll is 125, halfRoll 62.5, quarterRoll 31.25,
        // rollOuter 187.5 and doubleRoll 250.
        double adj = clamp(0.0, getAdjustValues().getAdjustValue("adj"), 25000.0);
        double roll = mulDiv(MathUtils.minDouble(getContext().getSize().getHeight(),
                getContext().getSize().getWidth()), adj, 100000.0);
        double halfRoll = mulDiv(roll, 1.0, 2.0);
        double quarterRoll = mulDiv(roll, 1.0, 4.0);
        double rollOuter = addSubtract(roll, halfRoll, 0.0);
        double doubleRoll = addSubtract(roll, roll, 0.0);
        double rightRollX = addSubtract(getContext().getSize().getWidth(), 0.0, roll);
        double rightHalfRollX = addSubtract(getContext().getSize().getWidth(), 0.0, halfRoll);
        addSubtract(rightRollX, 0.0, halfRoll);
        double bottomRollY = addSubtract(getContext().getSize().getHeight(), 0.0, roll);
        double bottomHalfRollY = addSubtract(getContext().getSize().getHeight(), 0.0, halfRoll);

        // === Define shape.
        GraphicsPath2 path = new GraphicsPath2(getContext());
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, false);
        path.moveTo(halfRoll, getContext().getSize().getHeight());
        path.quadTo(halfRoll, halfRoll, 5.4E06, -5.4E06);
        path.lineTo(halfRoll, bottomHalfRollY);
        path.quadTo(quarterRoll, quarterRoll, 5.4E06, -1.08E07);
        path.lineTo(roll, bottomRollY);
        path.lineTo(roll, halfRoll);
        path.quadTo(halfRoll, halfRoll, 1.08E07, 5.4E06);
        path.lineTo(rightHalfRollX, 0.0);
        path.quadTo(halfRoll, halfRoll, 1.62E07, 1.08E07);
        path.lineTo(rightRollX, roll);
        path.lineTo(rightRollX, bottomHalfRollY);
        path.quadTo(halfRoll, halfRoll, 0.0, 5.4E06);
        path.closeFigure();
        // This small closed curl near the top is drawn identically again in the second segment, so
        // a change to one copy must be made to the other.
        path.moveTo(doubleRoll, halfRoll);
        path.quadTo(halfRoll, halfRoll, 0.0, 5.4E06);
        path.quadTo(quarterRoll, quarterRoll, 5.4E06, 1.08E07);
        path.closeFigure();

        // The second segment contains only the two curl interiors, near the top and bottom-left.
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 2, false, false);
        path.moveTo(doubleRoll, halfRoll);
        path.quadTo(halfRoll, halfRoll, 0.0, 5.4E06);
        path.quadTo(quarterRoll, quarterRoll, 5.4E06, 1.08E07);
        path.closeFigure();
        path.moveTo(roll, bottomHalfRollY);
        path.quadTo(halfRoll, halfRoll, 0.0, 1.62E07);
        path.quadTo(quarterRoll, quarterRoll, 1.62E07, 1.08E07);
        path.closeFigure();

        // The third segment repeats the body outline, then adds figures that are left open, drawn
        // with moveTo and no closeFigure, for the curl edges.
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
        path.moveTo(roll, bottomRollY);
        path.lineTo(roll, halfRoll);
        path.quadTo(halfRoll, halfRoll, 1.08E07, 5.4E06);
        path.lineTo(rightHalfRollX, 0.0);
        path.quadTo(halfRoll, halfRoll, 1.62E07, 1.08E07);
        path.lineTo(rightRollX, roll);
        path.lineTo(rightRollX, bottomHalfRollY);
        path.quadTo(halfRoll, halfRoll, 0.0, 5.4E06);
        path.lineTo(halfRoll, getContext().getSize().getHeight());
        path.quadTo(halfRoll, halfRoll, 5.4E06, 1.08E07);
        path.closeFigure();
        path.moveTo(rollOuter, 0.0);
        path.quadTo(halfRoll, halfRoll, 1.62E07, 1.08E07);
        path.quadTo(quarterRoll, quarterRoll, 5.4E06, 1.08E07);
        path.lineTo(doubleRoll, halfRoll);
        path.moveTo(rightRollX, roll);
        path.lineTo(rollOuter, roll);
        path.moveTo(halfRoll, bottomRollY);
        path.quadTo(quarterRoll, quarterRoll, 1.62E07, 1.08E07);
        path.lineTo(roll, bottomHalfRollY);
        path.moveTo(halfRoll, getContext().getSize().getHeight());
        path.quadTo(halfRoll, halfRoll, 5.4E06, -5.4E06);
        path.lineTo(roll, bottomRollY);

        // -------- Bounds
        path.setTransform(new Bounds(roll, roll, rightRollX, bottomHalfRollY));
        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter adjustments) {
        // The single default sets roll to an eighth of the shorter side.
        adjustments.defineAdjustValue("adj", 12500.0);
    }
}
