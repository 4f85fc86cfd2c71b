/*
 * Places a radar series point's marker as one ShapePainter child built from the point's label
 * style and series. Both visual factories return the node's centre. The node takes the painter's
 * measured size, except for series type 72, where it collapses to zero and hides the painter.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.impl.drawing.PointF;

class RadarPointSeries extends LabelLayoutBase {
    private ShapePainter pointLayout;

    /**
     * @return Returns the PointLayout.
     */
    final ShapePainter getPointLayout() {
        return pointLayout;
    }

    /**
     * @param value The PointLayout to set.
     */
    final void setPointLayout(ShapePainter value) {
        pointLayout = value;
    }

    public RadarPointSeries(SeriesPoint owner) {
        super(owner);

        setPointLayout(new ShapePainter(owner.getPointLabels().getLabelStyle(), owner.getChartSeries()));
        addChild(getPointLayout());
    }

    @Override
    PointF createDefaultVisual() {
        return new PointF(getCenter().getX(), getCenter().getY());
    }

    @Override
    PointF createVisual(LabelLayout label) {
        return new PointF(getCenter().getX(), getCenter().getY());
    }

    @Override
    protected void onBeginLayout(LayoutSize size) {
        // The painter is laid out even when it will be hidden, so it is measured before the type
        // check.
        getPointLayout().layout(size);
        if (getOwner().getChartSeries().getSeriesModel().getType() == 72) {
            setWidth(0);
            setHeight(0);
            getPointLayout().setVisible(false);
        } else {
            setWidth(getPointLayout().getWidth5());
            setHeight(getPointLayout().getHeight5());
        }
    }

    @Override
    protected void applyBounds(LayoutSize size) {
    }

    @Override
    protected void onLayout(LayoutSize size) {
        getPointLayout().markDirty();
    }
}
