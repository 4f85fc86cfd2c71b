/*
 * Holds a chart's series and its axes, indexed by each axis's base index, along with plot area,
 * legend, shape, data-table and style settings, and lays the series out before drawing.
 * layoutSeries feeds each visible series' category and value data into the category strategies of
 * its two axes and sets axis areas and flags. With two or more series, it then replaces hidden
 * axes with hidden copies of visible ones. deepCopy yields a detached copy whose series and axes
 * point at each other rather than at the original. Series and axes get back-references to the
 * group through setChartModel and setAxisCollection.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.GlyphList;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Options;

import java.util.ArrayList;
import java.util.Iterator;

final class SeriesGroup extends ExtensionListHolder implements Cloneable {
    /**
     * Series in insertion order; deepCopy relinks axes by position in this list.
     */
    private ArrayList series = new ArrayList();
    private GlyphList axes = new GlyphList();
    private LayoutOptions plotArea;
    private ChartRectangle legend;
    private StyleSet2 shapeProps;
    private ChartTitle chart;
    private LineFormat4 dataTable;
    private Options style;

    SeriesGroup(ChartTitle chart) {
        this.chart = chart;
    }

    final void setChartText(int index, String value) {
        this.chart.logText(index, value);
    }

    /**
     * Stores the axis under its own base index and points it back at this group; deepCopy relies
     * on this to attach copied axes to the copy.
     */
    final void addAxis(Axis axis) {
        axis.setAxisCollection(this);
        this.axes.set(axis.getBaseIndex(), axis);
    }

    final void addSeries(ChartSeries3 chartSeries) {
        chartSeries.setChartModel(this);
        Adapters.addItem(this.series, chartSeries);
    }

    final Axis getAxis(int index) {
        return (Axis) this.axes.get(index);
    }

    /**
     * Prefers the axis at firstAxisId if it crosses crossAxisId, else the first axis in iteration
     * order that does. It falls back to the firstAxisId axis when none matches.
     */
    final Axis findAxis(int crossAxisId, int firstAxisId) {
        Axis firstAxis
                = getAxis(firstAxisId);
        if (firstAxis.getCrossAxisId() == crossAxisId) {
            return firstAxis;
        }
        for (Axis axis : (Iterable<Axis>) this.axes.values()) {
            if (axis.getCrossAxisId() == crossAxisId) {
                return axis;
            }
        }
        return firstAxis;
    }

    final SeriesGroup deepCopy() {
        SeriesGroup copy;
        // The shallow clone still shares the original's collections, so each is replaced below.
        // axes gets a fresh list before addAxis, which would otherwise write into the original's
        // axes.
        copy = (SeriesGroup) memberwiseClone();
        // The copy is detached from the chart and needs setChart before setChartText, or
        // computeSeriesBounds for a marker series, can use it.
        copy.chart = null;
        if (this.plotArea != null) {
            copy.plotArea = this.plotArea.copy();
        }
        if (this.legend != null) {
            copy.legend = this.legend.copy();
        }
        if (this.shapeProps != null) {
            copy.shapeProps = this.shapeProps.deepCopy();
        }
        // Series are copied before axes because the axis relinking below finds copies by their
        // position in copy.series.
        if (this.series != null) {
            ArrayList seriesCopy = new ArrayList();
            copy.series = seriesCopy;
            Iterator it = this.series.iterator();
            while (it.hasNext()) {
                ChartSeries3 chartSeries = (ChartSeries3) it.next();
                ChartSeries3 seriesClone = chartSeries.deepCopy();
                seriesClone.setChartModel(copy);
                Adapters.addItem(seriesCopy, seriesClone);
            }
        }
        if (this.dataTable != null) {
            copy.dataTable = this.dataTable.copy();
        }
        copy.style = copyExtensions(this.style);
        copy.axes = new GlyphList();
        Iterator it2 = ((Iterable<Axis>) this.axes.values()).iterator();
        while (it2.hasNext()) {
            Axis axis = (Axis) it2.next();
            Axis deepCopy = axis.deepCopy();
            copy.addAxis(deepCopy);
            // Link the copied axis to the copy of its series
            int indexOf = this.series.indexOf(axis.getChart());
            deepCopy.setChart(indexOf < 0 ? null
                    : (ChartSeries3) copy.series.get(indexOf));
        }
        copy.setExtensions(getExtensionsCopy());
        return copy;
    }

    final ArrayList getSeries() {
        return this.series;
    }

    final ChartSeries3 getFirstSeries() {
        if (this.series.size() > 0) {
            return (ChartSeries3) this.series.get(0);
        }
        return null;
    }

    final ChartTitle getChart() {
        return this.chart;
    }

    final void setChart(ChartTitle value) {
        this.chart = value;
    }

    final GlyphList getAxes() {
        return this.axes;
    }

    final LayoutOptions getPlotArea() {
        return this.plotArea;
    }

    final void setPlotArea(LayoutOptions value) {
        this.plotArea = value;
    }

    final ChartRectangle getLegend() {
        return this.legend;
    }

    final void setLegend(ChartRectangle value) {
        this.legend = value;
    }

    final StyleSet2 getOrCreateShapeProps() {
        if (this.shapeProps == null) {
            this.shapeProps = new StyleSet2();
        }
        return this.shapeProps;
    }

    /**
     * Only the first series is checked, so a group whose first series has another type returns
     * false even if later series have type 14.
     */
    final boolean hasPieSeries() {
        if (getFirstSeries() != null && getFirstSeries()
                .getChartType() == 14) {
            return true;
        }
        return false;
    }

    final LineFormat4 getDataTable() {
        return this.dataTable;
    }

    final void setDataTable(LineFormat4 value) {
        this.dataTable = value;
    }

    final Options getStyle() {
        return this.style;
    }

    final void setStyle(Options value) {
        this.style = value;
    }

    /**
     * Sets the render context on all axes first. Each series with visible values then gives both
     * its axes the same area from computeSeriesBounds and feeds segments into their category
     * strategies.
     */
    final void layoutSeries(EmfPlusPoint plotArea, RenderContext5 context) {
        RenderContext5 chartContext = context;
        for (Axis axis : (Iterable<Axis>) this.axes.values()) {
            axis.setContext(chartContext);
        }
        // Point count of the first series whose category axis is not hidden; 0 means no such
        // series has been seen yet.
        int pointsInCategory = 0;
        for (ChartSeries3 chartSeries : (ArrayList<ChartSeries3>) this.series) {
            if (chartSeries.hasVisibleValues()) {
                DualValueProvider values = (DualValueProvider) chartSeries;
                EmfPlusPoint bounds = computeSeriesBounds(chartSeries,
                        plotArea, context,
                        values.getSecondValue().isVertical());
                values.getFirstValue().setArea(bounds);
                values.getSecondValue().setArea(bounds);
                // Largest point count over this series' data points that have values. A
                // placeholder category with points, paired with value points, counts as the
                // smaller of the two value counts, so 5 values against 3 categories count as 3.
                int nPoints = 0;
                for (ChartSeries series : (Iterable<ChartSeries>) chartSeries.getPoints()) {
                    if (series.hasValues()) {
                        int nPointsInThisDataPoint = series.getPointCount();
                        if (series.getCategoryData().getData() != null
                                && series.getCategoryData().getData()
                                        .getPointCount() > 0
                                && series.getCategoryData().isPlaceholder()
                                && series.getValueData().getData() != null
                                && series.getValueData().getData()
                                        .getPointCount() > 0) {
                            nPointsInThisDataPoint = Math.min(
                                    series.getValueData().getData()
                                            .getValueCount(),
                                    series.getCategoryData().getData()
                                            .getValueCount());
                        }
                        nPoints = Math.max(nPoints, nPointsInThisDataPoint);
                    }
                }
                if (pointsInCategory == 0
                        && !values.getFirstValue().getHidden()) {
                    pointsInCategory = nPoints;
                }
                for (ChartSeries dataPoint : (Iterable<ChartSeries>) chartSeries.getPoints()) {
                    PointSeries categoryData = dataPoint.getCategoryData();
                    Axis categoryAxis = values.getFirstValue();
                    // Category data of kind 2 on a single-level category axis of type 0 is
                    // reformatted with the axis's format code, or an empty code when there is no
                    // plot format. This is skipped when the axis's category type is 0 and the data
                    // is a placeholder.
                    if ((categoryAxis.getType() == 0
                            && !categoryAxis.isMultiLevelCategory())) {
                        if (categoryData.getData() != null
                                && (categoryData.getData()
                                        .getKind() == 2)
                                && ((categoryAxis.getCategoryType() != 0)
                                        || !categoryData.isPlaceholder())) {
                            String formatCode = "";
                            if (categoryAxis.getPlotFormat() != null) {
                                formatCode = categoryAxis.getPlotFormat()
                                        .getFormatCode();
                            }
                            categoryData.getData().applyFormatCode(
                                    formatCode, categoryData.isPlaceholder());
                        }
                    }
                    // Category data is added unless it is empty while the category strategy
                    // already has values.
                    if (!dataPoint.getCategoryData().isEmpty()
                            || !values.getFirstValue().getCategoryStrategy()
                                    .hasValues()) {
                        // For a hidden category axis the count comes from this data point's
                        // values, capped by pointsInCategory when that is set: 6 values with
                        // pointsInCategory 4 give 4, and with 0 give 6. The new nPoints carries
                        // over to later data points of this series.
                        if (values.getFirstValue().getHidden()) {
                            int thisSeriesCount = dataPoint.getValueData()
                                    .getData().getValueCount();
                            nPoints = pointsInCategory == 0 ? thisSeriesCount
                                    : Math.min(pointsInCategory,
                                            thisSeriesCount);
                        }
                        values.getFirstValue().getCategoryStrategy().addSegment(
                                dataPoint.getCategoryData(),
                                dataPoint.getPrimaryAxis(), nPoints);
                        values.getFirstValue().getCategoryStrategy()
                                .addSeriesData(dataPoint.getBubbleData(),
                                        chartSeries);
                    }
                    // Value data is always added, with the data point's own point count.
                    values.getSecondValue().getCategoryStrategy().addSegment(
                            dataPoint.getValueData(),
                            dataPoint.getSecondaryAxis(),
                            dataPoint.getPointCount());
                    values.getSecondValue().getCategoryStrategy()
                            .addSeriesData(dataPoint.getBubbleData(), chartSeries);
                    // Each output point that safeCast yields as a FormattedNumberValue gets the
                    // display unit's scale factor; other points are left as they are.
                    if (values.getSecondValue().getDisplayUnit()
                            .isScaled()) {
                        for (int i = 0; i < dataPoint.getPointCount(); i++) {
                            FormattedNumberValue numberValue = Adapters.safeCast(
                                    dataPoint.getOutputData().getPoint(i),
                                    FormattedNumberValue.class);
                            if (numberValue != null) {
                                numberValue.setScale(values.getSecondValue()
                                        .getDisplayUnit().getScaleFactor());
                            }
                        }
                    }
                    // Trendline values go to the category strategy and fitted values to the value
                    // strategy, both without an axis and with their own point counts.
                    for (Trendline trendline : (ArrayList<Trendline>) dataPoint.getChildItems()) {
                        values.getFirstValue().getCategoryStrategy()
                                .addSegment(trendline.getValues(), null,
                                        trendline.getValues().getData()
                                                .getPointCount());
                        values.getSecondValue().getCategoryStrategy()
                                .addSegment(trendline.getFitValues(), null,
                                        trendline.getFitValues().getData()
                                                .getPointCount());
                    }
                }
                // Property 12 must hold an Integer: 1 sets the marked flag and 2 the locked flag,
                // each taken from the last series on this value axis. The dirty and cached flags
                // are ORed in, so once any series sets them they stay set.
                values.getSecondValue().setMarkedFlag(((Integer) chartSeries
                        .getProperties().getProperty(12)).intValue() == 1);
                values.getSecondValue()
                        .setLockedFlag(((Integer) chartSeries.getProperties()
                                .getProperty(12)).intValue() == 2);
                values.getSecondValue()
                        .setDirtyFlag(values.getSecondValue().isDirtyFlag()
                                | chartSeries.hasMarkers());
                values.getSecondValue().setCachedFlag(
                        values.getSecondValue().isCachedFlag()
                                | (chartSeries.getChartType() == 13));
            }
        }
        // Merging needs at least two series and a non-empty axis list; horizontal axes are merged
        // before vertical ones.
        if (this.series.size() >= 2 && this.axes.getCount() != 0) {
            mergeHiddenAxes(false);
            mergeHiddenAxes(true);
        }
    }

    /**
     * Hidden axes of the wanted orientation are gathered into their own list, so the axis list can
     * be written while looping over it. The reference is the last visible axis met in iteration
     * order; only for vertical axes does the first hidden axis stand in when none is visible.
     */
    private void mergeHiddenAxes(boolean vertical) {
        ArrayList hiddenAxes = new ArrayList();
        Axis refAxis = null;
        for (Axis axis : (Iterable<Axis>) this.axes.values()) {
            if (axis.isVertical() == vertical) {
                if (axis.getHidden()) {
                    Adapters.addItem(hiddenAxes, axis);
                } else {
                    refAxis = axis;
                }
            }
        }
        if (refAxis == null && vertical && !hiddenAxes.isEmpty()) {
            refAxis = (Axis) hiddenAxes.get(0);
        }
        if (refAxis != null) {
            // Replace each matching hidden axis by a hidden copy of the visible one
            for (Axis hidden : (ArrayList<Axis>) hiddenAxes) {
                Axis target = refAxis;
                boolean notType2 = hidden.getType() != 2;
                // A hidden horizontal type-2 axis, or one of the reference's type, is replaced.
                // When the hidden axis is not type 2 and the reference is type 0, the multi-level
                // flags must also match, so a single-level axis is never replaced by a multi-level
                // copy.
                if (((!notType2 && !hidden.isVertical())
                        || target.getType() == hidden.getType())
                        && (!notType2 || target.getType() != 0
                                || target.isMultiLevelCategory() == hidden
                                        .isMultiLevelCategory())) {
                    // The clone keeps the reference's settings but takes the hidden axis's base
                    // index and cross-axis id, copies crossBetween from the reference's cross
                    // axis, stays hidden and is stored under the hidden axis's index.
                    Axis refAxisClone = target.deepCopy();
                    refAxisClone.setBaseIndex(hidden.getBaseIndex());
                    refAxisClone.setCrossAxisId(hidden
                            .getCrossAxisId());
                    refAxisClone.getCrossAxis()
                            .setCrossBetween(target.getCrossAxis()
                                    .getCrossBetween());
                    refAxisClone.setHidden(true);
                    axes.set(refAxisClone.getBaseIndex(),
                            refAxisClone);
                }
            }
        }
    }

    /**
     * Type 5 gets a square two thirds the size of the smaller side, so 300 by 240 gives 160 by
     * 160. Series with markers are shrunk for depth, and any other series gets chartArea
     * unchanged.
     */
    final EmfPlusPoint computeSeriesBounds(ChartSeries3 series,
            EmfPlusPoint chartArea, RenderContext5 renderContext,
            boolean vertical) {
        if (series.getChartType() == 5) {
            float diameter = Math.min(chartArea.getWidth(),
                    chartArea.getHeight()) * 2.0f / 3.0f;
            return new EmfPlusPoint(chartArea.getX(), chartArea.getY(),
                    diameter, diameter);
        }
        if (series.hasMarkers()) {
            // Marker series need the chart and its title style, both dereferenced here. The step
            // is the width when vertical, else the height, divided by the point count, plus two
            // paddings.
            float defaultStep = ((vertical ? chartArea.getWidth()
                    : chartArea.getHeight()) / series.getPointCount())
                    + (renderContext.getTextMetrics().padding * 2.0f);
            float spacing = LayoutHelper.computeSpacing(series, defaultStep,
                    this.chart.getTitleStyle().getSpacing());
            float spacingX = spacing * ((float) Math.sin(MathHelper
                    .toRadians(this.chart.getTitleStyle().getRotation())));
            float spacingY = spacing
                    * ((float) Math.sin(MathHelper.toRadians(this.chart
                            .getTitleStyle().getRotationAngle())));
            int grouping = ((Integer) series.getProperties().getProperty(12))
                    .intValue();
            // Unless the series has special alignment or is type 11 with grouping 0, the depth
            // offsets are multiplied by the category count, which is one less than the point list
            // size for types 13 and 14.
            if (!LayoutHelper.hasSpecialAlignment(series)
                    && !(series.getChartType() == 11
                            && grouping == 0)) {
                int cat =
                        (series.getChartType() == 13
                                || series.getChartType() == 14)
                                ? series.getPoints().size() - 1
                                : series.getPoints().size();
                spacingX *= cat;
                spacingY *= cat;
            }
            // Height keeps the share h / (h + |spacingY|): height 200 with spacingY 50 gives
            // radius 0.8 and height 160. Width is scaled the same way by spacingX.
            float radius = chartArea.getHeight()
                    / (chartArea.getHeight() + Math.abs(spacingY));
            float height = chartArea.getHeight() * radius;
            float shrink = radius;
            float width = chartArea.getWidth()
                    * (chartArea.getWidth()
                            / (chartArea.getWidth() + Math.abs(spacingX)));
            int maxCatPoints = 0;
            if (series.getPoints().size() > 0) {
                for (ChartSeries point : (Iterable<ChartSeries>) series.getPoints()) {
                    if (point.hasValues()
                            && maxCatPoints < point.getPointCount()) {
                        maxCatPoints = point.getPointCount();
                    }
                }
            }
            // With one point per category the height becomes half the chart height whatever the
            // radius, since h × r / (2r) = h / 2; for 200 that is 100.
            if (maxCatPoints == 1) {
                height *= 1.0f / (shrink * 2.0f);
            } else {
                // Otherwise the series must be a TripleValueProvider. Without an extra value, or
                // for type 14, the height is kept. Type 1, or a non-zero rotation angle, picks a
                // factor by radius and by whether the point list has one entry.
                TripleValueProvider pair
                        = (TripleValueProvider) series;
                if (pair.getExtraValue() == null || series
                        .getChartType() == 14) {
                    height *= 1.0f;
                } else {
                    if (series.getChartType() == 1) {
                        if (series.getPoints().size() == 1) {
                            height *= (double) radius < 0.85 ? 0.67f : 0.45f;
                        } else {
                            height *= (double) radius < 0.83 ? 0.85f : 0.55f;
                        }
                    } else {
                        if (chart.getTitleStyle()
                                .getRotationAngle() != 0) {
                            if (series.getPoints().size() == 1) {
                                height *= (double) radius < 0.85 ? 0.67f
                                        : 0.49f;
                            } else {
                                height *= (double) radius < 0.84 ? 0.86f
                                        : 0.55f;
                            }
                        }
                    }
                }
            }
            return new EmfPlusPoint(chartArea.getX(), chartArea.getY(), width,
                    height);
        }
        return chartArea;
    }

    /**
     * Any CloneNotSupportedException is rethrown unchecked as IllegalStateException.
     */
    private Object memberwiseClone() {
        try {
            return clone();
        } catch (CloneNotSupportedException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
