/*
 * Builds one closed four-point figure on a 5 by 5 grid that slopes from (0,1) up to (5,0), then
 * runs down the right edge to a full-width bottom.
 */
package com.belvovio.signature.internal.geometry.presets;

/**
 * Provides path builder for TrianglePath shape
 */
public class TrianglePath extends PresetGeometry {
    public TrianglePath(ShapeFrame context) {
        super(context);
    }

    /**
     * @return the built path
     */
    @Override
    public GraphicsPath2 buildPath() {
        final GraphicsPath2 path = new GraphicsPath2(this.getContext());
        path.addSegment(5, 5, 0, false, true);
        path.moveTo(0, 1);
        path.lineTo(5, 0);
        path.lineTo(5, 5);
        path.lineTo(0, 5);
        path.closeFigure();
        // The top is height / 5; for a height of 500 that gives 100.
        path.setTransform(new Bounds(0, getContext().getSize().getTop() / 5, getContext().getSize().getLeft(), getContext().getSize().getTop()));
        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter adjustValueSetter) {

    }
}
