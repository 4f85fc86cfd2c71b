/*
 * Computes a box centred on the shape's midpoint and uses it as the path's Bounds. Its half
 * extents are scaleByCosAngle of half the width and scaleBySinAngle of half the height, both at
 * one shared angle constant. The path starts at the bottom centre, chains four quadTo calls whose
 * radii come from half the size, and ends with two lines to the right edge.
 */
package com.belvovio.signature.internal.geometry.presets;

/**
 * Provides path builder for CrossPath shape
 */
public class CrossPath extends PresetGeometry {
    public CrossPath(ShapeFrame context) {
        super(context);
    }

    /**
     * @return the built path
     */
    @Override
    public GraphicsPath2 buildPath() {
        final double cosOffsetX = scaleByCosAngle(getContext().getSize().getLeft() / 2, 2700000);
        final double sinOffsetY = scaleBySinAngle(getContext().getSize().getTop() / 2, 2700000);
        // Left and right pass the same offset in swapped argument positions, as do top and bottom
        // below, so each pair is built around the same centre value.
        final double boundsLeft = addSubtract(getContext().getSize().getLeft() / 2, 0, cosOffsetX);
        final double boundsRight = addSubtract(getContext().getSize().getLeft() / 2, cosOffsetX, 0);
        final double boundsTop = addSubtract(getContext().getSize().getTop() / 2, 0, sinOffsetY);
        final double boundsBottom = addSubtract(getContext().getSize().getTop() / 2, sinOffsetY, 0);
        // Unlike the three quadTo calls before it, the last one takes this computed value instead
        // of a constant, so it changes with the width-to-height ratio.
        final double sweepAngle = angleFromAtan2((getContext().getSize().getLeft()), (getContext().getSize().getTop()));
        final GraphicsPath2 path = new GraphicsPath2(this.getContext());
        path.addSegment((getContext().getSize().getLeft()), (getContext().getSize().getTop()), 0, false, true);
        path.moveTo((getContext().getSize().getLeft() / 2), (getContext().getSize().getTop()));
        path.quadTo((getContext().getSize().getTop() / 2), (getContext().getSize().getLeft() / 2), 5400000, 5400000);
        path.quadTo((getContext().getSize().getTop() / 2), (getContext().getSize().getLeft() / 2), 10800000, 5400000);
        path.quadTo((getContext().getSize().getTop() / 2), (getContext().getSize().getLeft() / 2), 16200000, 5400000);
        path.quadTo((getContext().getSize().getTop() / 2), (getContext().getSize().getLeft() / 2), 0, sweepAngle);
        path.lineTo((getContext().getSize().getLeft()), boundsBottom);
        path.lineTo((getContext().getSize().getLeft()), (getContext().getSize().getTop()));
        path.closeFigure();
        path.setTransform(new Bounds(boundsLeft, boundsTop, boundsRight, boundsBottom));
        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter adjustValueSetter) {

    }
}
