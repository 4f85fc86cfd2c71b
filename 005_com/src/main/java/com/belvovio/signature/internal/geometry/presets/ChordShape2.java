/*
 * Builds a closed outline for a frame of width w and height h whose four corners are cut by curved
 * calls of one radius g12, taken from the clamped "adj" value and the shorter side. The straight
 * edges join points g12 in from each corner, and the method ends by passing Bounds(g10, g10, g9,
 * g14) to setTransform, an inset of g12 times 0.70711.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.core.lib.shared.ms.System.MathUtils;

public class ChordShape2 extends PresetGeometry {
    public ChordShape2(ShapeFrame spec) {
        super(spec);
    }

    @Override
    public GraphicsPath2 buildPath() {
        GraphicsPath2 p;

        // "adj" is pinned to 0..50000, so g12 is at most half the shorter side; with the default
        // 16667 on a 300 by 200 frame, g12 ≈ 33.3, g11 ≈ 266.7 and g13 ≈ 166.7.
        double r = clamp(0, getAdjustValues().getAdjustValue("adj"), 50000D);
        double g12 = mulDiv(MathUtils.minDouble(getTransform().getSize().posY(), getTransform().getSize().posX()), r, 100000);
        double g11 = addSubtract(getTransform().getSize().posX(), 0, g12);
        double g13 = addSubtract(getTransform().getSize().posY(), 0, g12);
        // With g12 ≈ 33.3 the inset g10 ≈ 23.6, and g9 and g14 are the width and height less that
        // inset.
        double g10 = mulDiv(g12, 70711, 100000);
        double g9 = addSubtract(getTransform().getSize().posX(), 0, g10);
        double g14 = addSubtract(getTransform().getSize().posY(), 0, g10);

        p = new GraphicsPath2(getTransform());
        p.addSegment(getTransform().getSize().posX(), getTransform().getSize().posY(), 0, false, true);
        p.moveTo(0, g12);
        // The corner calls run top-left, top-right, bottom-right, bottom-left; their start values
        // step by 5400000 and all share the sweep -5400000.
        p.quadTo(g12, g12, 5400000, -5400000);
        p.lineTo(g11, 0);
        p.quadTo(g12, g12, 10800000, -5400000);
        p.lineTo(getTransform().getSize().posX(), g13);
        p.quadTo(g12, g12, 16200000, -5400000);
        p.lineTo(g12, getTransform().getSize().posY());
        p.quadTo(g12, g12, 0, -5400000);
        p.closeFigure();
        p.setTransform(new Bounds(g10, g10, g9, g14));

        return p;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter setter) {
        setter.defineAdjustValue("adj", 16667D);
    }
}
