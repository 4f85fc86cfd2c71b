/*
 * Computes where a chart's plot rectangle, title, legend, data table and axis labels go, and what
 * range and ticks each value axis gets. A single-element IntRectangle array carries the plot
 * rectangle in and out, and each step shifts or shrinks it by the space its element takes. Several
 * steps also change shared state on ChartPlotLayout and AxisLayout, such as tickIndex,
 * labelsVisible and the short and swapped flags. layoutChart2 is the entry point: it returns at
 * once when there are no series or no categories, otherwise runs layoutChart and then places
 * series data, labels, gridlines, titles, data table and legend in a fixed order.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.Size;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.core.chart.layout.system.runtime.ArrayEnumeratorBase;
import com.belvovio.signature.internal.core.chart.layout.system.runtime.TypeHelper;

// Lays out the axes, titles, legend, data table and plot area of a chart.
class AxisScaleCalculator extends ArrayEnumeratorBase {

    /**
     * Pixel gap in layoutTitle: the title's top sits this far below the plot's top edge.
     */
    public static int maxTickCount = 8;
    /**
     * Pixel gap left below the title in layoutTitle, and below the data table in layoutPlotArea.
     */
    public static int minTickCount = 6;

    /**
     * Chooses the primary or secondary group from axis1's position (1 means secondary), measures
     * that axis's labels, and builds a pixel offset from the tick lengths. offsetSeries then moves
     * rectArr[0] by the label size plus that offset. The offset grows by one whole copy of itself
     * per category group, so a base of 5 with 2 groups gives 15. Scatter and bubble charts also
     * add the measured tick layout height.
     */
    private static void layoutSecondaryAxisSeries(ChartPlotLayout plotLayout, IntRectangle[] rectArr, IntRectangle copy, AxisLayout axis1, AxisLayout axis2) {
        boolean isSecondary = axis1.getAxisPosition() == 1;
        GenericList seriesList = isSecondary ? plotLayout.getSecondarySeries() : plotLayout.getPrimarySeries();
        boolean isBar = isSecondary ? plotLayout.isBarSecondary() : plotLayout.isBarPrimary();
        ChartSeries5 firstSeries = isSecondary ? plotLayout.getFirstSecondarySeries() : plotLayout.getFirstPrimarySeries();
        updateTickLabelPosition(axis1, seriesList, axis2);
        int maxLabels = ChartPlotLayout.maxCategoryCount(seriesList);
        Size labelSize = AxisRenderer.measureAxisLabels(axis1, rectArr[0].copy(), maxLabels, isBar, firstSeries).copy();
        float fontSize = axis1.getRotatedTextStyle().getFontSize();
        int offset = TypeHelper.toInt(AxisRenderer.minorTickLength(fontSize), 13);
        if (axis1.getTickMarkLength() != 0) {
            // With a tick mark length set, the offset becomes that length plus the major and minor
            // tick lengths, 0.5 added before the int conversion.
            offset = TypeHelper.toInt(axis1.getTickMarkLength() + AxisRenderer.majorTickLength(fontSize) + AxisRenderer.minorTickLength(fontSize) + 0.5d, 14);
        }
        if (plotLayout.getCategoryGroups() != null) {
            offset += offset * plotLayout.getCategoryGroups().length;
        }
        if (ChartTypes.isChartTypeScatter(firstSeries.getSeriesModel().getType()) || ChartTypes.isChartTypeBubble(firstSeries.getSeriesModel().getType())) {
            rotateTickLabels(axis1, isBar);
            Size tickSize = axis1.getTickLayout().measure(new SizeF(copy.getWidth(), copy.getHeight()).copy(), plotLayout).copy();
            offset += tickSize.getHeight();
        }
        // For a secondary axis, a tickIndex equal to the matching primary axis's is reset to 0
        // unless it is 3. The matching axis is the primary category axis when both groups have the
        // same bar flag and the primary value axis when they differ. For example, 2 against a
        // primary 2 becomes 0, while 3 is kept.
        if (isSecondary) {
            if (plotLayout.isBarPrimary() == plotLayout.isBarSecondary()) {
                if (axis1.tickIndex != 3 && axis1.tickIndex == plotLayout.getPrimaryCategoryAxis().tickIndex) {
                    axis1.tickIndex = 0;
                }
            } else if (axis1.tickIndex != 3 && axis1.tickIndex == plotLayout.getPrimaryValueAxis().tickIndex) {
                axis1.tickIndex = 0;
            }
        }
        offsetSeries(labelSize.copy(), offset, rectArr, isBar, plotLayout, axis1);
    }

    /**
     * Reserves room for the primary or secondary value axis. It runs only when
     * ChartDataSet.hasSeriesData is false for rectArr[0], the value axis exists and the first
     * series is not radar. It measures the value labels and the tick layout within copy's size,
     * then passes both sizes and the data table to offsetBarPair to shift the plot rectangle.
     */
    private static void layoutSeriesGroup(ChartPlotLayout plotLayout, IntRectangle[] rectArr, IntRectangle copy, boolean secondary) {
        AxisLayout axisLayout;
        AxisLayout axisLayout2;
        GenericList seriesList;
        ChartSeries5 firstSeries;
        boolean isBar;
        if (!secondary) {
            axisLayout = plotLayout.getPrimaryCategoryAxis();
            axisLayout2 = plotLayout.getPrimaryValueAxis();
            seriesList = plotLayout.getPrimarySeries();
            firstSeries = plotLayout.getFirstPrimarySeries();
            isBar = plotLayout.isBarPrimary();
        } else {
            axisLayout = plotLayout.getSecondaryCategoryAxis();
            axisLayout2 = plotLayout.getSecondaryValueAxis();
            seriesList = plotLayout.getSecondarySeries();
            firstSeries = plotLayout.getFirstSecondarySeries();
            isBar = plotLayout.isBarSecondary();
        }
        if (!ChartDataSet.hasSeriesData(rectArr[0].copy()) && axisLayout2.getAxis() != null && !ChartTypes.isChartTypeRadar(firstSeries.getSeriesModel().getType())) {
            updateTickLabelPosition(axisLayout2, seriesList, axisLayout);
            Size labelSize = AxisRenderer.measureValueAxisLabels(axisLayout2, firstSeries, isBar).copy();
            rotateTickLabels(axisLayout2, isBar);
            Size tickSize = axisLayout2.getTickLayout().measure(new SizeF(copy.getWidth(), copy.getHeight()).copy(), plotLayout).copy();
            // Same tickIndex reset as in layoutSecondaryAxisSeries, but here the same bar flag
            // compares against the primary value axis and a different flag against the primary
            // category axis.
            if (secondary) {
                if (plotLayout.isBarPrimary() == plotLayout.isBarSecondary()) {
                    if (plotLayout.getSecondaryValueAxis().tickIndex != 3 && plotLayout.getSecondaryValueAxis().tickIndex == plotLayout.getPrimaryValueAxis().tickIndex) {
                        plotLayout.getSecondaryValueAxis().tickIndex = 0;
                    }
                } else if (plotLayout.getSecondaryValueAxis().tickIndex != 3 && plotLayout.getSecondaryValueAxis().tickIndex == plotLayout.getPrimaryCategoryAxis().tickIndex) {
                    plotLayout.getSecondaryValueAxis().tickIndex = 0;
                }
            }
            offsetBarPair(labelSize.copy(), tickSize.copy(), rectArr, isBar, axisLayout2, plotLayout.getDataTable());
        }
    }

    /**
     * Fills the primary category axis's categories for the rectangle, using the first primary
     * series type. Tick marks are added only when the axis is not logarithmic.
     */
    private static void layoutPrimaryAxis(ChartPlotLayout plotLayout, IntRectangle copy) {
        AxisLayout primaryCategoryAxis = plotLayout.getPrimaryCategoryAxis();
        populateCategories(primaryCategoryAxis.userData, copy.copy(), plotLayout.getFirstPrimarySeries().getSeriesModel().getType(), plotLayout.getPrimarySeries(), plotLayout.isBarPrimary(), primaryCategoryAxis);
        if (!primaryCategoryAxis.getAxis().isLogarithmic()) {
            addAxisTicks(primaryCategoryAxis);
        }
    }

    /**
     * Sets the value range and ticks for the value axes. maxValue and minValue are one-element
     * output arrays filled by the range computations. When canShareAxis allows it, one range
     * covers both series groups and is applied to a single axis.
     */
    private static void layoutSeriesAxes(ChartPlotLayout plotLayout, IntRectangle copy, double[] maxValue, double[] minValue) {
        AxisLayout primaryValueAxis = plotLayout.getPrimaryValueAxis();
        AxisLayout secondaryValueAxis = plotLayout.getSecondaryValueAxis();
        // Placeholder axis, kept only when the axes are not shared. In that case, if isShort is
        // already true, the comparison below does not match the primary axis, so the secondary
        // branch runs.
        AxisLayout axisLayout = new AxisLayout(null, null, 2);
        if (canShareAxis(plotLayout, plotLayout.getPrimarySeries(), plotLayout.getSecondarySeries())) {
            boolean anyVisible = primaryValueAxis.getAxis() != null && primaryValueAxis.getAxis().isVisible()
                    || secondaryValueAxis.getAxis() != null && secondaryValueAxis.getAxis().isVisible();
            // The secondary value axis is chosen only when it exists and is visible; otherwise the
            // primary one is used.
            axisLayout = anyVisible && secondaryValueAxis.getAxis() != null && secondaryValueAxis.getAxis().isVisible() ? secondaryValueAxis : primaryValueAxis;
            computeCombinedRange(plotLayout.getPrimarySeries(), plotLayout.getSecondarySeries(), minValue, maxValue, axisLayout);
            // Marks the layout as sharing one range; later calls to isShort read this flag.
            plotLayout.setShort(true);
        } else {
            computeValueRange(plotLayout.getPrimarySeries(), minValue, maxValue, plotLayout.getPrimaryValueAxis());
        }
        if (plotLayout.isShort()) {
            if (axisLayout == plotLayout.getPrimaryValueAxis()) {
                layoutAxisTicks(maxValue[0], minValue[0], primaryValueAxis.userData, plotLayout.getFirstPrimarySeries().getSeriesModel().getType(), copy.copy(), plotLayout.isBarPrimary(), (ChartSeries5) plotLayout.getPrimarySeries().get_Item(0), primaryValueAxis);
            } else {
                layoutAxisTicks(maxValue[0], minValue[0], secondaryValueAxis.userData, plotLayout.getFirstSecondarySeries().getSeriesModel().getType(), copy.copy(), plotLayout.isBarSecondary(), (ChartSeries5) plotLayout.getSecondarySeries().get_Item(0), secondaryValueAxis);
            }
            // When both groups are radar, each value axis is laid out again on its own group's
            // range instead of the combined one.
            if (ChartTypes.isChartTypeRadar(plotLayout.getFirstPrimarySeries().getSeriesModel().getType()) && ChartTypes.isChartTypeRadar(plotLayout.getFirstSecondarySeries().getSeriesModel().getType())) {
                double initialMin = 0.0d;
                double initialMax = 0.0d;
                double[] radarMin = {initialMin};
                double[] radarMax = {initialMax};
                computeValueRange(plotLayout.getPrimarySeries(), radarMin, radarMax, primaryValueAxis);
                double primaryMin = radarMin[0];
                double primaryMax = radarMax[0];
                layoutAxisTicks(primaryMax, primaryMin, primaryValueAxis.userData, plotLayout.getFirstPrimarySeries().getSeriesModel().getType(), copy.copy(), plotLayout.isBarPrimary(), (ChartSeries5) plotLayout.getPrimarySeries().get_Item(0), primaryValueAxis);
                // The arrays are set back to the primary result, so the secondary range
                // computation receives the primary min and max as its starting values.
                radarMin[0] = primaryMin;
                radarMax[0] = primaryMax;
                computeValueRange(plotLayout.getSecondarySeries(), radarMin, radarMax, secondaryValueAxis);
                double secondaryMin = radarMin[0];
                layoutAxisTicks(radarMax[0], secondaryMin, secondaryValueAxis.userData, plotLayout.getFirstSecondarySeries().getSeriesModel().getType(), copy.copy(), plotLayout.isBarSecondary(), (ChartSeries5) plotLayout.getSecondarySeries().get_Item(0), secondaryValueAxis);
            }
            // Copies the chosen axis's final min and max onto the axis that selectActiveAxis
            // returns, so both report the same range.
            AxisLayout activeAxis = selectActiveAxis(plotLayout);
            if (axisLayout != null) {
                activeAxis.setMaxValue(axisLayout.getMaxValue());
                activeAxis.setMinValue(axisLayout.getMinValue());
            }
        } else {
            layoutAxisTicks(maxValue[0], minValue[0], primaryValueAxis.userData, plotLayout.getFirstPrimarySeries().getSeriesModel().getType(), copy.copy(), plotLayout.isBarPrimary(), (ChartSeries5) plotLayout.getPrimarySeries().get_Item(0), primaryValueAxis);
        }
    }

    /**
     * Reserves room for the data table below the plot. When neither group is a bar chart and the
     * category axis is not used, both category axes get tickIndex 0 and ticksReset[0] is set to
     * tell the caller. When the plot location is auto-calculated, rectArr[0] is shifted and
     * shrunk. Otherwise the grid indices are widened by the measured size instead.
     */
    private static void layoutPlotArea(ChartPlotLayout plotLayout, boolean[] ticksReset, IntRectangle[] rectArr) {
        AxisLayout primaryCategoryAxis = plotLayout.getPrimaryCategoryAxis();
        AxisLayout secondaryCategoryAxis = plotLayout.getSecondaryCategoryAxis();
        boolean isLocationAutocalculated = TypeHelper.castTo(plotLayout.getChart().getDataHolder(), ShapeAnchor2.class).isLocationAutocalculated();
        boolean shouldUseCategoryAxis = shouldUseCategoryAxis(plotLayout.getPrimaryCategoryAxis());
        ChartSeriesContext dataTable = plotLayout.getDataTable();
        if (!plotLayout.isBarPrimary() && !plotLayout.isBarSecondary() && !shouldUseCategoryAxis) {
            primaryCategoryAxis.tickIndex = 0;
            secondaryCategoryAxis.tickIndex = 0;
            ticksReset[0] = true;
        }
        Size measureChart = ChartRenderer.measureChart(plotLayout).copy();
        dataTable.applyColorScheme(measureChart.copy());
        populateCategories(primaryCategoryAxis.userData, rectArr[0].copy(), plotLayout.getFirstPrimarySeries().getSeriesModel().getType(), plotLayout.getPrimarySeries(), plotLayout.isBarPrimary(), plotLayout.getPrimaryCategoryAxis());
        int computeHeight = ChartRenderer.computeHeight(rectArr[0].copy(), plotLayout);
        dataTable.setRowIndex(computeHeight);
        int height = measureChart.getHeight() + computeHeight;
        // Example: a rectangle at x 10, width 400, height 300, with a measured size of 40 by 20
        // and computeHeight 30, becomes x 50, width 360, height 250. When the category axis is
        // used, the table is anchored at that bottom edge and the height drops by 6 more to 244.
        if (isLocationAutocalculated) {
            rectArr[0].setX(rectArr[0].getX() + measureChart.getWidth());
            rectArr[0].setWidth(rectArr[0].getWidth() - measureChart.getWidth());
            rectArr[0].setHeight(rectArr[0].getHeight() - height);
            if (shouldUseCategoryAxis) {
                dataTable.bounds.setX(rectArr[0].getX());
                dataTable.bounds.setY(rectArr[0].getBottom());
                dataTable.bounds.setWidth(rectArr[0].getWidth());
                rectArr[0].setHeight(rectArr[0].getHeight() - minTickCount);
            }
        } else {
            plotLayout.gridIndexA -= measureChart.getWidth();
            plotLayout.gridIndexC += measureChart.getWidth();
            plotLayout.gridIndexD += height;
        }
    }

    /**
     * Sets rectArr[0] from the data holder's fractional position and size, scaled by the plot size
     * and offset from the plot origin. It then pulls the rectangle back inside the plot. For
     * example, with plotX 0, plotWidth 500, x fraction 0.1 and width fraction 0.95, x is 50 and
     * width 475. The right edge at 525 is past 500, so x becomes 25 and the swapped flag is set.
     */
    static void positionPlotArea(ChartPlotLayout plotLayout, IntRectangle[] rectArr) {
        int plotWidth = plotLayout.getPlotWidth();
        int plotHeight = plotLayout.getPlotHeight();
        ChartDataHolder dataHolder = plotLayout.getChart().getDataHolder();
        rectArr[0].setX(plotLayout.getPlotX() + TypeHelper.toInt(((double) plotWidth) * dataHolder.getX(), 13));
        rectArr[0].setY(plotLayout.getPlotY() + TypeHelper.toInt(((double) plotHeight) * dataHolder.getY(), 13));
        rectArr[0].setWidth(TypeHelper.toInt(((double) plotWidth) * dataHolder.getWidth(), 13));
        rectArr[0].setHeight(TypeHelper.toInt(((double) plotHeight) * dataHolder.getHeight(), 13));
        // Above the plot's top, the height changes by adding Y itself and Y is clamped to the top.
        // With plotY 0, a Y of -10 and a height of 100 give height 90 at Y 0.
        if (rectArr[0].getY() < plotLayout.getPlotY()) {
            rectArr[0].setHeight(rectArr[0].getHeight() + rectArr[0].getY());
            rectArr[0].setY(plotLayout.getPlotY());
        }
        if (rectArr[0].getX() < plotLayout.getPlotX()) {
            rectArr[0].setWidth(rectArr[0].getWidth() + rectArr[0].getX());
            rectArr[0].setX(plotLayout.getPlotX());
        }
        // Overflow on the right or bottom is first handled by moving the rectangle back (which
        // also marks it swapped), then by trimming its size to the plot's far edges.
        if (rectArr[0].getWidth() + rectArr[0].getX() > plotLayout.getPlotX() + plotWidth) {
            rectArr[0].setX((plotLayout.getPlotX() + plotWidth) - rectArr[0].getWidth());
            plotLayout.setSwapped(true);
        }
        if (rectArr[0].getHeight() + rectArr[0].getY() > plotLayout.getPlotY() + plotHeight) {
            rectArr[0].setY((plotLayout.getPlotY() + plotHeight) - rectArr[0].getHeight());
            plotLayout.setSwapped(true);
        }
        if (rectArr[0].getRight() > plotLayout.getPlotX() + plotLayout.getPlotWidth()) {
            rectArr[0].setWidth(((plotLayout.getPlotX() + plotLayout.getPlotWidth()) - rectArr[0].getX()));
        }
        if (rectArr[0].getBottom() > plotLayout.getPlotY() + plotLayout.getPlotHeight()) {
            rectArr[0].setHeight((plotLayout.getPlotY() + plotLayout.getPlotHeight()) - rectArr[0].getY());
        }
    }

    /**
     * Measures the axis title within 80% of the plot size and sets whether this axis's labels
     * show, then passes the title size to offsetSeriesLabel. Axes at positions other than 1 and 3
     * hide their labels when the crossing axis's cross type being 1 differs from its plot order
     * being reversed; otherwise their flag stays as it was.
     */
    private static void layoutAxisPair(AxisLayout axisLayout, AxisLayout axisLayout2, IntRectangle[] rectArr) {
        ChartPlotLayout chartPlotLayout = axisLayout.getChartContext();
        float scale = 0.8f;
        boolean z = axisLayout.getAxisPosition() == 1 || axisLayout.getAxisPosition() == 3;
        rotateLabelsVertically(axisLayout, chartPlotLayout.isBarPrimary());
        new SizeF();
        Size titleWidth = axisLayout.getTitleLayout().measure(new SizeF(chartPlotLayout.getPlotWidth() * scale, chartPlotLayout.getPlotHeight() * scale).copy()).copy();
        if (!z) {
            if (axisLayout2.getAxis().getCrossType() == 1 && !axisLayout2.getAxis().isPlotOrderReversed()) {
                axisLayout.labelsVisible = false;
            } else if (axisLayout2.getAxis().getCrossType() != 1 && axisLayout2.getAxis().isPlotOrderReversed()) {
                axisLayout.labelsVisible = false;
            }
        } else if (chartPlotLayout.isBarPrimary() == chartPlotLayout.isBarSecondary()) {
            if (axisLayout.getAxisPosition() == 1) {
                axisLayout.labelsVisible = !chartPlotLayout.getPrimaryCategoryAxis().labelsVisible;
            } else {
                axisLayout.labelsVisible = !chartPlotLayout.getPrimaryValueAxis().labelsVisible;
            }
        } else if (axisLayout.getAxisPosition() == 1) {
            axisLayout.labelsVisible = !chartPlotLayout.getPrimaryValueAxis().labelsVisible;
        } else {
            axisLayout.labelsVisible = !chartPlotLayout.getPrimaryCategoryAxis().labelsVisible;
        }
        offsetSeriesLabel(axisLayout, rectArr, chartPlotLayout.isBarPrimary(), titleWidth.copy());
    }

    /**
     * Measures the title within 83% of the rectangle's width and half its height, centres it
     * across the plot width and places it 8 pixels below the plot top. For example, a 200-wide
     * title in a 600-wide plot starts 200 in from plotX. Unless the title overlays the chart, the
     * plot rectangle moves down and shrinks by the title height plus 6.
     */
    static void layoutTitle(ChartPlotLayout plotLayout, IntRectangle[] rectArr) {
        if (plotLayout.getChart().hasTitle()) {
            Size size = plotLayout.getTitle().measure(new SizeF(rectArr[0].getWidth() * 0.83f, rectArr[0].getHeight() * 0.5f).copy()).copy();
            plotLayout.getTitle().plotArea.bounds = new IntRectangle(plotLayout.getPlotX() + ((plotLayout.getPlotWidth() - size.getWidth()) / 2), plotLayout.getPlotY() + maxTickCount, size.getWidth(), size.getHeight());
            if (!plotLayout.getChart().getOverlayOptions().getOverlay()) {
                rectArr[0].setY(rectArr[0].getY() + (size.getHeight() + minTickCount));
                rectArr[0].setHeight(rectArr[0].getHeight() - (size.getHeight() + minTickCount));
            }
        }
    }

    /**
     * Uses the outside legend layout when there are secondary series, or when the first series is
     * neither pie nor doughnut and the legend is not per point. Otherwise the legend goes in the
     * plot and is built from one chosen series.
     */
    private static void layoutLegend(ChartPlotLayout plotLayout, ChartSeries5 firstSeries, IntRectangle[] rectArr) {
        if (plotLayout.getChart().hasLegend()) {
            if (plotLayout.getSecondarySeries().size() != 0 || (!ChartTypes.isChartTypePie(firstSeries.getSeriesModel().getType()) && !ChartTypes.isChartTypeDoughnut(firstSeries.getSeriesModel().getType()) && !plotLayout.getLegend().isPerPointLegend())) {
                ChartAxisLabelLayout.layoutLegendOutside(rectArr, plotLayout);
                return;
            }
            ChartSeries5 cSeries5 = firstSeries;
            // For types 66 and 67, the series with the most points is chosen. The scan starts at
            // index 1 against the current pick, skips series with null points, and on a tie keeps
            // the earlier series.
            if (firstSeries.getSeriesModel().getType() == 66 || firstSeries.getSeriesModel().getType() == 67) {
                for (int i = 1; i < plotLayout.getAllSeries().size(); i++) {
                    if (((ChartSeries5) plotLayout.getAllSeries().get_Item(i)).getPoints() != null && cSeries5.getPoints() != null && ((ChartSeries5) plotLayout.getAllSeries().get_Item(i)).getPoints().size() > cSeries5.getPoints().size()) {
                        cSeries5 = (ChartSeries5) plotLayout.getAllSeries().get_Item(i);
                    }
                }
            }
            ChartAxisLabelLayout.layoutLegendInPlot(cSeries5, rectArr, plotLayout);
        }
    }

    /**
     * Runs the full layout pass. Each series is laid out twice (true then false) and then finished
     * before any data label is applied. The element lists filled by buildSeriesElements are placed
     * only after all series data is laid out. Titles, data table and legend come last, once the
     * plot bounds are final.
     */
    static void layoutChart2(ChartPlotLayout plotLayout) {
        GenericList allSeries = plotLayout.getAllSeries();
        if (plotLayout.getAllSeries().size() == 0 || ChartPlotLayout.maxCategoryCount(allSeries) == 0) {
            return;
        }
        layoutChart(plotLayout);
        TrendlineRenderer.calculateTrendlines(plotLayout);
        plotLayout.drawArea();
        plotLayout.plotArea.calculate();
        // Snapshot of the plot bounds after plotArea.calculate; every later step receives
        // copy.copy() of it.
        IntRectangle copy = plotLayout.plotArea.bounds.copy();
        applyLabelBounds(plotLayout, copy.copy());
        applyAxisLines(plotLayout, copy.copy());
        GenericList barGroupList = new GenericList<>();
        GenericList labelList = new GenericList<>();
        GenericList elementList = new GenericList<>();
        GenericList radarLabelList = new GenericList<>();
        buildSeriesElements(plotLayout, copy.copy(), barGroupList, labelList, elementList, radarLabelList);
        for (int i = 0; i < plotLayout.getAllSeries().size(); i++) {
            ChartDataSet.layoutSeriesData(copy.copy(), (ChartSeries5) plotLayout.getAllSeries().get_Item(i), true);
            ChartDataSet.layoutSeriesData(copy.copy(), (ChartSeries5) plotLayout.getAllSeries().get_Item(i), false);
            ChartDataSet.finishSeriesLayout(copy.copy(), (ChartSeries5) plotLayout.getAllSeries().get_Item(i));
        }
        for (int i2 = 0; i2 < plotLayout.getAllSeries().size(); i2++) {
            applyDataLabels(plotLayout, (ChartSeries5) plotLayout.getAllSeries().get_Item(i2), copy.copy());
        }
        BarSeriesLayout3.layoutBarGroups(barGroupList, plotLayout);
        BarSeriesLayout3.positionLabels(labelList, plotLayout);
        ChartElementLayout.layoutElements(copy.copy(), elementList, plotLayout);
        RadarLayoutHelper.placeLabels(radarLabelList, plotLayout);
        if (plotLayout.getChart().hasTitle()) {
            plotLayout.getTitle().applyLayout(plotLayout);
        }
        layoutGridlines(plotLayout, copy.copy(), false);
        // Secondary gridlines are drawn only when a first secondary series exists, but axis labels
        // below are requested for both groups.
        if (plotLayout.getFirstSecondarySeries() != null) {
            layoutGridlines(plotLayout, copy.copy(), true);
        }
        layoutAxisLabels(plotLayout, copy.copy(), false);
        layoutAxisLabels(plotLayout, copy.copy(), true);
        for (int i3 = 0; i3 < plotLayout.getAllSeries().size(); i3++) {
            TrendlineRenderer.addTrendlineLabels((ChartSeries5) plotLayout.getAllSeries().get_Item(i3), (ChartSeries5) plotLayout.getAllSeries().get_Item(i3));
        }
        if (plotLayout.getPrimaryCategoryAxis().getAxis() != null && plotLayout.getPrimaryCategoryAxis().getAxis().hasTitle()) {
            plotLayout.getPrimaryCategoryAxis().getTitleLayout().applyLayout(plotLayout);
        }
        if (plotLayout.getPrimaryValueAxis().getAxis() != null && plotLayout.getPrimaryValueAxis().getAxis().hasTitle()) {
            plotLayout.getPrimaryValueAxis().getTitleLayout().applyLayout(plotLayout);
        }
        // Secondary axis titles also need at least one secondary series.
        if (plotLayout.getSecondaryCategoryAxis().getAxis() != null && plotLayout.getSecondaryCategoryAxis().getAxis().hasTitle() && plotLayout.getSecondarySeries().size() > 0) {
            plotLayout.getSecondaryCategoryAxis().getTitleLayout().applyLayout(plotLayout);
        }
        if (plotLayout.getSecondaryValueAxis().getAxis() != null && plotLayout.getSecondaryValueAxis().getAxis().hasTitle() && plotLayout.getSecondarySeries().size() > 0) {
            plotLayout.getSecondaryValueAxis().getTitleLayout().applyLayout(plotLayout);
        }
        if (plotLayout.getChart().hasDataTable()) {
            layoutDataTable(plotLayout);
        }
        if (plotLayout.getChart().hasLegend()) {
            positionLegend(plotLayout);
        }
    }

    /**
     * Lays out the legend after plotting. The general case uses layoutCategoryAxis with the
     * chart's property map. When there are no secondary series and the first primary series is pie
     * or type 66, or the legend is per point, it picks the series with the most points (for types
     * 66 and 67, same scan as layoutLegend) and uses layoutLabelRows. Unlike layoutLegend, this
     * test checks type 66 rather than doughnut.
     */
    private static void positionLegend(ChartPlotLayout plotLayout) {
        if (plotLayout.getSecondarySeries().size() != 0 || (!ChartTypes.isChartTypePie(plotLayout.getFirstPrimarySeries().getSeriesModel().getType()) && plotLayout.getFirstPrimarySeries().getSeriesModel().getType() != 66 && !plotLayout.getLegend().isPerPointLegend())) {
            ChartAxisLabelLayout.layoutCategoryAxis(plotLayout.isBarPrimary(), plotLayout.getFirstPrimarySeries(), plotLayout, (ShapeFormat2) plotLayout.getChart().getPropertyMap());
            return;
        }
        ChartSeries5 firstPrimarySeries = plotLayout.getFirstPrimarySeries();
        if (plotLayout.getFirstPrimarySeries().getSeriesModel().getType() == 66 || plotLayout.getFirstPrimarySeries().getSeriesModel().getType() == 67) {
            for (int i = 1; i < plotLayout.getAllSeries().size(); i++) {
                if (((ChartSeries5) plotLayout.getAllSeries().get_Item(i)).getPoints() != null && firstPrimarySeries.getPoints() != null && ((ChartSeries5) plotLayout.getAllSeries().get_Item(i)).getPoints().size() > firstPrimarySeries.getPoints().size()) {
                    firstPrimarySeries = (ChartSeries5) plotLayout.getAllSeries().get_Item(i);
                }
            }
        }
        ChartAxisLabelLayout.layoutLabelRows(firstPrimarySeries, plotLayout, (ShapeFormat2) plotLayout.getChart().getPropertyMap(), (ChartSeries5) plotLayout.getAllSeries().get_Item(0));
    }

    /**
     * Aligns the data table's X and width with the final plot area before drawing it. Y is set to
     * the plot bottom only when the category axis is not used; otherwise the Y already in the
     * table bounds (set in layoutPlotArea) is kept.
     */
    private static void layoutDataTable(ChartPlotLayout plotLayout) {
        ChartSeriesContext dataTable = plotLayout.getDataTable();
        if (shouldUseCategoryAxis(plotLayout.getPrimaryCategoryAxis())) {
            dataTable.bounds.setX(plotLayout.plotArea.bounds.getX());
            dataTable.bounds.setWidth(plotLayout.plotArea.bounds.getWidth());
        } else {
            dataTable.bounds.setX(plotLayout.plotArea.bounds.getX());
            dataTable.bounds.setY(plotLayout.plotArea.bounds.getBottom());
            dataTable.bounds.setWidth(plotLayout.plotArea.bounds.getWidth());
        }
        ChartRenderer.drawSeries(dataTable.bounds.getX(), dataTable.bounds.getY(), dataTable.bounds.getWidth(), plotLayout.isBarPrimary(), plotLayout);
    }

    /**
     * Draws value-axis labels for the primary or secondary group, only when that value axis exists
     * and is visible. Bar charts use the label Y offset and other charts the X offset, while radar
     * charts get radial labels. The category axis's reversed plot order is passed in so the labels
     * follow the category direction.
     */
    private static void layoutAxisLabels(ChartPlotLayout plotLayout, IntRectangle copy, boolean secondary) {
        AxisLayout axisLayout;
        AxisLayout axisLayout2;
        GenericList seriesList;
        ChartSeries5 firstSeries;
        boolean isBar;
        if (!secondary) {
            axisLayout = plotLayout.getPrimaryCategoryAxis();
            axisLayout2 = plotLayout.getPrimaryValueAxis();
            seriesList = plotLayout.getPrimarySeries();
            firstSeries = plotLayout.getFirstPrimarySeries();
            isBar = plotLayout.isBarPrimary();
        } else {
            axisLayout = plotLayout.getSecondaryCategoryAxis();
            axisLayout2 = plotLayout.getSecondaryValueAxis();
            seriesList = plotLayout.getSecondarySeries();
            firstSeries = plotLayout.getFirstSecondarySeries();
            isBar = plotLayout.isBarSecondary();
        }
        if (axisLayout2.getAxis() != null && axisLayout2.getAxis().isVisible()) {
            if (isBar) {
                AxisRenderer.drawDataLabels(axisLayout.getAxis().isPlotOrderReversed(), axisLayout2.getLabelYOffset(), copy.copy(), firstSeries, axisLayout2, plotLayout);
            } else if (ChartTypes.isChartTypeRadar(firstSeries.getSeriesModel().getType())) {
                AxisRenderer.drawRadialValueLabels(axisLayout2, seriesList, copy.copy());
            } else {
                AxisRenderer.drawLabels(axisLayout.getAxis().isPlotOrderReversed(), axisLayout2.getLabelXOffset(), copy.copy(), firstSeries, axisLayout2, plotLayout);
            }
        }
    }

    /**
     * Draws category-axis marks and labels for one group, over up to maxCategoryCount categories.
     * Radar charts always get radial category labels, even when the axis is hidden. Other charts
     * draw only when the category axis exists and is visible: bar charts use ticks at the X
     * offset, scatter and bubble use drawLabels2, and the rest use drawAxis at the Y offset.
     */
    private static void layoutGridlines(ChartPlotLayout plotLayout, IntRectangle copy, boolean secondary) {
        AxisLayout axisLayout;
        AxisLayout axisLayout2;
        GenericList seriesList;
        ChartSeries5 firstSeries;
        boolean isBar;
        if (!secondary) {
            axisLayout = plotLayout.getPrimaryCategoryAxis();
            axisLayout2 = plotLayout.getPrimaryValueAxis();
            seriesList = plotLayout.getPrimarySeries();
            firstSeries = plotLayout.getFirstPrimarySeries();
            isBar = plotLayout.isBarPrimary();
        } else {
            axisLayout = plotLayout.getSecondaryCategoryAxis();
            axisLayout2 = plotLayout.getSecondaryValueAxis();
            seriesList = plotLayout.getSecondarySeries();
            firstSeries = plotLayout.getFirstSecondarySeries();
            isBar = plotLayout.isBarSecondary();
        }
        int maxLabels = ChartPlotLayout.maxCategoryCount(seriesList);
        if (ChartTypes.isChartTypeRadar(firstSeries.getSeriesModel().getType())) {
            AxisRenderer.drawRadialCategoryLabels(axisLayout, seriesList, copy.copy());
        } else if (axisLayout.getAxis() != null && axisLayout.getAxis().isVisible() && !ChartTypes.isChartTypeRadar(firstSeries.getSeriesModel().getType())) {
            if (isBar) {
                AxisRenderer.drawTicks(axisLayout2.getAxis().isPlotOrderReversed(), axisLayout.getLabelXOffset(), copy.copy(), maxLabels, axisLayout, plotLayout);
            } else if (!ChartTypes.isChartTypeScatter(firstSeries.getSeriesModel().getType()) && !ChartTypes.isChartTypeBubble(firstSeries.getSeriesModel().getType())) {
                AxisRenderer.drawAxis(axisLayout2.getAxis().isPlotOrderReversed(), axisLayout.getLabelYOffset(), copy.copy(), maxLabels, isBar, axisLayout, plotLayout);
            } else {
                AxisRenderer.drawLabels2(axisLayout2.getAxis().isPlotOrderReversed(), axisLayout.getLabelYOffset(), copy.copy(), firstSeries, axisLayout, plotLayout);
            }
        }
    }

}
