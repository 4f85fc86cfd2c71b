/*
 * Builds a closed outline from the top-left corner along the top to mid-width, then through a
 * quadTo call, then to the bottom-left corner and back. The text bounds start at the left edge and
 * reach num4 to the right of centre. Vertically they span num3 above and below mid-height, so they
 * are centred in the frame. Only the frame size drives the result.
 */
package com.belvovio.signature.internal.geometry.presets;

public class PresetShapeHalf extends PresetGeometry {

    public PresetShapeHalf(ShapeFrame paramShapeFrame) {
        super(paramShapeFrame);
    }

    @Override
    public GraphicsPath2 buildPath() {
        // num2 and num3 use the same 2700000 argument on half the width and half the height; num2
        // feeds only the right bound num4, while num3 gives both the top bound num5 and the bottom
        // bound num6.
        double num2 = scaleBySinAngle(getTransform().getSize().getWidth() / 2.0, 2700000.0);
        double num3 = scaleByCosAngle(getTransform().getSize().getHeight() / 2.0, 2700000.0);
        double num4 = addSubtract(getTransform().getSize().getWidth() / 2.0, num2, 0.0);
        double num5 = addSubtract(getTransform().getSize().getHeight() / 2.0, 0.0, num3);
        double num6 = addSubtract(getTransform().getSize().getHeight() / 2.0, num3, 0.0);
        GraphicsPath2 graphicsPath2 = new GraphicsPath2(getTransform());
        graphicsPath2.addSegment(getTransform().getSize().getWidth(), getTransform().getSize().getHeight(), 0, false, true);
        graphicsPath2.moveTo(0.0, 0.0);
        graphicsPath2.lineTo(getTransform().getSize().getWidth() / 2.0, 0.0);
        // The first two arguments are half the height and then half the width, in that order.
        graphicsPath2.quadTo(getTransform().getSize().getHeight() / 2.0, getTransform().getSize().getWidth() / 2.0, 16200000.0, 10800000.0);
        graphicsPath2.lineTo(0.0, getTransform().getSize().getHeight());
        graphicsPath2.closeFigure();
        graphicsPath2.setTransform(new Bounds(0.0, num5, num4, num6));
        return graphicsPath2;
    }

    @Override
    protected void defineAdjustDefaults(ShapeGeometry.AdjustValueSetter adjustValueSetter) {
    }
}
