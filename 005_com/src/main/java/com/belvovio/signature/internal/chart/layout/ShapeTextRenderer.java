/*
 * Lays out an axis's display-unit label as a text shape. The constructor takes the tick layout's
 * DisplayUnitFormatter and may set its unit to 90. onBeginLayout then sizes the shape from the
 * label text within part of the plot area. Text format, paragraph color and rotation are all read
 * back from that formatter, and the other layout hooks do nothing.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FontSpec;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;

class ShapeTextRenderer extends AutoShapeBase {
    private DisplayUnitFormatter bodyProperties;
    private AxisLayout context;

    ShapeTextRenderer(AxisLayout axisLayout) {

        this.bodyProperties = axisLayout.getTickLayout();
        this.context = axisLayout;

        // axis positions 1 and 2 get a rotated label
        boolean rotation = (axisLayout.getAxis().getPosition()
                == 1) ||
                (axisLayout.getAxis().getPosition()
                        ==
                        2);
        if (this.bodyProperties.isNeedsUpdate() &&
                rotation) {
            this.bodyProperties.setUnit(90);
        }
    }

    @Override
    protected void onBeginLayout(PointF drawingPoint) {
        SizeF newParent = new SizeF();
        ChartContext chartContext = this.context.getChartContext();
        newParent = new SizeF(chartContext.getPlotWidth(), chartContext.getPlotHeight());

        // The label may use at most 85% of the plot width and 60% of its height, so a 400 by 300
        // plot allows 340 by 180.
        SizeF space =
                new SizeF(newParent.getWidth() * 0.85F, newParent.getHeight() * 0.6F);


        SizeF size = this.addTextShape(this.bodyProperties.getUnitLabel(),
                space.getWidth(), space.getHeight()).copy();

        setWidth(size.getWidth());
        setHeight(size.getHeight());
    }


    @Override
    protected void initShape(ComponentEntry entry) {
    }

    @Override
    protected void onLayout(PointF drawingPoint) {
    }

    @Override
    protected void applyBounds(PointF drawingPoint) {
    }

    @Override
    protected FontSpec getTextFormat() {
        return this.bodyProperties.getTextFormat();
    }

    @Override
    protected ArgbColor getParagraphFormat() {
        return this.bodyProperties.buildTextProperties();
    }

    @Override
    protected float getRotation() {
        return this.bodyProperties.getUnit();
    }

    final int getAxisPosition() {
        return this.context.getAxis().getPosition();
    }
}
