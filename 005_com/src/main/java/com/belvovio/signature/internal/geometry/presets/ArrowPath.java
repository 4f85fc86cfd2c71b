/*
 * Builds a drawing path on a 6 by 6 grid in three segments and maps it onto the shape through a
 * Bounds. The first and last segments hold the same closed figure, and the middle segment holds a
 * single open stroke. The Bounds spans the full width and, vertically, runs from a third of the
 * size's getTop value (its y extent) to mulDiv(height, 5, 6).
 */
package com.belvovio.signature.internal.geometry.presets;

/**
 * Provides path builder for ArrowPath shape
 */
public class ArrowPath extends PresetGeometry {
    public ArrowPath(ShapeFrame context) {
        super(context);
    }

    /**
     * @return the built path
     */
    @Override
    public GraphicsPath2 buildPath() {
        final double boundsBottom = mulDiv(getContext().getSize().getTop(), 5.0, 6.0);
        final GraphicsPath2 path = new GraphicsPath2(this.getContext());
        path.addSegment(6, 6, 0, false, false);
        path.moveTo(0, 1);
        path.quadTo(1, 3, 10800000, 10800000);
        path.lineTo(6, 5);
        path.quadTo(1, 3, 0, 10800000);
        path.closeFigure();
        path.addSegment(6, 6, 5, false, true);
        path.moveTo(6, 1);
        path.quadTo(1, 3, 0, 10800000);
        path.addSegment(6, 6, 5, false, true);
        path.moveTo(0, 1);
        path.quadTo(1, 3, 10800000, 10800000);
        path.lineTo(6, 5);
        path.quadTo(1, 3, 0, 10800000);
        path.closeFigure();
        // With a height of 600, getTop() / 3 gives 200 as the second Bounds value.
        path.setTransform(new Bounds(0, getContext().getSize().getTop() / 3, getContext().getSize().getLeft(), boundsBottom));
        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter adjustValueSetter) {

    }
}
