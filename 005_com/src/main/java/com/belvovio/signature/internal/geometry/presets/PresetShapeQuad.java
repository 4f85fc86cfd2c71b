/*
 * Builds a closed outline that starts at mid-height on the left edge and is made only of four
 * chained quadTo calls. Each call takes half the height and half the width as its first two
 * arguments and 5400000 as its last, while the third steps through 10800000, 16200000, 0 and
 * 5400000. The text bounds form a box centred in the frame, num0 to each side of mid-width and
 * num1 above and below mid-height.
 */
package com.belvovio.signature.internal.geometry.presets;

public class PresetShapeQuad extends PresetGeometry {

    public PresetShapeQuad(ShapeFrame paramShapeFrame) {
        super(paramShapeFrame);
    }

    @Override
    public GraphicsPath2 buildPath() {
        // num0 comes from half the width and num1 from half the height, both with the same 2700000
        // argument; num3 to num6 then subtract or add these around the centre.
        double num0 = scaleBySinAngle(getTransform().getSize().getWidth() / 2.0, 2700000.0);
        double num1 = scaleByCosAngle(getTransform().getSize().getHeight() / 2.0, 2700000.0);
        double num3 = addSubtract(getTransform().getSize().getWidth() / 2.0, 0.0, num0);
        double num4 = addSubtract(getTransform().getSize().getWidth() / 2.0, num0, 0.0);
        double num5 = addSubtract(getTransform().getSize().getHeight() / 2.0, 0.0, num1);
        double num6 = addSubtract(getTransform().getSize().getHeight() / 2.0, num1, 0.0);
        GraphicsPath2 graphicsPath2 = new GraphicsPath2(getTransform());
        graphicsPath2.addSegment(getTransform().getSize().getWidth(), getTransform().getSize().getHeight(), 0, false, true);
        graphicsPath2.moveTo(0.0, getTransform().getSize().getHeight() / 2.0);
        graphicsPath2.quadTo(getTransform().getSize().getHeight() / 2.0, getTransform().getSize().getWidth() / 2.0, 10800000.0, 5400000.0);
        graphicsPath2.quadTo(getTransform().getSize().getHeight() / 2.0, getTransform().getSize().getWidth() / 2.0, 16200000.0, 5400000.0);
        graphicsPath2.quadTo(getTransform().getSize().getHeight() / 2.0, getTransform().getSize().getWidth() / 2.0, 0.0, 5400000.0);
        graphicsPath2.quadTo(getTransform().getSize().getHeight() / 2.0, getTransform().getSize().getWidth() / 2.0, 5400000.0, 5400000.0);
        graphicsPath2.closeFigure();
        // Each edge is the centre minus or plus its offset, so the box stays symmetric about the
        // frame's centre for any size.
        graphicsPath2.setTransform(new Bounds(num3, num5, num4, num6));
        return graphicsPath2;
    }

    @Override
    protected void defineAdjustDefaults(ShapeGeometry.AdjustValueSetter adjustValueSetter) {
    }
}
