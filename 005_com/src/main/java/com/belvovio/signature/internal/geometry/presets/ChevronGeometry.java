/*
 * Outlines a downward arrow. A vertical shaft runs between x2 and x3 from the top edge down to h8,
 * widens there to the full frame width, and narrows to a point at the middle of the bottom edge. A
 * rectangle inside the shaft is attached afterwards. adj1 sets the shaft width as a fraction of
 * the frame width, and adj2 sets the head height from the shorter side.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.core.lib.common.ms.System.MathUtils;

public class ChevronGeometry extends PresetGeometry {
    public ChevronGeometry(final ShapeFrame transform) {
        super(transform);
    }

    @Override
    public GraphicsPath2 buildPath() {
        // Limiting adj2 to 100000 times the height over the shorter side keeps y1 at most the
        // height, so h8 never goes above the top edge.
        final double imageOffsetMax = mulDiv(100000.0, getTransform().getSize().posY(),
                MathUtils.minDouble(getTransform().getSize().posY(), getTransform().getSize().posX()));
        final double adj1 = clamp(0.0, getAdjustValues().getAdjustValue("adj1"), 100000.0);
        final double adj2 = clamp(0.0, getAdjustValues().getAdjustValue("adj2"), imageOffsetMax);
        final double y1 = mulDiv(MathUtils.minDouble(getTransform().getSize().posY(), getTransform().getSize().posX()), adj2,
                100000.0);
        final double h8 = addSubtract(getTransform().getSize().posY(), 0.0, y1);
        final double x1 = mulDiv(getTransform().getSize().posX(), adj1, 200000.0);
        final double x2 = addSubtract(getTransform().getSize().posX() / 2.0, 0.0, x1);
        final double x3 = addSubtract(getTransform().getSize().posX() / 2.0, x1, 0.0);
        // y2 is how far the slanted left edge has dropped below h8 at x2, so y3 is where that edge
        // crosses the shaft. For a 200 by 100 frame with defaults: y1 50, h8 50, x2 50, x3 150, y2
        // 25, y3 75.
        final double y2 = mulDiv(x2, y1, getTransform().getSize().posX() / 2.0);
        final double y3 = addSubtract(h8, y2, 0.0);

        final GraphicsPath2 graphicsPath = new GraphicsPath2(getTransform());
        graphicsPath.addSegment(getTransform().getSize().posX(), getTransform().getSize().posY(), 0, false, true);
        graphicsPath.moveTo(0.0, h8);
        graphicsPath.lineTo(x2, h8);
        graphicsPath.lineTo(x2, 0.0);
        graphicsPath.lineTo(x3, 0.0);
        graphicsPath.lineTo(x3, h8);
        graphicsPath.lineTo(getTransform().getSize().posX(), h8);
        graphicsPath.lineTo(getTransform().getSize().posX() / 2.0, getTransform().getSize().posY());
        graphicsPath.closeFigure();
        graphicsPath.setTransform(new Bounds(x2, 0.0, x3, y3));
        return graphicsPath;
    }

    @Override
    protected void defineAdjustDefaults(final AdjustValues.AdjustValueSetter defaults) {
        defaults.defineAdjustValue("adj1", 50000.0);
        defaults.defineAdjustValue("adj2", 50000.0);
    }
}
