/*
 * Computes the final plot rectangle of a chart and the tick and category lists of its axes,
 * working through one shared ChartPlotLayout. layoutChart is the entry point. It insets the plot
 * bounds, reserves room for the title, legend and axis titles, then lays out the data table,
 * series axes and series groups, and finally trims the rectangle for axis labels before writing it
 * back to the layout. A one-element IntRectangle array carries the working rectangle into helpers
 * that may change or replace it, and one-element double and boolean arrays carry results back out.
 * The private helpers fit the rectangle around axis label extents, clamp axis titles into the
 * stored grid, and rebuild an axis's userData list when its labels do not fit.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.chart.layout.system.runtime.ArrayEnumeratorBase;
import com.belvovio.signature.internal.chart.layout.system.runtime.TypeHelper;

// Lays out the chart plot area, axis titles, series axes and axis labels in sequence.
class AxisScaleCalculator extends ArrayEnumeratorBase {
    /**
     * Besides its name, this value is the inset applied on every side of the plot bounds in
     * layoutChart, so changing it also moves the starting plot rectangle. It is public, static and
     * mutable, so a change made anywhere affects every later layout.
     */
    public static int maxTickCount = 8;
    public static int minTickCount = 6;

    public AxisScaleCalculator() {}

    /**
     * The order of steps matters. Titles, legend and axis titles reserve space before any series
     * or axis work. layoutSeriesAxes must run before layoutAutoScale and applyAxisBounds, because
     * it produces the min and max they reuse. adjustLabelBounds runs after all axis ticks exist,
     * because it reads the axes' measured inner extents. Secondary axes are touched only when the
     * layout has at least one secondary series.
     */
    static void layoutChart(ChartPlotLayout context) {
        final AxisLayout primaryCategoryAxis = context.getPrimaryCategoryAxis();
        final AxisLayout secondaryCategoryAxis = context.getSecondaryCategoryAxis();
        final AxisLayout primaryValueAxis = context.getPrimaryValueAxis();
        final AxisLayout secondaryValueAxis = context.getSecondaryValueAxis();
        // Shrinks the plot bounds by maxTickCount on each side, so width and height lose twice
        // that amount. For example, bounds at 0,0 with size 400 by 300 become 8,8 with size 384 by
        // 284.
        final IntRectangle plotRect = new IntRectangle(context.getPlotX() + AxisScaleCalculator.maxTickCount, context.getPlotY() + AxisScaleCalculator.maxTickCount, context.getPlotWidth() - AxisScaleCalculator.maxTickCount * 2, context.getPlotHeight() - AxisScaleCalculator.maxTickCount * 2);
        // Single slot that lets each layout helper see and change the working rectangle. Before
        // every call below, the slot is pointed back at plotRect, and after the call assign is
        // invoked on whatever the slot then holds.
        final IntRectangle[] plotRects = {plotRect};
        layoutTitle(context, plotRects);
        plotRects[0].assign(plotRect);
        plotRects[0] = plotRect;
        layoutLegend(context, context.getFirstPrimarySeries(), plotRects);
        plotRects[0].assign(plotRect);
        // Room for an axis title is reserved only when the axis exists and has a title. Each
        // category or value title is laid out against its partner axis.
        if (primaryCategoryAxis.getAxis() != null && context.getPrimaryCategoryAxis().getAxis().hasTitle()) {
            plotRects[0] = plotRect;
            layoutAxisTitle(primaryCategoryAxis, primaryValueAxis, plotRects);
            plotRects[0].assign(plotRect);
        }
        if (primaryValueAxis.getAxis() != null && primaryValueAxis.getAxis().hasTitle()) {
            plotRects[0] = plotRect;
            layoutAxisTitle(primaryValueAxis, primaryCategoryAxis, plotRects);
            plotRects[0].assign(plotRect);
        }
        // Secondary axis titles get no partner axis. They are skipped entirely when there are no
        // secondary series, even if the axis has a title.
        if (secondaryCategoryAxis.getAxis() != null && secondaryCategoryAxis.getAxis().hasTitle() && context.getSecondarySeries().size() > 0) {
            plotRects[0] = plotRect;
            layoutAxisTitle(secondaryCategoryAxis, null, plotRects);
            plotRects[0].assign(plotRect);
        }
        if (secondaryValueAxis.getAxis() != null && secondaryValueAxis.getAxis().hasTitle() && context.getSecondarySeries().size() > 0) {
            plotRects[0] = plotRect;
            layoutAxisTitle(secondaryValueAxis, null, plotRects);
            plotRects[0].assign(plotRect);
        }
        // The legend position is adjusted against a copy, so this step cannot resize plotRect
        // itself.
        ChartAxisLabelLayout.adjustLegendPosition(plotRect.copy(), context);
        // When the chart's location is not autocalculated, the plot area is laid out explicitly
        // here.
        if (!TypeHelper.<ShapeAnchor2>cast(context.getChart().getOptions(), ShapeAnchor2.class).isLocationAutocalculated()) {
            plotRects[0] = plotRect;
            layoutPlotArea(context, plotRects);
            plotRects[0].assign(plotRect);
        }
        // Stores the current rectangle as the four grid indices. layoutTitles later rebuilds them
        // as x, y, width and height. When the location is not autocalculated, adjustLabelBounds
        // widens these indices instead of shrinking plotRect.
        context.setGridIndices(plotRect.getX(), plotRect.getY(), plotRect.getWidth(), plotRect.getHeight());
        // Publishes the rectangle as it stands before the data table and axes take space. It is
        // overwritten with the final rectangle further down.
        context.plotArea.EMPTY = new IntRectangle(plotRect.getX(), plotRect.getY(), plotRect.getWidth(), plotRect.getHeight());
        // Snapshot taken before series and label work. Later steps receive copies of it, so they
        // can measure how far plotRect has moved from this starting point.
        final IntRectangle initialRect = new IntRectangle(plotRect.getX(), plotRect.getY(), plotRect.getWidth(), plotRect.getHeight());
        boolean dataTableLaidOut = false;
        // A data table is laid out only when space remains and the chart has one. Whether it was
        // actually laid out comes back through the holder array.
        if (!ChartLayoutHelper.isEmptyRegion(plotRect.copy()) && context.getChart().hasDataTable()) {
            final boolean[] dataTableHolder = {dataTableLaidOut};
            plotRects[0] = plotRect;
            layoutDataTable(context, dataTableHolder, plotRects);
            dataTableLaidOut = dataTableHolder[0];
            plotRects[0].assign(plotRect);
        }
        // layoutSeriesAxes returns the data range through these one-element arrays. The unpacked
        // minValue and maxValue are passed unchanged to layoutAutoScale and both applyAxisBounds
        // calls.
        double min = 0.0;
        double max = 0.0;
        final double[] minHolder = {min};
        final double[] maxHolder = {max};
        layoutSeriesAxes(context, plotRect.copy(), minHolder, maxHolder);
        final double minValue = minHolder[0];
        final double maxValue = maxHolder[0];
        layoutPrimaryAxis(context, plotRect.copy());
        plotRects[0] = plotRect;
        // The final false argument selects the primary series group. The secondary pass below
        // passes true.
        layoutSeriesGroup(context, plotRects, initialRect.copy(), false);
        plotRects[0].assign(plotRect);
        // Primary axis series layout and the auto-scale retry run only when several conditions
        // hold: space remains, no data table was laid out, the primary category axis is present
        // and visible, and the first primary series is not a radar chart.
        if (!ChartLayoutHelper.isEmptyRegion(plotRect.copy()) && !dataTableLaidOut && primaryCategoryAxis.getAxis() != null && primaryCategoryAxis.getAxis().isVisible() && !ChartTypes.isChartTypeRadar(context.getFirstPrimarySeries().getSeriesModel().getType())) {
            plotRects[0] = plotRect;
            layoutSecondaryAxisSeries(context, plotRects, initialRect.copy(), primaryCategoryAxis, primaryValueAxis);
            plotRects[0].assign(plotRect);
            layoutAutoScale(context, plotRect.copy(), minValue, maxValue);
        }
        // All secondary-axis work is skipped when there are no secondary series. The secondary
        // axes' ticks are built first by layoutDataLabels, and the radar check then gates both
        // secondary layout passes.
        if (context.getSecondarySeries().size() > 0) {
            layoutDataLabels(context, plotRect.copy());
            if (!ChartTypes.isChartTypeRadar(context.getFirstSecondarySeries().getSeriesModel().getType())) {
                plotRects[0] = plotRect;
                layoutSeriesGroup(context, plotRects, initialRect.copy(), true);
                plotRects[0].assign(plotRect);
            }
            if (!ChartTypes.isChartTypeRadar(context.getFirstSecondarySeries().getSeriesModel().getType())) {
                plotRects[0] = plotRect;
                layoutSecondaryAxisSeries(context, plotRects, initialRect.copy(), context.getSecondaryCategoryAxis(), context.getSecondaryValueAxis());
                plotRects[0].assign(plotRect);
            }
        }
        // Runs after every axis has its ticks and label measurements, because it trims the
        // rectangle by each axis's inner width and height.
        plotRects[0] = plotRect;
        adjustLabelBounds(context, plotRects, initialRect.copy());
        plotRects[0].assign(plotRect);
        // Clamping, bar gaps and radar labels are computed only for a rectangle that still has
        // area.
        if (!ChartLayoutHelper.isEmptyRegion(plotRect.copy())) {
            plotRects[0] = plotRect;
            clampToBounds(context, plotRects);
            plotRects[0].assign(plotRect);
            plotRects[0] = plotRect;
            calculateBarGaps(plotRects, context);
            plotRects[0].assign(plotRect);
            plotRects[0] = plotRect;
            layoutRadarLabels(plotRects, context);
            plotRects[0].assign(plotRect);
        }
        // Replaces the earlier snapshot with the rectangle left after all trimming. This is the
        // value the layout keeps.
        context.plotArea.EMPTY = new IntRectangle(plotRect.getX(), plotRect.getY(), plotRect.getWidth(), plotRect.getHeight());
        // Titles are clamped into the grid rectangle only after the grid indices have been widened
        // by adjustLabelBounds.
        layoutTitles(context, plotRect.copy());
        // Centres each titled axis label, using the bar orientation of the series group the axis
        // belongs to. The guards match those used when the title space was reserved, so only
        // titles that were laid out are centred.
        if (primaryCategoryAxis.getAxis() != null && primaryCategoryAxis.getAxis().hasTitle()) {
            centerLabelOnAxis(primaryCategoryAxis, context.isBarPrimary());
        }
        if (primaryValueAxis.getAxis() != null && primaryValueAxis.getAxis().hasTitle()) {
            centerLabelOnAxis(primaryValueAxis, context.isBarPrimary());
        }
        if (secondaryCategoryAxis.getAxis() != null && secondaryCategoryAxis.getAxis().hasTitle() && context.getSecondarySeries().size() > 0) {
            centerLabelOnAxis(secondaryCategoryAxis, context.isBarSecondary());
        }
        if (secondaryValueAxis.getAxis() != null && secondaryValueAxis.getAxis().hasTitle() && context.getSecondarySeries().size() > 0) {
            centerLabelOnAxis(secondaryValueAxis, context.isBarSecondary());
        }
        // Value axis first, then category axis. Each may discard and regenerate its userData list
        // if its labels no longer fit the final rectangle.
        applyAxisBounds(primaryValueAxis, context, plotRect.copy(), minValue, maxValue);
        applyAxisBounds(primaryCategoryAxis, context, plotRect.copy(), minValue, maxValue);
        // Bubble charts get one more scale pass against the final rectangle.
        if (ChartTypes.isChartTypeBubble(context.getChart().getType())) {
            SeriesPointLayout2.adjustAxisScales(context, plotRect.copy());
        }
    }

    /**
     * Rebuilds an axis's tick or category list when its measured labels overflow the final plot
     * rectangle. It acts only when the chart location is autocalculated and the axis exists and is
     * visible. Otherwise, and in every case where the labels fit, userData is left as it is.
     */
    private static void applyAxisBounds(final AxisLayout axisLayout, final ChartPlotLayout chartPlotLayout, final IntRectangle bounds, final double minValue, final double maxValue) {
        final boolean locationAutocalculated = TypeHelper.<ShapeAnchor2>cast(chartPlotLayout.getChart().getOptions(), ShapeAnchor2.class).isLocationAutocalculated();
        final boolean autoMajor = axisLayout.getAxis() == null || axisLayout.getAxis().isAutomaticMajorUnit();
        final boolean autoMinor = axisLayout.getAxis() == null || axisLayout.getAxis().isAutomaticMinorUnit();
        // Axis positions 2 and 3 are handled as value-style axes and get numeric ticks. Any other
        // position is rebuilt as categories.
        final boolean valuePosition = axisLayout.getAxisPosition() == 2 || axisLayout.getAxisPosition() == 3;
        if (locationAutocalculated && axisLayout.getAxis() != null && axisLayout.getAxis().isVisible()) {
            // Skips only the combination of a value-style position with a radar first primary
            // series. A category-style axis continues to the next test only when the first primary
            // series has type 53.
            if (!valuePosition || !ChartTypes.isChartTypeRadar(chartPlotLayout.getFirstPrimarySeries().getSeriesModel().getType())) {
                if (valuePosition || chartPlotLayout.getFirstPrimarySeries().getSeriesModel().getType() == 53) {
                    // Label extent is compared with the plot width for bar layouts and with the
                    // height otherwise, following the axis direction.
                    final float measureLabelExtent = measureLabelExtent(chartPlotLayout.isBarPrimary(), chartPlotLayout.getFirstPrimarySeries(), bounds.copy(), axisLayout);
                    int availableLength = 0;
                    if (chartPlotLayout.isBarPrimary()) {
                        availableLength = bounds.getWidth();
                    }
                    else {
                        availableLength = bounds.getHeight();
                    }
                    // All four conditions must hold before rebuilding. The major unit must be
                    // automatic, there must be more than three entries, the labels must be longer
                    // than the space, and the space must be non-zero. For example, six entries
                    // measuring 420 against a height of 300 trigger a rebuild. With a height of 0
                    // nothing changes, since any extent would exceed it.
                    if (autoMajor && axisLayout.userData.size() > 3 && measureLabelExtent > availableLength && availableLength != 0) {
                        // The old entries are cleared first so that the regeneration below starts
                        // from an empty list. The automatic-unit flags are also copied back onto
                        // the layout before it runs.
                        axisLayout.userData.clear();
                        axisLayout.setAutoMajorUnit(autoMajor);
                        axisLayout.setAutoMinorUnit(autoMinor);
                        if (valuePosition) {
                            layoutAxisTicks(minValue, maxValue, axisLayout.userData, chartPlotLayout.getFirstPrimarySeries().getSeriesModel().getType(), bounds.copy(), chartPlotLayout.isBarPrimary(), (ChartSeries5)chartPlotLayout.getPrimarySeries().get_Item(0), axisLayout);
                        }
                        else {
                            populateCategories(axisLayout.userData, bounds.copy(), chartPlotLayout.getFirstPrimarySeries().getSeriesModel().getType(), chartPlotLayout.getPrimarySeries(), chartPlotLayout.isBarPrimary(), axisLayout);
                        }
                    }
                }
            }
        }
    }

    /**
     * Pulls each titled axis label inside the grid rectangle rebuilt from gridIndexA to
     * gridIndexD. This happens only when the chart location is not autocalculated and the given
     * bounds have area. Secondary axes are included only when secondary series exist.
     */
    private static void layoutTitles(final ChartPlotLayout chartPlotLayout, final IntRectangle bounds) {
        final boolean locationAutocalculated = TypeHelper.<ShapeAnchor2>cast(chartPlotLayout.getChart().getOptions(), ShapeAnchor2.class).isLocationAutocalculated();
        final AxisLayout primaryCategoryAxis = chartPlotLayout.getPrimaryCategoryAxis();
        final AxisLayout secondaryCategoryAxis = chartPlotLayout.getSecondaryCategoryAxis();
        final AxisLayout primaryValueAxis = chartPlotLayout.getPrimaryValueAxis();
        final AxisLayout secondaryValueAxis = chartPlotLayout.getSecondaryValueAxis();
        final IntRectangle gridRect = new IntRectangle(chartPlotLayout.gridIndexA, chartPlotLayout.gridIndexB, chartPlotLayout.gridIndexC, chartPlotLayout.gridIndexD);
        if (!ChartLayoutHelper.isEmptyRegion(bounds.copy()) && !locationAutocalculated) {
            if (primaryCategoryAxis.getAxis() != null && primaryCategoryAxis.getAxis().hasTitle()) {
                clampLabelPosition(primaryCategoryAxis, gridRect.copy(), chartPlotLayout.isBarPrimary());
            }
            if (secondaryCategoryAxis.getAxis() != null && secondaryCategoryAxis.getAxis().hasTitle() && chartPlotLayout.getSecondarySeries().size() > 0) {
                clampLabelPosition(secondaryCategoryAxis, gridRect.copy(), chartPlotLayout.isBarSecondary());
            }
            if (primaryValueAxis.getAxis() != null && primaryValueAxis.getAxis().hasTitle()) {
                clampLabelPosition(primaryValueAxis, gridRect.copy(), chartPlotLayout.isBarPrimary());
            }
            if (secondaryValueAxis.getAxis() != null && secondaryValueAxis.getAxis().hasTitle() && chartPlotLayout.getSecondarySeries().size() > 0) {
                clampLabelPosition(secondaryValueAxis, gridRect.copy(), chartPlotLayout.isBarSecondary());
            }
        }
    }

    /**
     * Ensures the space between the plot rectangle and its outer frame can hold each axis's
     * labels. With an autocalculated location the frame is originalRect, and plotRect is shrunk.
     * Otherwise the frame is the grid stored in gridIndexA to gridIndexD, and that grid is widened
     * instead. The primary axes use their inner width and height; the secondary axes use half
     * their offset and are handled only in the autocalculated case.
     */
    private static void adjustLabelBounds(final ChartPlotLayout chartPlotLayout, final IntRectangle[] plotRects, final IntRectangle originalRect) {
        final boolean locationAutocalculated = TypeHelper.<ShapeAnchor2>cast(chartPlotLayout.getChart().getOptions(), ShapeAnchor2.class).isLocationAutocalculated();
        final AxisLayout primaryValueAxis = chartPlotLayout.getPrimaryValueAxis();
        final AxisLayout primaryCategoryAxis = chartPlotLayout.getPrimaryCategoryAxis();
        final AxisLayout secondaryValueAxis = chartPlotLayout.getSecondaryValueAxis();
        final AxisLayout secondaryCategoryAxis = chartPlotLayout.getSecondaryCategoryAxis();
        // The primary value axis is handled only when space remains and the axis is present and
        // visible. Its tick label position must not be 3, and the first primary series must not be
        // a radar chart. setLabelMargins runs first, so innerWidth and innerHeight are current.
        if (!ChartLayoutHelper.isEmptyRegion(plotRects[0].copy()) && primaryValueAxis.getAxis() != null && primaryValueAxis.getAxis().isVisible() && primaryValueAxis.getAxis().getTickLabelPosition() != 3 && !ChartTypes.isChartTypeRadar(chartPlotLayout.getFirstPrimarySeries().getSeriesModel().getType())) {
            AxisRenderer.setLabelMargins(chartPlotLayout.getFirstPrimarySeries(), chartPlotLayout.isBarPrimary(), primaryValueAxis);
            final float innerWidth = primaryValueAxis.innerWidth;
            final float innerHeight = primaryValueAxis.innerHeight;
            // For non-bar charts the value axis needs room at the top and bottom. The top gap is
            // compared with innerHeight and the bottom gap with innerWidth.
            if (!chartPlotLayout.isBarPrimary()) {
                if (locationAutocalculated) {
                    // Example: plot y of 20 against an original y of 8 leaves a gap of 12. With an
                    // innerHeight of 30 the shortfall of 18 goes through computeShift. The
                    // resulting shift moves the top down and cuts the height by the same amount,
                    // so the bottom edge stays put.
                    if (plotRects[0].getY() - originalRect.getY() < innerHeight) {
                        final int shift = TypeHelper.computeShift(innerHeight - (plotRects[0].getY() - originalRect.getY()), 13);
                        plotRects[0].setY(plotRects[0].getY() + shift);
                        plotRects[0].setHeight(plotRects[0].getHeight() - shift);
                    }
                    // A bottom shortfall only reduces the height, pulling the bottom edge up while
                    // the top stays fixed.
                    if (originalRect.getBottom() - plotRects[0].getBottom() < innerWidth) {
                        final int shift = TypeHelper.computeShift(innerWidth - (originalRect.getBottom() - plotRects[0].getBottom()), 13);
                        plotRects[0].setHeight(plotRects[0].getHeight() - shift);
                    }
                }
                else {
                    // Manual layout leaves plotRect alone and grows the grid upward instead.
                    // Subtracting the shift from gridIndexB and adding it to gridIndexD keeps the
                    // grid's bottom edge, gridIndexB plus gridIndexD, unchanged.
                    if (plotRects[0].getY() - chartPlotLayout.gridIndexB < innerHeight) {
                        final int shift = TypeHelper.computeShift(innerHeight - (plotRects[0].getY() - chartPlotLayout.gridIndexB), 13);
                        chartPlotLayout.gridIndexB -= shift;
                        chartPlotLayout.gridIndexD += shift;
                    }
                    // The grid bottom is gridIndexB plus gridIndexD. Only the height index grows
                    // here, which pushes the bottom edge down.
                    if (chartPlotLayout.gridIndexB + chartPlotLayout.gridIndexD - plotRects[0].getBottom() < innerWidth) {
                        final int shift = TypeHelper.computeShift(innerWidth - (chartPlotLayout.gridIndexB + chartPlotLayout.gridIndexD - plotRects[0].getBottom()), 13);
                        chartPlotLayout.gridIndexD += shift;
                    }
                }
            }
            else if (locationAutocalculated) {
                if (plotRects[0].getX() - originalRect.getX() < innerWidth) {
                    final int shift = TypeHelper.computeShift(innerWidth - (plotRects[0].getX() - originalRect.getX()), 13);
                    plotRects[0].setX(plotRects[0].getX() + shift);
                    plotRects[0].setWidth(plotRects[0].getWidth() - shift);
                }
                if (originalRect.getRight() - plotRects[0].getRight() < innerHeight) {
                    final int shift = TypeHelper.computeShift(innerHeight - (originalRect.getRight() - plotRects[0].getRight()), 13);
                    plotRects[0].setWidth(plotRects[0].getWidth() - shift);
                }
            }
            else {
                // Manual bar layout widens the grid to the left. The shift is taken from
                // gridIndexA and added to gridIndexC, so the right edge, gridIndexA plus
                // gridIndexC, stays where it was.
                if (plotRects[0].getX() - chartPlotLayout.gridIndexA < innerWidth) {
                    final int shift = TypeHelper.computeShift(innerWidth - (plotRects[0].getX() - chartPlotLayout.gridIndexA), 13);
                    chartPlotLayout.gridIndexA -= shift;
                    chartPlotLayout.gridIndexC += shift;
                }
                if (chartPlotLayout.gridIndexA + chartPlotLayout.gridIndexC - plotRects[0].getRight() < innerHeight) {
                    final int shift = TypeHelper.computeShift(innerHeight - (chartPlotLayout.gridIndexA + chartPlotLayout.gridIndexC - plotRects[0].getRight()), 13);
                    chartPlotLayout.gridIndexC += shift;
                }
            }
        }
        // The category axis is handled like the value axis, but with the opposite orientation: it
        // gets vertical margins for bar charts and horizontal ones otherwise. It also requires a
        // positive measured inner extent. It reuses innerWidth and innerHeight as already stored,
        // without calling setLabelMargins.
        if (!ChartLayoutHelper.isEmptyRegion(plotRects[0].copy()) && primaryCategoryAxis.getAxis() != null && primaryCategoryAxis.getAxis().isVisible() && primaryCategoryAxis.getAxis().getTickLabelPosition() != 3 && !ChartTypes.isChartTypeRadar(chartPlotLayout.getFirstPrimarySeries().getSeriesModel().getType()) && (primaryCategoryAxis.innerWidth > 0.0f || primaryCategoryAxis.innerHeight > 0.0f)) {
            final float categoryInnerWidth = primaryCategoryAxis.innerWidth;
            final float categoryInnerHeight = primaryCategoryAxis.innerHeight;
            if (chartPlotLayout.isBarPrimary()) {
                if (locationAutocalculated) {
                    if (plotRects[0].getY() - originalRect.getY() < categoryInnerHeight) {
                        final int shift = TypeHelper.computeShift(categoryInnerHeight - (plotRects[0].getY() - originalRect.getY()), 13);
                        plotRects[0].setY(plotRects[0].getY() + shift);
                        plotRects[0].setHeight(plotRects[0].getHeight() - shift);
                    }
                    if (originalRect.getBottom() - plotRects[0].getBottom() < categoryInnerWidth) {
                        final int shift = TypeHelper.computeShift(categoryInnerWidth - (originalRect.getBottom() - plotRects[0].getBottom()), 13);
                        plotRects[0].setHeight(plotRects[0].getHeight() - shift);
                    }
                }
                else {
                    if (plotRects[0].getY() - chartPlotLayout.gridIndexB < categoryInnerHeight) {
                        final int shift = TypeHelper.computeShift(categoryInnerHeight - (plotRects[0].getY() - chartPlotLayout.gridIndexB), 13);
                        chartPlotLayout.gridIndexB -= shift;
                        chartPlotLayout.gridIndexD += shift;
                    }
                    if (chartPlotLayout.gridIndexB + chartPlotLayout.gridIndexD - plotRects[0].getBottom() < categoryInnerWidth) {
                        final int shift = TypeHelper.computeShift(categoryInnerWidth - (chartPlotLayout.gridIndexB + chartPlotLayout.gridIndexD - plotRects[0].getBottom()), 13);
                        chartPlotLayout.gridIndexD += shift;
                    }
                }
            }
            else if (locationAutocalculated) {
                if (plotRects[0].getX() - originalRect.getX() < categoryInnerWidth) {
                    final int shift = TypeHelper.computeShift(categoryInnerWidth - (plotRects[0].getX() - originalRect.getX()), 13);
                    plotRects[0].setX(plotRects[0].getX() + shift);
                    plotRects[0].setWidth(plotRects[0].getWidth() - shift);
                }
                if (originalRect.getRight() - plotRects[0].getRight() < categoryInnerHeight) {
                    final int shift = TypeHelper.computeShift(categoryInnerHeight - (originalRect.getRight() - plotRects[0].getRight()), 13);
                    plotRects[0].setWidth(plotRects[0].getWidth() - shift);
                }
            }
            else {
                if (plotRects[0].getX() - chartPlotLayout.gridIndexA < categoryInnerWidth) {
                    final int shift = TypeHelper.computeShift(categoryInnerWidth - (plotRects[0].getX() - chartPlotLayout.gridIndexA), 13);
                    chartPlotLayout.gridIndexA -= shift;
                    chartPlotLayout.gridIndexC += shift;
                }
                if (chartPlotLayout.gridIndexA + chartPlotLayout.gridIndexC - plotRects[0].getRight() < categoryInnerHeight) {
                    final int shift = TypeHelper.computeShift(categoryInnerHeight - (chartPlotLayout.gridIndexA + chartPlotLayout.gridIndexC - plotRects[0].getRight()), 13);
                    chartPlotLayout.gridIndexC += shift;
                }
            }
        }
        // Secondary axes only ever shrink plotRect, because these blocks also require an
        // autocalculated location. Each edge needs half the axis offset: offsetY for vertical
        // margins, offsetX for horizontal ones.
        if (chartPlotLayout.getSecondarySeries().size() > 0) {
            if (!ChartLayoutHelper.isEmptyRegion(plotRects[0].copy()) && locationAutocalculated && secondaryValueAxis.getAxis() != null && secondaryValueAxis.getAxis().isVisible() && secondaryValueAxis.getAxis().getTickLabelPosition() != 3 && !ChartTypes.isChartTypeRadar(chartPlotLayout.getFirstSecondarySeries().getSeriesModel().getType())) {
                if (!chartPlotLayout.isBarSecondary()) {
                    // A non-bar secondary value axis reserves half of offsetY at both the top and
                    // bottom. For example, an offsetY of 24 requires a gap of at least 12 on each
                    // edge.
                    final float halfOffset = secondaryValueAxis.offsetY / 2.0f;
                    if (plotRects[0].getY() - originalRect.getY() < halfOffset) {
                        final int shift = TypeHelper.computeShift(halfOffset - (plotRects[0].getY() - originalRect.getY()), 13);
                        plotRects[0].setY(plotRects[0].getY() + shift);
                        plotRects[0].setHeight(plotRects[0].getHeight() - shift);
                    }
                    if (originalRect.getBottom() - plotRects[0].getBottom() < halfOffset) {
                        final int shift = TypeHelper.computeShift(halfOffset - (originalRect.getBottom() - plotRects[0].getBottom()), 13);
                        plotRects[0].setHeight(plotRects[0].getHeight() - shift);
                    }
                }
                else {
                    final float halfOffset = secondaryValueAxis.offsetX / 2.0f;
                    if (plotRects[0].getX() - originalRect.getX() < halfOffset) {
                        final int shift = TypeHelper.computeShift(halfOffset - (plotRects[0].getX() - originalRect.getX()), 13);
                        plotRects[0].setX(plotRects[0].getX() + shift);
                        plotRects[0].setWidth(plotRects[0].getWidth() - shift);
                    }
                    if (originalRect.getRight() - plotRects[0].getRight() < halfOffset) {
                        final int shift = TypeHelper.computeShift(halfOffset - (originalRect.getRight() - plotRects[0].getRight()), 13);
                        plotRects[0].setWidth(plotRects[0].getWidth() - shift);
                    }
                }
            }
            // The secondary category axis mirrors the value axis orientation. It uses vertical
            // margins for bar charts and horizontal ones otherwise, and it additionally needs a
            // positive inner extent.
            if (!ChartLayoutHelper.isEmptyRegion(plotRects[0].copy()) && locationAutocalculated && secondaryCategoryAxis.getAxis() != null && secondaryCategoryAxis.getAxis().isVisible() && secondaryCategoryAxis.getAxis().getTickLabelPosition() != 3 && !ChartTypes.isChartTypeRadar(chartPlotLayout.getFirstSecondarySeries().getSeriesModel().getType()) && (secondaryCategoryAxis.innerWidth > 0.0f || secondaryCategoryAxis.innerHeight > 0.0f)) {
                if (chartPlotLayout.isBarSecondary()) {
                    final float halfOffset = secondaryCategoryAxis.offsetY / 2.0f;
                    if (plotRects[0].getY() - originalRect.getY() < halfOffset) {
                        final int shift = TypeHelper.computeShift(halfOffset - (plotRects[0].getY() - originalRect.getY()), 13);
                        plotRects[0].setY(plotRects[0].getY() + shift);
                        plotRects[0].setHeight(plotRects[0].getHeight() - shift);
                    }
                    if (originalRect.getBottom() - plotRects[0].getBottom() < halfOffset) {
                        final int shift = TypeHelper.computeShift(halfOffset - (originalRect.getBottom() - plotRects[0].getBottom()), 13);
                        plotRects[0].setHeight(plotRects[0].getHeight() - shift);
                    }
                }
                else {
                    final float halfOffset = secondaryCategoryAxis.offsetX / 2.0f;
                    if (plotRects[0].getX() - originalRect.getX() < halfOffset) {
                        final int shift = TypeHelper.computeShift(halfOffset - (plotRects[0].getX() - originalRect.getX()), 13);
                        plotRects[0].setX(plotRects[0].getX() + shift);
                        plotRects[0].setWidth(plotRects[0].getWidth() - shift);
                    }
                    if (originalRect.getRight() - plotRects[0].getRight() < halfOffset) {
                        final int shift = TypeHelper.computeShift(halfOffset - (originalRect.getRight() - plotRects[0].getRight()), 13);
                        plotRects[0].setWidth(plotRects[0].getWidth() - shift);
                    }
                }
            }
        }
    }

    /**
     * Builds the tick entries of both secondary axes against the given bounds. Numeric ticks are
     * computed from the secondary series range unless the layout reports isShort. Ticks are added
     * to the value axis in either case, and the category list is always rebuilt from the secondary
     * series.
     */
    private static void layoutDataLabels(final ChartPlotLayout chartPlotLayout, final IntRectangle bounds) {
        final AxisLayout secondaryValueAxis = chartPlotLayout.getSecondaryValueAxis();
        final AxisLayout secondaryCategoryAxis = chartPlotLayout.getSecondaryCategoryAxis();
        double firstValue = 0.0;
        double secondValue = 0.0;
        if (!chartPlotLayout.isShort()) {
            final double[] firstHolder = {firstValue};
            final double[] secondHolder = {secondValue};
            // The range comes back through the two holders. The second holder is passed where
            // layoutAxisTicks takes its minimum elsewhere, and the first where it takes its
            // maximum.
            computeValueRange(chartPlotLayout.getSecondarySeries(), firstHolder, secondHolder, chartPlotLayout.getSecondaryValueAxis());
            final double first = firstHolder[0];
            final double second = secondHolder[0];
            layoutAxisTicks(second, first, secondaryValueAxis.userData, chartPlotLayout.getFirstSecondarySeries().getSeriesModel().getType(), bounds.copy(), chartPlotLayout.isBarSecondary(), (ChartSeries5)chartPlotLayout.getSecondarySeries().get_Item(0), secondaryValueAxis);
        }
        addAxisTicks(secondaryValueAxis);
        populateCategories(secondaryCategoryAxis.userData, bounds.copy(), chartPlotLayout.getFirstSecondarySeries().getSeriesModel().getType(), chartPlotLayout.getSecondarySeries(), chartPlotLayout.isBarSecondary(), secondaryCategoryAxis);
        addAxisTicks(secondaryCategoryAxis);
    }

    /**
     * Second attempt at the primary value axis scale once the plot rectangle is known. When the
     * measured labels are longer than the available width or height, the tick list is regenerated
     * from the original min and max, and the labels are measured again. It does nothing for radar
     * charts, a first primary series of type 72, a hidden or missing axis, or a location that is
     * not autocalculated.
     */
    private static void layoutAutoScale(final ChartPlotLayout chartPlotLayout, final IntRectangle bounds, final double minValue, final double maxValue) {
        final boolean locationAutocalculated = TypeHelper.<ShapeAnchor2>cast(chartPlotLayout.getChart().getOptions(), ShapeAnchor2.class).isLocationAutocalculated();
        final AxisLayout primaryValueAxis = chartPlotLayout.getPrimaryValueAxis();
        final boolean autoMajor = primaryValueAxis.getAxis() == null || primaryValueAxis.getAxis().isAutomaticMajorUnit();
        final boolean autoMinor = primaryValueAxis.getAxis() == null || primaryValueAxis.getAxis().isAutomaticMinorUnit();
        if (locationAutocalculated && primaryValueAxis.getAxis() != null && primaryValueAxis.getAxis().isVisible() && !ChartTypes.isChartTypeRadar(chartPlotLayout.getFirstPrimarySeries().getSeriesModel().getType()) && chartPlotLayout.getFirstPrimarySeries().getSeriesModel().getType() != 72) {
            final float measureLabelExtent = measureLabelExtent(chartPlotLayout.isBarPrimary(), chartPlotLayout.getFirstPrimarySeries(), bounds.copy(), primaryValueAxis);
            int availableLength = 0;
            if (chartPlotLayout.isBarPrimary()) {
                availableLength = bounds.getWidth();
            }
            else {
                availableLength = bounds.getHeight();
            }
            // The same overflow test as in applyAxisBounds: automatic major unit, more than three
            // entries, labels longer than the space, and non-zero space. For example, five ticks
            // spanning 350 against a 280-high plot trigger a rebuild.
            if (autoMajor && primaryValueAxis.userData.size() > 3 && measureLabelExtent > availableLength && availableLength != 0) {
                primaryValueAxis.userData.clear();
                primaryValueAxis.setAutoMajorUnit(autoMajor);
                primaryValueAxis.setAutoMinorUnit(autoMinor);
                // Setting an automatic unit to zero clears the previously chosen step, so
                // layoutAxisTicks has to choose a new one rather than reuse the step that
                // overflowed.
                if (primaryValueAxis.isAutoMajorUnit()) {
                    primaryValueAxis.setMajorUnit(0.0);
                }
                if (primaryValueAxis.isAutoMinorUnit()) {
                    primaryValueAxis.setMinorUnit(0.0);
                    primaryValueAxis.setAutoMinorUnit(true);
                }
                layoutAxisTicks(minValue, maxValue, primaryValueAxis.userData, chartPlotLayout.getFirstPrimarySeries().getSeriesModel().getType(), bounds.copy(), chartPlotLayout.isBarPrimary(), (ChartSeries5)chartPlotLayout.getPrimarySeries().get_Item(0), primaryValueAxis);
                // Labels are remeasured after regeneration, so that later steps such as
                // adjustLabelBounds read inner extents that match the new ticks.
                AxisRenderer.measureValueAxisLabels(primaryValueAxis, chartPlotLayout.getFirstPrimarySeries(), chartPlotLayout.isBarPrimary());
            }
        }
    }

}
