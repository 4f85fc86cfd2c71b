/*
 * Builds one closed four-corner figure on a 5 by 5 grid that spans the full width at the top and
 * narrows to x 1 to 4 at the bottom.
 */
package com.belvovio.signature.internal.geometry.presets;

/**
 * Provides path builder for PentagonPath shape
 */
public class PentagonPath extends PresetGeometry {
    public PentagonPath(ShapeFrame context) {
        super(context);
    }

    /**
     * @return the built path
     */
    @Override
    public GraphicsPath2 buildPath() {
        final double boundsRight = mulDiv(getContext().getSize().getLeft(), 4.0, 5.0);
        mulDiv(getContext().getSize().getLeft(), 9.0, 10.0);
        final GraphicsPath2 path = new GraphicsPath2(this.getContext());
        path.addSegment(5, 5, 0, false, true);
        path.moveTo(0, 0);
        path.lineTo(5, 0);
        path.lineTo(4, 5);
        path.lineTo(1, 5);
        path.closeFigure();
        // The left edge is width / 5, matching the bottom edge's start at 1 of 5 grid units; for a
        // width of 500 that is 100.
        path.setTransform(new Bounds(getContext().getSize().getLeft() / 5, 0, boundsRight, getContext().getSize().getTop()));
        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter adjustValueSetter) {

    }
}
