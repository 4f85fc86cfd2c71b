/*
 * Builds a path on a 6 by 6 grid: a closed figure runs from (1,0) to (5,0), through a curve, down
 * to (1,6) and through a second curve, followed by an open stroke and then the same closed figure
 * again. setTransform maps it into a Bounds that runs across from a sixth of the width to
 * mulDiv(width, 2, 3) and down the full height.
 */
package com.belvovio.signature.internal.geometry.presets;

/**
 * Provides path builder for ChevronPath shape
 */
public class ChevronPath extends PresetGeometry {
    public ChevronPath(ShapeFrame context) {
        super(context);
    }

    /**
     * @return the built path
     */
    @Override
    public GraphicsPath2 buildPath() {
        final double boundsRight = mulDiv(getContext().getSize().getLeft(), 2.0, 3.0);
        final GraphicsPath2 path = new GraphicsPath2(this.getContext());
        path.addSegment(6, 6, 0, false, false);
        path.moveTo(1, 0);
        path.lineTo(5, 0);
        path.quadTo(3, 1, 16200000, 10800000);
        path.lineTo(1, 6);
        path.quadTo(3, 1, 5400000, 10800000);
        path.closeFigure();
        path.addSegment(6, 6, 5, false, true);
        path.moveTo(5, 6);
        path.quadTo(3, 1, 5400000, 10800000);
        path.addSegment(6, 6, 5, false, true);
        path.moveTo(1, 0);
        path.lineTo(5, 0);
        path.quadTo(3, 1, 16200000, 10800000);
        path.lineTo(1, 6);
        path.quadTo(3, 1, 5400000, 10800000);
        path.closeFigure();
        // For a width of 600, getLeft() / 6 gives a left edge of 100.
        path.setTransform(new Bounds(getContext().getSize().getLeft() / 6, 0, boundsRight, getContext().getSize().getTop()));
        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter adjustValueSetter) {

    }
}
