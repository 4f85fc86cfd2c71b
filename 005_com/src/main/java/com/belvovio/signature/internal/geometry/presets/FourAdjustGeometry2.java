/*
 * Builds one closed outline within the frame: four arrowheads, pointing left, up, right and down,
 * joined by shafts to a central box. Four adjust values on a 100000 scale are clamped against one
 * another in order and scaled to the frame. The result is traced as a single polygon that starts
 * at the left tip. The central box becomes the path's bounds.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.animation.ms.System.MathUtils;

public class FourAdjustGeometry2 extends GeometryBuilderBase {
    public FourAdjustGeometry2(ShapeFrame frame) {
        super(frame);
    }

    @Override
    public GraphicsPath2 buildPath() {
        // The shorter side scales the head and shaft sizes, so the arrowheads come out the same
        // size on both axes and still fit a narrow frame.
        double v = MathUtils.minDouble(this.getFrame().getSize().getHeight(), this.getFrame().getSize().getWidth());
        double d1 = this.clamp(0, this.getAdjustValues().getValue("adj2"), 50000);
        double d2 = this.mulDiv(d1, 2, 1);
        // The shaft width, adj1, is capped at twice adj2, so a shaft is never wider than its
        // arrowhead base.
        double d3 = this.clamp(0, this.getAdjustValues().getValue("adj1"), d2);
        double d4 = this.addSubtract(50000, 0, d1);
        // The head length, adj3, is capped at 50000 minus adj2.
        double d5 = this.clamp(0, this.getAdjustValues().getValue("adj3"), d4);
        d2 = this.mulDiv(d5, 2, 1);
        d2 = this.addSubtract(100000, 0, d2);
        d4 = this.clamp(d3, this.getAdjustValues().getValue("adj4"), d2);
        // With a 200×200 frame and the defaults: d2 = 37.03 (head half-width), d6 = 18.515 (shaft
        // half-width), d7 = 37.03 (head length), and d8 = d9 = 48.123 (half the box size).
        d2 = this.mulDiv(v, d1, 100000);
        double d6 = this.mulDiv(v, d3, 200000);
        double d7 = this.mulDiv(v, d5, 100000);
        double d8 = this.mulDiv(this.getFrame().getSize().getWidth(), d4, 200000);
        double d9 = this.mulDiv(this.getFrame().getSize().getHeight(), d4, 200000);
        double d10 = this.addSubtract(this.getFrame().getSize().getWidth(), 0, d7);
        double d11 = this.addSubtract(this.getFrame().getSize().getWidth() / 2.0, 0, d8);
        double d12 = this.addSubtract(this.getFrame().getSize().getWidth() / 2.0, d8, 0);
        double d13 = this.addSubtract(this.getFrame().getSize().getWidth() / 2.0, 0, d2);
        double d14 = this.addSubtract(this.getFrame().getSize().getWidth() / 2.0, d2, 0);
        double d15 = this.addSubtract(this.getFrame().getSize().getWidth() / 2.0, 0, d6);
        double d16 = this.addSubtract(this.getFrame().getSize().getWidth() / 2.0, d6, 0);
        double d17 = this.addSubtract(this.getFrame().getSize().getHeight(), 0, d7);
        double d18 = this.addSubtract(this.getFrame().getSize().getHeight() / 2.0, 0, d9);
        double d19 = this.addSubtract(this.getFrame().getSize().getHeight() / 2.0, d9, 0);
        double d20 = this.addSubtract(this.getFrame().getSize().getHeight() / 2.0, 0, d2);
        double d21 = this.addSubtract(this.getFrame().getSize().getHeight() / 2.0, d2, 0);
        double d22 = this.addSubtract(this.getFrame().getSize().getHeight() / 2.0, 0, d6);
        double d23 = this.addSubtract(this.getFrame().getSize().getHeight() / 2.0, d6, 0);
        GraphicsPath2 path2 = new GraphicsPath2(this.getFrame());
        path2.addSegment(this.getFrame().getSize().getWidth(), this.getFrame().getSize().getHeight(), 0, false, true);
        // The trace starts at the left tip and reaches the top, right and bottom tips in that
        // order. Each arm leaves the box edge along its shaft, flares out to the head, and comes
        // back.
        path2.moveTo(0, this.getFrame().getSize().getHeight() / 2.0);
        path2.lineTo(d7, d20);
        path2.lineTo(d7, d22);
        path2.lineTo(d11, d22);
        path2.lineTo(d11, d18);
        path2.lineTo(d15, d18);
        path2.lineTo(d15, d7);
        path2.lineTo(d13, d7);
        path2.lineTo(this.getFrame().getSize().getWidth() / 2.0, 0);
        path2.lineTo(d14, d7);
        path2.lineTo(d16, d7);
        path2.lineTo(d16, d18);
        path2.lineTo(d12, d18);
        path2.lineTo(d12, d22);
        path2.lineTo(d10, d22);
        path2.lineTo(d10, d20);
        path2.lineTo(this.getFrame().getSize().getWidth(), this.getFrame().getSize().getHeight() / 2.0);
        path2.lineTo(d10, d21);
        path2.lineTo(d10, d23);
        path2.lineTo(d12, d23);
        path2.lineTo(d12, d19);
        path2.lineTo(d16, d19);
        path2.lineTo(d16, d17);
        path2.lineTo(d14, d17);
        path2.lineTo(this.getFrame().getSize().getWidth() / 2.0, this.getFrame().getSize().getHeight());
        path2.lineTo(d13, d17);
        path2.lineTo(d15, d17);
        path2.lineTo(d15, d19);
        path2.lineTo(d11, d19);
        path2.lineTo(d11, d23);
        path2.lineTo(d7, d23);
        path2.lineTo(d7, d21);
        path2.closeFigure();
        // The central box, from (d11, d18) to (d12, d19), becomes the bounds. In the example above
        // it runs from 51.877 to 148.123 on both axes.
        path2.setTransform(new Bounds(d11, d18, d12, d19));
        return path2;
    }

    @Override
    protected void defineAdjustDefaults(PropertyHost.AdjustmentMap adjustments) {
        adjustments.defineAdjustValue("adj1", 18515.0);
        adjustments.defineAdjustValue("adj2", 18515.0);
        adjustments.defineAdjustValue("adj3", 18515.0);
        adjustments.defineAdjustValue("adj4", 48123.0);
    }
}
