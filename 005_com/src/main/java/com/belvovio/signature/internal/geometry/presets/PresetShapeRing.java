/*
 * Draws a closed outline on a 21600 by 21600 extent. It has a straight top edge, a right side that
 * runs down to 17322, and a cubic curve back to the left edge at 20172, with both control points
 * at x 10800. The text bounds take the full width and the top 17322 / 21600 of the height.
 */
package com.belvovio.signature.internal.geometry.presets;

public class PresetShapeRing extends PresetGeometry {

    public PresetShapeRing(ShapeFrame paramShapeFrame) {
        super(paramShapeFrame);
    }

    @Override
    public GraphicsPath2 buildPath() {
        // For a height of 216 this gives 173.22.
        double num2 = mulDiv(getTransform().getSize().getHeight(), 17322.0, 21600.0);
        double num3 = mulDiv(getTransform().getSize().getHeight(), 20172.0, 21600.0);
        GraphicsPath2 graphicsPath2 = new GraphicsPath2(getTransform());
        graphicsPath2.addSegment(21600.0, 21600.0, 0, false, true);
        graphicsPath2.moveTo(0.0, 0.0);
        graphicsPath2.lineTo(21600.0, 0.0);
        graphicsPath2.lineTo(21600.0, 17322.0);
        graphicsPath2.cubicTo(new PointD(10800.0, 17322.0), new PointD(10800.0, 23922.0), new PointD(0.0, 20172.0));
        graphicsPath2.closeFigure();
        graphicsPath2.setTransform(new Bounds(0.0, 0.0, getTransform().getSize().getWidth(), num2));
        return graphicsPath2;
    }

    @Override
    protected void defineAdjustDefaults(ShapeGeometry.AdjustValueSetter adjustValueSetter) {
    }
}
