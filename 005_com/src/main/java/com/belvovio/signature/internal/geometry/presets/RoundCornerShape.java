/*
 * Builds one closed outline with a single quadTo join, placed after the run along y = 0. The
 * remaining corners are plain lineTo steps to (width, height), (0, height) and back to the start
 * at (0, 0). The join's size comes from adj scaled by minDouble of height and width. The Bounds
 * keeps left, top and bottom at the frame edges, and its right side comes from width and a reduced
 * form of that size.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.geometry.ms.System.MathUtils;

/**
 * A preset geometry shape with one rounded corner using a single adjust value.
 */
public class RoundCornerShape extends PresetGeometry {


    public RoundCornerShape(ShapeFrame context) {
        super(context);
    }

    @Override
    public GraphicsPath2 buildPath() {
        double adj = clamp(0.0, getAdjustValues().getAdjustValue("adj"), 50000.0);
        double min185 = MathUtils.minDouble(getTransform().getSize().getHeight(), getTransform().getSize().getWidth());
        double divVal186 = mulDiv(min185, adj, 100000.0);
        double frac189 = addSubtract(getTransform().getSize().getWidth(), 0.0,  divVal186);
        double divVal190 = mulDiv(divVal186, 29289.0, 100000.0);
        double frac191_max188 = addSubtract(getTransform().getSize().getWidth(), 0.0, divVal190);
        GraphicsPath2 path = new GraphicsPath2(getTransform());
        path.addSegment(getTransform().getSize().getWidth(), getTransform().getSize().getHeight(), 0, false, true);
        path.moveTo(0.0, 0.0);
        path.lineTo(frac189, 0.0);
        // divVal186 supplies the first two quadTo arguments, and frac189, which ends the preceding
        // run, is derived from it, so both move together when adj changes.
        path.quadTo(divVal186, divVal186, 1.62E7, 5400000.0);
        path.lineTo(getTransform().getSize().getWidth(), getTransform().getSize().getHeight());
        path.lineTo(0.0, getTransform().getSize().getHeight());
        path.closeFigure();
        path.setTransform(new Bounds(0.0, 0.0, frac191_max188, getTransform().getSize().getHeight()));
        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter setter) {
        setter.defineAdjustValue("adj", 16667.0);
    }
}
