/*
 * Builds one closed fourteen-vertex polygon that alternates between seven outer points, from the
 * hf and vf radii, and seven inner points, from those radii scaled by adj. The same three constant
 * fractions apply to the horizontal radius on both rings, and three others apply to the vertical
 * radius. As a result, the inner ring keeps the outer ring's proportions. Vertical guides are
 * measured from vf2, a repeat of vf, and bounds are set from inner points.
 */
package com.belvovio.signature.internal.geometry.presets;

public class MultiAdjustFrameGeometry extends PresetGeometry {
    public MultiAdjustFrameGeometry(ShapeFrame frame) {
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
        // p1 to p3 and q1 to q3 size the outer ring. r1 to r3 and t1 to t3 reuse the identical
        // fractions on hfa and vfa for the inner ring, so changing one fraction means changing its
        // twin.
        double p1 = this.mulDiv(hf, 97493d, 100000d);
        double p2 = this.mulDiv(hf, 78183d, 100000d);
        double p3 = this.mulDiv(hf, 43388d, 100000d);
        double q1 = this.mulDiv(vf, 62349d, 100000d);
        double q2 = this.mulDiv(vf, 22252d, 100000d);
        double q3 = this.mulDiv(vf, 90097d, 100000d);
        // The x guides mirror in pairs: x1 to x3 put p1 to p3 in the subtracted slot of
        // addSubtract, and x6 to x4 put them in the added slot.
        double x1 = this.addSubtract((this.getTransform().getSize().getWidth() / 2), 0d, p1);
        double x2 = this.addSubtract((this.getTransform().getSize().getWidth() / 2), 0d, p2);
        double x3 = this.addSubtract((this.getTransform().getSize().getWidth() / 2), 0d, p3);
        double x4 = this.addSubtract((this.getTransform().getSize().getWidth() / 2), p3, 0d);
        double x5 = this.addSubtract((this.getTransform().getSize().getWidth() / 2), p2, 0d);
        double x6 = this.addSubtract((this.getTransform().getSize().getWidth() / 2), p1, 0d);
        // y1 uses the subtracted slot and y2 and y3 use the added slot, each with its own
        // fraction.
        double y1 = this.addSubtract(vf2, 0d, q1);
        double y2 = this.addSubtract(vf2, q2, 0d);
        double y3 = this.addSubtract(vf2, q3, 0d);
        double hfa = this.mulDiv(hf, a, 50000d);
        double vfa = this.mulDiv(vf, a, 50000d);
        double r1 = this.mulDiv(hfa, 97493d, 100000d);
        double r2 = this.mulDiv(hfa, 78183d, 100000d);
        double r3 = this.mulDiv(hfa, 43388d, 100000d);
        double x7 = this.addSubtract((this.getTransform().getSize().getWidth() / 2), 0d, r1);
        double x8 = this.addSubtract((this.getTransform().getSize().getWidth() / 2), 0d, r2);
        double x9 = this.addSubtract((this.getTransform().getSize().getWidth() / 2), 0d, r3);
        double x10 = this.addSubtract((this.getTransform().getSize().getWidth() / 2), r3, 0d);
        double x11 = this.addSubtract((this.getTransform().getSize().getWidth() / 2), r2, 0d);
        double x12 = this.addSubtract((this.getTransform().getSize().getWidth() / 2), r1, 0d);
        double t3 = this.mulDiv(vfa, 90097d, 100000d);
        double t2 = this.mulDiv(vfa, 22252d, 100000d);
        double t1 = this.mulDiv(vfa, 62349d, 100000d);
        // y4 and y5 use the subtracted slot, while y6 and y7 use the added slot.
        double y4 = this.addSubtract(vf2, 0d, t3);
        double y5 = this.addSubtract(vf2, 0d, t2);
        double y6 = this.addSubtract(vf2, t1, 0d);
        double y7 = this.addSubtract(vf2, vfa, 0d);
        double y8 = this.addSubtract(vf2, 0d, vfa);

        GraphicsPath2 path = new GraphicsPath2(this.getTransform());
        path.addSegment(this.getTransform().getSize().getWidth(), this.getTransform().getSize().getHeight(), 0, false, true);
        // The walk begins at the outer point (x1, y2) and alternates inner and outer points. The
        // top apex is pinned at (width/2, 0), while the bottom inner vertex uses y7.
        path.moveTo(x1, y2);
        path.lineTo(x7, y5);
        path.lineTo(x2, y1);
        path.lineTo(x9, y4);
        path.lineTo(this.getTransform().getSize().getWidth() / 2d, 0d);
        path.lineTo(x10, y4);
        path.lineTo(x5, y1);
        path.lineTo(x12, y5);
        path.lineTo(x6, y2);
        path.lineTo(x11, y6);
        path.lineTo(x4, y3);
        path.lineTo(this.getTransform().getSize().getWidth() / 2d, y7);
        path.lineTo(x3, y3);
        path.lineTo(x8, y6);
        path.closeFigure();

        // Bounds come from the inner guides x8, y4, x11 and y6.
        path.setTransform(new Bounds(x8, y4, x11, y6));

        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter setter) {
        // The default adj lies within the clamp. The hf and vf defaults exceed 100000.
        setter.defineAdjustValue("adj", 34601d);
        setter.defineAdjustValue("hf", 102572d);
        setter.defineAdjustValue("vf", 105210d);
    }
}
