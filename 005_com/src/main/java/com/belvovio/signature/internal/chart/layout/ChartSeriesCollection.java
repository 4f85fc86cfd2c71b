/*
 * Keeps a chart's series in a NotifyingList and creates new ones. Both add methods build the
 * series with skipCounter true, append it, call apply on the chart's trendline object as
 * ChartAxisGroups, and then register it either with a given group or with the chart's value-axis
 * collection. The owning chart is found by an ancestor lookup from the parent and cached, while
 * indexing, counting, copying and enumeration go straight to the list.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.model.collections.IEnumerator;
import com.belvovio.signature.internal.chart.layout.model.collections.Generic.IGenericEnumerator;
import com.belvovio.signature.internal.chart.layout.model.ms.System.SystemArray;

import java.util.Iterator;

/**
 * Collection of the series of a chart.
 */
public class ChartSeriesCollection implements IChartElement, ChartSeriesCollection2 {
    /**
     * Parent element, also handed to the list when it is created.
     */
    private CategoryHolder collection;
    private Chart chartData;
    private NotifyingList<ChartSeries2> items;

    ChartSeriesCollection(CategoryHolder collection) {
        this.collection = collection;
        items = new NotifyingList<ChartSeries2>(collection);
    }

    /**
     * Gets the series with a specified index in the collection.
     *
     * @return A {@link ChartSeries2} object.
     */
    @Override
    public final ChartSeries2 getSeries(int index) {
        return items.get_Item(index);
    }

    /**
     * Gets count of the items in the collection.
     *
     * @return The number of items.
     */
    @Override
    public final int size() {
        return items.size();
    }

    /*package*/
    final ChartSeries2 addSeriesToGroup(int chartType, ChartGroup2 group, boolean plotOnSecondAxis) {
        // With skipCounter true the series takes no fresh color counter; its order is still one
        // past the highest existing order, because it is built before being added.
        ChartSeries series = new ChartSeries(this, chartType, true);
        series.setPlotOnSecondAxis(plotOnSecondAxis);

        // Added before apply so the chart sees the new series; only then does it join the given
        // group's series list.
        items.addItem(series);
        ((ChartAxisGroups) getChartData().getTrendlines()).apply();

        ((SeriesPointCollection) group.getAxisIds()).add(series);

        return series;
    }

    /*package*/
    final ChartSeries2 addSeries(int chartType, boolean plotOnSecondAxis) {
        // Same steps as addSeriesToGroup, except that the series is passed to createSeries on the
        // chart's value-axis collection instead of to a caller-supplied group.
        ChartSeries series = new ChartSeries(this, chartType, true);
        series.setPlotOnSecondAxis(plotOnSecondAxis);

        items.addItem(series);
        ((ChartAxisGroups) getChartData().getTrendlines()).apply();

        ((ChartSeriesCollection4) getChartData().getCategoryAxis().getValueAxis()).createSeries(series);

        return series;
    }

    /**
     * Gets the parent.
     *
     * @return A {@link IChartElement} object.
     */
    @Override
    public final IChartElement getParent() {
        return collection;
    }

    final ChartModel getChartData() {
        // Looked up once and cached; a failed lookup leaves it null, so the next call retries.
        if (chartData == null) {
            Chart[] charts = new Chart[]{chartData};
            OdpAncestorFinder.findAncestorOfType(Chart.class, collection, charts);
            chartData = charts[0];
        }

        return chartData;
    }

    @Override
    public final IGenericEnumerator<ChartSeries2> getSeriesEnumerator() {
        return items.getItemEnumerator();
    }

    @Override
    public final void copyTo(SystemArray array, int index) {
        items.copyTo(array, index);
    }

    @Override
    public final java.lang.Object getSyncRoot() {
        // The sync root is the collection itself.
        return this;
    }

    @Override
    public IEnumerator getEnumerator() {
        // Both enumeration entry points return whatever getSeriesEnumerator returns.
        return getSeriesEnumerator();
    }

    @Override
    public Iterator iterator() {
        return getSeriesEnumerator();
    }
}
