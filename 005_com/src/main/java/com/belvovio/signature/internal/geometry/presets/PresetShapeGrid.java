/*
 * Builds a path from three segments, and each addSegment call opens its own coordinate extent. The
 * first segment is a closed unit square. The second draws two lines on an 8 by 8 extent, along x =
 * 1 and y = 1. The third repeats the unit square. The text bounds run from one eighth of the width
 * and height to the frame's far corner.
 */
package com.belvovio.signature.internal.geometry.presets;

public class PresetShapeGrid extends PresetGeometry {

    public PresetShapeGrid(ShapeFrame paramShapeFrame) {
        super(paramShapeFrame);
    }

    @Override
    public GraphicsPath2 buildPath() {
        GraphicsPath2 graphicsPath2 = new GraphicsPath2(getTransform());
        graphicsPath2.addSegment(1.0, 1.0, 0, false, false);
        graphicsPath2.moveTo(0.0, 0.0);
        graphicsPath2.lineTo(1.0, 0.0);
        graphicsPath2.lineTo(1.0, 1.0);
        graphicsPath2.lineTo(0.0, 1.0);
        graphicsPath2.closeFigure();
        // Points from here until the next addSegment are given on the 8 by 8 extent, and both
        // lines start at 1 and run to 8, the extent's far edge.
        graphicsPath2.addSegment(8.0, 8.0, 5, false, true);
        graphicsPath2.moveTo(1.0, 0.0);
        graphicsPath2.lineTo(1.0, 8.0);
        graphicsPath2.moveTo(0.0, 1.0);
        graphicsPath2.lineTo(8.0, 1.0);
        graphicsPath2.addSegment(1.0, 1.0, 5, false, true);
        graphicsPath2.moveTo(0.0, 0.0);
        graphicsPath2.lineTo(1.0, 0.0);
        graphicsPath2.lineTo(1.0, 1.0);
        graphicsPath2.lineTo(0.0, 1.0);
        graphicsPath2.closeFigure();
        // For an 800 by 400 frame the bounds are 100, 50, 800, 400.
        graphicsPath2.setTransform(new Bounds(getTransform().getSize().getWidth() / 8.0, getTransform().getSize().getHeight() / 8.0, getTransform().getSize().getWidth(), getTransform().getSize().getHeight()));
        return graphicsPath2;
    }

    @Override
    protected void defineAdjustDefaults(ShapeGeometry.AdjustValueSetter adjustValueSetter) {
    }
}
