/*
 * Builds a closed path with three vertices, (0, height), (0, 0) and (width, height), using no
 * adjust values, and attaches a Bounds whose edges are fixed fractions of the size.
 */
package com.belvovio.signature.internal.geometry.presets;

/**
 * A preset geometry shape that uses fraction-based guide points.
 */
public class FractionGuideShape extends PresetGeometry {


    public FractionGuideShape(ShapeFrame context) {
        super(context);
    }

    @Override
    public GraphicsPath2 buildPath() {
        double divVal9 = mulDiv(getTransform().getSize().getHeight(), 7.0, 12.0);
        double divVal10 = mulDiv(getTransform().getSize().getWidth(), 7.0, 12.0);
        double divVal11 = mulDiv(getTransform().getSize().getHeight(), 11.0, 12.0);
        GraphicsPath2 path = new GraphicsPath2(getTransform());
        path.addSegment(getTransform().getSize().getWidth(), getTransform().getSize().getHeight(), 0, false, true);
        path.moveTo(0.0, getTransform().getSize().getHeight());
        path.lineTo(0.0, 0.0);
        path.lineTo(getTransform().getSize().getWidth(), getTransform().getSize().getHeight());
        path.closeFigure();
        // Left is width / 12, and right is width passed through mulDiv with 7 and 12. Top and
        // bottom use height with 7 and 11 over 12; for example, a width of 1200 gives a left edge
        // of 100.
        path.setTransform(new Bounds(getTransform().getSize().getWidth() / 12.0, divVal9, divVal10, divVal11));
        return path;
    }

    /**
     * Registers nothing, because buildPath reads no adjust value.
     */
    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter setter) {
    }
}
