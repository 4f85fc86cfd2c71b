/*
 * Outlines a triangle whose base is the bottom edge and whose apex sits on the top edge at a
 * horizontal position set by adj. It then attaches a rectangle in the triangle's lower half.
 */
package com.belvovio.signature.internal.geometry.presets;

public class DiamondGeometry extends PresetGeometry {
    public DiamondGeometry(final ShapeFrame transform) {
        super(transform);
    }

    @Override
    public GraphicsPath2 buildPath() {
        final double adj = clamp(0.0, getAdjustValues().getAdjustValue("adj"), 100000.0);
        // l is half of r, so the rectangle starts midway to the apex. For width 200 and adj 50000,
        // l is 50, r is 100 and epw is 150; adj 100000 puts the apex on the right corner.
        final double l = mulDiv(getTransform().getSize().posX(), adj, 200000.0);
        final double r = mulDiv(getTransform().getSize().posX(), adj, 100000.0);
        final double epw = addSubtract(l, getTransform().getSize().posX() / 2.0, 0.0);

        final GraphicsPath2 graphicsPath = new GraphicsPath2(getTransform());
        graphicsPath.addSegment(getTransform().getSize().posX(), getTransform().getSize().posY(), 0, false, true);
        graphicsPath.moveTo(0.0, getTransform().getSize().posY());
        graphicsPath.lineTo(r, 0.0);
        graphicsPath.lineTo(getTransform().getSize().posX(), getTransform().getSize().posY());
        graphicsPath.closeFigure();
        graphicsPath.setTransform(new Bounds(l, getTransform().getSize().posY() / 2.0, epw, getTransform().getSize().posY()));
        return graphicsPath;
    }

    @Override
    protected void defineAdjustDefaults(final AdjustValues.AdjustValueSetter defaults) {
        defaults.defineAdjustValue("adj", 50000.0);
    }
}
