/*
 * Draws a closed six-point outline on a 2000 by 2000 extent. The full-width top and bottom edges
 * are joined through two inward points at (1001, 1000) and (999, 1000), which are two units apart
 * rather than one shared point. The text bounds cover the middle half of the frame on each axis,
 * so a 400 by 200 frame gives 100, 50, 300, 150.
 */
package com.belvovio.signature.internal.geometry.presets;

public class PresetShapeTriangle extends PresetGeometry {

    public PresetShapeTriangle(ShapeFrame paramShapeFrame) {
        super(paramShapeFrame);
    }

    @Override
    public GraphicsPath2 buildPath() {
        double num0 = mulDiv(getTransform().getSize().getWidth(), 3.0, 4.0);
        double num1 = mulDiv(getTransform().getSize().getHeight(), 3.0, 4.0);
        GraphicsPath2 graphicsPath2 = new GraphicsPath2(getTransform());
        graphicsPath2.addSegment(2000.0, 2000.0, 0, false, true);
        graphicsPath2.moveTo(0.0, 0.0);
        graphicsPath2.lineTo(2000.0, 0.0);
        graphicsPath2.lineTo(1001.0, 1000.0);
        graphicsPath2.lineTo(2000.0, 2000.0);
        graphicsPath2.lineTo(0.0, 2000.0);
        graphicsPath2.lineTo(999.0, 1000.0);
        graphicsPath2.closeFigure();
        graphicsPath2.setTransform(new Bounds(getTransform().getSize().getWidth() / 4.0, getTransform().getSize().getHeight() / 4.0, num0, num1));
        return graphicsPath2;
    }

    @Override
    protected void defineAdjustDefaults(ShapeGeometry.AdjustValueSetter adjustValueSetter) {
    }
}
