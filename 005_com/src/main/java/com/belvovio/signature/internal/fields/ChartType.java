/*
 * Holds one chart type's settings in an integer-keyed PropertyBag: keys 0 to 2 are axis ids, 3 the
 * series settings, 12 the stack type and 13 the series list. Series-derived values (cache, labeled
 * series, point count) are computed lazily and kept. fillPoints must run before the three paint
 * methods, because it fills blank values, computes stacked values and picks the painter they
 * forward to. deepCopy yields an independent copy detached from the chart model.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.IntKeyMap;
import com.belvovio.signature.internal.pdf.Metrics;

import java.util.ArrayList;

/**
 * Base class for chart types.
 */
abstract class ChartType implements Cloneable {
    private PropertyBag properties = new PropertyBag();
    private FrameRenderer painter;
    private int axisCount;
    /**
     * A value of -1 means the count is not yet computed; fillPoints resets it to -1 before
     * stacking.
     */
    private int pointCount = -1;
    private ChartItem cache;
    private SeriesGroup chartModel;
    private ArrayList labeledPoints;
    private boolean flagged;

    /**
     * Returns the chart type.
     * @return the chart type
     */
    abstract int getChartType();

    /**
     * When no chart model is set, the caption is dropped.
     */
    final void notifyLabel(int id, String caption) {
        if (chartModel != null) {
            chartModel.setChartText(id, caption);
        }
    }

    /**
     * Adds an axis.
     * @param id the id
     */
    final void addAxis(int id) {
        // Axis ids fill slots 0, 1 and 2 in call order; a fourth call throws before axisCount
        // changes.
        switch (axisCount) {
            case 0:
                properties.set(0, id);
                break;
            case 1:
                properties.set(1, id);
                break;
            case 2:
                properties.set(2, id);
                break;
            default:
                throw new IllegalArgumentException("there cannot be more then 3 axis.");
        }
        axisCount++;
    }

    /**
     * Sets the chart model.
     * @param model the model
     */
    final void setChartModel(SeriesGroup model) {
        this.chartModel = model;
    }

    boolean hasSingleValue() {
        return (getPoints().size() == 1) && getFirstPoint().getPoints().isDefault();
    }

    /**
     * Built on first use from the chart model's options, so setChartModel must have been called
     * first.
     */
    final ChartItem getCache() {
        if (cache == null) {
            cache = new ChartItem(chartModel.getChart().getOptions(), this);
        }

        return cache;
    }

    /**
     * Gets the container.
     * @return the container
     */
    final SeriesGroup getChartModel() {
        return chartModel;
    }

    /**
     * Gets the first point.
     * @return the first point
     */
    final ChartSeries getFirstPoint() {
        // Throws IndexOutOfBoundsException when the series list is empty.
        return (ChartSeries) getPoints().get(0);
    }

    /**
     * Adds the point.
     * @param point the point
     */
    final void addPoint(ChartSeries point) {
        Adapters.add(getPoints(), point);
    }

    /**
     * Gets the points.
     * @return the points
     */
    @SuppressWarnings("unchecked")
    final ArrayList getPoints() {
        // property 13 holds the series list
        return (ArrayList) properties.get(13);
    }

    /**
     * Gets the labeled points.
     * @return the labeled points
     */
    final ArrayList getLabeledPoints() {
        // Built once from the series whose hasValues is true; series added later are not reflected
        // until deepCopy clears the list in a copy.
        if (labeledPoints == null) {
            labeledPoints = new ArrayList();
            for (Object obj : getPoints()) {
                ChartSeries point = (ChartSeries) obj;
                if (point.hasValues()) {
                    Adapters.add(labeledPoints, point);
                }
            }
        }

        return labeledPoints;
    }

    /**
     * Gets the series settings.
     * @return the series settings
     */
    final SegmentList getSeriesSettings() {
        // Created on first request and bound to this chart type.
        if (properties.get(3) == null) {
            properties.set(3, new SegmentList(this));
        }

        return (SegmentList) properties.get(3);
    }

    /**
     * Gets the properties.
     * @return the properties
     */
    final PropertyBag getProperties() {
        return properties;
    }

    final boolean hasMarkers() {
        // Types 1, 3, 8, 11, 13 and 14 report markers.
        switch (getChartType()) {
            case 1:
            case 3:
            case 8:
            case 11:
            case 13:
            case 14:
                return true;

            default:
                return false;
        }
    }

    /**
     * Returns a value indicating whether this instance is flagged.
     * @return <c>true</c> if this instance is flagged; otherwise, <c>false</c>.
     */
    final boolean isFlagged() {
        return flagged;
    }

    /**
     * Types 7, 8, 9 and 12 always report false. Type 16 reports true as soon as one series has a
     * group index other than 5 and 6.
     */
    final boolean hasVisibleValues() {
        switch (getChartType()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 10:
            case 11:
            case 13:
            case 14:
            case 15:
                return true;

            case 16:
                for (Object obj : getPoints()) {
                    ChartSeries pt = (ChartSeries) obj;
                    if ((pt.getGroupIndex() != 5) && (pt.getGroupIndex() != 6)) {
                        return true;
                    }
                }
                break;
        }
        return false;
    }

    /**
     * Gets the number of points.
     * @return the number of points
     */
    final int getPointCount() {
        // Takes the largest point count over all series: counts 3, 5 and 4 give 5. The result is
        // cached.
        if (pointCount < 0) {
            for (Object obj : getPoints()) {
                ChartSeries pt = (ChartSeries) obj;
                pointCount = Math.max(pointCount, pt.getPointCount());
            }
        }
        return pointCount;
    }

    /**
     * Makes a copy of this chart type with its own properties; the chart model is not copied.
     * @return the copy
     */
    final ChartType deepCopy() {
        // The shallow clone shares painter, pointCount, axisCount and flagged with the original.
        // The model, cache and labeled list are cleared so the copy rebuilds them from its own
        // data.
        ChartType clone = (ChartType) memberwiseClone();

        clone.chartModel = null;
        clone.cache = null;
        clone.labeledPoints = null;

        if (properties != null) {
            clone.properties = properties.deepCopy();
        }

        // Each copied series is pointed back at the copy so it no longer refers to the original.
        if (clone.getPoints() != null) {
            for (Object obj : clone.getPoints()) {
                ChartSeries point = (ChartSeries) obj;
                point.setChart(clone);
            }
        }

        SegmentList seriesList = (SegmentList) clone.properties.getValue(3);
        if (seriesList != null) {
            seriesList.setContext(clone);
        }

        return clone;
    }

    /**
     * Cannot actually fail because the class implements Cloneable; the checked exception is
     * wrapped to satisfy the compiler.
     */
    private Object memberwiseClone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Paints the layer.
     * @param layout the layout
     * @throws Exception if an error occurs
     */
    final void paintLayer(GraphicsCanvas layout, RenderContext5 context) throws Exception {
        // All three paint entry points return early when there are no series, and otherwise need
        // the painter set by fillPoints.
        if (getPoints().size() == 0) {
            return;
        }

        painter.prepare(layout, context);
    }

    final void paintLayerWith(ItemGroupLayout layout, RenderContext5 context) throws Exception {
        if (getPoints().size() == 0) {
            return;
        }
        painter.render(layout, context);
    }

    final void finishPaint() throws Exception {
        if (getPoints().size() == 0) {
            return;
        }
        painter.flushAll();
    }

    /**
     * Fills the points and creates the painter for the chart type.
     */
    final void fillPoints() {
        ChartType ct = this;
        if (ct.getPoints().size() != 0) {
            // fill in missing values according to how blanks are displayed
            switch (ct.getChartModel().getChart().getDisplayBlanksAs()) {
                // Mode 1 fills gaps between known values: indices holding values become map keys
                // in ascending order. Each hidden index between two consecutive keys gets the y of
                // interpolateLocation at its own category, computed between the two endpoints.
                // With values only at indices 0 and 3, indices 1 and 2 are filled.
                case 1:
                    for (Object obj : ct.getPoints()) {
                        ChartSeries point = (ChartSeries) obj;
                        DataSegments valueSegments = point.getValueData();
                        DataSegments categorySegments = point.getCategoryData();

                        IntKeyMap map = new IntKeyMap();
                        for (int i = 0; i < point.getPointCount(); i++) {
                            DataPoint val = valueSegments.getPoint(i);
                            if (val != null) {
                                map.add(i, val);
                            }
                        }

                        for (int x = 0; x < (map.getCount() - 1); x++) {
                            int fromIndex = map.getKeyAt(x);
                            int toIndex = map.getKeyAt(x + 1);
                            DataPoint catFrom = categorySegments.getPoint(fromIndex);
                            DataPoint valFrom = valueSegments.getPoint(fromIndex);
                            DataPoint catTo = categorySegments.getPoint(toIndex);
                            DataPoint valTo = valueSegments.getPoint(toIndex);
                            // A pair whose category or value is missing at either end leaves its
                            // gap unfilled.
                            if ((catFrom == null) || (valFrom == null) || (catTo == null) || (valTo == null)) {
                                continue;
                            }

                            long from = Metrics.packPoint(catFrom.getFloatValue(), valFrom.getFloatValue());
                            long to = Metrics.packPoint(catTo.getFloatValue(), valTo.getFloatValue());
                            for (int i = fromIndex + 1; i < toIndex; i++) {
                                DataPoint catVal = categorySegments.getPoint(i);
                                if (catVal == null) {
                                    continue;
                                }

                                long location = LayoutHelper.interpolateLocation(from, to, catVal.getFloatValue());
                                // Filled values are stored as hidden Range points.
                                valueSegments.getData().put(new Range(i, Metrics.getY(location), false));
                            }
                        }
                    }
                    break;

                // Mode 2 stores each missing value as a hidden zero.
                case 2:
                    for (Object obj : ct.getPoints()) {
                        ChartSeries point = (ChartSeries) obj;
                        DataSegments valueSegments = point.getValueData();
                        for (int i = 0; i < point.getPointCount(); i++) {
                            DataPoint val = valueSegments.getPoint(i);
                            if (val == null) {
                                valueSegments.getData().put(new Range(i, 0.0, false));
                            }
                        }
                    }
                    break;
                default:
                    break;
            }

            ct = this;
            // Stack types 0 and 3 leave values unstacked; 1 makes them percentages; any other
            // value accumulates plain running totals.
            int stackType = (Integer) ct.getProperties().get(12);
            if ((stackType != 0) && (stackType != 3)) {
                // Reset so the count is recomputed after blank filling.
                ct.pointCount = -1;
                boolean asPercent = stackType == 1;
                // For types 10 and 11, negative values accumulate in their own running total.
                boolean separateNegative = (ct.getChartType() == 10)
                        || (ct.getChartType() == 11);

                float[] widths = LayoutHelper.computeColumnWidths(ct);
                float[] positive = new float[ct.getPointCount()];
                float[] negative = new float[ct.getPointCount()];

                for (Object obj1 : ct.getPoints()) {
                    ChartSeries point = (ChartSeries) obj1;

                    DataSegments rawSegments = point.getOutputData();
                    DataSegments formattedSegments = point.getValueData();

                    // Only value data of kind 2 is rewritten, and it is overwritten with running
                    // totals per index.
                    if (formattedSegments.getData().getKind() == 2) {
                        for (int x = 0; x < ct.getPointCount(); x++) {
                            DataPoint point1 = rawSegments.getPoint(x);
                            String code = null;
                            // Only formatted numbers (point type 2) contribute and keep their
                            // format code; other or NaN points add 0.
                            boolean hasCode = point1 != null && point1.getPointType() == 2;
                            if (hasCode) {
                                code = ((FormattedNumberValue) point1).getFormatCode();
                            }

                            float val = 0;
                            if (hasCode && !Float.isNaN(point1.getFloatValue())) {
                                val = point1.getFloatValue();
                            }

                            // Example at one index with series values 5, -3 and 4: separate totals
                            // give 5, -3 and 9; otherwise 5, 2 and 6.
                            float[] stack = (val < 0) && separateNegative ? negative : positive;
                            stack[x] += val;

                            // In percent mode the running total is divided by the entry for this
                            // index from LayoutHelper.computeColumnWidths.
                            float result = asPercent ? stack[x] / widths[x] : stack[x];
                            formattedSegments.getData().put(new FormattedNumberValue(x, result, code));
                        }
                        // The count is set to the chart-wide point count so every series has an
                        // entry at each index.
                        formattedSegments.getData().setCount(ct.getPointCount());
                    }
                }
            }
        }

        ct = this;
        FrameRenderer layout;
        // Only type codes 0 to 15 have a painter; any other code throws and leaves painter unset.
        switch (ct.getChartType()) {
            case 0:
            case 1:
                layout = new ConnectorRouter(ct);
                break;

            case 2:
            case 3:
                layout = new LineSeriesRenderer2(ct);
                break;

            case 4:
                layout = new CandlestickRenderer(ct);
                break;

            case 5:
                layout = new PathDrawer(ct);
                break;

            case 6:
                layout = new LineSeriesRenderer(ct);
                break;

            case 7:
            case 8:
            case 9:
                layout = new PieSeriesLayout(ct);
                break;

            case 10:
            case 11:
                layout = new BarChartLayout(ct);
                break;

            case 12:
                layout = new PieChartLayout(ct);
                break;

            case 13:
            case 14:
                layout = new MeshPainter(ct);
                break;

            case 15:
                layout = new BubblePainter(ct);
                break;

            default:
                throw new IllegalArgumentException("Unexpected chart type.");
        }

        ct.painter = layout;
    }
}
