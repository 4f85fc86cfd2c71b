/*
 * Builds a closed outline on a 6 by 6 extent: from (0, 3) up to (1, 0), along to (5, 0), through a
 * quadTo call, then to (1, 6) and closed back. The text bounds span from one sixth to five sixths
 * of the width over the full height; a width of 600 gives 100 to 500.
 */
package com.belvovio.signature.internal.geometry.presets;

public class PresetShapeHexagon extends PresetGeometry {

    public PresetShapeHexagon(ShapeFrame paramShapeFrame) {
        super(paramShapeFrame);
    }

    @Override
    public GraphicsPath2 buildPath() {
        double num1 = mulDiv(getTransform().getSize().getWidth(), 5.0, 6.0);
        GraphicsPath2 graphicsPath2 = new GraphicsPath2(getTransform());
        graphicsPath2.addSegment(6.0, 6.0, 0, false, true);
        graphicsPath2.moveTo(0.0, 3.0);
        graphicsPath2.lineTo(1.0, 0.0);
        graphicsPath2.lineTo(5.0, 0.0);
        graphicsPath2.quadTo(3.0, 1.0, 16200000.0, 10800000.0);
        graphicsPath2.lineTo(1.0, 6.0);
        graphicsPath2.closeFigure();
        graphicsPath2.setTransform(new Bounds(getTransform().getSize().getWidth() / 6.0, 0.0, num1, getTransform().getSize().getHeight()));
        return graphicsPath2;
    }

    @Override
    protected void defineAdjustDefaults(ShapeGeometry.AdjustValueSetter adjustValueSetter) {
    }
}
