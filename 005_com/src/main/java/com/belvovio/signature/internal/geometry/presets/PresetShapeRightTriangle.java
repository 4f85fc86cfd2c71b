/*
 * Draws a closed four-point outline on a 2 by 2 extent, with a vertex at the middle of each side:
 * (0, 1), (1, 0), (2, 1) and (1, 2). The text bounds cover the middle half of the frame in both
 * directions; a 400 by 200 frame gives 100, 50, 300, 150.
 */
package com.belvovio.signature.internal.geometry.presets;

public class PresetShapeRightTriangle extends PresetGeometry {

    public PresetShapeRightTriangle(ShapeFrame paramShapeFrame) {
        super(paramShapeFrame);
    }

    @Override
    public GraphicsPath2 buildPath() {
        double num0 = mulDiv(getTransform().getSize().getWidth(), 3.0, 4.0);
        double num1 = mulDiv(getTransform().getSize().getHeight(), 3.0, 4.0);
        GraphicsPath2 graphicsPath2 = new GraphicsPath2(getTransform());
        graphicsPath2.addSegment(2.0, 2.0, 0, false, true);
        graphicsPath2.moveTo(0.0, 1.0);
        graphicsPath2.lineTo(1.0, 0.0);
        graphicsPath2.lineTo(2.0, 1.0);
        graphicsPath2.lineTo(1.0, 2.0);
        graphicsPath2.closeFigure();
        graphicsPath2.setTransform(new Bounds(getTransform().getSize().getWidth() / 4.0, getTransform().getSize().getHeight() / 4.0, num0, num1));
        return graphicsPath2;
    }

    @Override
    protected void defineAdjustDefaults(ShapeGeometry.AdjustValueSetter adjustValueSetter) {
    }
}
