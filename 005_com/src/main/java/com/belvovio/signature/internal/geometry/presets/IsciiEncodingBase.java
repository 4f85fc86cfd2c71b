/*
 * Produces an open path of one straight line from (0, top()) to (left(), 0), the mirror of the
 * DiagonalLineDown line, with no adjust values.
 */
package com.belvovio.signature.internal.geometry.presets;

public class IsciiEncodingBase extends PresetGeometry {
    public IsciiEncodingBase(ShapeFrame frame) {
        super(frame);
    }

    @Override
    public GraphicsPath2 buildPath() {
        GraphicsPath2 graphicsPath2 = new GraphicsPath2(getFrame());
        // Uses segment code 5 like DiagonalLineDown and leaves the figure unclosed.
        graphicsPath2.addSegment(getFrame().getSize().left(), getFrame().getSize().top(), 5, false, true);
        graphicsPath2.moveTo(0.0, getFrame().getSize().top());
        graphicsPath2.lineTo(getFrame().getSize().left(), 0.0);
        return graphicsPath2;
    }

    @Override
    protected void defineAdjustDefaults(AdjustmentValues.AdjustmentValueSetter adjustDefaultSetter) {
    }
}
