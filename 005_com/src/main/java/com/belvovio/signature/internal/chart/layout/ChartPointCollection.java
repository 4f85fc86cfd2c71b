/*
 * Turns the series on a chart's category axis into an indexed, counted set of entries. getItem has
 * two modes. When the series need special layout, it reads from the first series' picture.
 * Otherwise it rebuilds, on every call, a list of each series' fill followed by every trendline's
 * data labels. getCount adds the trendline counts to the series count, except for a plain single
 * series or a pie-type first series, where it uses the size of the first series' picture. Nothing
 * is cached, so both methods reflect the series as they are at call time.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;

import java.util.Iterator;

public class ChartPointCollection implements ShapeCollection4 {
    /**
     * The only state; every lookup goes through this chart's category-axis series.
     */
    private Chart chart;

    ChartPointCollection(Chart chart) {
        this.chart = chart;
    }

    @Override
    public final HiddenShape getItem(int index) {
        // The size check stops requiresSpecialLayout and getAt(0) from running on an empty series
        // list; in this mode the entry comes straight from the first series' picture, cast to
        // SeriesPoint2.
        if (chart.getCategoryAxis().getSeries().size() > 0 && (ChartLabelLayout.requiresSpecialLayout(chart.getCategoryAxis().getSeries()))) {
            return ((SeriesPoint2) chart.getCategoryAxis().getSeries().getAt(0).getPicture().getAt(index)).getPoints();
        }

        // Fills and labels are gathered in separate lists so that all fills come before all
        // labels; for example, with two series where only the first has one trendline, the result
        // is fill0, fill1, labels0, and index 2 returns that trendline's data labels.
        GenericList fills = new GenericList<>();
        GenericList dataLabels = new GenericList<>();
        Iterator seriesIterator = chart.getCategoryAxis().getSeries().getEnumerator();
        try {
            while (seriesIterator.hasNext()) {
                ChartSeries series = (ChartSeries) seriesIterator.next();
                fills.addItem(series.getFill());

                // A series with no trendline collection adds only its fill.
                if (series.getTrendlines() != null) {
                    Iterator trendlineIterator = series.getTrendlines().getEnumerator();
                    try {
                        while (trendlineIterator.hasNext()) {
                            dataLabels.addItem(((Trendline) trendlineIterator.next()).getDataLabels());
                        }
                    } finally {
                        // The enumerator is disposed only if it implements Disposable, and this
                        // still happens when reading a trendline throws.
                        if (TypeHelper.isInstanceOf(trendlineIterator, Disposable.class)) {
                            ((Disposable) trendlineIterator).dispose();
                        }
                    }
                }
            }
        } finally {
            // The outer enumerator gets the same conditional disposal, even if the loop exits by
            // an exception.
            if (TypeHelper.isInstanceOf(seriesIterator, Disposable.class)) {
                ((Disposable) seriesIterator).dispose();
            }
        }

        // Series fills come first, followed by the trendline labels
        fills.addAll(dataLabels);
        return (HiddenShape) fills.get_Item(index);
    }

    @Override
    public int getCount() {
        // In this branch the count is one per series plus one per trendline, which is the same
        // makeup as the list built by getItem; in the example of two series and one trendline, it
        // returns 3.
        if (!ChartAxisLabelLayout.isPlainSingleSeries(this.chart) && !ChartTypes.isChartTypePie(chart.getCategoryAxis().getSeries().getAt(0).getType())) {
            int size = chart.getCategoryAxis().getSeries().size();
            for (IChartSeries series : (Iterable<IChartSeries>) chart.getCategoryAxis().getSeries()) {
                if (series.getTrendlines() != null) {
                    size += series.getTrendlines().getCount();
                }
            }
            return size;
        }
        // Plain single-series and pie-type charts count the elements of the first series' picture.
        return chart.getCategoryAxis().getSeries().getAt(0).getPicture().size();
    }
}
