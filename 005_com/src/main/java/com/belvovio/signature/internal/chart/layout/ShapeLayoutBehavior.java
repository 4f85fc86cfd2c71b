/*
 * Sizes a chart title shape to fit its text. The constructor takes the title from the axis context
 * and turns it 90 degrees for axis positions 1 and 2 when its rotation is NaN. onBeginLayout
 * measures the text within 80% of the plot area. Text format, paragraph format and rotation come
 * from the title, and the layout, bounds and init hooks do nothing.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FontSpec;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;

class ShapeLayoutBehavior extends AutoShapeBase {
    private float scale;
    private ChartTitle node;
    private AxisContext layoutContext;

    ShapeLayoutBehavior(AxisContext layoutContext) {
        this.scale = 0.8F;
        this.node = layoutContext.getTitleLayout();
        this.layoutContext = layoutContext;
        boolean isVertical = this.layoutContext.getAxis().getPosition() == 1 ||
                this.layoutContext.getAxis().getPosition() == 2;
        // Only a NaN rotation is replaced, so an explicit rotation, including 0, is kept.
        if (DoubleUtils.isNaN(this.node.getRotation()) && isVertical) {
            this.node.setRotation(90);
        }
    }

    @Override
    protected void onBeginLayout(PointF effectiveOffset) {
        SizeF szDesired = new SizeF();
        ChartContext chart = this.node.getChart();
        SizeF szAvailable = new SizeF(chart.getPlotWidth(), chart.getPlotHeight());
        // Example: a 500 × 300 plot gives a 400 × 240 limit for the text.
        SizeF szManual = new SizeF((float)((double)szAvailable.getWidth() * (double)this.scale), (float)((double)szAvailable.getHeight() * (double)this.scale));
        SizeF textSize = this.addTextShape(this.node.getTitleText(), szManual.getWidth(), szManual.getHeight()).copy();
            this.setWidth(textSize.getWidth());
            this.setHeight(textSize.getHeight());

    }

    /**
     * Returns the axis position code unchanged.
     */
    final int applyTextFormatting() {
        return this.layoutContext.getAxis().getPosition();
    }

    @Override
    protected void onLayout(PointF effectiveOffset) {
    }

    @Override
    protected void applyBounds(PointF effectiveOffset) {
    }

    @Override
    protected FontSpec getTextFormat() {
        return this.node.getTitleFormat();
    }

    @Override
    protected ArgbColor getParagraphFormat() {
        return this.node.computeTransform();
    }

    @Override
    protected float getRotation() {
        return this.node.getRotation();
    }

    @Override
    protected void initShape(AutofitShape shape) {
    }

}
