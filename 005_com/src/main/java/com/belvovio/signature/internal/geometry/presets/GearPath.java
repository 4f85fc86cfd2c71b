/*
 * Draws the frame rectangle, a large arc centred horizontally, and a smaller arc with a ten-point
 * stepped outline inside it, spread over five segments, each sized to the shape. Every inner
 * coordinate is an offset from circleTopY and circleLeftX, scaled from the smaller of width and
 * height, so the emblem keeps its proportions on a non-square frame. The outlines recur across
 * segments: the polygon is traced one way in the segment opened with 1 and in reverse in the
 * segments opened with 3 and 5. The rectangle opens and closes the path, and Bounds covers the
 * whole size.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.core.common.support.ms.System.MathUtils;

/**
 * Provides path builder for GearPath shape
 */
public class GearPath extends PresetGeometry {
    public GearPath(ShapeFrame context) {
        super(context);
    }

    /**
     * @return the built path
     */
    @Override
    public GraphicsPath2 buildPath() {
        // Both outerRadius and innerSize start from the smaller of height and width, so a wide or
        // tall frame does not distort the arcs or the inner outline.
        final double outerRadius = mulDiv(MathUtils.min(getContext().getSize().getTop(), getContext().getSize().getLeft()), 3.0, 8.0);
        // The outer arcs start at (width / 2, circleTopY), and every value from y1 to y5 and from
        // x1 to x4 is measured from circleTopY or circleLeftX.
        final double circleTopY = addSubtract(getContext().getSize().getTop() / 2, 0, outerRadius);
        final double circleLeftX = addSubtract(getContext().getSize().getLeft() / 2, 0, outerRadius);
        double innerSize = mulDiv(MathUtils.min(getContext().getSize().getTop(), getContext().getSize().getLeft()), 3.0, 4.0);
        final double oneThirtySecond = mulDiv(innerSize, 1.0, 32.0);
        final double fiveSixteenths = mulDiv(innerSize, 5.0, 16.0);
        final double threeEighths = mulDiv(innerSize, 3.0, 8.0);
        final double thirteenThirtySeconds = mulDiv(innerSize, 13.0, 32.0);
        final double nineteenThirtySeconds = mulDiv(innerSize, 19.0, 32.0);
        final double elevenSixteenths = mulDiv(innerSize, 11.0, 16.0);
        final double thirteenSixteenths = mulDiv(innerSize, 13.0, 16.0);
        final double sevenEighths = mulDiv(innerSize, 7.0, 8.0);
        // This line must run after the eight fractions above. It overwrites innerSize, which from
        // here on serves only as the small arc's radius, so moving it earlier would change every
        // offset.
        innerSize = mulDiv(innerSize, 3.0, 32.0);
        final double y1 = addSubtract(circleTopY, oneThirtySecond, 0);
        final double y2 = addSubtract(circleTopY, fiveSixteenths, 0);
        final double y3 = addSubtract(circleTopY, threeEighths, 0);
        final double y4 = addSubtract(circleTopY, thirteenSixteenths, 0);
        final double y5 = addSubtract(circleTopY, sevenEighths, 0);
        final double x1 = addSubtract(circleLeftX, fiveSixteenths, 0);
        final double x2 = addSubtract(circleLeftX, thirteenThirtySeconds, 0);
        final double x3 = addSubtract(circleLeftX, nineteenThirtySeconds, 0);
        final double x4 = addSubtract(circleLeftX, elevenSixteenths, 0);
        final GraphicsPath2 path = new GraphicsPath2(this.getContext());
        path.addSegment(getContext().getSize().getLeft(), getContext().getSize().getTop(), 0, false, false);
        path.moveTo(0, 0);
        path.lineTo(getContext().getSize().getLeft(), 0);
        path.lineTo(getContext().getSize().getLeft(), getContext().getSize().getTop());
        path.lineTo(0, getContext().getSize().getTop());
        path.closeFigure();
        path.moveTo(getContext().getSize().getLeft() / 2, circleTopY);
        path.quadTo(outerRadius, outerRadius, 16200000, 21600000);
        path.closeFigure();
        path.addSegment(getContext().getSize().getLeft(), getContext().getSize().getTop(), 1, false, false);
        path.moveTo(getContext().getSize().getLeft() / 2, circleTopY);
        path.quadTo(outerRadius, outerRadius, 16200000, 21600000);
        path.closeFigure();
        // This arc and the polygon after it share one segment. The polygon's ten vertices run down
        // the x1 side with a step in to x2, cross the bottom at y5 to x4, then climb through x3
        // back to y2.
        path.moveTo(getContext().getSize().getLeft() / 2, y1);
        path.quadTo(innerSize, innerSize, 16200000, 21600000);
        path.moveTo(x1, y2);
        path.lineTo(x1, y3);
        path.lineTo(x2, y3);
        path.lineTo(x2, y4);
        path.lineTo(x1, y4);
        path.lineTo(x1, y5);
        path.lineTo(x4, y5);
        path.lineTo(x4, y4);
        path.lineTo(x3, y4);
        path.lineTo(x3, y2);
        path.closeFigure();
        // Repeats the small arc and the same ten vertices as the previous segment, visited in the
        // opposite order: (x1, y2) first, then (x3, y2).
        path.addSegment(getContext().getSize().getLeft(), getContext().getSize().getTop(), 3, false, false);
        path.moveTo(getContext().getSize().getLeft() / 2, y1);
        path.quadTo(innerSize, innerSize, 16200000, 21600000);
        path.moveTo(x1, y2);
        path.lineTo(x3, y2);
        path.lineTo(x3, y4);
        path.lineTo(x4, y4);
        path.lineTo(x4, y5);
        path.lineTo(x1, y5);
        path.lineTo(x1, y4);
        path.lineTo(x2, y4);
        path.lineTo(x2, y3);
        path.lineTo(x1, y3);
        path.closeFigure();
        path.addSegment(getContext().getSize().getLeft(), getContext().getSize().getTop(), 5, false, true);
        path.moveTo(getContext().getSize().getLeft() / 2, circleTopY);
        path.quadTo(outerRadius, outerRadius, 16200000, 21600000);
        path.closeFigure();
        path.moveTo(getContext().getSize().getLeft() / 2, y1);
        path.quadTo(innerSize, innerSize, 16200000, 21600000);
        path.moveTo(x1, y2);
        path.lineTo(x3, y2);
        path.lineTo(x3, y4);
        path.lineTo(x4, y4);
        path.lineTo(x4, y5);
        path.lineTo(x1, y5);
        path.lineTo(x1, y4);
        path.lineTo(x2, y4);
        path.lineTo(x2, y3);
        path.lineTo(x1, y3);
        path.closeFigure();
        // Redraws the frame rectangle from the first segment as the final segment.
        path.addSegment(getContext().getSize().getLeft(), getContext().getSize().getTop(), 5, false, true);
        path.moveTo(0, 0);
        path.lineTo(getContext().getSize().getLeft(), 0);
        path.lineTo(getContext().getSize().getLeft(), getContext().getSize().getTop());
        path.lineTo(0, getContext().getSize().getTop());
        path.closeFigure();
        path.setTransform(new Bounds(0, 0, getContext().getSize().getLeft(), getContext().getSize().getTop()));
        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter adjustValueSetter) {

    }
}
