/*
 * Builds an outline from the frame size and one adj value and emits it twice: segment 0 ends with
 * closeFigure, and segment 5 repeats the same calls without it. The limit passed to clamp for adj
 * is computed from 50000 and both frame dimensions before adj is read, so resizing the frame can
 * change the accepted range. Cos and sin guides using 2700000 feed only the Bounds.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.geometry.ms.System.MathUtils;

/**
 * A preset geometry shape that uses a single adjust value.
 */
public class SingleAdjustShape extends PresetGeometry {

    public SingleAdjustShape(ShapeFrame context) {
        super(context);
    }

    @Override
    public GraphicsPath2 buildPath() {
        // divVal88 depends on height and on minDouble of height and width, so the clamp limit for
        // adj has to be recomputed on every build rather than fixed as a constant.
        double divVal88 = mulDiv(50000.0, getTransform().getSize().getHeight(), MathUtils.minDouble(getTransform().getSize().getHeight(), getTransform().getSize().getWidth()));
        double adj = clamp(0.0, getAdjustValues().getAdjustValue("adj"), divVal88);
        double min89 = MathUtils.minDouble(getTransform().getSize().getHeight(), getTransform().getSize().getWidth());
        double divVal90 = mulDiv(min89, adj, 100000.0);
        double frac93 = addSubtract(getTransform().getSize().getHeight(), 0.0, divVal90);
        double cosVal94 = scaleByCosAngle(getTransform().getSize().getWidth(), 2700000.0);
        double frac95_max92 = addSubtract(0.0, cosVal94, 0.0);
        double sinVal97 = scaleBySinAngle(divVal90, 2700000.0);
        double frac98_max92 = addSubtract(divVal90, 0.0, sinVal97);
        double sz_min96 = addSubtract(getTransform().getSize().getHeight(), sinVal97, divVal90);
        GraphicsPath2 path = new GraphicsPath2(getTransform());
        path.addSegment(getTransform().getSize().getWidth(), getTransform().getSize().getHeight(), 0, false, false);
        path.moveTo(0.0, 0.0);
        // These quadTo calls take divVal90 and the full width, where DualAdjustShape1 passes half
        // the width. The lineTo between them runs along x = width to frac93.
        path.quadTo(divVal90, getTransform().getSize().getWidth(), 1.62E7, 5400000.0);
        path.lineTo(getTransform().getSize().getWidth(), frac93);
        path.quadTo(divVal90, getTransform().getSize().getWidth(), 0.0, 5400000.0);
        path.closeFigure();
        // Keep this segment's commands identical to segment 0's when editing the outline.
        path.addSegment(getTransform().getSize().getWidth(), getTransform().getSize().getHeight(), 5, false, true);
        path.moveTo(0.0, 0.0);
        path.quadTo(divVal90, getTransform().getSize().getWidth(), 1.62E7, 5400000.0);
        path.lineTo(getTransform().getSize().getWidth(), frac93);
        path.quadTo(divVal90, getTransform().getSize().getWidth(), 0.0, 5400000.0);
        path.setTransform(new Bounds(0.0, frac98_max92, frac95_max92, sz_min96));
        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter setter) {
        setter.defineAdjustValue("adj", 8333.0);
    }
}
