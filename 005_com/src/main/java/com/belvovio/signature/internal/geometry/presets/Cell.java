/*
 * Draws one open cubic curve from the frame's top-left corner to its bottom-right corner, with
 * controls at the midpoint of the top edge and the midpoint of the right edge, so the curve bows
 * toward the top-right; it has no adjust values, and its bounds are the whole frame.
 */
package com.belvovio.signature.internal.geometry.presets;

public class Cell extends PresetGeometry {
    public Cell(ShapeFrame frame) {
        super(frame);
    }

    @Override
    public GraphicsPath2 buildPath() {
        GraphicsPath2 path = new GraphicsPath2(getFrame());
        path.addSegment(getFrame().getSize().getWidth(), getFrame().getSize().getHeight(), 5, false, true);
        //Path #0
        path.moveTo(0, 0);
        path.cubicTo(new PointD(getFrame().getSize().getWidth() / 2, 0), new PointD(getFrame().getSize().getWidth(), getFrame().getSize().getHeight() / 2), new PointD(getFrame().getSize().getWidth(), getFrame().getSize().getHeight()));

        path.setTransform(new Bounds(0, 0, getFrame().getSize().getWidth(), getFrame().getSize().getHeight()));
        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter setter) {
    }
}
