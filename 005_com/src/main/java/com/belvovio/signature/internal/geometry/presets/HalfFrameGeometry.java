/*
 * Builds one closed twelve-vertex polygon that alternates between outer and inner points around
 * the frame center. Outer points sit at the top and bottom edge midpoints and at x1/x2, with
 * heights height/4 and y1. Inner points come from hfa and ha, which are hf and the half-height
 * scaled by adj. Bounds span the inner points.
 */
package com.belvovio.signature.internal.geometry.presets;

public class HalfFrameGeometry extends PresetGeometry {
    public HalfFrameGeometry(ShapeFrame frame) {
        super(frame);
    }

    @Override
    public GraphicsPath2 buildPath() {
        // adj is clamped to 0 to 50000, matching the 50000 divisor in hfa and ha. hf itself is not
        // clamped.
        double a = this.clamp(0d, this.getAdjustValues().getValue("adj"), 50000d);
        double hf = this.mulDiv((this.getTransform().getSize().getWidth() / 2), this.getAdjustValues().getValue("hf"), 100000d);

        // guide formulas
        double c = this.scaleByCosAngle(hf, 1800000d);
        double x1 = this.addSubtract((this.getTransform().getSize().getWidth() / 2), 0d, c);
        double x2 = this.addSubtract((this.getTransform().getSize().getWidth() / 2), c, 0d);
        // y1 puts height/4 in the added slot around the half-height, mirroring the upper outer
        // points at height/4 onto the lower ones.
        double y1 = this.addSubtract((this.getTransform().getSize().getHeight() / 2), (this.getTransform().getSize().getHeight() / 4), 0d);
        double hfa = this.mulDiv(hf, a, 50000d);
        double ha = this.mulDiv((this.getTransform().getSize().getHeight() / 2), a, 50000d);
        // half is hfa with multiplier 1 and divisor 2. It places the inner points x4 and x5 beside
        // the top and bottom apexes.
        double half = this.mulDiv(hfa, 1d, 2d);
        double x3 = this.addSubtract((this.getTransform().getSize().getWidth() / 2), 0d, hfa);
        double x4 = this.addSubtract((this.getTransform().getSize().getWidth() / 2), 0d, half);
        double x5 = this.addSubtract((this.getTransform().getSize().getWidth() / 2), half, 0d);
        double x6 = this.addSubtract((this.getTransform().getSize().getWidth() / 2), hfa, 0d);
        // y2 and y3 use the same s in opposite slots, so the upper and lower inner points mirror
        // each other.
        double s = this.scaleBySinAngle(ha, 3600000d);
        double y2 = this.addSubtract((this.getTransform().getSize().getHeight() / 2), 0d, s);
        double y3 = this.addSubtract((this.getTransform().getSize().getHeight() / 2), s, 0d);
        double y4 = this.addSubtract((this.getTransform().getSize().getHeight() / 2), 0d, ha);

        GraphicsPath2 path = new GraphicsPath2(this.getTransform());
        path.addSegment(this.getTransform().getSize().getWidth(), this.getTransform().getSize().getHeight(), 0, false, true);
        path.moveTo(x1, (this.getTransform().getSize().getHeight() / 4));
        path.lineTo(x4, y2);
        path.lineTo(this.getTransform().getSize().getWidth() / 2d, 0d);
        path.lineTo(x5, y2);
        path.lineTo(x2, (this.getTransform().getSize().getHeight() / 4));
        // The side inner vertices x6 and x3 sit on the half-height line.
        path.lineTo(x6, (this.getTransform().getSize().getHeight() / 2));
        path.lineTo(x2, y1);
        path.lineTo(x5, y3);
        path.lineTo(this.getTransform().getSize().getWidth() / 2d, this.getTransform().getSize().getHeight());
        path.lineTo(x4, y3);
        path.lineTo(x1, y1);
        path.lineTo(x3, (this.getTransform().getSize().getHeight() / 2));
        path.closeFigure();

        // Bounds span x3 to x6 horizontally and y2 to y3 vertically.
        path.setTransform(new Bounds(x3, y2, x6, y3));

        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter setter) {
        // The default adj lies within the 0 to 50000 clamp. The default hf is above 100000 and is
        // not clamped.
        setter.defineAdjustValue("adj", 28868d);
        setter.defineAdjustValue("hf", 115470d);
    }
}
