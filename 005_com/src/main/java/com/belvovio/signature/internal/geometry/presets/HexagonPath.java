/*
 * Builds the closed triangle (0,0), (2,0), (1,2) in a 2 by 2 grid segment, then a 5 by 5 segment
 * holding one open line from (2,4) to (3,4), then the triangle again with the first boolean set to
 * true instead of false. The Bounds runs across from a quarter of the width to mulDiv(width, 3, 4)
 * and down from zero to half the height.
 */
package com.belvovio.signature.internal.geometry.presets;

/**
 * Provides path builder for HexagonPath shape
 */
public class HexagonPath extends PresetGeometry {
    public HexagonPath(ShapeFrame context) {
        super(context);
    }

    /**
     * @return the built path
     */
    @Override
    public GraphicsPath2 buildPath() {
        final double boundsRight = mulDiv(getContext().getSize().getLeft(), 3.0, 4.0);
        final GraphicsPath2 path = new GraphicsPath2(this.getContext());
        path.addSegment(2, 2, 0, false, false);
        path.moveTo(0, 0);
        path.lineTo(2, 0);
        path.lineTo(1, 2);
        path.closeFigure();
        path.addSegment(5, 5, 5, false, true);
        path.moveTo(2, 4);
        path.lineTo(3, 4);
        path.addSegment(2, 2, 5, true, true);
        path.moveTo(0, 0);
        path.lineTo(2, 0);
        path.lineTo(1, 2);
        path.closeFigure();
        path.setTransform(new Bounds(getContext().getSize().getLeft() / 4, 0, boundsRight, getContext().getSize().getTop() / 2));
        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter adjustValueSetter) {

    }
}
