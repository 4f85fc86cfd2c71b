/*
 * Builds one closed sixteen-vertex polygon that alternates between eight outer points and eight
 * inner points. The outer points are the four edge midpoints plus four points offset from the
 * center by c and s, which use a constant angle argument. The inner points are offset from the
 * center by wa and ha times constant fractions, so only they respond to adj. Bounds are the box
 * spanned by the inner points with the largest offsets.
 */
package com.belvovio.signature.internal.geometry.presets;

public class ArcSegmentGeometry extends PresetGeometry {
    public ArcSegmentGeometry(ShapeFrame frame) {
        super(frame);
    }

    @Override
    public GraphicsPath2 buildPath() {
        // The upper clamp bound 50000 is the same divisor passed with adj to mulDiv for wa and ha.
        double a = this.clamp(0d, this.getAdjustValues().getValue("adj"), 50000d);

        // guide formulas
        double c = this.scaleByCosAngle((this.getTransform().getSize().getWidth() / 2), 2700000d);
        double x1 = this.addSubtract((this.getTransform().getSize().getWidth() / 2), 0d, c);
        double x2 = this.addSubtract((this.getTransform().getSize().getWidth() / 2), c, 0d);
        double s = this.scaleBySinAngle((this.getTransform().getSize().getHeight() / 2), 2700000d);
        double y1 = this.addSubtract((this.getTransform().getSize().getHeight() / 2), 0d, s);
        double y2 = this.addSubtract((this.getTransform().getSize().getHeight() / 2), s, 0d);
        double wa = this.mulDiv((this.getTransform().getSize().getWidth() / 2), a, 50000d);
        double ha = this.mulDiv((this.getTransform().getSize().getHeight() / 2), a, 50000d);
        // Horizontal offsets c1 and s1 come from wa, and vertical offsets c2 and s2 come from ha,
        // using the same pair of fractions.
        double c1 = this.mulDiv(wa, 92388d, 100000d);
        double s1 = this.mulDiv(wa, 38268d, 100000d);
        double c2 = this.mulDiv(ha, 92388d, 100000d);
        double s2 = this.mulDiv(ha, 38268d, 100000d);
        // Each inner vertex pairs a large offset on one axis with a small one on the other. For
        // example, (x3, y4) uses c1 horizontally and s2 vertically, while (x4, y3) uses s1 and c2.
        double x3 = this.addSubtract((this.getTransform().getSize().getWidth() / 2), 0d, c1);
        double x4 = this.addSubtract((this.getTransform().getSize().getWidth() / 2), 0d, s1);
        double x5 = this.addSubtract((this.getTransform().getSize().getWidth() / 2), s1, 0d);
        double x6 = this.addSubtract((this.getTransform().getSize().getWidth() / 2), c1, 0d);
        double y3 = this.addSubtract((this.getTransform().getSize().getHeight() / 2), 0d, c2);
        double y4 = this.addSubtract((this.getTransform().getSize().getHeight() / 2), 0d, s2);
        double y5 = this.addSubtract((this.getTransform().getSize().getHeight() / 2), s2, 0d);
        double y6 = this.addSubtract((this.getTransform().getSize().getHeight() / 2), c2, 0d);
        double y7 = this.addSubtract((this.getTransform().getSize().getHeight() / 2), 0d, ha);

        GraphicsPath2 path = new GraphicsPath2(this.getTransform());
        path.addSegment(this.getTransform().getSize().getWidth(), this.getTransform().getSize().getHeight(), 0, false, true);
        // The walk starts at the left edge midpoint and visits outer and inner points in strict
        // alternation. It ends on the inner point (x3, y5) before closeFigure joins back to the
        // start.
        path.moveTo(0d, (this.getTransform().getSize().getHeight() / 2));
        path.lineTo(x3, y4);
        path.lineTo(x1, y1);
        path.lineTo(x4, y3);
        path.lineTo(this.getTransform().getSize().getWidth() / 2d, 0d);
        path.lineTo(x5, y3);
        path.lineTo(x2, y1);
        path.lineTo(x6, y4);
        path.lineTo(this.getTransform().getSize().getWidth(), (this.getTransform().getSize().getHeight() / 2));
        path.lineTo(x6, y5);
        path.lineTo(x2, y2);
        path.lineTo(x5, y6);
        path.lineTo(this.getTransform().getSize().getWidth() / 2d, this.getTransform().getSize().getHeight());
        path.lineTo(x4, y6);
        path.lineTo(x1, y2);
        path.lineTo(x3, y5);
        path.closeFigure();

        // x3/x6 and y3/y6 are the inner guides built from c1 and c2, the larger offsets.
        path.setTransform(new Bounds(x3, y3, x6, y6));

        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter setter) {
        // The default 37500 lies inside the 0 to 50000 clamp.
        setter.defineAdjustValue("adj", 37500d);
    }
}
