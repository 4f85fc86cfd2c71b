/*
 * Builds one closed ten-vertex polygon that alternates between outer points, set by hf and vf, and
 * inner points, set by those radii scaled by adj. The angle arguments to the cos and sin helpers
 * are constants, so adj, hf and vf change only sizes, not directions. Vertical guides are measured
 * from vf2 rather than the half-height, and bounds are the box of the inner points.
 */
package com.belvovio.signature.internal.geometry.presets;

public class FrameAdjustGeometry extends PresetGeometry {
    public FrameAdjustGeometry(ShapeFrame frame) {
        super(frame);
    }

    @Override
    public GraphicsPath2 buildPath() {
        // adj is clamped to 0 to 50000, matching the 50000 divisor in hfa and vfa. hf and vf are
        // taken unclamped.
        double a = this.clamp(0d, this.getAdjustValues().getValue("adj"), 50000d);
        double hf = this.mulDiv((this.getTransform().getSize().getWidth() / 2), this.getAdjustValues().getValue("hf"), 100000d);
        double vf = this.mulDiv((this.getTransform().getSize().getHeight() / 2), this.getAdjustValues().getValue("vf"), 100000d);

        // guide formulas
        double vf2 = this.mulDiv((this.getTransform().getSize().getHeight() / 2), this.getAdjustValues().getValue("vf"), 100000d);

        double c1 = this.scaleByCosAngle(hf, 1080000d);
        double c2 = this.scaleByCosAngle(hf, 18360000d);
        double s1 = this.scaleBySinAngle(vf, 1080000d);
        double s2 = this.scaleBySinAngle(vf, 18360000d);
        double x1 = this.addSubtract((this.getTransform().getSize().getWidth() / 2), 0d, c1);
        double x2 = this.addSubtract((this.getTransform().getSize().getWidth() / 2), 0d, c2);
        double x3 = this.addSubtract((this.getTransform().getSize().getWidth() / 2), c2, 0d);
        double x4 = this.addSubtract((this.getTransform().getSize().getWidth() / 2), c1, 0d);
        double y1 = this.addSubtract(vf2, 0d, s1);
        double y2 = this.addSubtract(vf2, 0d, s2);

        // hfa and vfa scale the outer radii by adj. The inner guides x5 to x8 and y3 to y6 use
        // them with a second set of constant angles.
        double hfa = this.mulDiv(hf, a, 50000d);
        double vfa = this.mulDiv(vf, a, 50000d);
        double c3 = this.scaleByCosAngle(hfa, 20520000d);
        double c4 = this.scaleByCosAngle(hfa, 3240000d);
        double s4 = this.scaleBySinAngle(vfa, 3240000d);
        double s3 = this.scaleBySinAngle(vfa, 20520000d);
        double x5 = this.addSubtract((this.getTransform().getSize().getWidth() / 2), 0d, c3);
        double x6 = this.addSubtract((this.getTransform().getSize().getWidth() / 2), 0d, c4);
        double x7 = this.addSubtract((this.getTransform().getSize().getWidth() / 2), c4, 0d);
        double x8 = this.addSubtract((this.getTransform().getSize().getWidth() / 2), c3, 0d);
        double y3 = this.addSubtract(vf2, 0d, s4);
        double y4 = this.addSubtract(vf2, 0d, s3);
        double y5 = this.addSubtract(vf2, vfa, 0d);
        double y6 = this.addSubtract(vf2, 0d, vfa);

        GraphicsPath2 path = new GraphicsPath2(this.getTransform());
        path.addSegment(this.getTransform().getSize().getWidth(), this.getTransform().getSize().getHeight(), 0, false, true);
        // The top apex (width/2, 0) is pinned to the top edge instead of being derived from vf2,
        // while the opposite inner vertex (width/2, y5) does use vf2.
        path.moveTo(x1, y1);
        path.lineTo(x6, y3);
        path.lineTo(this.getTransform().getSize().getWidth() / 2d, 0d);
        path.lineTo(x7, y3);
        path.lineTo(x4, y1);
        path.lineTo(x8, y4);
        path.lineTo(x3, y2);
        path.lineTo(this.getTransform().getSize().getWidth() / 2d, y5);
        path.lineTo(x2, y2);
        path.lineTo(x5, y4);
        path.closeFigure();

        // Bounds come from the inner guides x5, y3, x8 and y5.
        path.setTransform(new Bounds(x5, y3, x8, y5));

        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter setter) {
        // The hf and vf defaults are above 100000, and nothing clamps them.
        setter.defineAdjustValue("adj", 19098d);
        setter.defineAdjustValue("hf", 105146d);
        setter.defineAdjustValue("vf", 110557d);
    }
}
