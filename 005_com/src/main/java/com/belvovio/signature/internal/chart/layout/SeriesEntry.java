/*
 * One legend or label entry: a label, a numeric kind, an optional series and trendline, and the
 * point format from which its font and fill colour are resolved once at construction.
 * LabelLayoutHelper sets kind 1 for series entries and 2 for trendline entries; per-point entries
 * keep 0.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FontSpec;

class SeriesEntry {
    private String label;

    public final String getLabel() {
        return label;
    }

    public final void setLabel(String value) {
        label = value;
    }

    private int kind;

    public final int getKind() {
        return kind;
    }

    public final void setKind(int value) {
        kind = value;
    }

    private TrendlineContext secondaryItem;

    public final TrendlineContext getSecondaryItem() {
        return secondaryItem;
    }

    public final void setSecondaryItem(TrendlineContext value) {
        secondaryItem = value;
    }

    private ChartSeries5 series;

    public final ChartSeries5 getSeries() {
        return series;
    }

    public final void setSeries(ChartSeries5 value) {
        series = value;
    }

    private ShapeOutlineFormat point;

    public final ShapeOutlineFormat getPoint() {
        return point;
    }

    /**
     * Filled by applying the point's fill over a copy of this colour, then copying the result back
     * into it.
     */
    private ArgbColor formatRef = new ArgbColor();
    private FontSpec textFormat;

    /**
     * ChartPoint
     */
    SeriesEntry(ShapeOutlineFormat point) {
        Chart chart = (Chart) point.getChartModel();

        this.point = point;

        this.textFormat = chart.getFont(point.getShadowFormat());
        chart.applyFill(point.getShadowFormat(), formatRef.copyOf()).copyTo(formatRef);

    }

    /**
     * Custom entry
     */
    SeriesEntry(Chart chart) {

        // A custom entry builds a new ShapeOutlineFormat for the chart, so its font and colour
        // come from that new format.
        this.point = new ShapeOutlineFormat(chart);

        this.textFormat = chart.getFont(point.getShadowFormat());
        chart.applyFill(point.getShadowFormat(), formatRef.copyOf()).copyTo(formatRef);

    }

}
