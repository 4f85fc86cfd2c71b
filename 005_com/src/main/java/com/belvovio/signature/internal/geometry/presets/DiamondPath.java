/*
 * Builds one closed triangle on a 2 by 2 grid with corners (0,0), (2,0) and (1,2). It maps the
 * triangle through a Bounds that runs across from a quarter of the width to mulDiv(width, 3, 4)
 * and down from zero to half the height.
 */
package com.belvovio.signature.internal.geometry.presets;

/**
 * Provides path builder for DiamondPath shape
 */
public class DiamondPath extends PresetGeometry {
    public DiamondPath(ShapeFrame context) {
        super(context);
    }

    /**
     * @return the built path
     */
    @Override
    public GraphicsPath2 buildPath() {
        final double boundsRight = mulDiv(getContext().getSize().getLeft(), 3.0, 4.0);
        final GraphicsPath2 path = new GraphicsPath2(this.getContext());
        path.addSegment(2, 2, 0, false, true);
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
