/*
 * Label layout bound to one series point, whose text comes from a DataLabelTextBuilder over the
 * point's owner; DataLabelsLayout reads the stored point when placing the label.
 */
package com.belvovio.signature.internal.chart.layout;

class DataLabelElement extends LabelLayout {
    private LabelLayoutBase seriesPoint;

    public DataLabelElement(LabelLayoutBase seriesPoint) {
        super(seriesPoint.getOwner(), new DataLabelTextBuilder(seriesPoint.getOwner()));
        this.setSeriesPoint(seriesPoint);
    }

    final LabelLayoutBase getSeriesPoint() {
        return this.seriesPoint;
    }

    final void setSeriesPoint(LabelLayoutBase seriesPoint) {
        this.seriesPoint = seriesPoint;
    }
}
