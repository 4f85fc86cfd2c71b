/*
 * Builds a two-figure path for the coupled bevel preset from the shape size and two adjust values.
 * adj2 is clamped to 0..100000 first because the upper bound for adj1 is computed from it; adj1
 * then gives the radius, and the radius together with adj2 gives the y of the first line in each
 * figure. Both figures trace the same commands, and a Bounds built from scaleByCosAngle and
 * scaleBySinAngle results becomes the path transform. Defaults are 8333 for adj1 and 50000 for
 * adj2.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.core.drawing.shapes.ms.System.MathUtils;

public class CoupledBevelGeometry extends GeometryBuilderBase {
    public CoupledBevelGeometry(ShapeContext c) {
        super(c);
    }

    @Override
    public GraphicsPath2 buildPath() {
        double adjust2 = clamp(0, getAdjustValues().getAdjustValue("adj2"), 100000);
        // adj1's upper bound is built from the smaller of addSubtract(100000, 0, adjust2) and
        // adjust2, then from the height and the smaller side, so it depends on both adj2 and the
        // shape's proportions.
        double limit = mulDiv(
                mulDiv(MathUtils.minDouble(addSubtract(100000, 0, adjust2), adjust2), 1, 2),
                getContext().getSize().posY(),
                MathUtils.minDouble(getContext().getSize().posY(), getContext().getSize().posX()));
        double adjust1 = clamp(0, getAdjustValues().getAdjustValue("adj1"), limit);
        double radius = mulDiv(
                MathUtils.minDouble(getContext().getSize().posY(), getContext().getSize().posX()), adjust1, 100000);
        // arc is the y of the first lineTo in each figure; the second lineTo goes to y radius.
        double arc = addSubtract(mulDiv(getContext().getSize().posY(), adjust2, 100000), radius, 0);
        // dx comes from half the width, where SimpleBevelGeometry uses the full width; dx, dy,
        // right, top and bottom feed only the final Bounds.
        double dx = scaleByCosAngle(getContext().getSize().posX() / 2, 45 * 60000);
        double dy = scaleBySinAngle(radius, 45 * 60000);
        double right = addSubtract(getContext().getSize().posX(), 0, dx);
        double top = addSubtract(radius, 0, dy);
        double bottom = addSubtract(getContext().getSize().posY(), dy, radius);

        GraphicsPath2 path = new GraphicsPath2(getContext());
        path.addSegment(getContext().getSize().posX(), getContext().getSize().posY(), 0, false,
                false);
        path.moveTo(getContext().getSize().posX(), getContext().getSize().posY());
        path.quadTo(radius, getContext().getSize().posX() / 2, 90 * 60000, 90 * 60000);
        path.lineTo(getContext().getSize().posX() / 2, arc);
        path.quadTo(radius, getContext().getSize().posX() / 2, 0, -90 * 60000);
        path.quadTo(radius, getContext().getSize().posX() / 2, 90 * 60000, -90 * 60000);
        path.lineTo(getContext().getSize().posX() / 2, radius);
        path.quadTo(radius, getContext().getSize().posX() / 2, 180 * 60000, 90 * 60000);

        path.closeFigure();
        // The second figure repeats the first command for command; only the addSegment arguments
        // differ, and it is not closed before setTransform.
        path.addSegment(getContext().getSize().posX(), getContext().getSize().posY(), 5, false,
                true);
        path.moveTo(getContext().getSize().posX(), getContext().getSize().posY());
        path.quadTo(radius, getContext().getSize().posX() / 2, 90 * 60000, 90 * 60000);
        path.lineTo(getContext().getSize().posX() / 2, arc);
        path.quadTo(radius, getContext().getSize().posX() / 2, 0, -90 * 60000);
        path.quadTo(radius, getContext().getSize().posX() / 2, 90 * 60000, -90 * 60000);
        path.lineTo(getContext().getSize().posX() / 2, radius);
        path.quadTo(radius, getContext().getSize().posX() / 2, 180 * 60000, 90 * 60000);

        // The Bounds runs from x right to the full width and from y top to bottom.
        path.setTransform(new Bounds(right, top, getContext().getSize().posX(), bottom));
        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustmentMap adjustments) {
        adjustments.defineAdjustValue("adj1", 8333);
        adjustments.defineAdjustValue("adj2", 50000);
    }
}
