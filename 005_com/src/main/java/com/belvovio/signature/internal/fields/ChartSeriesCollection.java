/*
 * Presents a chart's point list as a list of series and builds each new series from category and
 * value arrays. Each add method checks its arrays; createSeries then makes a series, styles its
 * data labels by chart type, gives it the next index and order, fills its output and value data
 * from the values and appends it to the chart. The add method then attaches the category data,
 * plus bubble sizes for bubble series. clear empties the list and resets the vary-colors flag.
 * Numeric arrays skip NaN entries but keep the positions of the entries after them.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

import java.util.Iterator;

public class ChartSeriesCollection implements Iterable
{
    private ChartSeries3 chart;
    
    /**
     * Keeps the chart by reference, so every read and write goes straight to the chart's own point
     * list.
     */
    ChartSeriesCollection(final ChartSeries3 chart) {
        this.chart = chart;
    }
    
    /**
     * Casts the chart's n-th point to a series; an index outside the list fails in the list's get.
     */
    public ChartSeries getSeriesAt(final int n) {
        return (ChartSeries)this.chart.getPoints().get(n);
    }
    
    @Override
    public Iterator iterator() {
        return this.chart.getPoints().iterator();
    }
    
    /**
     * Besides emptying the list, this turns the vary-colors flag off, but only when the chart can
     * be viewed as a DualValueProvider whose first value has type 0.
     */
    public void clear() {
        this.chart.getPoints().clear();
        this.setVaryColors(false);
    }
    
    /**
     * The checks run in the order null, empty, then length mismatch, so two null arrays report
     * null rather than size. Example: categories {"A","B"} with values {1.5, 2.0} give a series
     * whose categories are text points 0 and 1.
     */
    public ChartSeries addSeriesWithTextCategories(final String s, final String[] array, final double[] array2) {
        if (array == null || array2 == null) {
            throw new IllegalArgumentException("Data arrays must not be null.");
        }
        if (array.length <= 0 || array2.length <= 0) {
            throw new IllegalArgumentException("Data arrays must not be empty.");
        }
        if (array.length != array2.length) {
            throw new IllegalArgumentException("Data arrays must be of the same size.");
        }
        final ChartSeries series;
        (series = this.createSeries(s, array2)).getCategoryData().setData(createTextDataSource(array));
        return series;
    }
    
    /**
     * Runs the same checks as the text version. Categories become numeric points; a NaN category
     * is left out, and the categories after it keep their original index.
     */
    public ChartSeries addSeriesWithNumericCategories(final String s, final double[] array, final double[] array2) {
        if (array == null || array2 == null) {
            throw new IllegalArgumentException("Data arrays must not be null.");
        }
        if (array.length <= 0 || array2.length <= 0) {
            throw new IllegalArgumentException("Data arrays must not be empty.");
        }
        if (array.length != array2.length) {
            throw new IllegalArgumentException("Data arrays must be of the same size.");
        }
        final ChartSeries series;
        (series = this.createSeries(s, array2)).getCategoryData().setData(createNumericDataSource(array));
        return series;
    }
    
    private void setVaryColors(final boolean b) {
        DualValueProvider dualValueProvider;
        // tryCast returns null when the chart is not a DualValueProvider, and then this method
        // does nothing.
        if ((dualValueProvider = Adapters.tryCast(this.chart, DualValueProvider.class)) != null && dualValueProvider.getFirstValue().getType() == 0) {
            dualValueProvider.getFirstValue().getChartPropertyStore().putValue(2, b);
        }
    }
    
    /**
     * Only the category and value arrays are checked. The bubble-size array may be null, in which
     * case no bubble data is set, and its length is never compared.
     */
    public ChartSeries addBubbleSeries(final String s, final double[] array, final double[] array2, final double[] array3) {
        if (array == null || array2 == null) {
            throw new IllegalArgumentException("Data arrays must not be null.");
        }
        if (array.length <= 0 || array2.length <= 0) {
            throw new IllegalArgumentException("Data arrays must not be empty.");
        }
        if (array.length != array2.length) {
            throw new IllegalArgumentException("Data arrays must be of the same size.");
        }
        // Any chart type other than 15 only raises a notice through notifyLabel; the series is
        // still built.
        if (this.chart.getChartType() != 15) {
            this.chart.notifyLabel(1, "Please make sure you are using correct chart type. There is no way to set bubble size for non-bubble chart.");
        }
        final ChartSeries series;
        (series = this.createSeries(s, array2)).getDataLabels().getPropertyStore().putValue(3, this.chart.isFlagged());
        series.getCategoryData().setData(createNumericDataSource(array));
        if (array3 != null) {
            series.getBubbleData().setData(createNumericDataSource(array3));
        }
        return series;
    }
    
    /**
     * The index is the list size before the add, so series get 0, 1, 2 and so on in creation
     * order, and the order starts equal to the index.
     */
    private ChartSeries createSeries(final String name, final double[] values) {
        final ChartSeries series = new ChartSeries(this.chart);
        series.setName(name);
        final ChartSeries series2 = series;
        // Every series starts with a blank StyleSet2 in property 5. Types 4, 6, 7, 8, 9 and 12
        // overwrite it with their own style, while types 2 and 5 only add a marker in property 4.
        series2.getDataLabels().getPropertyStore().putValue(5, new StyleSet2());
        switch (this.chart.getChartType()) {
            case 2:
            case 5: {
                applyChartGroup(series2, 5);
                break;
            }
            case 4: {
                applyChartGroup(series2, 5);
                applyLineStyle(series2);
                break;
            }
            case 6: {
                applyChartGroup(series2, 1);
                applyLineStyle(series2);
                break;
            }
            case 7:
            case 8:
            case 9:
            case 12: {
                final ChartSeries series3 = series2;
                final StyleSet2 styleSet2;
                (styleSet2 = new StyleSet2()).setParagraphFormat(new Annotation2());
                final ColorSchemeReference colorSchemeReference;
                (colorSchemeReference = new ColorSchemeReference()).setValue(1);
                styleSet2.getParagraphFormat().setFill(new FunctionHandler(colorSchemeReference));
                // Uses the same width that applyLineStyle sets.
                styleSet2.getParagraphFormat().setWidth(19050.0);
                series3.getDataLabels().getPropertyStore().putValue(5, styleSet2);
                break;
            }
        }
        series.setIndex(this.chart.getPoints().size());
        series.setOrder(series.getIndex());
        series.getOutputData().setData(createNumericDataSource(values));
        // The value data is built from the output data through cloneData rather than from a second
        // pass over the values array.
        series.getValueData().setData(series.getOutputData().cloneData());
        // The series is appended only after its values are in place, so getCount and iteration see
        // it filled; the categories are attached afterwards by the calling add method.
        this.chart.addPoint(series);
        return series;
    }
    
    private static void applyLineStyle(final ChartSeries chartSeries) {
        final StyleSet2 styleSet2;
        (styleSet2 = new StyleSet2()).setParagraphFormat(new Annotation2());
        styleSet2.getParagraphFormat().setFill(new DisabledOption());
        styleSet2.getParagraphFormat().setEndCap(0);
        styleSet2.getParagraphFormat().setWidth(19050.0);
        chartSeries.getDataLabels().getPropertyStore().putValue(5, styleSet2);
    }
    
    private static void applyChartGroup(final ChartSeries chartSeries, final int n) {
        final Marker marker = new Marker();
        marker.getStore().putValue(0, n);
        chartSeries.getDataLabels().getPropertyStore().putValue(4, marker);
    }
    
    /**
     * Builds a numeric source of kind 2 in which each non-NaN value becomes a point at its array
     * position, formatted as "General". The point count is still the full array length. Example:
     * {1, NaN, 3} yields points at 0 and 2 with a count of 3.
     */
    private static ChartSeries2 createNumericDataSource(final double[] array) {
        final ChartSeries2 chartSeries2 = new ChartSeries2(2, false);
        int n = 0;
        for (final double n2 : array) {
            if (!Double.isNaN(n2)) {
                chartSeries2.addPoint(new FormattedNumberValue(n, n2, "General"));
            }
            ++n;
        }
        chartSeries2.setPointCount(array.length);
        chartSeries2.removeEmptyPoints();
        return chartSeries2;
    }
    
    /**
     * In the text version every entry becomes a point at its position, and removeEmptyPoints is
     * then applied as in the numeric case.
     */
    private static ChartSeries2 createTextDataSource(final String[] array) {
        final ChartSeries2 chartSeries2 = new ChartSeries2(1, false);
        int n = 0;
        for (final String s : array) {
            chartSeries2.addPoint(new ListLabel2(n++, s));
        }
        chartSeries2.setPointCount(array.length);
        chartSeries2.removeEmptyPoints();
        return chartSeries2;
    }
    
    public int getCount() {
        return this.chart.getPoints().size();
    }
}
