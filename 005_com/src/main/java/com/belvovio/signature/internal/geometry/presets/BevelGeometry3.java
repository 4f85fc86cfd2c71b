/*
 * Draws two thin bars near the left edge and a pointed body to their right. All three share a
 * vertical band from t to b, centred on the frame's midline, and a rectangle over the body is
 * attached at the end. adj1 sets the band's height as a fraction of the frame height, and adj2
 * sets the head length from the shorter side. Both use the same mulDiv and addSubtract guide
 * arithmetic.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.core.lib.common.ms.System.MathUtils;

public class BevelGeometry3 extends PresetGeometry {
    public BevelGeometry3(final ShapeFrame transform) {
        super(transform);
    }

    @Override
    public GraphicsPath2 buildPath() {
        // Capping adj2 at 84375 times the width over the shorter side limits _bevelW to
        // 84375/100000 of the width. bevelW is 5/32 of the shorter side, and the two fractions add
        // to one, so right never lies left of bevelW.
        final double imageOffsetMax = mulDiv(84375.0, getTransform().getSize().posX(),
                MathUtils.minDouble(getTransform().getSize().posY(), getTransform().getSize().posX()));
        final double adj1 = clamp(0.0, getAdjustValues().getAdjustValue("adj1"), 100000.0);
        final double adj2 = clamp(0.0, getAdjustValues().getAdjustValue("adj2"), imageOffsetMax);
        final double bevelW =
                mulDiv(MathUtils.minDouble(getTransform().getSize().posY(), getTransform().getSize().posX()), 5.0, 32.0);
        final double _bevelW =
                mulDiv(MathUtils.minDouble(getTransform().getSize().posY(), getTransform().getSize().posX()), adj2, 100000.0);
        final double right = addSubtract(getTransform().getSize().posX(), 0.0, _bevelW);
        // adj1 is clamped to 100000, so rh is at most half the height, which keeps t at or below
        // the top edge and b at or above the bottom edge.
        final double rh = mulDiv(getTransform().getSize().posY(), adj1, 200000.0);
        final double t = addSubtract(getTransform().getSize().posY() / 2.0, 0.0, rh);
        final double b = addSubtract(getTransform().getSize().posY() / 2.0, rh, 0.0);
        // bw2 scales the head length by the band's share of half the height. For a 320 by 160
        // frame with defaults: bevelW 25, _bevelW 80, right 240, rh 40, t 40, b 120, bw2 40,
        // bevelBottom 280.
        final double bw2 = mulDiv(rh, _bevelW, getTransform().getSize().posY() / 2.0);
        final double bevelBottom = addSubtract(getTransform().getSize().posX(), 0.0, bw2);
        final GraphicsPath2 graphicsPath = new GraphicsPath2(getTransform());
        graphicsPath.addSegment(getTransform().getSize().posX(), getTransform().getSize().posY(), 0, false, true);
        // The first two figures are rectangles spanning 0 to 1/32 and 1/16 to 1/8 of the shorter
        // side, both between t and b.
        graphicsPath.moveTo(0.0, t);
        graphicsPath.lineTo(MathUtils.minDouble(getTransform().getSize().posY(), getTransform().getSize().posX()) / 32.0, t);
        graphicsPath.lineTo(MathUtils.minDouble(getTransform().getSize().posY(), getTransform().getSize().posX()) / 32.0, b);
        graphicsPath.lineTo(0.0, b);
        graphicsPath.closeFigure();
        graphicsPath.moveTo(MathUtils.minDouble(getTransform().getSize().posY(), getTransform().getSize().posX()) / 16.0, t);
        graphicsPath.lineTo(MathUtils.minDouble(getTransform().getSize().posY(), getTransform().getSize().posX()) / 8.0, t);
        graphicsPath.lineTo(MathUtils.minDouble(getTransform().getSize().posY(), getTransform().getSize().posX()) / 8.0, b);
        graphicsPath.lineTo(MathUtils.minDouble(getTransform().getSize().posY(), getTransform().getSize().posX()) / 16.0, b);
        graphicsPath.closeFigure();
        // The body runs along the band to right, rises to the top edge, meets the point at the
        // middle of the right edge, and comes back down symmetrically.
        graphicsPath.moveTo(bevelW, t);
        graphicsPath.lineTo(right, t);
        graphicsPath.lineTo(right, 0.0);
        graphicsPath.lineTo(getTransform().getSize().posX(), getTransform().getSize().posY() / 2.0);
        graphicsPath.lineTo(right, getTransform().getSize().posY());
        graphicsPath.lineTo(right, b);
        graphicsPath.lineTo(bevelW, b);
        graphicsPath.closeFigure();
        graphicsPath.setTransform(new Bounds(bevelW, t, bevelBottom, b));
        return graphicsPath;
    }

    @Override
    protected void defineAdjustDefaults(final AdjustValues.AdjustValueSetter defaults) {
        defaults.defineAdjustValue("adj1", 50000.0);
        defaults.defineAdjustValue("adj2", 50000.0);
    }
}
