/*
 * Builds a two-figure path from the adj1 and adj2 adjust values. Both values are clamped and
 * turned into two points, r1 and r2, through the same chain of helpers over the half-width and
 * half-height. r1 starts a quadTo, and a line then runs to the frame center. A value e1, derived
 * from both adjusts, drives four sign tests. For each side of the bounds, these tests decide
 * whether that side reaches the frame edge or stops at the r1/r2 extremes. Bounds are applied only
 * after both figures are added.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.core.drawing.shapes.ms.System.MathUtils;

public class AdjustedCurveGeometry extends PresetGeometry {
    public AdjustedCurveGeometry(ShapeFrame frame) {
        super(frame);
    }

    @Override
    public GraphicsPath2 buildPath() {
        // Both adjusts share the range 0 to 21599999, which is one below the 21600000 used to
        // offset e1, so a clamped value never equals that offset.
        double a1 = this.clamp(0d, this.getAdjustValues().getValue("adj1"), 21599999d);
        double a2 = this.clamp(0d, this.getAdjustValues().getValue("adj2"), 21599999d);

        // guide formulas
        double d1 = this.addSubtract(a2, 0d, a1);
        // e1 is d1 itself or d1 offset by 21600000, chosen by d1's sign. e1 feeds both quadTo
        // calls and every bounds test below.
        double e1 = this.selectBySign(d1, d1, this.addSubtract(d1, 21600000d, 0d));

        // r1 comes from a1 and r2 from a2 through identical helper chains. If one chain is edited,
        // the other must match or the two ends stop corresponding.
        double w1 = this.scaleBySinAngle((this.getTransform().getSize().getWidth() / 2), a1);
        double h1 = this.scaleByCosAngle((this.getTransform().getSize().getHeight() / 2), a1);
        double c1 = this.projectCos((this.getTransform().getSize().getWidth() / 2), h1, w1);
        double s1 = this.projectSin((this.getTransform().getSize().getHeight() / 2), h1, w1);

        double w2 = this.scaleBySinAngle((this.getTransform().getSize().getWidth() / 2), a2);
        double h2 = this.scaleByCosAngle((this.getTransform().getSize().getHeight() / 2), a2);
        double c2 = this.projectCos((this.getTransform().getSize().getWidth() / 2), h2, w2);
        double s2 = this.projectSin((this.getTransform().getSize().getHeight() / 2), h2, w2);

        // The offsets c1/s1 and c2/s2 sit in the added slot of addSubtract around the half-width
        // and half-height.
        double r1x = this.addSubtract((this.getTransform().getSize().getWidth() / 2), c1, 0d);
        double r1y = this.addSubtract((this.getTransform().getSize().getHeight() / 2), s1, 0d);
        double r2x = this.addSubtract((this.getTransform().getSize().getWidth() / 2), c2, 0d);
        double r2y = this.addSubtract((this.getTransform().getSize().getHeight() / 2), s2, 0d);

        // Each of the four bounds tests compares e1 against a threshold built from a1: 21600000,
        // 5400000, 10800000 and 16200000 with a1 taken off. Three of them have a form 21600000
        // larger (27000000, 32400000, 37800000), which selectBySign uses depending on the plain
        // threshold's sign.
        double e2 = this.addSubtract(e1, 0d, this.addSubtract(21600000d, 0d, a1));
        double m1 = MathUtils.maxDouble(r1x, r2x);
        // p1 is either the full width or the larger of r1x and r2x. p2, p3 and p4 repeat the
        // pattern with height, 0 and 0 against the matching max or min.
        double p1 = this.selectBySign(e2, this.getTransform().getSize().getWidth(), m1);

        double q1 = this.addSubtract(5400000d, 0d, a1);
        double e3 = this.addSubtract(e1, 0d, this.selectBySign(q1, q1, this.addSubtract(27000000d, 0d, a1)));
        double m2 = MathUtils.maxDouble(r1y, r2y);
        double p2 = this.selectBySign(e3, this.getTransform().getSize().getHeight(), m2);

        double q2 = this.addSubtract(10800000d, 0d, a1);
        double p3 = this.selectBySign(this.addSubtract(e1, 0d, this.selectBySign(q2, q2, this.addSubtract(32400000d, 0d, a1))), 0d, MathUtils.minDouble(r1x, r2x));

        double q3 = this.addSubtract(16200000d, 0d, a1);
        double p4 = this.selectBySign(this.addSubtract(e1, 0d, this.selectBySign(q3, q3, this.addSubtract(37800000d, 0d, a1))), 0d, MathUtils.minDouble(r1y, r2y));

        double p8 = this.addDivide(this.addSubtract(a1, 0d, 5400000d), this.addSubtract(a2, 5400000d, 0d), 2d);

        GraphicsPath2 path = new GraphicsPath2(this.getTransform());
        // The first figure is closed after the line to the center. The second repeats the same
        // moveTo and quadTo without closing and is added with different addSegment arguments.
        path.addSegment(this.getTransform().getSize().getWidth(), this.getTransform().getSize().getHeight(), 0, false, false);
        path.moveTo(r1x, r1y);
        path.quadTo(this.getTransform().getSize().getHeight() / 2d, this.getTransform().getSize().getWidth() / 2d, a1, e1);
        path.lineTo(this.getTransform().getSize().getWidth() / 2d, this.getTransform().getSize().getHeight() / 2d);
        path.closeFigure();
        path.addSegment(this.getTransform().getSize().getWidth(), this.getTransform().getSize().getHeight(), 5, false, true);
        path.moveTo(r1x, r1y);
        path.quadTo(this.getTransform().getSize().getHeight() / 2d, this.getTransform().getSize().getWidth() / 2d, a1, e1);

        // p3 and p4 come from the min tests and p1 and p2 from the max tests.
        path.setTransform(new Bounds(p3, p4, p1, p2));

        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter setter) {
        // Both defaults lie inside the 0 to 21599999 clamp.
        setter.defineAdjustValue("adj1", 16200000d);
        setter.defineAdjustValue("adj2", 0d);
    }
}
