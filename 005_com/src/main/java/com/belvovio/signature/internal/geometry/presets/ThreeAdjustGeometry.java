/*
 * Builds a closed four-way arrow within the frame: arrowheads at the left, top, right and bottom
 * edges, joined by a cross of shafts with no central box. Three adjust values on a 100000 scale
 * are clamped against one another and scaled by the shorter frame side. The result is traced as
 * one polygon starting at the left tip. The horizontal shaft band between the points d13 and d14
 * becomes the path's bounds.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.animation.ms.System.MathUtils;

public class ThreeAdjustGeometry extends GeometryBuilderBase {
    public ThreeAdjustGeometry(ShapeFrame frame) {
        super(frame);
    }

    @Override
    public GraphicsPath2 buildPath() {
        double v = MathUtils.minDouble(this.getFrame().getSize().getHeight(), this.getFrame().getSize().getWidth());
        double d1 = this.clamp(0, this.getAdjustValues().getValue("adj2"), 50000);
        double d2 = this.mulDiv(d1, 2, 1);
        // The shaft width, adj1, is capped at twice adj2, so it never exceeds the arrowhead base.
        // The next two lines turn d2 into half of 100000 minus that cap, which is the upper limit
        // for the head length, adj3.
        double d3 = this.clamp(0, this.getAdjustValues().getValue("adj1"), d2);
        d2 = this.addSubtract(100000, 0, d2);
        d2 = this.mulDiv(d2, 1, 2);
        double d4 = this.clamp(0, this.getAdjustValues().getValue("adj3"), d2);
        d2 = this.mulDiv(v, d4, 100000);
        double d5 = this.mulDiv(v, d1, 100000);
        // d1, and d3 two lines further down, are reused from here to hold x coordinates rather
        // than percentages. Their earlier values are gone below this point.
        d1 = this.addSubtract(this.getFrame().getSize().getWidth() / 2.0, 0, d5);
        double d6 = this.addSubtract(this.getFrame().getSize().getWidth() / 2.0, d5, 0);
        double d7 = this.mulDiv(v, d3, 200000);
        d3 = this.addSubtract(this.getFrame().getSize().getWidth() / 2.0, 0, d7);
        double d8 = this.addSubtract(this.getFrame().getSize().getWidth() / 2.0, d7, 0);
        double d15 = this.addSubtract(this.getFrame().getSize().getWidth(), 0, d2);
        double d9 = this.addSubtract(this.getFrame().getSize().getHeight() / 2.0, 0, d5);
        double d10 = this.addSubtract(this.getFrame().getSize().getHeight() / 2.0, d5, 0);
        double d11 = this.addSubtract(this.getFrame().getSize().getHeight() / 2.0, 0, d7);
        double d12 = this.addSubtract(this.getFrame().getSize().getHeight() / 2.0, d7, 0);
        double d16 = this.addSubtract(this.getFrame().getSize().getHeight(), 0, d2);
        // With a 200×200 frame and the defaults: d2 = 45 (head length), d5 = 45 (head half-width)
        // and d7 = 22.5 (shaft half-width). That gives d13 = 22.5·45/45 = 22.5 and d14 = 177.5.
        double d13 = this.mulDiv(d7, d2, d5);
        double d14 = this.addSubtract(this.getFrame().getSize().getWidth(), 0, d13);
        GraphicsPath2 path2 = new GraphicsPath2(this.getFrame());
        path2.addSegment(this.getFrame().getSize().getWidth(), this.getFrame().getSize().getHeight(), 0, false, true);
        path2.moveTo(0, this.getFrame().getSize().getHeight() / 2.0);
        path2.lineTo(d2, d9);
        path2.lineTo(d2, d11);
        path2.lineTo(d3, d11);
        path2.lineTo(d3, d2);
        path2.lineTo(d1, d2);
        path2.lineTo(this.getFrame().getSize().getWidth() / 2.0, 0);
        path2.lineTo(d6, d2);
        path2.lineTo(d8, d2);
        path2.lineTo(d8, d11);
        path2.lineTo(d15, d11);
        path2.lineTo(d15, d9);
        path2.lineTo(this.getFrame().getSize().getWidth(), this.getFrame().getSize().getHeight() / 2.0);
        path2.lineTo(d15, d10);
        path2.lineTo(d15, d12);
        path2.lineTo(d8, d12);
        path2.lineTo(d8, d16);
        path2.lineTo(d6, d16);
        path2.lineTo(this.getFrame().getSize().getWidth() / 2.0, this.getFrame().getSize().getHeight());
        path2.lineTo(d1, d16);
        path2.lineTo(d3, d16);
        path2.lineTo(d3, d12);
        path2.lineTo(d2, d12);
        path2.lineTo(d2, d10);
        path2.closeFigure();
        // The bounds run from d13 to d14 across and over the shaft band from d11 to d12 down. In
        // the example that is x from 22.5 to 177.5 and y from 77.5 to 122.5.
        path2.setTransform(new Bounds(d13, d11, d14, d12));
        return path2;
    }

    @Override
    protected void defineAdjustDefaults(PropertyHost.AdjustmentMap adjustments) {
        adjustments.defineAdjustValue("adj1", 22500.0);
        adjustments.defineAdjustValue("adj2", 22500.0);
        adjustments.defineAdjustValue("adj3", 22500.0);
    }
}
