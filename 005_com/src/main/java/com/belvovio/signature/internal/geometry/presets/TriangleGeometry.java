/*
 * Builds one closed rectangle centred in the frame from a single adjust value and uses that same
 * rectangle as the transform bounds.
 */
package com.belvovio.signature.internal.geometry.presets;

public class TriangleGeometry extends PresetGeometry {
    public TriangleGeometry(ShapeFrame frame) {
        super(frame);
    }

    @Override
    public GraphicsPath2 buildPath() {
        double val = getAdjustValues().getAdjustValue("adj1");
        // Only the vertical extent depends on adj1, clamped with bounds 0 and 100000 before
        // scaling the height.
        double val2 = clamp(0.0, val, 100000.0);
        double bottom = mulDiv(getFrame().getSize().top(), val2, 200000.0);
        // The horizontal half-extent comes from the fixed 73490 out of 200000 of the width, so
        // changing adj1 never alters the rectangle's width.
        double val3 = mulDiv(getFrame().getSize().left(), 73490.0, 200000.0);
        double num4 = addSubtract(getFrame().getSize().top() / 2.0, 0.0, bottom);
        double num5 = addSubtract(getFrame().getSize().top() / 2.0, bottom, 0.0);
        double left = addSubtract(getFrame().getSize().left() / 2.0, 0.0, val3);
        double right = addSubtract(getFrame().getSize().left() / 2.0, val3, 0.0);
        GraphicsPath2 graphicsPath2 = new GraphicsPath2(getFrame());
        {
            graphicsPath2.addSegment(getFrame().getSize().left(), getFrame().getSize().top(), 0, false, true);

            graphicsPath2.moveTo(left, num4);
            graphicsPath2.lineTo(right, num4);
            graphicsPath2.lineTo(right, num5);
            graphicsPath2.lineTo(left, num5);
            graphicsPath2.closeFigure();

        }
        Bounds transform3 = new Bounds(left, num4, right, num5);
        graphicsPath2.setTransform(transform3);
        return graphicsPath2;
    }

    @Override
    protected void defineAdjustDefaults(AdjustmentValues.AdjustmentValueSetter adjustDefaultSetter) {
        adjustDefaultSetter.defineAdjustValue("adj1", 23520.0);
    }
}
