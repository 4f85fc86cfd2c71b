/*
 * Builds a closed outline with a wavy top edge and a wavy bottom edge joined by straight sides.
 * adj1 sets the wave depth as a fraction of the height. adj2 sets a signed horizontal shift g19
 * between the two edges, a fraction of the width. Each wavy edge is two cubic curves meeting at
 * its midpoint. The bounds keep the x range both edges share and stay 2*g11 from the top and
 * bottom.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.core.lib.shared.ms.System.MathUtils;

public class HexagonShape extends PresetGeometry {
    public HexagonShape(ShapeFrame spec) {
        super(spec);
    }

    @Override
    public GraphicsPath2 buildPath() {
        // adj1 is pinned to 0..12500 and adj2 to -10000..10000, against defaults of 6250 and 0.
        double adj1 = clamp(0, getAdjustValues().getAdjustValue("adj1"), 12500D);
        double adj2 = clamp(-10000D, getAdjustValues().getAdjustValue("adj2"), 10000D);

        // With adj1 6250 and height 160, the top edge sits at y = g11 = 10. g12 ≈ 33.3 puts its
        // control points at g13 ≈ -23.3 and g14 ≈ 43.3, and the bottom edge sits at g15 = 150 with
        // controls g16 and g17.
        double g11 = mulDiv(getTransform().getSize().posY(), adj1, 100000D);
        double g12 = mulDiv(g11, 10, 3);
        double g13 = addSubtract(g11, 0, g12);
        double g14 = addSubtract(g11, g12, 0);
        double g15 = addSubtract(getTransform().getSize().posY(), 0, g11);
        double g16 = addSubtract(g15, 0, g12);
        double g17 = addSubtract(g15, g12, 0);
        double g18 = mulDiv(getTransform().getSize().posX(), adj2, 100000D);
        // g19 is twice g18. g21 and g23 take g19 and 0 in opposite order by the sign of g19, so
        // they always sum to g19. The top edge spans g22..g24 (-g21 to w - g23), and the bottom
        // edge g32..g33 (g23 to w + g21) is the same length, shifted by g19.
        double g19 = mulDiv(getTransform().getSize().posX(), adj2, 50000D);
        double g20 = MathUtils.abs(g18);
        double g21 = selectBySign(g19, 0, g19);
        double g22 = addSubtract(0, 0, g21);
        double g23 = selectBySign(g19, g19, 0);
        double g24 = addSubtract(getTransform().getSize().posX(), 0, g23);
        // With adj2 0 and width 180, g25 = 30 and g27 = 60. The top edge goes 0 to 90 through
        // controls 30 and 60, then 90 to 180 through 120 (g30) and 150 (g31). The bottom edge
        // reuses these offsets in reverse order because it is drawn right to left.
        double g25 = addDivide(g21, g24, 6);
        double g26 = addSubtract(g22, g25, 0);
        double g27 = addDivide(g21, g24, 3);
        double g28 = addSubtract(g22, g27, 0);
        double g29 = addDivide(g22, g24, 2);
        double g30 = addSubtract(g29, g25, 0);
        double g31 = addDivide(g30, g24, 2);
        double g32 = addSubtract(0, g23, 0);
        double g33 = addSubtract(getTransform().getSize().posX(), g21, 0);
        double g34 = addSubtract(g32, g25, 0);
        double g35 = addSubtract(g32, g27, 0);
        double g36 = addDivide(g32, g33, 2);
        double g37 = addSubtract(g36, g25, 0);
        double g38 = addDivide(g37, g33, 2);
        double g39 = addSubtract(getTransform().getSize().posX(), 0, g20);
        double g40 = addSubtract(getTransform().getSize().posX() / 2D, g18, 0);
        // In x the bounds take the larger edge start and the smaller edge end; in y they are 20
        // and 140 in the example.
        double g41 = MathUtils.maxDouble(g22, g32);
        double g42 = MathUtils.minDouble(g24, g33);
        double g43 = mulDiv(getTransform().getSize().posY(), adj1, 50000D);
        double g44 = addSubtract(getTransform().getSize().posY(), 0, g43);

        GraphicsPath2 p = new GraphicsPath2(getTransform());
        p.addSegment(getTransform().getSize().posX(), getTransform().getSize().posY(), 0, false, true);
        p.moveTo(g22, g11);
        p.cubicTo(new PointD(g26, g13), new PointD(g28, g14), new PointD(g29, g11));
        p.cubicTo(new PointD(g30, g13), new PointD(g31, g14), new PointD(g24, g11));
        p.lineTo(g33, g15);
        p.cubicTo(new PointD(g38, g17), new PointD(g37, g16), new PointD(g36, g15));
        p.cubicTo(new PointD(g35, g17), new PointD(g34, g16), new PointD(g32, g15));
        p.closeFigure();
        p.setTransform(new Bounds(g41, g43, g42, g44));

        return p;
    }


    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter setter) {
        setter.defineAdjustValue("adj1", 6250D);
        setter.defineAdjustValue("adj2", 0D);
    }
}
