/*
 * Builds a closed eight-point outline: a band across the frame's width whose thickness follows
 * "adj1", ending in a point at the right edge whose length follows "adj2". The left end is notched
 * at x1. The bounds box lies between the notch and its mirror x2, within the band's height.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.core.engine.drawing.ms.System.MathUtils;

public class DualAdjustShape extends PresetGeometry
{
    public DualAdjustShape(ShapeFrame frame) {
        super(frame);
    }

    @Override
    public GraphicsPath2 buildPath() {
        // The ceiling for adj2 grows with width over the shorter side, which lets the head length
        // ah reach the full width but not exceed it.
        double maxAdj2Val = mulDiv(100000.0, getFrame().getSize().width(), MathUtils.minDouble(getFrame().getSize().height(), getFrame().getSize().width()));
        double adj1val = clamp(0.0, getAdjustValues().getValue("adj1"), 100000.0);
        double adj2val = clamp(0.0, getAdjustValues().getValue("adj2"), maxAdj2Val);
        double ah = mulDiv(MathUtils.minDouble(getFrame().getSize().height(), getFrame().getSize().width()), adj2val, 100000.0);
        // Taking mulDiv as a·b/c, a 200 by 100 frame with the defaults gives heightHalfAdj 25
        // (band rows at 25 and 75), maxAdj2Val 200000, ah 50, x4 150, x1 25 and x2 175.
        double heightHalfAdj = mulDiv(getFrame().getSize().height(), adj1val, 100000.0 * 2.0);
        double topIntermediate = addSubtract(getFrame().getSize().height() / 2.0, 0.0, heightHalfAdj);
        double bottomIntermediate = addSubtract(getFrame().getSize().height() / 2.0, heightHalfAdj, 0.0);
        double x4 = addSubtract(getFrame().getSize().width(), 0.0, ah);
        // The notch depth is ah scaled by the band's half-thickness over half the height, so a
        // thinner band gives a shallower notch. At adj1 0 the notch depth is 0 and the left end is
        // flat.
        double x1 = mulDiv(heightHalfAdj, ah, getFrame().getSize().height() / 2.0);
        double x2 = addSubtract(getFrame().getSize().width(), 0.0, x1);

        GraphicsPath2 geometry = new GraphicsPath2(getFrame());
        geometry.addSegment(getFrame().getSize().width(), getFrame().getSize().height(), 0, false, true);
        // The path goes along the band's top to the head, up to the top edge, out to the tip, down
        // to the bottom edge, back along the band's bottom, and into the notch.
        geometry.moveTo(0.0, topIntermediate);
        geometry.lineTo(x4, topIntermediate);
        geometry.lineTo(x4, 0.0);
        geometry.lineTo(getFrame().getSize().width(), getFrame().getSize().height() / 2.0);
        geometry.lineTo(x4, getFrame().getSize().height());
        geometry.lineTo(x4, bottomIntermediate);
        geometry.lineTo(0.0, bottomIntermediate);
        geometry.lineTo(x1, getFrame().getSize().height() / 2.0);
        geometry.closeFigure();
        // The box spans x1 to x2 across and the band's two rows down.
        geometry.setTransform(new Bounds(x1, topIntermediate, x2, bottomIntermediate));
        return geometry;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter valueSetter) {
        // These defaults apply when no value is set.
        valueSetter.defineAdjustValue("adj1", 50000.0);
        valueSetter.defineAdjustValue("adj2", 50000.0);
    }
}
