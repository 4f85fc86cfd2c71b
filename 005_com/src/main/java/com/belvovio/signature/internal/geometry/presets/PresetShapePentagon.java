/*
 * Traces a closed four-point outline on a 5 by 5 extent, through (0, 5), (1, 0), (5, 0) and (4,
 * 5). Its top and bottom edges are offset from each other by one unit. The text bounds cover one
 * fifth to four fifths of the width over the full height.
 */
package com.belvovio.signature.internal.geometry.presets;

public class PresetShapePentagon extends PresetGeometry {

    public PresetShapePentagon(ShapeFrame paramShapeFrame) {
        super(paramShapeFrame);
    }

    @Override
    public GraphicsPath2 buildPath() {
        double num0 = mulDiv(getTransform().getSize().getWidth(), 2.0, 5.0);
        double num1 = mulDiv(getTransform().getSize().getWidth(), 3.0, 5.0);
        // num2 is four fifths of the width, so a width of 500 gives a right bound of 400 against a
        // left bound of 100.
        double num2 = mulDiv(getTransform().getSize().getWidth(), 4.0, 5.0);
        double num3 = mulDiv(getTransform().getSize().getWidth(), 9.0, 10.0);
        GraphicsPath2 graphicsPath2 = new GraphicsPath2(getTransform());
        graphicsPath2.addSegment(5.0, 5.0, 0, false, true);
        graphicsPath2.moveTo(0.0, 5.0);
        graphicsPath2.lineTo(1.0, 0.0);
        graphicsPath2.lineTo(5.0, 0.0);
        graphicsPath2.lineTo(4.0, 5.0);
        graphicsPath2.closeFigure();
        graphicsPath2.setTransform(new Bounds(getTransform().getSize().getWidth() / 5.0, 0.0, num2, getTransform().getSize().getHeight()));
        return graphicsPath2;
    }

    @Override
    protected void defineAdjustDefaults(ShapeGeometry.AdjustValueSetter adjustValueSetter) {
    }
}
