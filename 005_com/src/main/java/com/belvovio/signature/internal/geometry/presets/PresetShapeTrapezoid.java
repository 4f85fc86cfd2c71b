/*
 * Draws a closed triangle on a 2 by 2 extent, with its apex at (1, 0) and its base along the
 * bottom from (0, 2) to (2, 2). The text bounds cover the middle half of the width over the lower
 * half of the height; an 800 by 400 frame gives 200, 200, 600, 400.
 */
package com.belvovio.signature.internal.geometry.presets;

public class PresetShapeTrapezoid extends PresetGeometry {

    public PresetShapeTrapezoid(ShapeFrame paramShapeFrame) {
        super(paramShapeFrame);
    }

    @Override
    public GraphicsPath2 buildPath() {
        double num0 = mulDiv(getTransform().getSize().getWidth(), 3.0, 4.0);
        GraphicsPath2 graphicsPath2 = new GraphicsPath2(getTransform());
        graphicsPath2.addSegment(2.0, 2.0, 0, false, true);
        graphicsPath2.moveTo(0.0, 2.0);
        graphicsPath2.lineTo(1.0, 0.0);
        graphicsPath2.lineTo(2.0, 2.0);
        graphicsPath2.closeFigure();
        graphicsPath2.setTransform(new Bounds(getTransform().getSize().getWidth() / 4.0, getTransform().getSize().getHeight() / 2.0, num0, getTransform().getSize().getHeight()));
        return graphicsPath2;
    }

    @Override
    protected void defineAdjustDefaults(ShapeGeometry.AdjustValueSetter adjustValueSetter) {
    }
}
