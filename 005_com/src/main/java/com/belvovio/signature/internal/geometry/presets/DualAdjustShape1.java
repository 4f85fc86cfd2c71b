/*
 * Builds an outline from the frame size and two adjust values, adj1 and adj2, and emits it twice:
 * in segment 0, ending with closeFigure, and in segment 5 with the same moveTo, lineTo and quadTo
 * calls but no closeFigure. adj2 is read before adj1 because the upper argument given to clamp for
 * adj1 is computed from adj2 and the frame size. A Bounds built from cos and sin guides is
 * attached last.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.geometry.ms.System.MathUtils;

public class DualAdjustShape1 extends PresetGeometry {


    public DualAdjustShape1(ShapeFrame context) {
        super(context);
    }

    @Override
    public GraphicsPath2 buildPath() {
        // adj2 must be handled first: min207_frac208, min209 and divVal210 derive from it, and
        // divVal211 (divVal210 scaled by height over minDouble of height and width) is the limit
        // passed to clamp for adj1.
        double adj2 = clamp(0.0, getAdjustValues().getAdjustValue("adj2"), 100000.0);
        double min207_frac208 = addSubtract(100000.0, 0.0, adj2);
        double min209 = MathUtils.minDouble(min207_frac208, adj2);
        double divVal210 = mulDiv(min209, 1.0, 2.0);
        double divVal211 = mulDiv(divVal210, getTransform().getSize().getHeight(), MathUtils.minDouble(getTransform().getSize().getHeight(), getTransform().getSize().getWidth()));
        double adj1 = clamp(0.0, getAdjustValues().getAdjustValue("adj1"), divVal211);
        double min212 = MathUtils.minDouble(getTransform().getSize().getHeight(), getTransform().getSize().getWidth());
        // divVal213 is the first argument of every quadTo. divVal214 scales height by adj2, and
        // together with divVal213 it gives min215_frac216, where the first run along x = width / 2
        // ends.
        double divVal213 = mulDiv(min212, adj1, 100000.0);
        double divVal214 = mulDiv(getTransform().getSize().getHeight(), adj2, 100000.0);
        double min215_frac216 = addSubtract(divVal214, 0.0, divVal213);
        double frac219 = addSubtract(getTransform().getSize().getHeight(), 0.0, divVal213);
        double frac222 = getTransform().getSize().getWidth() / 2.0;
        // cosVal223 and sinVal224 use half the width and divVal213 with the same constant 2700000.
        // They feed only the Bounds, not the path commands.
        double cosVal223 = scaleByCosAngle(frac222, 2700000.0);
        double sinVal224 = scaleBySinAngle(divVal213, 2700000.0);
        double frac225_max221 = addSubtract(0.0, cosVal223, 0.0);
        double frac227_max221 = addSubtract(divVal213, 0.0, sinVal224);
        double sz_min220 = addSubtract(getTransform().getSize().getHeight(), sinVal224, divVal213);
        GraphicsPath2 path = new GraphicsPath2(getTransform());
        path.addSegment(getTransform().getSize().getWidth(), getTransform().getSize().getHeight(), 0, false, false);
        path.moveTo(0.0, 0.0);
        path.quadTo(divVal213, getTransform().getSize().getWidth() / 2.0, 1.62E7, 5.4E6);
        path.lineTo(getTransform().getSize().getWidth() / 2.0, min215_frac216);
        path.quadTo(divVal213, getTransform().getSize().getWidth() / 2.0, 1.08E7, -5400000.0);
        path.quadTo(divVal213, getTransform().getSize().getWidth() / 2.0, 1.62E7, -5400000.0);
        path.lineTo(getTransform().getSize().getWidth() / 2.0, frac219);
        path.quadTo(divVal213, getTransform().getSize().getWidth() / 2.0, 0.0, 5400000.0);
        path.closeFigure();
        // Segment 5 repeats segment 0 call for call, without closeFigure, so any edit to the
        // outline must be made in both blocks to keep them matching.
        path.addSegment(getTransform().getSize().getWidth(), getTransform().getSize().getHeight(), 5, false, true);
        path.moveTo(0.0, 0.0);
        path.quadTo(divVal213, getTransform().getSize().getWidth() / 2.0, 1.62E7, 5.4E6);
        path.lineTo(getTransform().getSize().getWidth() / 2.0, min215_frac216);
        path.quadTo(divVal213, getTransform().getSize().getWidth() / 2.0, 1.08E7, -5400000.0);
        path.quadTo(divVal213, getTransform().getSize().getWidth() / 2.0, 1.62E7, -5400000.0);
        path.lineTo(getTransform().getSize().getWidth() / 2.0, frac219);
        path.quadTo(divVal213, getTransform().getSize().getWidth() / 2.0, 0.0, 5400000.0);
        // The left of the Bounds is 0, and its top, right and bottom come from the cos and sin
        // guides computed above.
        path.setTransform(new Bounds(0.0, frac227_max221, frac225_max221, sz_min220));
        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter setter) {
        setter.defineAdjustValue("adj1", 8333.0);
        setter.defineAdjustValue("adj2", 50000.0);
    }
}
