/*
 * Builds a closed four-point outline for the frame. The bottom edge spans the full width, and the
 * top edge is inset from both sides by a distance set by the "adj" value. A rectangle derived from
 * the same guide values is then attached to the path. Reading mulDiv(a, b, c) as a*b/c and
 * addSubtract(a, b, c) as a+b-c, every inset is scaled from the shorter side of the frame.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.core.lib.common.ms.System.MathUtils;

public class ArrowGeometry extends PresetGeometry {
    public ArrowGeometry(final ShapeFrame transform) {
        super(transform);
    }

    @Override
    public GraphicsPath2 buildPath() {
        // The upper limit for adj grows with width relative to the shorter side. That keeps the
        // inset y1 at most half the width, so x2 never falls left of y1; for a 200 by 100 frame
        // the limit is 100000.
        final double imageOffsetMax = mulDiv(50000.0, getTransform().getSize().posX(),
                MathUtils.minDouble(getTransform().getSize().posY(), getTransform().getSize().posX()));
        final double adj = clamp(0.0, getAdjustValues().getAdjustValue("adj"), imageOffsetMax);
        final double x1 = mulDiv(MathUtils.minDouble(getTransform().getSize().posY(), getTransform().getSize().posX()), adj,
                200000.0);
        final double y1 = mulDiv(MathUtils.minDouble(getTransform().getSize().posY(), getTransform().getSize().posX()), adj,
                100000.0);
        final double x2 = addSubtract(getTransform().getSize().posX(), 0.0, y1);
        addSubtract(getTransform().getSize().posX(), 0.0, x1);
        // For a 200 by 100 frame with adj 25000, y1 is 25, x2 is 175, x4 is about 16.67, y2 is
        // about 8.33 and rw is about 183.33.
        final double x4 = mulDiv(getTransform().getSize().posX() / 3.0, adj, imageOffsetMax);
        final double y2 = mulDiv(getTransform().getSize().posY() / 3.0, adj, imageOffsetMax);
        final double rw = addSubtract(getTransform().getSize().posX(), 0.0, x4);

        final GraphicsPath2 graphicsPath = new GraphicsPath2(getTransform());
        graphicsPath.addSegment(getTransform().getSize().posX(), getTransform().getSize().posY(), 0, false, true);
        graphicsPath.moveTo(0.0, getTransform().getSize().posY());
        graphicsPath.lineTo(y1, 0.0);
        graphicsPath.lineTo(x2, 0.0);
        graphicsPath.lineTo(getTransform().getSize().posX(), getTransform().getSize().posY());
        graphicsPath.closeFigure();
        graphicsPath.setTransform(new Bounds(x4, y2, rw, getTransform().getSize().posY()));
        return graphicsPath;
    }

    @Override
    protected void defineAdjustDefaults(final AdjustValues.AdjustValueSetter defaults) {
        defaults.defineAdjustValue("adj", 25000.0);
    }
}
