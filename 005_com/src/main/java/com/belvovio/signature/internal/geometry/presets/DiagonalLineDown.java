/*
 * Produces an open path of one straight line from the origin (0, 0) to the point given by the
 * size's left() and top(), with no adjust values.
 */
package com.belvovio.signature.internal.geometry.presets;

public class DiagonalLineDown extends PresetGeometry {
    public DiagonalLineDown(ShapeFrame frame) {
        super(frame);
    }

    @Override
    public GraphicsPath2 buildPath() {
        GraphicsPath2 graphicsPath2 = new GraphicsPath2(getFrame());
        // Segment code 5 is the code the other single-line preset passes, while the closed shapes
        // pass 0; no closeFigure follows.
        graphicsPath2.addSegment(getFrame().getSize().left(), getFrame().getSize().top(), 5, false, true);
        graphicsPath2.moveTo(0.0, 0.0);
        graphicsPath2.lineTo(getFrame().getSize().left(), getFrame().getSize().top());
        return graphicsPath2;
    }

    @Override
    protected void defineAdjustDefaults(AdjustmentValues.AdjustmentValueSetter adjustDefaultSetter) {
    }
}
