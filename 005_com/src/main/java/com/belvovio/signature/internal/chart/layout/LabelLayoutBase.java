/*
 * An abstract layout node bound to one SeriesPoint. The constructor sizes the node from the
 * owner's values and hides it when the owner has a missing value. On update, a visible node writes
 * its position, relative to the chart origin, and its size into the owner's series data.
 * Subclasses supply the visuals, with or without a LabelLayout.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.chart.layout.internal.codec.PointF;

/// <summary>
/// Base series point like node
/// </summary>
abstract class LabelLayoutBase
        extends ShapeNode {
    private LabelLayout pointInfo;
    private ShapePathBuilder2 labelPlacement;

    /**
     * setOwner must run first, because the following lines read the owner through getOwner. Width
     * is taken from the Y value and height from the X value.
     */
    protected LabelLayoutBase(SeriesPoint owner) {
        this.setOwner(owner);
        this.setWidth(this.getOwner().getYValue());
        this.setHeight(this.getOwner().getXValue());
        this.setVisible(!this.getOwner().hasMissingValue());
    }

    @Override
    protected void update() {
        if (this.isVisible2()) {
            // The chart's X and Y are subtracted so the stored label coordinates are
            // chart-relative. An absolute X of 150 in a chart at X 100 stores 50.
            this.getOwner().getSeriesData().setLabelX(this.absoluteX() - this.getOwner().getChartSeries().getRenderContext().getChart().getX());
            this.getOwner().getSeriesData().setLabelY(this.absoluteY() - this.getOwner().getChartSeries().getRenderContext().getChart().getY());
            // The stored sizes come from getWidth5 and getHeight5, not from the width2 and height2
            // fields set in the constructor.
            this.getOwner().getSeriesData().setLabelWidth(this.getWidth5());
            this.getOwner().getSeriesData().setLabelHeight(this.getHeight5());
        }
    }

    final LabelLayout getPointInfo() {
        return this.pointInfo;
    }

    final void setPointInfo(LabelLayout paraPointInfo) {
        this.pointInfo = paraPointInfo;
    }

    final ShapePathBuilder2 getLabelPlacement() {
        return this.labelPlacement;
    }

    final void setLabelPlacement(ShapePathBuilder2 paraLabelPlacement) {
        this.labelPlacement = paraLabelPlacement;
    }

    /**
     * Creates the default visual.
     */
    abstract PointF createDefaultVisual();

    /**
     * Creates the visual.
     *
     * @param info The information.
     */
    abstract PointF createVisual(LabelLayout info);

    private double width2;

    public final double getWidth4() {
        return this.width2;
    }

    public final void setWidth(double value) {
        this.width2 = value;
    }

    private double height2;

    public final double getHeight4() {
        return this.height2;
    }

    public final void setHeight(double value) {
        this.height2 = value;
    }

    private SeriesPoint owner;

    public final SeriesPoint getOwner() {
        return this.owner;
    }

    public final void setOwner(SeriesPoint value) {
        this.owner = value;
    }
}
