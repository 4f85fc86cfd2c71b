/*
 * Builds the list of SeriesEntry items for a chart's series and trendlines, and derives label
 * metrics from the plot area's text format. The constructor creates the ChartColorizer and an
 * empty list, then fills the list once through buildLabels. The metric getters recompute fonts and
 * sizes from the chart on every call and cache nothing. hasDashedLeaderLine, needsLabelRefresh and
 * countVisibleLabels scan the finished list.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FontSpec;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;

import java.util.Iterator;

/**
 * Helper class to visualize the label layout
 */
class LabelLayoutHelper {

    private boolean enabled = true;
    ChartColorizer labelFormatter;
    private GenericList<SeriesEntry> labels;
    private ChartContext chart;

    /**
     * <param name="seriesGroup">The seriesGroup container.</param>
     * <param name="chart">The chart.</param>
     */
    LabelLayoutHelper(ShapeFormat2 seriesGroup, ChartContext chart) {
        this.chart = chart;
        this.labelFormatter = new ChartColorizer((StyleContext) seriesGroup.getTextFormat(), chart, seriesGroup);
        // The list must exist before buildLabels runs, because buildLabels adds to it.
        this.labels = new GenericList<SeriesEntry>();

        buildLabels(seriesGroup, chart);
    }

    public final FontSpec getTextFormat() {
        Chart chart = this.chart.getChart();
        return chart.getFont(TypeHelper.asType(chart.getPlotArea(), ShapeFormat2.class).getShadowFormat());
    }

    public final ArgbColor getBackgroundFormat() {
        Chart chart = this.chart.getChart();
        // Theme colour index 1 is chosen when style + 1 exceeds 40, so style 40 gives index 1 and
        // style 39 gives index 0.
        ArgbColor m = chart.getThemeColor((byte) (chart.getStyle() + 1 > 40 ? 1 : 0)).copyOf();
        return chart.applyFill(TypeHelper.asType(chart.getPlotArea(), ShapeFormat2.class).getShadowFormat(), m.copyOf());
    }

    public FontSpec getLabelFont() {
        // Example: a 12-point text format with a default scale of 1 gives a 9-point label font;
        // family and style are kept.
        float size = getTextFormat().getSize() * 0.75F / ShapeRenderer2.getDefaultScale();
        return new FontSpec(getTextFormat().getFamily(), size, getTextFormat().getStyle(), 3);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean value) {
        enabled = value;
    }

    public int getLabelWidth() {
        return TextMeasurer2.getLineHeight(getLabelFont());
    }

    public int getLabelGap() {
        // Twenty percent of the label font's line height, rounded: a line height of 15 gives 3.
        return ChartDataSet.roundToInt(TextMeasurer2.getLineHeight(getLabelFont()) * 0.2F);

    }

    public int getMinLabelGap() {
        int val = ChartDataSet.roundToInt(TextMeasurer2.getLineHeight(getLabelFont()) * 0.2F);
        // Same value as getLabelGap but never below 4, so a line height of 15 yields 4 instead of
        // 3.
        return val < 4 ? 4 : val;
    }

    public int getLabelPadding() {
        // The factor is 0.6 for text of 6 points or less, else 0.465, and the result is at least
        // 3. A label width of 20 at 10 points gives round(9.3) = 9.
        float k = (getTextFormat().getSize() <= 6F ? 0.6F : 0.465F);
        int padding = ChartDataSet.roundToInt((float) getLabelWidth() * k);
        return padding < 3 ? 3 : padding;
    }


    public float getLabelOffsetX() {
        float x = getLabelWidth() * 0.25F;
        // Minus a quarter of the label width, or -2 when that quarter is under 2: width 16 gives
        // -4 and width 6 gives -2.
        return x < 2 ? -2 : -x;
    }

    public int getLabelLineHeight() {
        return hasDashedLeaderLine() ? 24 : 18;
    }


    public float getLabelOffsetY() {
        float k = (getLabelFont().getSize() <= 6F ? 0.6F : 0.465F);
        // z is 0 when the text format is 6 points or less; otherwise it grows with the label font
        // size. The negated product is capped at -10: a 9-point font and a width of 15 give z =
        // 0.19 and -2.85.
        float z = getTextFormat().getSize() <= 6F ? 0F : (getLabelFont().getSize() * 0.02F + 0.01F);

        float y = getLabelWidth() * z;
        return y > 10 ? -10 : -y;
    }

    public boolean isBubbleChart() {
        return ChartAxisLabelLayout.isPlainSingleSeries(chart.getChart());
    }

    /**
     * Gets the labels.
     */
    public final GenericList<SeriesEntry> getLabels() {
        return labels;
    }


    /**
     * Gets a value indicating whether chart contains series with a dashed line.
     */
    private boolean hasDashedLeaderLine() {
        // True at the first entry with a dash style other than 0 or -1. Kind 1 entries count only
        // for series whose type has lines; every other kind is judged by its trendline. Entries
        // without a series or trendline are skipped.
        Iterator iterator = getLabels().getEnumerator();
        try {
            while (iterator.hasNext()) {
                SeriesEntry item = (SeriesEntry) iterator.next();
                if (item.getKind() == 1) {
                    ChartSeries5 series = item.getSeries();
                    if ((series == null) || !ChartTypes.isChartTypeWithLines(series.getSeriesModel().getType()))
                        continue;
                    if (!(series.getSeriesModel().getDataSource().getFill().getDashStyle() != 0
                            && series.getSeriesModel().getDataSource().getFill().getDashStyle() != -1))
                        continue;
                    return true;
                } else {
                    TrendlineContext trendline = item.getSecondaryItem();
                    if (trendline == null)
                        continue;
                    if (!(trendline.getTrendlineModel().getDataSource().getFill().getDashStyle() != 0
                            && trendline.getTrendlineModel().getDataSource().getFill().getDashStyle() != -1))
                        continue;
                    return true;
                }
            }
        } finally {
            // Disposable iterators are disposed whether the scan returns early, finishes or
            // throws.
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return false;
    }

    /**
     * Detects if labels need to be refreshed
     *
     * @return if labels have need to be refreshed
     */
    boolean needsLabelRefresh() {
        // True at the first kind 2 entry, or at the first kind 1 entry whose series type has
        // lines. Other entries are passed over, and an exhausted or null list gives false.
        if (getLabels() != null) {
            Iterator iterator = getLabels().getEnumerator();
            try {
                SeriesEntry swords;
                do {
                    if (!iterator.hasNext())
                        return false;
                    swords = (SeriesEntry) iterator.next();
                    if (swords.getKind() == 2) {
                        return true;
                    }
                } while ((swords.getKind() != 1) || !(ChartTypes.isChartTypeWithLines(swords.getSeries().getSeriesModel().getType())));

                return true;
            } finally {
                if (TypeHelper.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
        return false;
    }

    /**
     * Collects the label entries for the chart's series and trendlines.
     */
    void buildLabels(ShapeFormat2 seriesGroup, ChartContext chart) {
        // With no chart on the category axis, the list stays empty.
        if (chart.getChart().getCategoryAxis().getCharts().size() == 0) {
            return;
        }

        GenericList<ChartSeries5> allSeries = chart.getAllSeries();

        // A plain single series, or a pie as the first chart, gets one entry per plot area item,
        // taken from seriesGroup items at the same index. These entries keep kind 0 and have no
        // label or series.
        if (ChartAxisLabelLayout.isPlainSingleSeries(chart.getChart()) || ChartTypes.isChartTypePie(chart.getChart().getCategoryAxis().getCharts().get(0).getType())) {
            for (int i1 = 0; i1 < chart.getChart().getPlotArea().getItems().getCount(); i1++) {
                ShapeOutlineFormat point2 = (ShapeOutlineFormat) seriesGroup.getItems().get(i1);
                SeriesEntry entry2 = new SeriesEntry(point2);
                labels.addItem(entry2);
            }
        } else {
            boolean isPrimary = true;
            for (int i1 = 0; i1 < allSeries.size(); i1++) {
                ChartSeries5 series = (ChartSeries5) chart.getAllSeries().get_Item(i1);
                // isPrimary turns false only when the first series plots on the second axis.
                // Trendline entries are then added only for series on the same axis as that first
                // series.
                if (i1 == 0 && series.getSeriesModel().getPlotOnSecondAxis()) {
                    isPrimary = false;
                }

                // The format is looked up by the series' own index, not by the loop position. A
                // kind 1 entry is added only when that format is not hidden and the series has
                // points.
                ShapeOutlineFormat point = (ShapeOutlineFormat) seriesGroup.getItems().get(series.getIndex());
                if (!point.getHide() && series.getPoints().size() > 0) {
                    SeriesEntry entry = new SeriesEntry(point);
                    entry.setLabel(series.getName());
                    entry.setKind(1);
                    entry.setSeries(series);
                    labels.addItem(entry);
                }

                if (!series.getSeriesModel().getPlotOnSecondAxis() && isPrimary || series.getSeriesModel().getPlotOnSecondAxis() && !isPrimary) {
                    Iterator iterator = series.getSeriesLabels().getEnumerator();
                    try {
                        while (iterator.hasNext()) {
                            // Each item from getSeriesLabels becomes a kind 2 custom entry holding
                            // the series and the trendline, labelled with the trendline's display
                            // name. This happens even when the series' own entry was skipped.
                            TrendlineContext trendline = (TrendlineContext) iterator.next();
                            SeriesEntry entry2 = new SeriesEntry((Chart) seriesGroup.getChartModel());
                            entry2.setLabel(trendline.getDisplayName());
                            entry2.setKind(2);
                            entry2.setSeries(series);
                            entry2.setSecondaryItem(trendline);
                            labels.addItem(entry2);
                        }
                    } finally {
                        if (TypeHelper.isInstance(iterator, Disposable.class)) {
                            ((Disposable) iterator).dispose();
                        }
                    }
                }

            }
        }
    }

    /**
     * Count visible labels
     *
     * @return Count of labels are visible in legend
     */
    int countVisibleLabels() {
        int visible = 0;
        Iterator iterator = labels.getEnumerator();
        try {
            while (iterator.hasNext()) {
                // Counts entries whose point format is not hidden, whatever their kind.
                if (!((SeriesEntry) iterator.next()).getPoint().getHide()) {
                    ++visible;
                }
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        return visible;
    }
}
