/*
 * Shows one series point through a ShapePainter child built from the point's label format and its
 * series; the view takes its width and height from that painter once the painter is laid out.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.impl.drawing.PointF;

class ChartSeriesView extends LabelLayoutBase {
    final ShapePainter getRenderer() {
        return this.renderer;
    }

    final void setRenderer(ShapePainter renderer) {
        this.renderer = renderer;
    }

    private ShapePainter renderer;

    public ChartSeriesView(SeriesPoint point) {
        super(point);
        setRenderer(new ShapePainter(point.getPointLabels().getFormat(), point.getChartSeries()));
        addChild(getRenderer());
    }

    @Override
    protected void onBeginLayout(LayoutSize size) {
        getRenderer().layout(size);
        setWidth(getRenderer().getWidth5());
        setHeight(getRenderer().getHeight5());
    }

    @Override
    protected void applyBounds(LayoutSize size) {
    }

    @Override
    protected void onLayout(LayoutSize measureSize) {
        // A layout pass only marks the painter dirty, and applyBounds does nothing, so the painter
        // is never moved from here.
        getRenderer().markDirty();
    }

    /**
     * Both visual anchors are the view's centre, whatever label is passed.
     */
    @Override
    PointF createDefaultVisual() {
        return new PointF(getCenter().getX(), getCenter().getY());
    }

    @Override
    PointF createVisual(LabelLayout label) {
        return new PointF(getCenter().getX(), getCenter().getY());
    }
}
