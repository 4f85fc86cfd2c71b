/*
 * Lays out bar-chart bars. For each series point it builds screen-space corners for box, cylinder
 * and tapered shapes, records edges and filled or shaded paths on the SeriesPoint, and positions
 * the point's data label. The five package-level layout methods (clustered, stacked, percent
 * stacked, 3D clustered and 3D stacked) take zone and bar widths from the wall bottom and the
 * first series group's options. When the category axis type is 1, each hands off to a date-axis
 * variant. Each method visits categories and series in an order chosen from the clamped Y rotation
 * and the reversal flags, and turns values into signed pixel heights. Most then call
 * layoutBarShape or layoutDepthBarShape, while the 3D stacked methods keep two wall vertices per
 * point and join neighbours with connectOutlines. Every drawing routine projects its points
 * through computeTopVertex, label anchors travel as IndexedShapeEntry lists into
 * positionDataLabels, and the class keeps no state between calls.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.engine.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.chart.layout.engine.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.chart.layout.engine.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.chart.layout.engine.imaging.runtime.ArrayEnumeratorBase;
import com.belvovio.signature.internal.chart.layout.engine.imaging.runtime.TypeHelper;
import com.belvovio.signature.internal.chart.layout.engine.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.engine.ms.System.Int32Helper;
import com.belvovio.signature.internal.chart.layout.engine.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.engine.ms.System.ObjectHelper;
import com.belvovio.signature.internal.chart.layout.engine.ms.System.SystemArray;
import java.util.Iterator;

/**
 * Stateless holder of static layout routines. The instance members exist only for cloning and
 * equality, and because there are no fields, every instance matches every other.
 */
class BarSeriesLayout2 extends ArrayEnumeratorBase
{
    public BarSeriesLayout2()
    {
    }

    /**
     * Clustered bars on an ordinal category axis. Each of plotOrder categories gets a zone of wall
     * width / plotOrder, and series i2 starts at wallX + zone*category + margin/2 + i2*serWidth.
     * Example: wall width 600 and plotOrder 3 give a zone of 200; with serWidth 40 and a gap width
     * of 150, margin is 60, so series 2 in category 1 starts at wallX + 200 + 30 + 80 = wallX +
     * 310. Labels for every drawn point are positioned in a single pass after both loops.
     */
    static void layoutClusteredBars(float baseline, double value0, int plotOrder, ChartPlotLayout chart)
    {
        GenericList<ChartSeries5> items = chart.getAllSeries();
        int num_series = items.size();
        AxisLayout catAxis = chart.getPrimaryCategoryAxis();
        AxisLayout valAxis = chart.getPrimaryValueAxis();
        // Category axis type 1 takes the date path, which places categories by date distance from
        // the axis minimum instead of by ordinal; the plotOrder argument is not passed on.
        if (chart.getPrimaryCategoryAxis().getAxis().getCategoryAxisType() == 1)
        {
            BarSeriesLayout2.layoutDateAxisClusteredBars(baseline, value0, chart);
            return;
        }
        GenericList<IndexedShapeEntry> dataLabelVertices = new GenericList<IndexedShapeEntry>();
        // Float division, so plotOrder 0 yields a non-finite zone width instead of throwing.
        float zoneWidth = chart.getWallBottom().getWidth() / plotOrder;
        float serWidth = chart.getWallBottom().calcBarWidth(false, plotOrder, num_series);
        float depth = chart.getWallBottom().getThickness();
        // The gap width is masked to its low 16 bits, keeping it in 0..65535, and read as a
        // percent of the bar width; the margin is split in half on each side of the cluster.
        float marginRight = serWidth * (chart.getChart().getChartGroups().getSeriesGroups().get_Item(0).getGroupOptions().getGapWidth() & 0xffff) / 100.0F;
        for (int ordIdx = 0; ordIdx < plotOrder; ++ordIdx)
        {
            int idx = ordIdx;
            // For rotations past 180 degrees the categories are visited last to first, so idx
            // counts down while ordIdx counts up; the x position uses idx, so each category keeps
            // its slot.
            if (chart.getClampedRotationY() > 180)
                idx = plotOrder - 1 - ordIdx;
            GenericList<ChartSeries5> seriesList = items;
            // Seeds the one-element array that layoutBarShape reads as the ratio for zero-valued
            // stacked points; it restarts at 1.0 for every category.
            double yZeroUpper = 1.0;
            for (int j = 0; j < seriesList.size(); ++j)
            {
                int i2 = j;
                // Series are also visited in reverse past 180 degrees. x is computed from i2, not
                // j, so a series keeps its horizontal slot whatever the visiting order.
                if (chart.getClampedRotationY() > 180)
                    i2 = seriesList.size() - 1 - j;
                ChartSeries5 currentBarSeries = (ChartSeries5) seriesList.get_Item(i2);
                int currIndex = currentBarSeries.getIndex();
                float x = chart.getWallBottom().getX() + (zoneWidth * idx + marginRight / 2.0F + i2 * serWidth);
                GenericList<SeriesPoint> barPoints = currentBarSeries.getPoints();
                int ordIdx2 = idx;
                // A reversed category axis mirrors the data index, so slot idx shows
                // barPoints[plotOrder-1-idx]; the label entry stores this data index, not the
                // slot.
                if (catAxis.getAxis().isPlotOrderReversed())
                    ordIdx2 = plotOrder - 1 - idx;
                SeriesPoint seriesPoint = (SeriesPoint) barPoints.get_Item(ordIdx2);
                // Null points and points with a missing value get no shape and no label entry.
                if (seriesPoint != null && !seriesPoint.hasMissingValue())
                {
                    // The magnitude is |value0 - clamped value| / (axis max - axis min) * wall
                    // height. Example: value0 0, value 25, axis 0..100 and wall height 400 give
                    // 100 pixels. The sign comes from ChartDataSet.difference, and clampToRange
                    // keeps out-of-range values at the axis edge.
                    float barHeight = (float) ChartDataSet.difference(value0, valAxis.clampToRange(seriesPoint.getYValue())) / (float) (valAxis.getMaxValue() - valAxis.getMinValue()) * chart.getWallBottom().getHeight();
                    // A reversed value axis flips the sign so the bar grows the other way from the
                    // baseline.
                    if (valAxis.getAxis().isPlotOrderReversed())
                        barHeight = -barHeight;
                    double[] yZeroUpper_ = new double[]{yZeroUpper};
                    // Clustered bars have no stack position, so NaN is passed as the stack value;
                    // only the stacked branches of layoutBarShape read it.
                    layoutBarShape(seriesPoint, x, serWidth, depth, baseline, barHeight, Double.NaN, yZeroUpper_, chart);
                    yZeroUpper = yZeroUpper_[0];
                    // True when the height is zero or negative. The flag chooses which way
                    // computeCornerVertex nudges the anchor and is stored with the label entry.
                    boolean pointIsAboveZero = ChartDataSet.difference(barHeight, 0.0) <= 0.0;
                    // computeCornerVertex adds its fourth and fifth arguments, so baseline +
                    // barHeight marks the bar's far end, which is then shifted by
                    // BarSeriesLayoutDefaults.offset.
                    PointF dataLabelAttachmentPoint = computeCornerVertex(chart, x, serWidth, baseline, barHeight, pointIsAboveZero).copy();
                    // The series index from getIndex is later used as a position in
                    // chart.getAllSeries(), and ordIdx2 as the point position within that series.
                    dataLabelVertices.addItem(new IndexedShapeEntry(currIndex, ordIdx2, dataLabelAttachmentPoint.copy(), pointIsAboveZero));
                }
            }
        }
        BarSeriesLayout2.positionDataLabels(dataLabelVertices, chart);
    }

    /**
     * Date-axis clustered bars. The axis span in base units plus one gives the number of zones,
     * and each category starts at wallX + margin/2 + zone * (its rounded date - axis minimum, in
     * base units). Example: a minimum and maximum three units apart give 4 zones, so a category
     * two units after the minimum starts two zones in. The categories are the chart's categories
     * rounded to integers, and their count replaces the caller's plotOrder.
     */
    private static void layoutDateAxisClusteredBars(float baseline, double value0, ChartPlotLayout chart)
    {
        GenericList<ChartSeries5> items = chart.getAllSeries();
        int num_series = items.size();
        AxisLayout catAxis = chart.getPrimaryCategoryAxis();
        AxisLayout valAxis = chart.getPrimaryValueAxis();
        GenericList<IndexedShapeEntry> dataLabelVertices = new GenericList<IndexedShapeEntry>();
        int maxDate = TypeHelper.toInt(catAxis.getMaxValue(), 14);
        int minDate = TypeHelper.toInt(catAxis.getMinValue(), 14);
        int baseUnitScale = catAxis.getAxis().getBaseUnitScale();
        // Adding one gives both end dates a zone: a span of 0 units still yields one zone.
        int numOfIntervals = AxisRenderer.getDateDifference(baseUnitScale, maxDate, minDate, false) + 1;
        float zoneWidth = chart.getWallBottom().getWidth() / numOfIntervals;
        // Bar width is requested for the number of date intervals, not the number of categories,
        // so sparse dates get narrower bars that still fit one interval.
        float serWidth = chart.getWallBottom().calcBarWidth(false, numOfIntervals, num_series);
        float depth = chart.getWallBottom().getThickness();
        float marginRight = serWidth * (chart.getChart().getChartGroups().getSeriesGroups().get_Item(0).getGroupOptions().getGapWidth() & 0xffff) / 100.0F;
        GenericList<Integer> categories = SeriesValueHelper.toRoundedValues(chart.getCategories(), false);
        int plotOrder = categories.size();
        for (int ordIdx = 0; ordIdx < plotOrder; ++ordIdx)
        {
            int currentCategoryOrdinal = ordIdx;
            if (chart.getClampedRotationY() > 180)
                currentCategoryOrdinal = plotOrder - 1 - ordIdx;
            int currIdx = Int32Helper.parseInt(Int32Helper.intToString((Integer) categories.get_Item(currentCategoryOrdinal)));
            // The category is rounded with the same base unit scale used for the axis span, so
            // diff counts the same units that define zoneWidth.
            currIdx = AxisRenderer.roundDateUnits(baseUnitScale, currIdx, false);
            int diff = AxisRenderer.getDateDifference(baseUnitScale, currIdx, TypeHelper.toInt(catAxis.getMinValue(), 14), false);
            // categoryX is the left edge of the cluster; each series then adds i2*serWidth.
            float categoryX = zoneWidth * diff + (chart.getWallBottom().getX() + marginRight / 2.0F);
            GenericList<ChartSeries5> seriesList = items;
            double yZeroUpper = 1.0;
            for (int j = 0; j < seriesList.size(); ++j)
            {
                int i2 = j;
                if (chart.getClampedRotationY() > 180)
                    i2 = seriesList.size() - 1 - j;
                ChartSeries5 currentBarSeries = (ChartSeries5) seriesList.get_Item(i2);
                int currIndex = currentBarSeries.getIndex();
                // Series offset within the cluster uses the visual index i2, matching the ordinal
                // version.
                float x = categoryX + i2 * serWidth;
                GenericList<SeriesPoint> barPoints = currentBarSeries.getPoints();
                int ordIdx2 = currentCategoryOrdinal;
                if (catAxis.getAxis().isPlotOrderReversed())
                    ordIdx2 = plotOrder - 1 - currentCategoryOrdinal;
                SeriesPoint seriesPoint = (SeriesPoint) barPoints.get_Item(ordIdx2);
                // Missing or null points are skipped before any geometry or label entry is
                // produced.
                if (seriesPoint == null || seriesPoint.hasMissingValue())
                    continue;
                // Same height formula as the ordinal path: |value0 - clamped value| scaled by wall
                // height over the value-axis range.
                float barHeight = (float) ChartDataSet.difference(value0, valAxis.clampToRange(seriesPoint.getYValue())) / (float) (valAxis.getMaxValue() - valAxis.getMinValue()) * chart.getWallBottom().getHeight();
                if (valAxis.getAxis().isPlotOrderReversed())
                    barHeight = -barHeight;
                double[] yZeroUpper_ = new double[]{yZeroUpper};
                layoutBarShape(seriesPoint, x, serWidth, depth, baseline, barHeight, Double.NaN, yZeroUpper_, chart);
                yZeroUpper = yZeroUpper_[0];
                // Unlike the ordinal path, the comparison is strict, so only negative heights set
                // the flag here.
                boolean pointIsAboveZero = ChartDataSet.difference(barHeight, 0.0) < 0.0;
                PointF dataLabelAttachmentPoint = computeCornerVertex(chart, x, serWidth, baseline, barHeight, pointIsAboveZero).copy();
                dataLabelVertices.addItem(new IndexedShapeEntry(currIndex, ordIdx2, dataLabelAttachmentPoint.copy(), pointIsAboveZero));
            }
        }
        // Labels for all categories are positioned together after both loops.
        BarSeriesLayout2.positionDataLabels(dataLabelVertices, chart);
    }

    /**
     * Stacked bars. Each category has one bar slot (calcBarWidth is asked for one series), and
     * each series adds a segment whose extent comes from ChartDataSet.computeStackRange. A
     * category's segments are collected as BarPlacement objects, ordered by insertBarSorted, drawn
     * in that order, and then their labels are positioned before the next category. offsetY is
     * worked out before the date-axis check and passed to the date variant as its baseline.
     */
    static void layoutStackedBars(double value0, int plotOrder, ChartPlotLayout chart)
    {
        float offsetX;
        GenericList<ChartSeries5> seriesGroup = chart.getAllSeries();
        AxisLayout catAxis = chart.getPrimaryCategoryAxis();
        AxisLayout valAxis = chart.getPrimaryValueAxis();
        GenericList<ChartSeries5> seriesList = seriesGroup;
        // detectValueSign result 1 puts the stack base at the axis minimum, 2 at the axis maximum;
        // any other result keeps the base at 0.
        int valueSign = SeriesValueHelper.detectValueSign(seriesList);
        double baseValue = 0.0;
        if (valueSign == 1)
            baseValue = valAxis.getMinValue();
        else if (valueSign == 2)
            baseValue = valAxis.getMaxValue();
        float offsetY = 0;
        // offsetY is the wall y minus the base's distance from the near axis end, as a share of
        // the wall height. Example: axis -20..80, base 0, wall height 200, not reversed: |(-20 -
        // 0)/100| * 200 = 40, so offsetY = wallY - 40. A reversed axis measures from the maximum
        // instead.
        if (valAxis.getAxis().isPlotOrderReversed())
            offsetY = chart.getWallBottom().getY() - (float) MathUtils.abs((valAxis.getMaxValue() - baseValue) / (float) (valAxis.getMaxValue() - valAxis.getMinValue())) * chart.getWallBottom().getHeight();
        else
            offsetY = chart.getWallBottom().getY() - (float) MathUtils.abs((valAxis.getMinValue() - baseValue) / (float) (valAxis.getMaxValue() - valAxis.getMinValue())) * chart.getWallBottom().getHeight();
        if (chart.getPrimaryCategoryAxis().getAxis().getCategoryAxisType() == 1)
        {
            BarSeriesLayout2.layoutDateAxisStackedBars(offsetY, value0, chart);
            return;
        }
        GenericList<IndexedShapeEntry> dataLabelVertices = new GenericList<IndexedShapeEntry>();
        float zoneWidth = chart.getWallBottom().getWidth() / plotOrder;
        // Passing a series count of 1 gives the full bar width to the stack, since all series
        // share one bar.
        float serWidth = chart.getWallBottom().calcBarWidth(false, plotOrder, 1);
        float depth = chart.getWallBottom().getThickness();
        float marginRight = serWidth * (chart.getChart().getChartGroups().getSeriesGroups().get_Item(0).getGroupOptions().getGapWidth() & 0xffff) / 100.0F;
        for (int ordIdx = 0; ordIdx < plotOrder; ++ordIdx)
        {
            int idx = ordIdx;
            if (chart.getClampedRotationY() > 180)
                idx = plotOrder - 1 - ordIdx;
            // Every segment of the category shares this left edge; only their y and height differ.
            offsetX = chart.getWallBottom().getX() + zoneWidth * idx + marginRight / 2.0F;
            // Fresh per category; filled in sorted order by insertBarSorted and drawn after the
            // series loop.
            GenericList<BarPlacement> largestToSmallest = new GenericList<BarPlacement>();
            for (int j = 0; j < seriesList.size(); ++j)
            {
                ChartSeries5 currSeries = (ChartSeries5) seriesList.get_Item(j);
                int currIndex = currSeries.getIndex();
                GenericList<SeriesPoint> seriesPoints = currSeries.getPoints();
                int ordIdx2 = idx;
                if (catAxis.getAxis().isPlotOrderReversed())
                    ordIdx2 = plotOrder - 1 - idx;
                SeriesPoint seriesPoint = (SeriesPoint) seriesPoints.get_Item(ordIdx2);
                // Missing points contribute neither a segment nor a label anchor.
                if (seriesPoint == null || seriesPoint.hasMissingValue())
                    continue;
                double yValue = seriesPoint.getYValue();
                double yValueLower = 0.0;
                // computeStackRange takes the upper value seeded with the point value and the
                // lower value seeded with 0, and overwrites both through these one-element arrays
                // using the other series at the same data index and the axis bounds.
                double[] yValueUpper_ = new double[]{yValue};
                double[] yValueLower_ = new double[]{yValueLower};
                boolean isValid = ChartDataSet.computeStackRange(yValueUpper_, yValueLower_, seriesList, j, ordIdx2, valAxis.getMaxValue(), valAxis.getMinValue());
                double yValueUpper = yValueUpper_[0];
                yValueLower = yValueLower_[0];
                // When computeStackRange reports the segment as not drawable, the point gets no
                // shape and no label.
                if (!isValid)
                    continue;
                // Only the first series in the list has the base value subtracted from its upper
                // value, for both sign results 1 and 2, so the bottom segment is measured from the
                // axis end the base sits on.
                if (valueSign == 1 && j == 0)
                    yValueUpper -= baseValue;
                else if (valueSign == 2 && j == 0)
                    yValueUpper -= baseValue;
                // Height comes from the upper value and the top offset from the lower value minus
                // the base, both scaled by wall height over the axis range. Example: axis range
                // 100, wall height 200, upper 50, lower 30, base 0: height 100, offsetTop 60.
                float barHeight = (float) yValueUpper / (float) (valAxis.getMaxValue() - valAxis.getMinValue()) * chart.getWallBottom().getHeight();
                float offsetTop = (float) (yValueLower - baseValue) / (float) (valAxis.getMaxValue() - valAxis.getMinValue()) * chart.getWallBottom().getHeight();
                float barY;
                // With the numbers above and a non-reversed axis, barY = offsetY - (60 - 100) =
                // offsetY + 40 and the height becomes -100, so the segment spans from offsetY + 40
                // to offsetY - 60. A reversed axis adds instead and keeps the positive height.
                if (valAxis.getAxis().isPlotOrderReversed())
                {
                    barY = offsetY + (offsetTop - barHeight);
                }
                else
                {
                    barY = offsetY - (offsetTop - barHeight);
                    barHeight = -barHeight;
                }
                // BarPlacement stores the signed height in its width slot and the lower stack
                // value as its value; insertBarSorted orders by barY + height.
                insertBarSorted(yValueUpper, new BarPlacement(seriesPoint, offsetX, barY, barHeight, yValueLower), largestToSmallest, valAxis);
                // The label anchor is taken at mid-height of the segment (barY + height/2) by
                // computeStackVertex.
                PointF dataLabelAttachmentPoint = computeStackVertex(chart, offsetX, serWidth, depth, barY, barHeight).copy();
                dataLabelVertices.addItem(new IndexedShapeEntry(currIndex, ordIdx2, dataLabelAttachmentPoint.copy()));
            }
            // Each stored segment is drawn in sorted order, passing its lower stack value so
            // tapered shapes can work out their ratios.
            double yZeroUpper = 1.0;
            for (int k = 0; k < largestToSmallest.size(); ++k)
            {
                BarPlacement currentBarPosition = largestToSmallest.get_Item(k);
                double[] yZeroUpper_ = new double[]{yZeroUpper};
                layoutBarShape(currentBarPosition.getPoint(), currentBarPosition.getX(), serWidth, depth, currentBarPosition.getY(), currentBarPosition.getWidth(), currentBarPosition.getValue(), yZeroUpper_, chart);
                yZeroUpper = yZeroUpper_[0];
            }
            // Both lists are cleared so the next category starts empty; without clearing
            // dataLabelVertices, earlier labels would be positioned again.
            largestToSmallest.clear();
            BarSeriesLayout2.positionDataLabels(dataLabelVertices, chart);
            dataLabelVertices.clear();
        }
    }

    /**
     * Date-axis stacked bars. Zones come from the date span as in the clustered date path, and
     * each category's bar starts at wallX + margin/2 + zone * date distance. Heights use upper and
     * lower stack values scaled by wall height over the axis range, measured from the baseline
     * supplied by layoutStackedBars. Unlike the ordinal path, no base value is subtracted from the
     * first series or from the lower value.
     */
    private static void layoutDateAxisStackedBars(float baseline, double value0, ChartPlotLayout chart)
    {
        float offsetX;
        GenericList<ChartSeries5> seriesGroup = chart.getAllSeries();
        AxisLayout catAxis = chart.getPrimaryCategoryAxis();
        AxisLayout valAxis = chart.getPrimaryValueAxis();
        GenericList<IndexedShapeEntry> dataLabelVertices = new GenericList<IndexedShapeEntry>();
        int maxDate = TypeHelper.toInt(catAxis.getMaxValue(), 14);
        int minDate = TypeHelper.toInt(catAxis.getMinValue(), 14);
        int baseUnitScale = catAxis.getAxis().getBaseUnitScale();
        int numOfIntervals = AxisRenderer.getDateDifference(baseUnitScale, maxDate, minDate, false) + 1;
        float zoneWidth = chart.getWallBottom().getWidth() / numOfIntervals;
        // One bar per interval, shared by all series of the stack.
        float serWidth = chart.getWallBottom().calcBarWidth(false, numOfIntervals, 1);
        float depth = chart.getWallBottom().getThickness();
        float marginRight = serWidth * (chart.getChart().getChartGroups().getSeriesGroups().get_Item(0).getGroupOptions().getGapWidth() & 0xffff) / 100.0F;
        GenericList<Integer> categories = SeriesValueHelper.toRoundedValues(chart.getCategories(), false);
        int plotOrder = categories.size();
        for (int ordIdx = 0; ordIdx < plotOrder; ++ordIdx)
        {
            int currentCategoryOrdinal = ordIdx;
            if (chart.getClampedRotationY() > 180)
                currentCategoryOrdinal = plotOrder - 1 - ordIdx;
            int categoryValue = Int32Helper.parseInt(Int32Helper.intToString((Integer) categories.get_Item(currentCategoryOrdinal)));
            categoryValue = AxisRenderer.roundDateUnits(baseUnitScale, categoryValue, false);
            int diff = AxisRenderer.getDateDifference(baseUnitScale, categoryValue, TypeHelper.toInt(catAxis.getMinValue(), 14), false);
            // All segments of this category share this left edge.
            offsetX = chart.getWallBottom().getX() + marginRight / 2.0F + zoneWidth * diff;
            GenericList<BarPlacement> largestToSmallest = new GenericList<BarPlacement>();
            GenericList<ChartSeries5> seriesList = seriesGroup;
            for (int j = 0; j < seriesList.size(); ++j)
            {
                ChartSeries5 currSeries = (ChartSeries5) seriesList.get_Item(j);
                int currIndex = currSeries.getIndex();
                GenericList<SeriesPoint> seriesPoints = currSeries.getPoints();
                int ordIdx2 = currentCategoryOrdinal;
                if (catAxis.getAxis().isPlotOrderReversed())
                    ordIdx2 = plotOrder - 1 - currentCategoryOrdinal;
                SeriesPoint seriesPoint = (SeriesPoint) seriesPoints.get_Item(ordIdx2);
                if (seriesPoint == null || seriesPoint.hasMissingValue())
                    continue;
                double yValue = seriesPoint.getYValue();
                double yValueLower = 0.0;
                double[] yValueUpper_ = new double[]{yValue};
                double[] yValueLower_ = new double[]{yValueLower};
                boolean isValid = ChartDataSet.computeStackRange(yValueUpper_, yValueLower_, seriesList, j, ordIdx2, valAxis.getMaxValue(), valAxis.getMinValue());
                double yValueUpper = yValueUpper_[0];
                yValueLower = yValueLower_[0];
                if (!isValid)
                    continue;
                // Example: axis range 100, wall height 400, upper 20, lower 10: height 80,
                // offsetTop 40, so a non-reversed axis puts barY at baseline + 40 with height -80.
                float barHeight = (float) yValueUpper / (float) (valAxis.getMaxValue() - valAxis.getMinValue()) * chart.getWallBottom().getHeight();
                float offsetTop = (float) yValueLower / (float) (valAxis.getMaxValue() - valAxis.getMinValue()) * chart.getWallBottom().getHeight();
                float barY;
                if (valAxis.getAxis().isPlotOrderReversed())
                    barY = baseline + (offsetTop - barHeight);
                else
                {
                    barY = baseline - (offsetTop - barHeight);
                    barHeight = -barHeight;
                }
                // Sorted insertion works as in the ordinal path; the drawing loop below follows
                // the sorted order.
                insertBarSorted(yValueUpper, new BarPlacement(seriesPoint, offsetX, barY, barHeight, yValueLower), largestToSmallest, valAxis);
                PointF dataLabelAttachmentPoint = computeStackVertex(chart, offsetX, serWidth, depth, barY, barHeight).copy();
                dataLabelVertices.addItem(new IndexedShapeEntry(currIndex, ordIdx2, dataLabelAttachmentPoint.copy()));
            }
            double yZeroUpper = 1.0;
            for (int k = 0; k < largestToSmallest.size(); ++k)
            {
                BarPlacement currentBarPosition = largestToSmallest.get_Item(k);
                double[] yZeroUpper_ = new double[]{yZeroUpper};
                layoutBarShape(currentBarPosition.getPoint(), currentBarPosition.getX(), serWidth, depth, currentBarPosition.getY(), currentBarPosition.getWidth(), currentBarPosition.getValue(), yZeroUpper_, chart);
                yZeroUpper = yZeroUpper_[0];
            }
            largestToSmallest.clear();
            // Labels are positioned per category and the list is then cleared for the next one.
            BarSeriesLayout2.positionDataLabels(dataLabelVertices, chart);
            dataLabelVertices.clear();
        }
    }

    /**
     * Percent-stacked bars. Like the stacked layout, but each segment is first converted to a
     * percentage of its category total (value * 100 / total) before scaling by wall height over
     * the axis range. offsetY is the wall y minus |max/range| (reversed axis) or |min/range|
     * (otherwise) of the wall height, and is passed to the date variant as its baseline.
     */
    static void layoutPercentStackedBars(double value0, int plotOrder, ChartPlotLayout chart)
    {
        float offsetX;
        GenericList<ChartSeries5> seriesGroup = chart.getAllSeries();
        AxisLayout catAxis = chart.getPrimaryCategoryAxis();
        AxisLayout valAxis = chart.getPrimaryValueAxis();
        float offsetY = 0;
        if (chart.getPrimaryValueAxis().getAxis().isPlotOrderReversed())
            offsetY = chart.getWallBottom().getY() - (float) MathUtils.abs(valAxis.getMaxValue() / (float) (valAxis.getMaxValue() - valAxis.getMinValue())) * chart.getWallBottom().getHeight();
        else
            offsetY = chart.getWallBottom().getY() - (float) MathUtils.abs(valAxis.getMinValue() / (float) (valAxis.getMaxValue() - valAxis.getMinValue())) * chart.getWallBottom().getHeight();
        if (chart.getPrimaryCategoryAxis().getAxis().getCategoryAxisType() == 1)
        {
            BarSeriesLayout2.layoutDateAxisPercentStackedBars(offsetY, value0, chart);
            return;
        }
        GenericList<IndexedShapeEntry> dataLabelVertices = new GenericList<IndexedShapeEntry>();
        float zoneWidth = chart.getWallBottom().getWidth() / plotOrder;
        // One bar slot per category, as in the stacked layout.
        float serWidth = chart.getWallBottom().calcBarWidth(false, plotOrder, 1);
        float depth = chart.getWallBottom().getThickness();
        float marginRight = serWidth * (chart.getChart().getChartGroups().getSeriesGroups().get_Item(0).getGroupOptions().getGapWidth() & 0xffff) / 100.0F;
        for (int ordIdx = 0; ordIdx < plotOrder; ++ordIdx)
        {
            int idx = ordIdx;
            if (chart.getClampedRotationY() > 180)
                idx = plotOrder - 1 - ordIdx;
            offsetX = chart.getWallBottom().getX() + zoneWidth * idx + marginRight / 2.0F;
            GenericList<BarPlacement> largestToSmallest = new GenericList<BarPlacement>();
            GenericList<ChartSeries5> seriesList = seriesGroup;
            for (int j = 0; j < seriesList.size(); ++j)
            {
                ChartSeries5 currSeries = (ChartSeries5) seriesList.get_Item(j);
                int currIndex = currSeries.getIndex();
                GenericList<SeriesPoint> seriesPoints = currSeries.getPoints();
                int ordIdx2 = idx;
                if (catAxis.getAxis().isPlotOrderReversed())
                    ordIdx2 = plotOrder - 1 - idx;
                SeriesPoint seriesPoint = (SeriesPoint) seriesPoints.get_Item(ordIdx2);
                if (seriesPoint == null || seriesPoint.hasMissingValue())
                    continue;
                // The total of all series at this data index; computed per point, so each series
                // pays for the same scan.
                double categoryTotal = ChartDataSet.getCategoryTotal(seriesList, ordIdx2);
                // A zero total would divide by zero in the percentage below, so such categories
                // draw nothing and get no labels.
                if (categoryTotal == 0.0)
                    continue;
                double yValue = seriesPoint.getYValue();
                // Unlike the plain stacked path, the lower value is seeded with the point value
                // before computePercentStackRange rewrites both ends.
                double yValueLower = yValue;
                double[] yValueUpper_ = new double[]{yValue};
                double[] yValueLower_ = new double[]{yValueLower};
                boolean isValid = ChartDataSet.computePercentStackRange(yValueUpper_, yValueLower_, seriesList, j, ordIdx2, categoryTotal, valAxis);
                double yValueUpper = yValueUpper_[0];
                yValueLower = yValueLower_[0];
                if (!isValid)
                    continue;
                // Example: upper 30, total 120 gives 25 percent; with axis 0..100 and wall height
                // 400 the height is 100 pixels.
                float barHeight = (float) yValueUpper * 100.0F / (float) categoryTotal / (float) (valAxis.getMaxValue() - valAxis.getMinValue()) * chart.getWallBottom().getHeight();
                float offsetTop = (float) yValueLower * 100.0F / (float) categoryTotal / (float) (valAxis.getMaxValue() - valAxis.getMinValue()) * chart.getWallBottom().getHeight();
                float barY;
                if (valAxis.getAxis().isPlotOrderReversed())
                    barY = offsetY + (offsetTop - barHeight);
                else
                {
                    barY = offsetY - (offsetTop - barHeight);
                    barHeight = -barHeight;
                }
                // The segment joins the category list in sorted order and is drawn after all
                // series are placed.
                insertBarSorted(yValueUpper, new BarPlacement(seriesPoint, offsetX, barY, barHeight, yValueLower), largestToSmallest, valAxis);
                PointF dataLabelAttachmentPoint = computeStackVertex(chart, offsetX, serWidth, depth, barY, barHeight).copy();
                dataLabelVertices.addItem(new IndexedShapeEntry(currIndex, ordIdx2, dataLabelAttachmentPoint.copy()));
            }
            double yZeroUpper = 1.0;
            for (int k = 0; k < largestToSmallest.size(); ++k)
            {
                BarPlacement currentBarPosition = largestToSmallest.get_Item(k);
                double[] yZeroUpper_ = new double[]{yZeroUpper};
                layoutBarShape(currentBarPosition.getPoint(), currentBarPosition.getX(), serWidth, depth, currentBarPosition.getY(), currentBarPosition.getWidth(), currentBarPosition.getValue(), yZeroUpper_, chart);
                yZeroUpper = yZeroUpper_[0];
            }
            largestToSmallest.clear();
            BarSeriesLayout2.positionDataLabels(dataLabelVertices, chart);
            dataLabelVertices.clear();
        }
    }

    /**
     * Date-axis percent-stacked bars: percent scaling as in layoutPercentStackedBars, and x
     * placement by date distance as in the other date variants, with the caller's offsetY used as
     * baseline.
     */
    private static void layoutDateAxisPercentStackedBars(float baseline, double value0, ChartPlotLayout chart)
    {
        float offsetX;
        GenericList<ChartSeries5> seriesGroup = chart.getAllSeries();
        AxisLayout catAxis = chart.getPrimaryCategoryAxis();
        AxisLayout valAxis = chart.getPrimaryValueAxis();
        GenericList<IndexedShapeEntry> dataLabelVertices = new GenericList<IndexedShapeEntry>();
        int maxDate = TypeHelper.toInt(catAxis.getMaxValue(), 14);
        int minDate = TypeHelper.toInt(catAxis.getMinValue(), 14);
        int baseUnitScale = catAxis.getAxis().getBaseUnitScale();
        int numOfIntervals = AxisRenderer.getDateDifference(baseUnitScale, maxDate, minDate, false) + 1;
        float zoneWidth = chart.getWallBottom().getWidth() / numOfIntervals;
        float serWidth = chart.getWallBottom().calcBarWidth(false, numOfIntervals, 1);
        float depth = chart.getWallBottom().getThickness();
        float marginRight = serWidth * (chart.getChart().getChartGroups().getSeriesGroups().get_Item(0).getGroupOptions().getGapWidth() & 0xffff) / 100.0F;
        GenericList<Integer> categories = SeriesValueHelper.toRoundedValues(chart.getCategories(), false);
        int plotOrder = categories.size();
        for (int ordIdx = 0; ordIdx < plotOrder; ++ordIdx)
        {
            int currentCategoryOrdinal = ordIdx;
            if (chart.getClampedRotationY() > 180)
                currentCategoryOrdinal = plotOrder - 1 - ordIdx;
            // Category dates are rounded with the axis base unit before their distance from the
            // minimum picks the zone.
            int categoryValue = Int32Helper.parseInt(Int32Helper.intToString((Integer) categories.get_Item(currentCategoryOrdinal)));
            categoryValue = AxisRenderer.roundDateUnits(baseUnitScale, categoryValue, false);
            int diff = AxisRenderer.getDateDifference(baseUnitScale, categoryValue, TypeHelper.toInt(catAxis.getMinValue(), 14), false);
            offsetX = chart.getWallBottom().getX() + marginRight / 2.0F + zoneWidth * diff;
            GenericList<BarPlacement> largestToSmallest = new GenericList<BarPlacement>();
            GenericList<ChartSeries5> seriesList = seriesGroup;
            for (int j = 0; j < seriesList.size(); ++j)
            {
                ChartSeries5 currSeries = (ChartSeries5) seriesList.get_Item(j);
                int currIndex = currSeries.getIndex();
                GenericList<SeriesPoint> seriesPoints = currSeries.getPoints();
                int ordIdx2 = currentCategoryOrdinal;
                if (catAxis.getAxis().isPlotOrderReversed())
                    ordIdx2 = plotOrder - 1 - currentCategoryOrdinal;
                SeriesPoint seriesPoint = (SeriesPoint) seriesPoints.get_Item(ordIdx2);
                if (seriesPoint == null || seriesPoint.hasMissingValue())
                    continue;
                double categoryTotal = ChartDataSet.getCategoryTotal(seriesList, ordIdx2);
                // Categories with a zero total are skipped to avoid dividing by zero in the
                // percentage.
                if (categoryTotal == 0.0)
                    continue;
                double yValue = seriesPoint.getYValue();
                double yValueLower = yValue;
                double[] yValueUpper_ = new double[]{yValue};
                double[] yValueLower_ = new double[]{yValueLower};
                boolean isValid = ChartDataSet.computePercentStackRange(yValueUpper_, yValueLower_, seriesList, j, ordIdx2, categoryTotal, valAxis);
                double yValueUpper = yValueUpper_[0];
                yValueLower = yValueLower_[0];
                if (!isValid)
                    continue;
                // Percent of the category total, scaled like the ordinal percent path.
                float barHeight = (float) yValueUpper * 100.0F / (float) categoryTotal / (float) (valAxis.getMaxValue() - valAxis.getMinValue()) * chart.getWallBottom().getHeight();
                float offsetTop = (float) yValueLower * 100.0F / (float) categoryTotal / (float) (valAxis.getMaxValue() - valAxis.getMinValue()) * chart.getWallBottom().getHeight();
                float barY;
                if (valAxis.getAxis().isPlotOrderReversed())
                    barY = baseline + (offsetTop - barHeight);
                else
                {
                    barY = baseline - (offsetTop - barHeight);
                    barHeight = -barHeight;
                }
                insertBarSorted(yValueUpper, new BarPlacement(seriesPoint, offsetX, barY, barHeight, yValueLower), largestToSmallest, valAxis);
                PointF dataLabelAttachmentPoint = computeStackVertex(chart, offsetX, serWidth, depth, barY, barHeight).copy();
                dataLabelVertices.addItem(new IndexedShapeEntry(currIndex, ordIdx2, dataLabelAttachmentPoint.copy()));
            }
            double yZeroUpper = 1.0;
            for (int k = 0; k < largestToSmallest.size(); ++k)
            {
                BarPlacement currentBarPosition = largestToSmallest.get_Item(k);
                double[] yZeroUpper_ = new double[]{yZeroUpper};
                layoutBarShape(currentBarPosition.getPoint(), currentBarPosition.getX(), serWidth, depth, currentBarPosition.getY(), currentBarPosition.getWidth(), currentBarPosition.getValue(), yZeroUpper_, chart);
                yZeroUpper = yZeroUpper_[0];
            }
            largestToSmallest.clear();
            // Labels are positioned per category and the list is then reset.
            BarSeriesLayout2.positionDataLabels(dataLabelVertices, chart);
            dataLabelVertices.clear();
        }
    }

    /**
     * 3D clustered bars, where each series sits in its own depth slot instead of side by side. The
     * zone width holds one bar plus its gap, and the bar depth is the zone width times the default
     * gap width ratio, shared over 1 + gap depth ratio. Traversal order depends on the rotation
     * quadrant: series outer and categories inner for [0,90) and [180,270), categories outer and
     * series inner for [90,180) and [270,360). Rotations outside 0..360 match neither branch and
     * draw nothing.
     */
    static void layout3DClusteredBars(float baseline, double value0, int plotOrder, ChartPlotLayout chart)
    {
        GenericList<ChartSeries5> seriesGroup = chart.getAllSeries();
        AxisLayout catAxis = chart.getPrimaryCategoryAxis();
        AxisLayout valAxis = chart.getPrimaryValueAxis();
        if (chart.getPrimaryCategoryAxis().getAxis().getCategoryAxisType() == 1)
        {
            BarSeriesLayout2.layoutDateAxis3DClusteredBars(baseline, value0, chart);
            return;
        }
        // Default gap width over 100 sets how deep the bars are relative to the zone width.
        float depthWidthRatio = chart.getDefaultGapWidth() / 100.0F;
        float depthDepthRatio = (chart.getChart().getChartGroups().getSeriesGroups().get_Item(0).getGroupOptions().getGapDepth() & 0xffff) / 100.0F;
        float gapOverWidth = (chart.getChart().getChartGroups().getSeriesGroups().get_Item(0).getGroupOptions().getGapWidth() & 0xffff) / 100.0F;
        GenericList<IndexedShapeEntry> dataLabelVertices = new GenericList<IndexedShapeEntry>();
        float zoneWidth = chart.getWallBottom().getWidth() / plotOrder;
        // serWidth + margin equals the zone width. Example: zone 150 and gap width 150 give
        // serWidth 150/2.5 = 60 and margin 90, with 45 on each side of the bar.
        float serWidth = zoneWidth / (1.0F + gapOverWidth);
        float margin = serWidth * gapOverWidth;
        // Example: zone 150, default gap width 100 and gap depth 150 give depth 150 * 1 / 2.5 =
        // 60.
        float depth = zoneWidth * depthWidthRatio / (1.0F + depthDepthRatio);
        GenericList<ChartSeries5> seriesList = seriesGroup;
        if ((chart.getClampedRotationY() >= 0 && chart.getClampedRotationY() < 90) || (chart.getClampedRotationY() >= 180 && chart.getClampedRotationY() < 270))
        {
            for (int j = 0; j < seriesList.size(); ++j)
            {
                // Starts from the last series: with 3 series j = 0 gives i = 2. In [180,270) this
                // is mirrored back to i = j, and a reversed depth axis mirrors it once more.
                int i = seriesList.size() - 1 - j;
                if (chart.getClampedRotationY() >= 180 && chart.getClampedRotationY() < 270)
                    i = seriesList.size() - 1 - i;
                if (chart.getDepthAxis().getAxis().isPlotOrderReversed())
                    i = seriesList.size() - 1 - i;
                ChartSeries5 currSeries = (ChartSeries5) seriesList.get_Item(i);
                int currIndex = currSeries.getIndex();
                GenericList<SeriesPoint> seriesPoints = currSeries.getPoints();
                for (int k = 0; k < plotOrder; ++k)
                {
                    int currentCategoryOrdinal = k;
                    if (chart.getClampedRotationY() >= 180 && chart.getClampedRotationY() < 270)
                        currentCategoryOrdinal = plotOrder - 1 - currentCategoryOrdinal;
                    // Bars are centred in their zone by the half margin; all series of a category
                    // share the same x, since depth separates them.
                    float offsetX = chart.getWallBottom().getX() + (zoneWidth * currentCategoryOrdinal + margin / 2.0F);
                    int ordIdx2 = currentCategoryOrdinal;
                    if (catAxis.getAxis().isPlotOrderReversed())
                        ordIdx2 = plotOrder - 1 - currentCategoryOrdinal;
                    SeriesPoint seriesPoint = (SeriesPoint) seriesPoints.get_Item(ordIdx2);
                    if (seriesPoint == null || seriesPoint.hasMissingValue())
                        continue;
                    float barHeight = (float) ChartDataSet.difference(value0, valAxis.clampToRange(seriesPoint.getYValue())) / (float) (valAxis.getMaxValue() - valAxis.getMinValue()) * chart.getWallBottom().getHeight();
                    if (valAxis.getAxis().isPlotOrderReversed())
                        barHeight = -barHeight;
                    // currIndex + 1 is the 1-based depth slot and the series count is the number
                    // of slots; the depth routines use both to place the bar front to back.
                    BarSeriesLayout2.layoutDepthBarShape(seriesPoint, baseline, barHeight, offsetX, serWidth, depth, currIndex + 1, seriesList.size(), chart);
                    boolean pointisAboveZero = ChartDataSet.difference(barHeight, 0.0) < 0.0;
                    // The anchor is at the bar's end on its visible face, taken with the same slot
                    // and rotation as the bar.
                    PointF dataLabelAttachmentPoint = BarSeriesLayout2.computeDepthVertex(baseline, barHeight, offsetX, serWidth, depth, currIndex + 1, seriesList.size(), pointisAboveZero, chart).copy();
                    // Each label is positioned as soon as its bar is laid out, through a one-entry
                    // list.
                    dataLabelVertices.clear();
                    dataLabelVertices.addItem(new IndexedShapeEntry(currIndex, ordIdx2, dataLabelAttachmentPoint.copy(), pointisAboveZero));
                    BarSeriesLayout2.positionDataLabels(dataLabelVertices, chart);
                }
            }
        }
        else if ((chart.getClampedRotationY() >= 90 && chart.getClampedRotationY() < 180) || (chart.getClampedRotationY() >= 270 && chart.getClampedRotationY() < 360))
        {
            // Categories outer loop; in [270,360) they run last to first.
            for (int l = 0; l < plotOrder; ++l)
            {
                int currentCategoryOrdinal = l;
                if (chart.getClampedRotationY() >= 270 && chart.getClampedRotationY() < 360)
                    currentCategoryOrdinal = plotOrder - 1 - currentCategoryOrdinal;
                for (int j = 0; j < seriesList.size(); ++j)
                {
                    // Series run in list order here; [270,360) and a reversed depth axis each
                    // mirror the order.
                    int i = j;
                    if (chart.getClampedRotationY() >= 270 && chart.getClampedRotationY() < 360)
                        i = seriesList.size() - 1 - i;
                    if (chart.getDepthAxis().getAxis().isPlotOrderReversed())
                        i = seriesList.size() - 1 - i;
                    ChartSeries5 currSeries = (ChartSeries5) seriesList.get_Item(i);
                    int currIndex = currSeries.getIndex();
                    float offsetX = chart.getWallBottom().getX() + (zoneWidth * currentCategoryOrdinal + margin / 2.0F);
                    GenericList<SeriesPoint> seriesPoints = currSeries.getPoints();
                    int ordIdx2 = currentCategoryOrdinal;
                    if (catAxis.getAxis().isPlotOrderReversed())
                        ordIdx2 = plotOrder - 1 - currentCategoryOrdinal;
                    SeriesPoint seriesPoint = (SeriesPoint) seriesPoints.get_Item(ordIdx2);
                    if (seriesPoint == null || seriesPoint.hasMissingValue())
                        continue;
                    float barHeight = (float) ChartDataSet.difference(value0, valAxis.clampToRange(seriesPoint.getYValue())) / (float) (valAxis.getMaxValue() - valAxis.getMinValue()) * chart.getWallBottom().getHeight();
                    if (valAxis.getAxis().isPlotOrderReversed())
                        barHeight = -barHeight;
                    BarSeriesLayout2.layoutDepthBarShape(seriesPoint, baseline, barHeight, offsetX, serWidth, depth, currIndex + 1, seriesList.size(), chart);
                    boolean pointisAboveZero = ChartDataSet.difference(barHeight, 0.0) < 0.0;
                    PointF dataLabelAttachmentPoint = BarSeriesLayout2.computeDepthVertex(baseline, barHeight, offsetX, serWidth, depth, currIndex + 1, seriesList.size(), pointisAboveZero, chart).copy();
                    dataLabelVertices.clear();
                    dataLabelVertices.addItem(new IndexedShapeEntry(currIndex, ordIdx2, dataLabelAttachmentPoint.copy(), pointisAboveZero));
                    BarSeriesLayout2.positionDataLabels(dataLabelVertices, chart);
                }
            }
        }
    }

    /**
     * Date-axis 3D clustered bars: the same quadrant-based traversal and depth slots as
     * layout3DClusteredBars, with categories placed by date distance from the axis minimum over a
     * zone count taken from the date span.
     */
    private static void layoutDateAxis3DClusteredBars(float baseline, double value0, ChartPlotLayout chart)
    {
        GenericList<ChartSeries5> seriesGroup = chart.getAllSeries();
        AxisLayout catAxis = chart.getPrimaryCategoryAxis();
        AxisLayout valAxis = chart.getPrimaryValueAxis();
        AxisLayout depthAxis = chart.getDepthAxis();
        float depthWidthRatio = chart.getDefaultGapWidth() / 100.0F;
        float depthDepthRatio = (chart.getChart().getChartGroups().getSeriesGroups().get_Item(0).getGroupOptions().getGapDepth() & 0xffff) / 100.0F;
        float gapOverWidth = (chart.getChart().getChartGroups().getSeriesGroups().get_Item(0).getGroupOptions().getGapWidth() & 0xffff) / 100.0F;
        GenericList<IndexedShapeEntry> dataLabelVertices = new GenericList<IndexedShapeEntry>();
        int maxDate = TypeHelper.toInt(catAxis.getMaxValue(), 14);
        int minDate = TypeHelper.toInt(catAxis.getMinValue(), 14);
        int baseUnitScale = catAxis.getAxis().getBaseUnitScale();
        // Zones cover the whole date span plus one, so gaps between dates leave empty zones.
        int numOfIntervals = AxisRenderer.getDateDifference(baseUnitScale, maxDate, minDate, false) + 1;
        float zoneWidth = chart.getWallBottom().getWidth() / numOfIntervals;
        float serWidth = zoneWidth / (1.0F + gapOverWidth);
        float margin = serWidth * gapOverWidth;
        float depth = zoneWidth * depthWidthRatio / (1.0F + depthDepthRatio);
        GenericList<ChartSeries5> seriesList = seriesGroup;
        GenericList<Integer> categories = SeriesValueHelper.toRoundedValues(chart.getCategories(), false);
        int plotOrder = categories.size();
        if ((chart.getClampedRotationY() >= 0 && chart.getClampedRotationY() < 90) || (chart.getClampedRotationY() >= 180 && chart.getClampedRotationY() < 270))
        {
            for (int j = 0; j < seriesList.size(); ++j)
            {
                int i = seriesList.size() - 1 - j;
                if (chart.getClampedRotationY() >= 180 && chart.getClampedRotationY() < 270)
                    i = seriesList.size() - 1 - i;
                if (depthAxis.getAxis().isPlotOrderReversed())
                    i = seriesList.size() - 1 - i;
                ChartSeries5 currSeries = (ChartSeries5) seriesList.get_Item(i);
                int currIndex = currSeries.getIndex();
                GenericList<SeriesPoint> seriesPoints = currSeries.getPoints();
                for (int k = 0; k < plotOrder; ++k)
                {
                    int currentCategoryOrdinal = k;
                    if (chart.getClampedRotationY() >= 180 && chart.getClampedRotationY() < 270)
                        currentCategoryOrdinal = plotOrder - 1 - currentCategoryOrdinal;
                    int currIdx = Int32Helper.parseInt(Int32Helper.intToString((Integer) categories.get_Item(currentCategoryOrdinal)));
                    currIdx = AxisRenderer.roundDateUnits(baseUnitScale, currIdx, false);
                    int diff = AxisRenderer.getDateDifference(baseUnitScale, currIdx, TypeHelper.toInt(catAxis.getMinValue(), 14), false);
                    // A date distance of diff units places the bar diff zones from the wall's left
                    // edge.
                    float dateOffset = zoneWidth * diff;
                    float offsetX = chart.getWallBottom().getX() + dateOffset + margin / 2.0F;
                    int ordIdx2 = currentCategoryOrdinal;
                    if (catAxis.getAxis().isPlotOrderReversed())
                        ordIdx2 = plotOrder - 1 - currentCategoryOrdinal;
                    SeriesPoint seriesPoint = (SeriesPoint) seriesPoints.get_Item(ordIdx2);
                    if (seriesPoint == null || seriesPoint.hasMissingValue())
                        continue;
                    float barHeight = (float) ChartDataSet.difference(value0, valAxis.clampToRange(seriesPoint.getYValue())) / (float) (valAxis.getMaxValue() - valAxis.getMinValue()) * chart.getWallBottom().getHeight();
                    if (valAxis.getAxis().isPlotOrderReversed())
                        barHeight = -barHeight;
                    BarSeriesLayout2.layoutDepthBarShape(seriesPoint, baseline, barHeight, offsetX, serWidth, depth, currIndex + 1, seriesList.size(), chart);
                    boolean pointisAboveZero = ChartDataSet.difference(barHeight, 0.0) < 0.0;
                    PointF dataLabelAttachmentPoint = BarSeriesLayout2.computeDepthVertex(baseline, barHeight, offsetX, serWidth, depth, currIndex + 1, seriesList.size(), pointisAboveZero, chart).copy();
                    dataLabelVertices.clear();
                    dataLabelVertices.addItem(new IndexedShapeEntry(currIndex, ordIdx2, dataLabelAttachmentPoint.copy(), pointisAboveZero));
                    BarSeriesLayout2.positionDataLabels(dataLabelVertices, chart);
                }
            }
        }
        else if ((chart.getClampedRotationY() >= 90 && chart.getClampedRotationY() < 180) || (chart.getClampedRotationY() >= 270 && chart.getClampedRotationY() < 360))
        {
            // Categories outer; the date offset is worked out once per category and shared by
            // every series.
            for (int l = 0; l < plotOrder; ++l)
            {
                int currentCategoryOrdinal = l;
                if (chart.getClampedRotationY() >= 270 && chart.getClampedRotationY() < 360)
                    currentCategoryOrdinal = plotOrder - 1 - currentCategoryOrdinal;
                int currIdx = Int32Helper.parseInt(Int32Helper.intToString((Integer) categories.get_Item(currentCategoryOrdinal)));
                currIdx = AxisRenderer.roundDateUnits(baseUnitScale, currIdx, false);
                int diff = AxisRenderer.getDateDifference(baseUnitScale, currIdx, TypeHelper.toInt(catAxis.getMinValue(), 14), false);
                float dateOffset = zoneWidth * diff;
                float offsetX = chart.getWallBottom().getX() + dateOffset + margin / 2.0F;
                for (int j = 0; j < seriesList.size(); ++j)
                {
                    int i = j;
                    if (chart.getClampedRotationY() >= 270 && chart.getClampedRotationY() < 360)
                        i = seriesList.size() - 1 - i;
                    if (depthAxis.getAxis().isPlotOrderReversed())
                        i = seriesList.size() - 1 - i;
                    ChartSeries5 currSeries = (ChartSeries5) seriesList.get_Item(i);
                    int currIndex = currSeries.getIndex();
                    GenericList<SeriesPoint> seriesPoints = currSeries.getPoints();
                    int ordIdx2 = currentCategoryOrdinal;
                    if (catAxis.getAxis().isPlotOrderReversed())
                        ordIdx2 = plotOrder - 1 - currentCategoryOrdinal;
                    SeriesPoint seriesPoint = (SeriesPoint) seriesPoints.get_Item(ordIdx2);
                    if (seriesPoint == null || seriesPoint.hasMissingValue())
                        continue;
                    float barHeight = (float) ChartDataSet.difference(value0, valAxis.clampToRange(seriesPoint.getYValue())) / (float) (valAxis.getMaxValue() - valAxis.getMinValue()) * chart.getWallBottom().getHeight();
                    if (valAxis.getAxis().isPlotOrderReversed())
                        barHeight = -barHeight;
                    BarSeriesLayout2.layoutDepthBarShape(seriesPoint, baseline, barHeight, offsetX, serWidth, depth, currIndex + 1, seriesList.size(), chart);
                    boolean pointisAboveZero = ChartDataSet.difference(barHeight, 0.0) < 0.0;
                    PointF dataLabelAttachmentPoint = BarSeriesLayout2.computeDepthVertex(baseline, barHeight, offsetX, serWidth, depth, currIndex + 1, seriesList.size(), pointisAboveZero, chart).copy();
                    dataLabelVertices.clear();
                    dataLabelVertices.addItem(new IndexedShapeEntry(currIndex, ordIdx2, dataLabelAttachmentPoint.copy(), pointisAboveZero));
                    BarSeriesLayout2.positionDataLabels(dataLabelVertices, chart);
                }
            }
        }
    }

    /**
     * 3D stacked layout that draws no bar bodies. Each point becomes a BarOutline: two vertices at
     * the height of its value, one slot deep along the depth axis. Consecutive categories of a
     * series are joined by connectOutlines into shaded quadrilaterals, so each series forms a
     * ribbon across the categories. Heights use the scaled axis bounds, and a logarithmic axis
     * converts value0 with toLogScale first.
     */
    static void layout3DStackedBars(float baseline, double value0, int plotOrder, ChartPlotLayout chart)
    {
        GenericList<ChartSeries5> seriesGroup = chart.getAllSeries();
        AxisLayout catAxis = chart.getPrimaryCategoryAxis();
        AxisLayout valAxis = chart.getPrimaryValueAxis();
        if (chart.getPrimaryCategoryAxis().getAxis().getCategoryAxisType() == 1)
        {
            BarSeriesLayout2.layoutDateAxis3DStackedBars(baseline, value0, chart);
            return;
        }
        float depthWidthRatio = chart.getDefaultGapWidth() / 100.0F;
        float depthDepthRatio = (chart.getChart().getChartGroups().getSeriesGroups().get_Item(0).getGroupOptions().getGapDepth() & 0xffff) / 100.0F;
        GenericList<IndexedShapeEntry> dataLabelVertices = new GenericList<IndexedShapeEntry>();
        // Scaled bounds are used so the height formula matches a logarithmic value axis; value0 is
        // converted to the same scale below.
        double valAxisUpperBound = valAxis.getMaxValueScaled();
        double valAxisLowerBound = valAxis.getMinValueScaled();
        double valueZero = valAxis.getAxis().isLogarithmic() ? valAxis.toLogScale(value0) : value0;
        // Points sit in the middle of their zone when the axis is between categories or the chart
        // has a data table; otherwise they sit on the zone edges.
        boolean betweenCategories = catAxis.isAxisBetweenCategories() || chart.getChart().hasDataTable();
        int numOfIntervals = 0;
        if (betweenCategories)
            numOfIntervals = plotOrder;
        else
        {
            // Edge placement needs one interval fewer than categories; with a single category that
            // would be 0, so it is forced to 1 to avoid a zero divisor.
            numOfIntervals = plotOrder - 1;
            if (numOfIntervals == 0)
                numOfIntervals = 1;
        }
        float zoneWidth = chart.getWallBottom().getWidth() / numOfIntervals;
        // Depth is the zone width times the default gap width ratio, divided by 1 + gap depth
        // ratio, as in the 3D clustered layout.
        float depth = zoneWidth * depthWidthRatio / (1.0F + depthDepthRatio);
        // Holds one entry per visited category of the current series, including nulls for gaps,
        // and is cleared after each series.
        GenericList<BarOutline> prevVertices = new GenericList<BarOutline>();
        GenericList<ChartSeries5> seriesList = seriesGroup;
        if ((chart.getClampedRotationY() >= 0 && chart.getClampedRotationY() < 90) || (chart.getClampedRotationY() >= 180 && chart.getClampedRotationY() < 270))
        {
            for (int k = 0; k < seriesList.size(); ++k)
            {
                int i = seriesList.size() - 1 - k;
                if (chart.getClampedRotationY() >= 180 && chart.getClampedRotationY() < 270)
                    i = seriesList.size() - 1 - i;
                if (chart.getDepthAxis().getAxis().isPlotOrderReversed())
                    i = seriesList.size() - 1 - i;
                ChartSeries5 currSeries = (ChartSeries5) seriesList.get_Item(i);
                int currIndex = currSeries.getIndex();
                GenericList<SeriesPoint> seriesPoints = currSeries.getPoints();
                for (int j = 0; j < plotOrder; j++)
                {
                    int currentCategoryOrdinal = j;
                    if (chart.getClampedRotationY() >= 180 && chart.getClampedRotationY() < 270)
                        currentCategoryOrdinal = plotOrder - 1 - currentCategoryOrdinal;
                    float offsetX = chart.getWallBottom().getX() + zoneWidth * currentCategoryOrdinal;
                    // With betweenCategories the point moves half a zone right to the centre of
                    // its interval.
                    if (betweenCategories)
                        offsetX += zoneWidth / 2.0F;
                    int ordIdx2 = currentCategoryOrdinal;
                    if (catAxis.getAxis().isPlotOrderReversed())
                        ordIdx2 = plotOrder - 1 - currentCategoryOrdinal;
                    SeriesPoint seriesPoint = (SeriesPoint) seriesPoints.get_Item(ordIdx2);
                    if (seriesPoint == null || seriesPoint.hasMissingValue())
                    {
                        // A null placeholder keeps the gap in the list, so connectOutlines starts
                        // a new run after a missing point.
                        prevVertices.addItem(null);
                        continue;
                    }
                    // Uses the log-adjusted value0 and scaled bounds. Example: value0 0, value 50,
                    // scaled range 100, wall height 300 give -150, a top 150 pixels above the
                    // baseline in y.
                    float barHeight = (float) (valueZero - valAxis.clampToRange(seriesPoint.getYValue())) / (float) (valAxisUpperBound - valAxisLowerBound) * chart.getWallBottom().getHeight();
                    if (valAxis.getAxis().isPlotOrderReversed())
                        barHeight = -barHeight;
                    // The bar depth is passed as computeWallVertices' width argument, so the two
                    // vertices are one depth apart; currIndex + 1 picks the depth slot.
                    BarOutline barOutline = new BarOutline(seriesPoint, computeWallVertices(baseline, barHeight, offsetX, depth, currIndex + 1, seriesList.size(), chart));
                    prevVertices.addItem(barOutline);
                    // Label vertex 0 is used in most rotations and vertex 1 for [90,270), which
                    // picks the other of the two outline vertices.
                    int labelVertex = 0;
                    if (chart.getClampedRotationY() >= 90 && chart.getClampedRotationY() < 270)
                        labelVertex = 1;
                    dataLabelVertices.addItem(new IndexedShapeEntry(currIndex, ordIdx2, barOutline.getVertices()[labelVertex].copy()));
                }
                // Neighbouring outlines of this series are joined before the list is cleared, and
                // labels for the series are positioned right after.
                BarSeriesLayout2.connectOutlines(chart, prevVertices);
                prevVertices.clear();
                BarSeriesLayout2.positionDataLabels(dataLabelVertices, chart);
                dataLabelVertices.clear();
            }
        }
        else if ((chart.getClampedRotationY() >= 90 && chart.getClampedRotationY() < 180) || (chart.getClampedRotationY() >= 270 && chart.getClampedRotationY() < 360))
        {
            // Series in list order, mirrored for [270,360) and again for a reversed depth axis;
            // categories are visited in the inner loop as in the first branch.
            for (int j = 0; j < seriesList.size(); ++j)
            {
                int i = j;
                if (chart.getClampedRotationY() >= 270 && chart.getClampedRotationY() < 360)
                    i = seriesList.size() - 1 - i;
                if (chart.getDepthAxis().getAxis().isPlotOrderReversed())
                    i = seriesList.size() - 1 - i;
                ChartSeries5 currSeries = (ChartSeries5) seriesList.get_Item(i);
                int currIndex = currSeries.getIndex();
                GenericList<SeriesPoint> seriesPoints = currSeries.getPoints();
                for (int k = 0; k < plotOrder; k++)
                {
                    int currentCategoryOrdinal = k;
                    if (chart.getClampedRotationY() >= 270 && chart.getClampedRotationY() < 360)
                        currentCategoryOrdinal = plotOrder - 1 - currentCategoryOrdinal;
                    float offsetX = chart.getWallBottom().getX() + zoneWidth * currentCategoryOrdinal;
                    if (betweenCategories)
                        offsetX += zoneWidth / 2.0F;
                    int ordIdx2 = currentCategoryOrdinal;
                    if (catAxis.getAxis().isPlotOrderReversed())
                        ordIdx2 = plotOrder - 1 - currentCategoryOrdinal;
                    SeriesPoint seriesPoint = (SeriesPoint) seriesPoints.get_Item(ordIdx2);
                    if (seriesPoint == null || seriesPoint.hasMissingValue())
                    {
                        prevVertices.addItem(null);
                        continue;
                    }
                    float barHeight = (float) (valueZero - valAxis.clampToRange(seriesPoint.getYValue())) / (float) (valAxisUpperBound - valAxisLowerBound) * chart.getWallBottom().getHeight();
                    if (valAxis.getAxis().isPlotOrderReversed())
                        barHeight = -barHeight;
                    BarOutline barOutline = new BarOutline(seriesPoint, computeWallVertices(baseline, barHeight, offsetX, depth, currIndex + 1, seriesList.size(), chart));
                    prevVertices.addItem(barOutline);
                    int labelVertex = 0;
                    if (chart.getClampedRotationY() >= 90 && chart.getClampedRotationY() < 270)
                        labelVertex = 1;
                    dataLabelVertices.addItem(new IndexedShapeEntry(currIndex, ordIdx2, barOutline.getVertices()[labelVertex].copy()));
                }
                BarSeriesLayout2.connectOutlines(chart, prevVertices);
                prevVertices.clear();
                BarSeriesLayout2.positionDataLabels(dataLabelVertices, chart);
                dataLabelVertices.clear();
            }
        }
    }

    /**
     * Date-axis 3D stacked layout: the same outline-and-ribbon approach as layout3DStackedBars,
     * with categories placed by date distance. The zone count is the category axis's base tick
     * index, and heights use the unscaled axis bounds and value0 with no log conversion.
     */
    private static void layoutDateAxis3DStackedBars(float baseline, double value0, ChartPlotLayout chart)
    {
        GenericList<ChartSeries5> seriesGroup = chart.getAllSeries();
        AxisLayout catAxis = chart.getPrimaryCategoryAxis();
        AxisLayout valAxis = chart.getPrimaryValueAxis();
        float depthWidthRatio = chart.getDefaultGapWidth() / 100.0F;
        float depthDepthRatio = (chart.getChart().getChartGroups().getSeriesGroups().get_Item(0).getGroupOptions().getGapDepth() & 0xffff) / 100.0F;
        GenericList<IndexedShapeEntry> dataLabelVertices = new GenericList<IndexedShapeEntry>();
        int baseUnitScale = catAxis.getAxis().getBaseUnitScale();
        // The zone count comes from getBaseTickIndex rather than from the date span used by the
        // other date variants.
        int numOfIntervals = catAxis.getBaseTickIndex();
        boolean betweenCategories = catAxis.isAxisBetweenCategories() || chart.getChart().hasDataTable();
        float zoneWidth = chart.getWallBottom().getWidth() / numOfIntervals;
        float depth = zoneWidth * depthWidthRatio / (1.0F + depthDepthRatio);
        GenericList<BarOutline> prevVertices = new GenericList<BarOutline>();
        GenericList<ChartSeries5> seriesList = seriesGroup;
        GenericList<Integer> categories = SeriesValueHelper.toRoundedValues(chart.getCategories(), false);
        int plotOrder = categories.size();
        if ((chart.getClampedRotationY() >= 0 && chart.getClampedRotationY() < 90) || (chart.getClampedRotationY() >= 180 && chart.getClampedRotationY() < 270))
        {
            for (int j = 0; j < seriesList.size(); ++j)
            {
                int i = seriesList.size() - 1 - j;
                if (chart.getClampedRotationY() >= 180 && chart.getClampedRotationY() < 270)
                    i = seriesList.size() - 1 - i;
                if (chart.getDepthAxis().getAxis().isPlotOrderReversed())
                    i = seriesList.size() - 1 - i;
                ChartSeries5 currSeries = (ChartSeries5) seriesList.get_Item(i);
                int currIndex = currSeries.getIndex();
                GenericList<SeriesPoint> seriesPoints = currSeries.getPoints();
                for (int k = 0; k < plotOrder; ++k)
                {
                    int currentCategoryOrdinal = k;
                    if (chart.getClampedRotationY() >= 180 && chart.getClampedRotationY() < 270)
                        currentCategoryOrdinal = plotOrder - 1 - currentCategoryOrdinal;
                    int currIdx = Int32Helper.parseInt(Int32Helper.intToString((Integer) categories.get_Item(currentCategoryOrdinal)));
                    currIdx = AxisRenderer.roundDateUnits(baseUnitScale, currIdx, false);
                    int diff = AxisRenderer.getDateDifference(baseUnitScale, currIdx, TypeHelper.toInt(catAxis.getMinValue(), 14), false);
                    // Points are placed diff zones from the wall edge, moved half a zone right
                    // when between categories.
                    float offsetX = chart.getWallBottom().getX() + zoneWidth * diff;
                    if (betweenCategories)
                        offsetX += zoneWidth / 2.0F;
                    int ordIdx2 = currentCategoryOrdinal;
                    if (catAxis.getAxis().isPlotOrderReversed())
                        ordIdx2 = plotOrder - 1 - currentCategoryOrdinal;
                    SeriesPoint seriesPoint = (SeriesPoint) seriesPoints.get_Item(ordIdx2);
                    if (seriesPoint == null || seriesPoint.hasMissingValue())
                    {
                        // Null placeholders split the ribbon at missing dates, as in the ordinal
                        // path.
                        prevVertices.addItem(null);
                        continue;
                    }
                    // Unscaled bounds: (value0 - clamped value) / (max - min) * wall height.
                    float barHeight = (float) (value0 - valAxis.clampToRange(seriesPoint.getYValue())) / (float) (valAxis.getMaxValue() - valAxis.getMinValue()) * chart.getWallBottom().getHeight();
                    if (valAxis.getAxis().isPlotOrderReversed())
                        barHeight = -barHeight;
                    BarOutline barOutline = new BarOutline(seriesPoint, computeWallVertices(baseline, barHeight, offsetX, depth, currIndex + 1, seriesList.size(), chart));
                    prevVertices.addItem(barOutline);
                    int labelVertex = 0;
                    if (chart.getClampedRotationY() >= 90 && chart.getClampedRotationY() < 270)
                        labelVertex = 1;
                    dataLabelVertices.addItem(new IndexedShapeEntry(currIndex, ordIdx2, barOutline.getVertices()[labelVertex].copy()));
                }
                // Join this series' outlines, then reset the list and position the series' labels.
                BarSeriesLayout2.connectOutlines(chart, prevVertices);
                prevVertices.clear();
                BarSeriesLayout2.positionDataLabels(dataLabelVertices, chart);
                dataLabelVertices.clear();
            }
        }
        else if ((chart.getClampedRotationY() >= 90 && chart.getClampedRotationY() < 180) || (chart.getClampedRotationY() >= 270 && chart.getClampedRotationY() < 360))
        {
            for (int j = 0; j < seriesList.size(); ++j)
            {
                int i = j;
                if (chart.getClampedRotationY() >= 270 && chart.getClampedRotationY() < 360)
                    i = seriesList.size() - 1 - i;
                if (chart.getDepthAxis().getAxis().isPlotOrderReversed())
                    i = seriesList.size() - 1 - i;
                ChartSeries5 currSeries = (ChartSeries5) seriesList.get_Item(i);
                int currIndex = currSeries.getIndex();
                GenericList<SeriesPoint> seriesPoints = currSeries.getPoints();
                for (int k = 0; k < plotOrder; ++k)
                {
                    int currentCategoryOrdinal = k;
                    if (chart.getClampedRotationY() >= 270 && chart.getClampedRotationY() < 360)
                        currentCategoryOrdinal = plotOrder - 1 - currentCategoryOrdinal;
                    int currIdx = Int32Helper.parseInt(Int32Helper.intToString((Integer) categories.get_Item(currentCategoryOrdinal)));
                    currIdx = AxisRenderer.roundDateUnits(baseUnitScale, currIdx, false);
                    int diff = AxisRenderer.getDateDifference(baseUnitScale, currIdx, TypeHelper.toInt(catAxis.getMinValue(), 14), false);
                    float offsetX = chart.getWallBottom().getX() + zoneWidth * diff;
                    if (betweenCategories)
                        offsetX += zoneWidth / 2.0F;
                    int ordIdx2 = currentCategoryOrdinal;
                    if (catAxis.getAxis().isPlotOrderReversed())
                        ordIdx2 = plotOrder - 1 - currentCategoryOrdinal;
                    SeriesPoint seriesPoint = (SeriesPoint) seriesPoints.get_Item(ordIdx2);
                    if (seriesPoint == null || seriesPoint.hasMissingValue())
                    {
                        prevVertices.addItem(null);
                        continue;
                    }
                    float barHeight = (float) (value0 - valAxis.clampToRange(seriesPoint.getYValue())) / (float) (valAxis.getMaxValue() - valAxis.getMinValue()) * chart.getWallBottom().getHeight();
                    if (valAxis.getAxis().isPlotOrderReversed())
                        barHeight = -barHeight;
                    BarOutline barOutline = new BarOutline(seriesPoint, computeWallVertices(baseline, barHeight, offsetX, depth, currIndex + 1, seriesList.size(), chart));
                    prevVertices.addItem(barOutline);
                    int labelVertex = 0;
                    if (chart.getClampedRotationY() >= 90 && chart.getClampedRotationY() < 270)
                        labelVertex = 1;
                    dataLabelVertices.addItem(new IndexedShapeEntry(currIndex, ordIdx2, barOutline.getVertices()[labelVertex].copy()));
                }
                BarSeriesLayout2.connectOutlines(chart, prevVertices);
                prevVertices.clear();
                BarSeriesLayout2.positionDataLabels(dataLabelVertices, chart);
                dataLabelVertices.clear();
            }
        }
    }

    /**
     * Inserts a segment into barPositions ordered by the key toInt(y + width + 0.5), where width
     * holds the signed height. When the X rotation is 0 or more, larger keys come first; otherwise
     * smaller keys come first. Example (X rotation 10): keys [300, 200] and a new key 250 skip
     * index 0, then 250 > 200 inserts at index 1, giving [300, 250, 200]. A key at or past the end
     * of the order is appended when the loop reaches the last element.
     */
    private static void insertBarSorted(double yValueUpper, BarPlacement newBarPosition, GenericList<BarPlacement> barPositions, AxisLayout value_Axis)
    {
        final int epsilonRoundingCoef = 13;
        ChartPlotLayout chart = value_Axis.getChartContext();
        // For a non-reversed stacked segment y + width reduces to offsetY - offsetTop, the
        // segment's base line. Example: barY 340 and height -100 give 240.5 before conversion.
        int thisXPos = TypeHelper.toInt(newBarPosition.getY() + newBarPosition.getWidth() + 0.5F, epsilonRoundingCoef);
        // The first segment is simply added; the loop below needs at least one element to compare
        // against.
        if (barPositions.size() == 0)
        {
            barPositions.addItem(newBarPosition);
            return;
        }
        else
        {
            for (int i = 0; i < barPositions.size(); ++i)
            {
                BarPlacement currBP = barPositions.get_Item(i);
                int currXPos = TypeHelper.toInt(currBP.getY() + currBP.getWidth() + 0.5F, epsilonRoundingCoef);
                // X rotation 0 or above sorts descending by key; negative X rotation sorts
                // ascending.
                if (chart.getClampedRotationX() >= 0)
                {
                    if (thisXPos > currXPos)
                    {
                        barPositions.insertItem(i, newBarPosition);
                        return;
                    }
                    else if (thisXPos == currXPos)
                    {
                        if (value_Axis.getAxis().isPlotOrderReversed())
                        {
                            if (yValueUpper > 0)
                            {
                                barPositions.insertItem(i, newBarPosition);
                                return;
                            }
                            else
                            {
                                barPositions.insertItem(i + 1, newBarPosition);
                                return;
                            }
                        }
                        else
                        {
                            if (yValueUpper < 0)
                            {
                                barPositions.insertItem(i, newBarPosition);
                                return;
                            }
                            else
                            {
                                barPositions.insertItem(i + 1, newBarPosition);
                                return;
                            }
                        }
                    }
                    else if (i == barPositions.size() - 1)
                    {
                        barPositions.addItem(newBarPosition);
                        return;
                    }
                }
                else
                {
                    if (thisXPos < currXPos)
                    {
                        barPositions.insertItem(i, newBarPosition);
                        return;
                    }
                    else if (thisXPos == currXPos)
                    {
                        if (!value_Axis.getAxis().isPlotOrderReversed())
                        {
                            if (yValueUpper > 0)
                            {
                                barPositions.insertItem(i, newBarPosition);
                                return;
                            }
                            else
                            {
                                barPositions.insertItem(i + 1, newBarPosition);
                                return;
                            }
                        }
                        else
                        {
                            if (yValueUpper < 0)
                            {
                                barPositions.insertItem(i, newBarPosition);
                                return;
                            }
                            else
                            {
                                barPositions.insertItem(i + 1, newBarPosition);
                                return;
                            }
                        }
                    }
                    else if (i == barPositions.size() - 1)
                    {
                        barPositions.addItem(newBarPosition);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Returns the label anchor of a 2D-style bar at its centre column. The y passed to
     * computeTopVertex is serDepth + offsetY shifted by BarSeriesLayoutDefaults.offset (down when
     * the flag is false, up when true); callers pass baseline and bar height in those two slots.
     * Bars whose centre lies left of the wall's right edge use vertex 0, others vertex 1, each
     * with width 2 * distance to the right edge and zero depth.
     */
    private static PointF computeCornerVertex(ChartPlotLayout chart, float x, float serWidth, float serDepth, float offsetY, boolean isNegative)
    {
        float offsetGap = serWidth / 2.0F;
        float yPos = BarSeriesLayoutDefaults.offset;
        float yOrigin;
        if (isNegative)
            yOrigin = offsetY - yPos;
        else
            yOrigin = offsetY + yPos;
        float right = chart.getWallBottom().getRight();
        float bY = x + offsetGap;
        if (bY <= right)
        {
            return computeTopVertex(chart, serDepth + yOrigin, 2.0F * (right - bY), 0.0F, 0);
        }
        return computeTopVertex(chart, serDepth + yOrigin, 2.0F * (bY - right), 0.0F, 1);
    }

    /**
     * Label anchor at mid-height of a stacked segment. The Y rotation is split into 45-degree
     * octants (integer division, so 100 gives 2 and 360 gives 8), and each octant picks how far
     * across the bar the anchor sits and whether depth counts. Octants 3 and 4 select the
     * back-side vertex pair (3 or 2) instead of the front pair (0 or 1). Example: rotation 100 is
     * octant 2, so dx = serWidth and the depth is zeroed.
     */
    static PointF computeStackVertex(ChartPlotLayout chart, float x, float serWidth, float serDepth, float offsetY, float yValue)
    {
        // Octant index from integer division; values outside 0..8 fall to default and keep dx 0.
        int theta = chart.getClampedRotationY() / 45;
        float dx = 0.0F;
        int vertex = 0;
        switch (theta)
        {
            case 0:
            case 8:
                dx = serWidth / 2.0F;
                break;
            case 1:
                dx = serWidth;
                serDepth = 0.0F;
                break;
            case 2:
                dx = serWidth;
                serDepth = 0.0F;
                break;
            case 3:
                dx = serWidth / 2.0F;
                vertex = 1;
                break;
            case 4:
                dx = serWidth / 2.0F;
                vertex = 2;
                break;
            case 5:
                dx = 0.0F;
                serDepth = 0.0F;
                break;
            case 6:
                dx = 0.0F;
                serDepth = 0.0F;
                break;
            case 7:
                dx = serWidth / 2.0F;
                break;
            default:
                break;
        }
        float right = chart.getWallBottom().getRight();
        float bY = x + dx;
        // A point left of (or on) the wall's right edge uses width 2 * (right - bY); one to the
        // right uses 2 * (bY - right) and the opposite corner.
        if (bY <= right)
        {
            float dx_ = 2.0F * (right - bY);
            // The y passed is offsetY + yValue/2, the middle of the segment between its two ends.
            return computeTopVertex(chart, offsetY + yValue / 2.0F, dx_, serDepth, vertex == 0 ? 0 : 3);
        }
        float dx_ = 2.0F * (bY - right);
        return computeTopVertex(chart, offsetY + yValue / 2.0F, dx_, serDepth, vertex == 0 ? 1 : 2);
    }

    /**
     * Places each collected label. The label is centred on its anchor, then, when the entry's
     * locked flag is set, moved so its top edge (hidden flag clear) or its bottom edge (hidden
     * flag set) touches the anchor. The entry's series index is used as a position in
     * chart.getAllSeries(), so it must match that list's order. After placement the label's shape
     * bounds are recorded through LabelFormatter.updateLabelBounds.
     */
    static void positionDataLabels(GenericList<IndexedShapeEntry> dataLabelVertices, ChartPlotLayout chart)
    {
        GenericList<ChartSeries5> seriesGroup = chart.getAllSeries();
        for (int i = 0; i < dataLabelVertices.size(); ++i)
        {
            IndexedShapeEntry entry = dataLabelVertices.get_Item(i);
            int seriesIndex = entry.index();
            int ordIdx = entry.count();
            PointF dataLabelAttachmentPoint = entry.getList().copy();
            boolean placeBelowLabel = entry.isLocked();
            boolean placeRightSideLabel = entry.isHidden();
            DataPointLabel label = ((SeriesPoint) ((ChartSeries5) chart.getAllSeries().get_Item(seriesIndex)).getPoints().get_Item(ordIdx)).getAxisLabel();
            // The label is measured against the wall width, converted to an int, so text wrapping
            // depends on the plot area.
            SizeF labelSize = LabelFormatter.measureLabel(seriesGroup, seriesIndex, ordIdx, TypeHelper.toInt(Float.valueOf(chart.getWallBottom().getWidth()), 13), chart, chart.getPrimaryCategoryAxis()).copy();
            // Centring first: a 40x20 label on anchor (100, 50) starts at (80, 40).
            float labelLeftPos = dataLabelAttachmentPoint.getX() - labelSize.getWidth() / 2.0F;
            float labelTopPos = dataLabelAttachmentPoint.getY() - labelSize.getHeight() / 2.0F;
            // With the locked flag, the vertical position changes to top = y - height (label above
            // the anchor) or top = y (below it); the horizontal centring stays.
            if (placeBelowLabel)
            {
                if (placeRightSideLabel)
                    labelTopPos = dataLabelAttachmentPoint.getY() - labelSize.getHeight();
                else
                    labelTopPos = dataLabelAttachmentPoint.getY();
            }
            LabelFormatter.positionLabel(labelLeftPos, labelTopPos, label, labelSize.copy(), chart);
            // Bounds are updated from the label's shape after positionLabel has moved it, so they
            // reflect the final position.
            LabelFormatter.updateLabelBounds(seriesGroup, seriesIndex, ordIdx, label.labelShape.shape.getBounds(), chart, chart.getPrimaryCategoryAxis());
        }
    }

    /**
     * Chooses the drawing routine from the series' bar 3D shape code and works out two width
     * ratios: the ratio drawBoxBar and drawCylinderBar apply to the face at offsetY + yValue
     * (called lowerRatio here) and the one applied to the face at offsetY. Stacked and
     * percent-stacked series derive both from stack sums, so the segments of one bar form a single
     * tapering outline; stackValue is the segment's lower stack value. For zero-valued stacked
     * points both ratios come from yZeroUpper_[0]. Codes 0..5 are handled; any other draws
     * nothing.
     */
    private static void layoutBarShape(SeriesPoint seriesPoint, float x, float serWidth, float serDepth, float offsetY, float yValue, double stackValue, double[] yZeroUpper_, ChartPlotLayout chart)
    {
        ChartSeries5 currentBarSeries = seriesPoint.getChartSeries();
        // Both ratios default to 1.0, a full-width face at each end.
        double yZeroLower = 1.0;
        double yZeroUpper = 1.0;
        switch (currentBarSeries.getSeriesModel().getBar3DShape())
        {
            // Code 0: a straight box with full-size faces at both ends.
            case 0:
            {
                BarSeriesLayout2.drawBoxBar(seriesPoint, chart, x, serWidth, serDepth, offsetY, yValue, (float) yZeroLower, (float) yZeroUpper);
                break;
            }
            // Code 1: a cylinder whose far-end ellipse scales with lowerRatio. For non-stacked
            // series it is 0, so that ellipse shrinks to a point; stacked series take ratios from
            // the category's stack sums.
            case 1:
            {
                double lowerRatio;
                if (!ChartTypes.isStackedChart(currentBarSeries.getSeriesModel().getType()) && !ChartTypes.isPercentStackedChart(currentBarSeries.getSeriesModel().getType()))
                {
                    lowerRatio = 0.0;
                }
                else
                {
                    double maxStackSum = 0.0;
                    double minStackSum = 0.0;
                    double[] maxStackSum_ = new double[]{maxStackSum};
                    double[] minStackSum_ = new double[]{minStackSum};
                    // Positive and negative sums of this category across all series; ratios are
                    // measured against them, so the widest face is at the stack base.
                    BarSeriesLayout2.computeSumRange(currentBarSeries.getChart().getAllSeries(), seriesPoint.getIndex(), maxStackSum_, minStackSum_);
                    maxStackSum = maxStackSum_[0];
                    minStackSum = minStackSum_[0];
                    // A zero value gives a flat segment, so it reuses the ratio supplied by the
                    // caller for both ends.
                    if (seriesPoint.getYValue() == 0.0)
                    {
                        lowerRatio = yZeroUpper_[0];
                        yZeroUpper = yZeroUpper_[0];
                    }
                    else if (seriesPoint.getYValue() > 0.0)
                    {
                        // Example: positive sum 100, stackValue 60, value 40: lowerRatio (100 -
                        // 60)/100 = 0.4 and the other end (100 - 20)/100 = 0.8. A zero sum falls
                        // back to 1.0 to avoid dividing by zero.
                        lowerRatio = maxStackSum == 0.0 ? 1.0 : (maxStackSum - stackValue) / maxStackSum;
                        yZeroUpper = maxStackSum == 0.0 ? 1.0 : (maxStackSum - (stackValue - seriesPoint.getYValue())) / maxStackSum;
                    }
                    else
                    {
                        // Negative values use the negative sum in the same formulas; both operands
                        // are negative, so the ratio stays positive.
                        lowerRatio = minStackSum == 0.0 ? 1.0 : (minStackSum - stackValue) / minStackSum;
                        yZeroUpper = minStackSum == 0.0 ? 1.0 : (minStackSum - (stackValue - seriesPoint.getYValue())) / minStackSum;
                    }
                }
                BarSeriesLayout2.drawCylinderBar(seriesPoint, chart, x, serWidth, serDepth, offsetY, yValue, (float) lowerRatio, (float) yZeroUpper);
                break;
            }
            // Code 2: a cylinder tapered relative to a reference. Stacked series measure against
            // the largest stack over all categories (computeMaxRange), percent-stacked against
            // this category's sums, and others against the largest distance from the cross value
            // (computeBarRatio), keeping the base at full width.
            case 2:
            {
                double lowerRatio;
                double upperRatio;
                if (ChartTypes.isStackedChart(currentBarSeries.getSeriesModel().getType()))
                {
                    double maxStackSum = 0.0;
                    double minStackSum = 0.0;
                    double[] maxStackSum_ = new double[]{maxStackSum};
                    double[] minStackSum_ = new double[]{minStackSum};
                    // computeMaxRange scans every category, so the taper is shared across bars and
                    // the tallest stack reaches a point.
                    BarSeriesLayout2.computeMaxRange(currentBarSeries.getChart().getAllSeries(), seriesPoint.getIndex(), maxStackSum_, minStackSum_, chart);
                    maxStackSum = maxStackSum_[0];
                    minStackSum = minStackSum_[0];
                    if (seriesPoint.getYValue() == 0.0)
                    {
                        lowerRatio = yZeroUpper_[0];
                        upperRatio = yZeroUpper_[0];
                    }
                    else if (seriesPoint.getYValue() > 0.0)
                    {
                        lowerRatio = maxStackSum == 0.0 ? 1.0 : (maxStackSum - stackValue) / maxStackSum;
                        upperRatio = maxStackSum == 0.0 ? 1.0 : (maxStackSum - (stackValue - seriesPoint.getYValue())) / maxStackSum;
                    }
                    else
                    {
                        lowerRatio = minStackSum == 0.0 ? 1.0 : (minStackSum - stackValue) / minStackSum;
                        upperRatio = minStackSum == 0.0 ? 1.0 : (minStackSum - (stackValue - seriesPoint.getYValue())) / minStackSum;
                    }
                }
                else if (ChartTypes.isPercentStackedChart(currentBarSeries.getSeriesModel().getType()))
                {
                    double maxStackSum = 0.0;
                    double minStackSum = 0.0;
                    double[] maxStackSum_ = new double[]{maxStackSum};
                    double[] minStackSum_ = new double[]{minStackSum};
                    BarSeriesLayout2.computeSumRange(currentBarSeries.getChart().getAllSeries(), seriesPoint.getIndex(), maxStackSum_, minStackSum_);
                    maxStackSum = maxStackSum_[0];
                    minStackSum = minStackSum_[0];
                    if (seriesPoint.getYValue() == 0.0)
                    {
                        lowerRatio = yZeroUpper_[0];
                        upperRatio = yZeroUpper_[0];
                    }
                    else if (seriesPoint.getYValue() > 0.0)
                    {
                        lowerRatio = maxStackSum == 0.0 ? 1.0 : (maxStackSum - stackValue) / maxStackSum;
                        upperRatio = maxStackSum == 0.0 ? 1.0 : (maxStackSum - (stackValue - seriesPoint.getYValue())) / maxStackSum;
                    }
                    else
                    {
                        lowerRatio = minStackSum == 0.0 ? 1.0 : (minStackSum - stackValue) / minStackSum;
                        upperRatio = minStackSum == 0.0 ? 1.0 : (minStackSum - (stackValue - seriesPoint.getYValue())) / minStackSum;
                    }
                }
                else
                {
                    // Non-stacked series taper by the share of the largest deviation from the
                    // cross value that the point leaves unused.
                    lowerRatio = (float) computeBarRatio(seriesPoint, chart);
                    upperRatio = 1.0;
                }
                BarSeriesLayout2.drawCylinderBar(seriesPoint, chart, x, serWidth, serDepth, offsetY, yValue, (float) lowerRatio, (float) upperRatio);
                break;
            }
            // Code 3: a straight cylinder with full-size ellipses at both ends.
            case 3:
            {
                BarSeriesLayout2.drawCylinderBar(seriesPoint, chart, x, serWidth, serDepth, offsetY, yValue, (float) yZeroLower, (float) yZeroUpper);
                break;
            }
            // Code 4: a box whose far face scales with lowerRatio. Non-stacked series use 0, so
            // that face collapses to one point; stacked series measure against stack sums adjusted
            // by the base value from detectValueSign.
            case 4:
            {
                double lowerRatio;
                if (ChartTypes.isStackedChart(currentBarSeries.getSeriesModel().getType()))
                {
                    GenericList<ChartSeries5> seriesList = chart.getAllSeries();
                    ChartSeries5 firstSeries = (ChartSeries5) seriesList.get_Item(0);
                    int valueSign = SeriesValueHelper.detectValueSign(seriesList);
                    double baseValue = 0.0;
                    // Base value follows the same sign rule as layoutStackedBars: minimum for 1,
                    // maximum for 2, otherwise 0.
                    if (valueSign == 1)
                        baseValue = chart.getPrimaryValueAxis().getMinValue();
                    else if (valueSign == 2)
                        baseValue = chart.getPrimaryValueAxis().getMaxValue();
                    double maxStackSum = 0.0;
                    double minStackSum = 0.0;
                    double[] maxStackSum_ = new double[]{maxStackSum};
                    double[] minStackSum_ = new double[]{minStackSum};
                    BarSeriesLayout2.computeSumRange(currentBarSeries.getChart().getAllSeries(), seriesPoint.getIndex(), maxStackSum_, minStackSum_);
                    maxStackSum = maxStackSum_[0];
                    minStackSum = minStackSum_[0];
                    if (seriesPoint.getYValue() == 0.0)
                    {
                        lowerRatio = yZeroUpper_[0];
                        yZeroUpper = yZeroUpper_[0];
                    }
                    else if (seriesPoint.getYValue() > 0.0)
                    {
                        double effValue = seriesPoint.getYValue();
                        // Only the first series has the base subtracted, matching the height
                        // computed for its segment in layoutStackedBars.
                        if (currentBarSeries == firstSeries)
                            effValue -= baseValue;
                        // Dividing by sum - base measures ratios from the base rather than from 0.
                        // Example: sum 100, base 20, stackValue 60: (100 - 60)/80 = 0.5.
                        lowerRatio = maxStackSum == 0.0 ? 1.0 : (maxStackSum - stackValue) / (maxStackSum - baseValue);
                        yZeroUpper = maxStackSum == 0.0 ? 1.0 : (maxStackSum - (stackValue - effValue)) / (maxStackSum - baseValue);
                    }
                    else
                    {
                        double effValue = seriesPoint.getYValue();
                        if (currentBarSeries == firstSeries)
                            effValue -= baseValue;
                        lowerRatio = minStackSum == 0.0 ? 1.0 : (minStackSum - stackValue) / (minStackSum - baseValue);
                        yZeroUpper = minStackSum == 0.0 ? 1.0 : (minStackSum - (stackValue - effValue)) / (minStackSum - baseValue);
                    }
                }
                else if (ChartTypes.isPercentStackedChart(currentBarSeries.getSeriesModel().getType()))
                {
                    double maxStackSum = 0.0;
                    double minStackSum = 0.0;
                    double[] maxStackSum_ = new double[]{maxStackSum};
                    double[] minStackSum_ = new double[]{minStackSum};
                    BarSeriesLayout2.computeSumRange(currentBarSeries.getChart().getAllSeries(), seriesPoint.getIndex(), maxStackSum_, minStackSum_);
                    maxStackSum = maxStackSum_[0];
                    minStackSum = minStackSum_[0];
                    if (seriesPoint.getYValue() == 0.0)
                    {
                        lowerRatio = yZeroUpper_[0];
                        yZeroUpper = yZeroUpper_[0];
                    }
                    else if (seriesPoint.getYValue() > 0.0)
                    {
                        lowerRatio = maxStackSum == 0.0 ? 1.0 : (maxStackSum - stackValue) / maxStackSum;
                        yZeroUpper = maxStackSum == 0.0 ? 1.0 : (maxStackSum - (stackValue - seriesPoint.getYValue())) / maxStackSum;
                    }
                    else
                    {
                        lowerRatio = minStackSum == 0.0 ? 1.0 : (minStackSum - stackValue) / minStackSum;
                        yZeroUpper = minStackSum == 0.0 ? 1.0 : (minStackSum - (stackValue - seriesPoint.getYValue())) / minStackSum;
                    }
                }
                else
                {
                    lowerRatio = 0.0;
                }
                BarSeriesLayout2.drawBoxBar(seriesPoint, chart, x, serWidth, serDepth, offsetY, yValue, (float) lowerRatio, (float) yZeroUpper);
                break;
            }
            // Code 5: a box tapered like code 2 (largest stack, category sums or cross-value
            // deviation), drawn with drawBoxBar.
            case 5:
            {
                double lowerRatio;
                double upperRatio;
                if (ChartTypes.isStackedChart(currentBarSeries.getSeriesModel().getType()))
                {
                    double maxStackSum = 0.0;
                    double minStackSum = 0.0;
                    double[] maxStackSum_ = new double[]{maxStackSum};
                    double[] minStackSum_ = new double[]{minStackSum};
                    BarSeriesLayout2.computeMaxRange(currentBarSeries.getChart().getAllSeries(), seriesPoint.getIndex(), maxStackSum_, minStackSum_, chart);
                    maxStackSum = maxStackSum_[0];
                    minStackSum = minStackSum_[0];
                    if (seriesPoint.getYValue() == 0.0)
                    {
                        lowerRatio = yZeroUpper_[0];
                        upperRatio = yZeroUpper_[0];
                    }
                    else if (seriesPoint.getYValue() > 0.0)
                    {
                        lowerRatio = maxStackSum == 0.0 ? 1.0 : (maxStackSum - stackValue) / maxStackSum;
                        upperRatio = maxStackSum == 0.0 ? 1.0 : (maxStackSum - (stackValue - seriesPoint.getYValue())) / maxStackSum;
                    }
                    else
                    {
                        lowerRatio = minStackSum == 0.0 ? 1.0 : (minStackSum - stackValue) / minStackSum;
                        upperRatio = minStackSum == 0.0 ? 1.0 : (minStackSum - (stackValue - seriesPoint.getYValue())) / minStackSum;
                    }
                }
                else if (ChartTypes.isPercentStackedChart(currentBarSeries.getSeriesModel().getType()))
                {
                    double maxStackSum = 0.0;
                    double minStackSum = 0.0;
                    double[] maxStackSum_ = new double[]{maxStackSum};
                    double[] minStackSum_ = new double[]{minStackSum};
                    BarSeriesLayout2.computeSumRange(currentBarSeries.getChart().getAllSeries(), seriesPoint.getIndex(), maxStackSum_, minStackSum_);
                    maxStackSum = maxStackSum_[0];
                    minStackSum = minStackSum_[0];
                    if (seriesPoint.getYValue() == 0.0)
                    {
                        lowerRatio = yZeroUpper_[0];
                        upperRatio = yZeroUpper_[0];
                    }
                    else if (seriesPoint.getYValue() > 0.0)
                    {
                        lowerRatio = maxStackSum == 0.0 ? 1.0 : (maxStackSum - stackValue) / maxStackSum;
                        upperRatio = maxStackSum == 0.0 ? 1.0 : (maxStackSum - (stackValue - seriesPoint.getYValue())) / maxStackSum;
                    }
                    else
                    {
                        lowerRatio = minStackSum == 0.0 ? 1.0 : (minStackSum - stackValue) / minStackSum;
                        upperRatio = minStackSum == 0.0 ? 1.0 : (minStackSum - (stackValue - seriesPoint.getYValue())) / minStackSum;
                    }
                }
                else
                {
                    lowerRatio = (float) computeBarRatio(seriesPoint, chart);
                    upperRatio = 1.0;
                }
                BarSeriesLayout2.drawBoxBar(seriesPoint, chart, x, serWidth, serDepth, offsetY, yValue, (float) lowerRatio, (float) upperRatio);
                break;
            }
            // Shape codes outside 0..5 add no shapes for the point.
            default:
                break;
        }
    }

    /**
     * Projects a point onto a 4-corner rhombus centred on the wall bottom at height yLoc and
     * returns corner getTopVertex1. rgtWidth and lftWidth become the tall width and the depth
     * length depending on the octant; the depth is foreshortened by sin of the folded Y rotation
     * horizontally and sin of the X rotation vertically. Example with rotation 0: wall x 0, width
     * 200, rgtWidth 100, lftWidth 0: corner 0 is at x 100 - 50 = 50 and corner 1 at 150, both at
     * yLoc.
     */
    static PointF computeTopVertex(ChartPlotLayout chart, float yLoc, float rgtWidth, float lftWidth, int getTopVertex1)
    {
        PointF topVertex1 = new PointF(chart.getWallBottom().getX() + chart.getWallBottom().getWidth() / 2.0F, yLoc);
        // The Y rotation is folded to 0..45 within each quarter turn: 60 gives 60, then 90 - 60 =
        // 30; 130 gives 40.
        int rotationY = chart.getClampedRotationY() % 90;
        if (rotationY >= 45)
            rotationY = 90 - rotationY;
        int theta = chart.getClampedRotationY() / 45;
        float dxTall;
        float depthLength;
        // Octants 0, 3, 4, 7 and 8 use rgtWidth across and lftWidth in depth; the others swap
        // them.
        switch (theta)
        {
            case 0:
            case 3:
            case 4:
            case 7:
            case 8:
                dxTall = rgtWidth;
                depthLength = lftWidth;
                break;
            default:
                dxTall = lftWidth;
                depthLength = rgtWidth;
                break;
        }
        // Example: depth length 40 and folded rotation 30 give dxAxis 40 * 0.5 = 20.
        float dxAxis = depthLength * (float) MathUtils.sin(rotationY * 3.141592653589793 / 180.0);
        // Vertical offset of the depth side comes from the X rotation; at X rotation 0 all four
        // corners share yLoc.
        float dyAxis = depthLength * (float) MathUtils.sin(chart.getClampedRotationX() * 3.141592653589793 / 180.0);
        PointF[] vertices1 = (PointF[]) SystemArray.unwrap(SystemArray.newArray(TypeHelper.getArrayType(PointF.class), 4));
        switch (theta)
        {
            case 0:
            // Corner 0 is left by half the total width and below centre by half the depth rise;
            // corners go across, then back in depth, then return.
            case 8:
            {
                vertices1[0].setX(topVertex1.getX() - (dxTall + dxAxis) / 2.0F);
                vertices1[1].setX(vertices1[0].getX() + dxTall);
                vertices1[2].setX(vertices1[1].getX() + dxAxis);
                vertices1[3].setX(vertices1[0].getX() + dxAxis);
                vertices1[0].setY(topVertex1.getY() + dyAxis / 2.0F);
                vertices1[1].setY(vertices1[0].getY());
                vertices1[2].setY(vertices1[1].getY() - dyAxis);
                vertices1[3].setY(vertices1[2].getY());
                break;
            }
            // Octants 1 to 7 start from other corners and walk the sides in their own order, so
            // the same returned index refers to a different corner in each octant.
            case 1:
            {
                vertices1[0].setX(topVertex1.getX() - (dxTall + dxAxis) / 2.0F);
                vertices1[1].setX(vertices1[0].getX() + dxAxis);
                vertices1[2].setX(vertices1[1].getX() + dxTall);
                vertices1[3].setX(vertices1[0].getX() + dxTall);
                vertices1[0].setY(topVertex1.getY() - dyAxis / 2.0F);
                vertices1[1].setY(vertices1[0].getY() + dyAxis);
                vertices1[2].setY(vertices1[1].getY());
                vertices1[3].setY(vertices1[0].getY());
                break;
            }
            case 2:
            {
                vertices1[1].setX(topVertex1.getX() - (dxTall + dxAxis) / 2.0F);
                vertices1[0].setX(vertices1[1].getX() + dxAxis);
                vertices1[2].setX(vertices1[1].getX() + dxTall);
                vertices1[3].setX(vertices1[0].getX() + dxTall);
                vertices1[0].setY(topVertex1.getY() - dyAxis / 2.0F);
                vertices1[1].setY(vertices1[0].getY() + dyAxis);
                vertices1[2].setY(vertices1[1].getY());
                vertices1[3].setY(vertices1[0].getY());
                break;
            }
            case 3:
            {
                vertices1[1].setX(topVertex1.getX() - (dxTall + dxAxis) / 2.0F);
                vertices1[0].setX(vertices1[1].getX() + dxTall);
                vertices1[2].setX(vertices1[1].getX() + dxAxis);
                vertices1[3].setX(vertices1[2].getX() + dxTall);
                vertices1[0].setY(topVertex1.getY() - dyAxis / 2.0F);
                vertices1[1].setY(vertices1[0].getY());
                vertices1[2].setY(vertices1[1].getY() + dyAxis);
                vertices1[3].setY(vertices1[2].getY());
                break;
            }
            case 4:
            {
                vertices1[0].setX(topVertex1.getX() + (dxTall + dxAxis) / 2.0F);
                vertices1[1].setX(vertices1[0].getX() - dxTall);
                vertices1[2].setX(vertices1[1].getX() - dxAxis);
                vertices1[3].setX(vertices1[2].getX() + dxTall);
                vertices1[0].setY(topVertex1.getY() - dyAxis / 2.0F);
                vertices1[1].setY(vertices1[0].getY());
                vertices1[2].setY(vertices1[1].getY() + dyAxis);
                vertices1[3].setY(vertices1[2].getY());
                break;
            }
            case 5:
            {
                vertices1[0].setX(topVertex1.getX() + (dxTall + dxAxis) / 2.0F);
                vertices1[1].setX(vertices1[0].getX() - dxAxis);
                vertices1[2].setX(vertices1[1].getX() - dxTall);
                vertices1[3].setX(vertices1[0].getX() - dxTall);
                vertices1[0].setY(topVertex1.getY() + dyAxis / 2.0F);
                vertices1[1].setY(vertices1[0].getY() - dyAxis);
                vertices1[2].setY(vertices1[1].getY());
                vertices1[3].setY(vertices1[0].getY());
                break;
            }
            case 6:
            {
                vertices1[1].setX(topVertex1.getX() + (dxTall + dxAxis) / 2.0F);
                vertices1[0].setX(vertices1[1].getX() - dxAxis);
                vertices1[2].setX(vertices1[1].getX() - dxTall);
                vertices1[3].setX(vertices1[0].getX() - dxTall);
                vertices1[0].setY(topVertex1.getY() + dyAxis / 2.0F);
                vertices1[1].setY(vertices1[0].getY() - dyAxis);
                vertices1[2].setY(vertices1[1].getY());
                vertices1[3].setY(vertices1[0].getY());
                break;
            }
            case 7:
            {
                vertices1[1].setX(topVertex1.getX() + (dxTall + dxAxis) / 2.0F);
                vertices1[0].setX(vertices1[1].getX() - dxTall);
                vertices1[2].setX(vertices1[1].getX() - dxAxis);
                vertices1[3].setX(vertices1[2].getX() - dxTall);
                vertices1[0].setY(topVertex1.getY() + dyAxis / 2.0F);
                vertices1[1].setY(vertices1[0].getY());
                vertices1[2].setY(vertices1[1].getY() - dyAxis);
                vertices1[3].setY(vertices1[2].getY());
                break;
            }
            // An octant outside 0..8 leaves the new points as newArray created them.
            default:
                break;
        }
        return vertices1[getTopVertex1];
    }

    /**
     * Returns two points at height yLoc + height for one depth slot, a slot's width apart in
     * depth. Slot hpIdx of hplocs (1-based, mirrored on a reversed depth axis) lies in the front
     * half when hpIdx <= hplocs/2 and the axis is not reversed, which picks the corners. Example:
     * wall depth 80 and hplocs 4 give slots of 20; hpIdx 1 with gap 10 and width 15 gives depth
     * offsets (20 + 5 + 15)*2 = 80 and 80 - 30 = 50.
     */
    static PointF[] computeWallVertices(float yLoc, float height, float x, float serWidth, int hpIdx, int hplocs, ChartPlotLayout chart)
    {
        // Gap depth is the depth option's percent of the width passed in, masked to 0..65535.
        float gapDepth = serWidth * (chart.getChart().getChartGroups().getSeriesGroups().get_Item(0).getGroupOptions().getGapDepth() & 0xffff) / 100.0F;
        PointF[] vertices = (PointF[]) SystemArray.unwrap(SystemArray.newArray(TypeHelper.getArrayType(PointF.class), 2));
        float right = chart.getWallBottom().getRight();
        float slotDepth = chart.getWallBottom().getDepth() / hplocs;
        float half = hplocs / 2.0F;
        // A reversed depth axis mirrors the slot: with 4 slots, 1 becomes 4. With a reversed axis
        // the else branch below is taken whatever the slot.
        if (chart.getDepthAxis().getAxis().isPlotOrderReversed())
            hpIdx = hplocs + 1 - hpIdx;
        if (hpIdx <= half && !chart.getDepthAxis().getAxis().isPlotOrderReversed())
        {
            // Front slots measure outward from the middle: smaller hpIdx means a larger offset.
            float depthOffset = ((half - hpIdx) * slotDepth + gapDepth / 2.0F + serWidth) * 2.0F;
            if (x <= right)
            {
                float dx = 2.0F * (right - x);
                computeTopVertex(chart, yLoc + height, dx, depthOffset, 0).copyTo(vertices[0]);
                computeTopVertex(chart, yLoc + height, dx, depthOffset - serWidth * 2.0F, 0).copyTo(vertices[1]);
            }
            else
            {
                float dx = 2.0F * (x - right);
                computeTopVertex(chart, yLoc + height, dx, depthOffset, 1).copyTo(vertices[0]);
                computeTopVertex(chart, yLoc + height, dx, depthOffset - serWidth * 2.0F, 1).copyTo(vertices[1]);
            }
        }
        else
        {
            // Back slots measure from the middle the other way. Example: hpIdx 3 of 4, slot 20,
            // gap 10, width 15: ((3 - 2)*20 - 5 - 15)*2 = 0, and the second vertex 0 + 30 = 30.
            float depthOffset = ((hpIdx - half) * slotDepth - gapDepth / 2.0F - serWidth) * 2.0F;
            if (x <= right)
            {
                float dx = 2.0F * (right - x);
                computeTopVertex(chart, yLoc + height, dx, depthOffset, 3).copyTo(vertices[0]);
                computeTopVertex(chart, yLoc + height, dx, depthOffset + serWidth * 2.0F, 3).copyTo(vertices[1]);
            }
            else
            {
                float dx = 2.0F * (x - right);
                computeTopVertex(chart, yLoc + height, dx, depthOffset, 2).copyTo(vertices[0]);
                computeTopVertex(chart, yLoc + height, dx, depthOffset + serWidth * 2.0F, 2).copyTo(vertices[1]);
            }
        }
        return vertices;
    }

    /**
     * Picks the depth-slot drawing routine from the bar 3D shape code: 0 is a full box, 1 a
     * cylinder narrowing to a point, 3 a full cylinder, and 4 a box narrowing to a point. Codes 2
     * and 5, and any others, draw nothing in this layout.
     */
    private static void layoutDepthBarShape(SeriesPoint seriesPoint, float baseline, float barHeight, float x, float serWidth, float depth, int hpIdx, int hplocs, ChartPlotLayout chart)
    {
        switch (seriesPoint.getChartSeries().getSeriesModel().getBar3DShape())
        {
            case 0:
                drawDepthBoxBar(seriesPoint, baseline, barHeight, x, serWidth, depth, hpIdx, hplocs, 1.0F, chart);
                break;
            case 1:
                drawDepthCylinderBar(seriesPoint, baseline, barHeight, x, serWidth, depth, hpIdx, hplocs, 0.0F, chart);
                break;
            case 3:
                drawDepthCylinderBar(seriesPoint, baseline, barHeight, x, serWidth, depth, hpIdx, hplocs, 1.0F, chart);
                break;
            case 4:
                drawDepthBoxBar(seriesPoint, baseline, barHeight, x, serWidth, depth, hpIdx, hplocs, 0.0F, chart);
                break;
            default:
                break;
        }
    }

    /**
     * Draws a box, or a box tapering to an apex, in a depth slot. Vertices 0..3 are the base
     * corners (front-left, front-right, back-right, back-left) and 4..7 the matching far-end
     * corners, moved by barHeight in y. topRatio shrinks the far face: 1 keeps it full size, while
     * 0 puts all four far corners on one point in the middle of the slot.
     */
    private static void drawDepthBoxBar(SeriesPoint seriesPoint, float baseline, float barHeight, float x, float serWidth, float depth, int hpIdx, int hplocs, float topRatio, ChartPlotLayout chart)
    {
        float gapDepth = depth * (chart.getChart().getChartGroups().getSeriesGroups().get_Item(0).getGroupOptions().getGapDepth() & 0xffff) / 100.0F;
        PointF[] vertices = (PointF[]) SystemArray.unwrap(SystemArray.newArray(TypeHelper.getArrayType(PointF.class), 8));
        float right = chart.getWallBottom().getRight();
        float baseX = x;
        // Far-face x is inset by half the lost width; with topRatio 0 it sits at the bar's centre
        // and does not move between iterations.
        float topX = x + serWidth * (1.0F - topRatio) / 2.0F;
        float slotDepth = chart.getWallBottom().getDepth() / hplocs;
        float half = hplocs / 2.0F;
        if (chart.getDepthAxis().getAxis().isPlotOrderReversed())
            hpIdx = hplocs + 1 - hpIdx;
        // Same front/back rule as computeWallVertices: a front slot needs hpIdx <= hplocs/2 and a
        // non-reversed depth axis.
        boolean inFront = hpIdx <= half && !chart.getDepthAxis().getAxis().isPlotOrderReversed();
        // Example: hplocs 2, hpIdx 1, gap 6, depth 10: ((1 - 1)*slot - 3 - 10)*2 = -26, negated
        // below for a front slot to 26, so the back face lies at 26 - 20 = 6.
        float depthOffset = ((hpIdx - half) * slotDepth - gapDepth / 2.0F - depth) * 2.0F;
        int leftVertex;
        int rightVertex;
        // Front slots flip the offset's sign and use corners 0 and 1; back slots use corners 3 and
        // 2.
        if (inFront)
        {
            depthOffset = -depthOffset;
            leftVertex = 0;
            rightVertex = 1;
        }
        else
        {
            leftVertex = 3;
            rightVertex = 2;
        }
        // Corner index for the back point: 3 on the first pass (left edge) and 1 + i = 2 on the
        // second (right edge).
        int backIndex = 3;
        PointF topPoint = PointF.Empty.copy();
        // Two passes: i = 0 handles the left edge of the bar and i = 1 the right edge after moving
        // baseX and topX across.
        for (int i = 0; i < 2; i++)
        {
            // The corner used depends on whether the edge lies left or right of the wall's right
            // edge, as in the other projections.
            if (baseX <= right)
            {
                float dx = 2.0F * (right - baseX);
                computeTopVertex(chart, baseline, dx, depthOffset, leftVertex).copyTo(vertices[i]);
                float backOffset;
                if (inFront)
                    backOffset = depthOffset - depth * 2.0F;
                else
                    backOffset = depthOffset + depth * 2.0F;
                computeTopVertex(chart, baseline, dx, backOffset, leftVertex).copyTo(vertices[i + backIndex]);
            }
            else
            {
                float dx = 2.0F * (baseX - right);
                computeTopVertex(chart, baseline, dx, depthOffset, rightVertex).copyTo(vertices[i]);
                float backOffset;
                if (inFront)
                    backOffset = depthOffset - depth * 2.0F;
                else
                    backOffset = depthOffset + depth * 2.0F;
                computeTopVertex(chart, baseline, dx, backOffset, rightVertex).copyTo(vertices[i + backIndex]);
            }
            // The far-face depth offset starts from the same slot formula as the base.
            float topOffset = ((hpIdx - half) * slotDepth - gapDepth / 2.0F - depth) * 2.0F;
            if (inFront)
                topOffset = -topOffset;
            if (topX <= right)
            {
                float dx = 2.0F * (right - topX);
                // computeTaperOffset moves the far face inward by depth * (1 - topRatio). Example:
                // offset 26, depth 10, ratio 0: 16.
                computeTopVertex(chart, baseline, dx, computeTaperOffset(topOffset, inFront, depth, topRatio), leftVertex).copyTo(topPoint);
                vertices[i + 4].setX(topPoint.getX());
                vertices[i + 4].setY(topPoint.getY() + barHeight);
                // Only a full-size far face has its back corners moved one depth away; with any
                // other ratio front and back corners share one depth, which meets in the middle at
                // ratio 0.
                if (topRatio == 1.0F)
                {
                    if (inFront)
                        topOffset -= depth * 2.0F;
                    else
                        topOffset += depth * 2.0F;
                }
                computeTopVertex(chart, baseline, dx, computeTaperOffset(topOffset, inFront, depth, topRatio), leftVertex).copyTo(topPoint);
                vertices[i + backIndex + 4].setX(topPoint.getX());
                vertices[i + backIndex + 4].setY(topPoint.getY() + barHeight);
            }
            else
            {
                float dx = 2.0F * (topX - right);
                computeTopVertex(chart, baseline, dx, computeTaperOffset(topOffset, inFront, depth, topRatio), rightVertex).copyTo(topPoint);
                vertices[i + 4].setX(topPoint.getX());
                vertices[i + 4].setY(topPoint.getY() + barHeight);
                if (topRatio == 1.0F)
                {
                    if (inFront)
                        topOffset -= depth * 2.0F;
                    else
                        topOffset += depth * 2.0F;
                }
                computeTopVertex(chart, baseline, dx, computeTaperOffset(topOffset, inFront, depth, topRatio), rightVertex).copyTo(topPoint);
                vertices[i + backIndex + 4].setX(topPoint.getX());
                vertices[i + backIndex + 4].setY(topPoint.getY() + barHeight);
            }
            // Moves to the right edge: the base steps a full width, the far face steps width *
            // topRatio, so at ratio 0 both far x values coincide.
            backIndex = 1;
            baseX += serWidth;
            topX += serWidth * topRatio;
            depthOffset = ((hpIdx - half) * slotDepth - gapDepth / 2.0F - depth) * 2.0F;
            if (inFront)
                depthOffset = -depthOffset;
        }
        // Hands the eight corners to addBoxFaces, which records edges and visible faces on the
        // point.
        addBoxFaces(chart, seriesPoint, vertices, barHeight);
    }

    /**
     * Draws a cylinder, or a cylinder narrowing to a point, in a depth slot. The base ellipse and
     * the far ellipse are sampled once per degree and stored by angle 0..360 in two dictionaries;
     * the far ellipse is scaled by topRatio and moved by barHeight. addCylinderFaces then reads
     * every key 0..360 from both.
     */
    private static void drawDepthCylinderBar(SeriesPoint seriesPoint, float baseline, float barHeight, float x, float serWidth, float depth, int hpIdx, int hplocs, float topRatio, ChartPlotLayout chart)
    {
        float right = chart.getWallBottom().getRight();
        Dictionary2<Integer, PointF> bottomPoints = new Dictionary2<Integer, PointF>();
        Dictionary2<Integer, PointF> topPoints = new Dictionary2<Integer, PointF>();
        float centerX = x + serWidth / 2.0F;
        float gapDepth = depth * (chart.getChart().getChartGroups().getSeriesGroups().get_Item(0).getGroupOptions().getGapDepth() & 0xffff) / 100.0F;
        float slotDepth = chart.getWallBottom().getDepth() / hplocs;
        float half = hplocs / 2.0F;
        if (chart.getDepthAxis().getAxis().isPlotOrderReversed())
            hpIdx = hplocs + 1 - hpIdx;
        boolean inFront = hpIdx <= half && !chart.getDepthAxis().getAxis().isPlotOrderReversed();
        // Centre of the slot: like the box formula but half a depth from the edge, since the
        // ellipse reaches depth on either side of it.
        float depthOffset = ((hpIdx - half) * slotDepth - gapDepth / 2.0F - depth / 2.0F) * 2.0F;
        int leftVertex;
        int rightVertex;
        if (inFront)
        {
            depthOffset = -depthOffset;
            leftVertex = 0;
            rightVertex = 1;
        }
        else
        {
            leftVertex = 3;
            rightVertex = 2;
        }
        // sample both ellipses of the cylinder in one-degree steps
        for (int angle = 0; angle <= 180; angle++)
        {
            // Each angle from 0 to 180 fills both angle and 360 - angle, covering the full ellipse
            // in 181 steps.
            double radians = angle * 3.141592653589793 / 180.0;
            // Depth offset from the ellipse's centre line: 0 at angles 0 and 180, the full depth
            // at 90.
            float bottomDelta = (float) (depth * MathUtils.sin(radians));
            float bottomX = (float) (centerX + serWidth / 2.0F * MathUtils.cos(radians));
            if (bottomX <= right)
            {
                float dx = 2.0F * (right - bottomX);
                // containsKey stops angle 180 from adding key 180 twice; angle 0 fills keys 0 and
                // 360, so the dictionary ends with 361 keys.
                if (!bottomPoints.containsKey(360 - angle))
                    bottomPoints.addItem(Integer.valueOf(360 - angle), computeTopVertex(chart, baseline, dx, computeCircleOffset(360 - angle, inFront, depthOffset, bottomDelta), leftVertex).copy());
                if (!bottomPoints.containsKey(angle))
                    bottomPoints.addItem(Integer.valueOf(angle), computeTopVertex(chart, baseline, dx, computeCircleOffset(angle, inFront, depthOffset, bottomDelta), leftVertex).copy());
            }
            else
            {
                float dx = 2.0F * (bottomX - right);
                if (!bottomPoints.containsKey(360 - angle))
                    bottomPoints.addItem(Integer.valueOf(360 - angle), computeTopVertex(chart, baseline, dx, computeCircleOffset(360 - angle, inFront, depthOffset, bottomDelta), rightVertex).copy());
                if (!bottomPoints.containsKey(angle))
                    bottomPoints.addItem(Integer.valueOf(angle), computeTopVertex(chart, baseline, dx, computeCircleOffset(angle, inFront, depthOffset, bottomDelta), rightVertex).copy());
            }
            // The far ellipse's half-width is scaled by topRatio; at 0 every sample sits at the
            // centre, giving a point.
            float topX = (float) (centerX + serWidth / 2.0F * topRatio * MathUtils.cos(radians));
            float topDelta = (float) (depth * topRatio * MathUtils.sin(radians));
            if (topX <= right)
            {
                float dx = 2.0F * (right - topX);
                if (!topPoints.containsKey(360 - angle))
                {
                    PointF point = computeTopVertex(chart, baseline, dx, computeCircleOffset(360 - angle, inFront, depthOffset, topDelta), leftVertex).copy();
                    // The far ellipse is projected at the baseline and then shifted by barHeight
                    // in y.
                    point.setY(point.getY() + barHeight);
                    topPoints.addItem(Integer.valueOf(360 - angle), point.copy());
                }
                if (!topPoints.containsKey(angle))
                {
                    PointF point = computeTopVertex(chart, baseline, dx, computeCircleOffset(angle, inFront, depthOffset, topDelta), leftVertex).copy();
                    point.setY(point.getY() + barHeight);
                    topPoints.addItem(Integer.valueOf(angle), point.copy());
                }
            }
            else
            {
                float dx = 2.0F * (topX - right);
                if (!topPoints.containsKey(360 - angle))
                {
                    PointF point = computeTopVertex(chart, baseline, dx, computeCircleOffset(360 - angle, inFront, depthOffset, topDelta), rightVertex).copy();
                    point.setY(point.getY() + barHeight);
                    topPoints.addItem(Integer.valueOf(360 - angle), point.copy());
                }
                if (!topPoints.containsKey(angle))
                {
                    PointF point = computeTopVertex(chart, baseline, dx, computeCircleOffset(angle, inFront, depthOffset, topDelta), rightVertex).copy();
                    point.setY(point.getY() + barHeight);
                    topPoints.addItem(Integer.valueOf(angle), point.copy());
                }
            }
        }
        // The sampled ellipses are turned into mantle strips, caps and outlines.
        addCylinderFaces(seriesPoint, bottomPoints, topPoints, barHeight);
    }

    /**
     * Moves a sampled point off the centre line in depth. In a front slot angles up to 180
     * subtract the delta and the rest add it; a back slot does the reverse. Example: front, offset
     * 30, delta 5: 25 at angle 90 and 35 at angle 270.
     */
    private static float computeCircleOffset(int angle, boolean inFront, float offset, float delta)
    {
        if (inFront)
        {
            if (angle <= 180)
                return offset - delta;
            return offset + delta;
        }
        if (angle <= 180)
            return offset + delta;
        return offset - delta;
    }

    /**
     * Moves an offset toward the slot centre by depth * (1 - ratio): subtracting in front slots,
     * adding in back ones. Example: front, offset 10, depth 4, ratio 0.5: 8.
     */
    private static float computeTaperOffset(float offset, boolean inFront, float depth, float ratio)
    {
        float result;
        if (inFront)
            result = offset - depth * (1.0F - ratio);
        else
            result = offset + depth * (1.0F - ratio);
        return result;
    }

    /**
     * Joins consecutive non-null outlines of one series with connectOutlinePair. The first
     * non-null entry becomes the starting pair; each later non-null entry is joined to the
     * previous one, and a null entry clears the previous side so the next outline starts a new
     * run. Example: [A, null, B, C] joins only B to C. Lists of 0 or 1 entries do nothing.
     */
    private static void connectOutlines(ChartPlotLayout chart, GenericList<BarOutline> outlines)
    {
        if (outlines.size() > 1)
        {
            PointF[] prevVertices = null;
            int i;
            for (i = 0; i < outlines.size(); i++)
            {
                if (outlines.get_Item(i) != null)
                {
                    prevVertices = outlines.get_Item(i).getVertices();
                    // The index moves past the first outline so the second loop starts with the
                    // entry after it.
                    i++;
                    break;
                }
            }
            for (int j = i; j < outlines.size(); j++)
            {
                if (outlines.get_Item(j) != null)
                {
                    BarOutline outline = outlines.get_Item(j);
                    SeriesPoint seriesPoint = outline.getPoint();
                    PointF[] currVertices = outline.getVertices();
                    connectOutlinePair(chart, seriesPoint, prevVertices, currVertices);
                    prevVertices = currVertices;
                }
                else
                {
                    prevVertices = null;
                }
            }
        }
    }

    /**
     * Adds one shaded quadrilateral prev0, curr0, curr1, prev1 and its four edges to the current
     * point. The shade is 1.0 or two thirds depending on the Y rotation and which way the strip
     * faces. Nothing is added when either vertex pair or the point is null, which happens after a
     * gap.
     */
    private static void connectOutlinePair(ChartPlotLayout chart, SeriesPoint seriesPoint, PointF[] prevVertices, PointF[] currVertices)
    {
        if (prevVertices != null && currVertices != null && seriesPoint != null)
        {
            DrawingPath path = new DrawingPath();
            path.addLines(new PointF[]{prevVertices[0], currVertices[0], currVertices[1], prevVertices[1]});
            path.closeFigure();
            float shade = 1.0F;
            int rotationY = chart.getClampedRotationY();
            // Rotations 0, 180 and 360 use the vertical order of the current pair; 90 and 270
            // compare the y of the two front vertices; any other angle tests which side of the
            // back edge curr0 lies on.
            if (rotationY != 0 && rotationY != 360 && rotationY != 180)
            {
                if (rotationY != 90 && rotationY != 270)
                {
                    // The line test needs both x and y of the back vertices to differ; otherwise
                    // the shade stays 1.0.
                    if (prevVertices[1].getX() != currVertices[1].getX() && prevVertices[1].getY() != currVertices[1].getY())
                    {
                        float origin = 0.0F;
                        // y is flipped (origin - y) to get the line through prev1 and curr1.
                        // Example: prev1 (0, 100), curr1 (10, 80): slope (-100 + 80)/(0 - 10) = 2,
                        // intercept -80 - 20 = -100.
                        float slope = (origin - prevVertices[1].getY() - (origin - currVertices[1].getY())) / (prevVertices[1].getX() - currVertices[1].getX());
                        float intercept = origin - currVertices[1].getY() - slope * currVertices[1].getX();
                        float pointY = origin - currVertices[0].getY();
                        float lineY = slope * currVertices[0].getX() + intercept;
                        // Continuing the example with curr0 (10, 60): pointY -60 is above lineY
                        // -80, so for rotations in (0,90) or (270,360) the strip gets shade two
                        // thirds; in (90,270) the test is reversed.
                        if (rotationY > 0 && rotationY < 90 || rotationY > 270 && rotationY < 360)
                        {
                            if (pointY > lineY)
                                shade = 0.6666667F;
                        }
                        else if (rotationY > 90 && rotationY < 270 && pointY < lineY)
                        {
                            shade = 0.6666667F;
                        }
                    }
                }
                else if (!(currVertices[0].getY() > prevVertices[0].getY()))
                {
                    shade = 0.6666667F;
                }
            }
            else if (currVertices[1].getY() > currVertices[0].getY())
            {
                if (rotationY == 0 || rotationY == 360)
                    shade = 0.6666667F;
            }
            else if (rotationY != 0 && rotationY != 360)
            {
                shade = 0.6666667F;
            }
            // The path is shaded and its four sides are added as edges with copied points, so
            // later changes to the vertex arrays do not move them.
            seriesPoint.addShadedPath(path, shade);
            seriesPoint.addEdge(prevVertices[0].copy(), currVertices[0].copy());
            seriesPoint.addEdge(currVertices[0].copy(), currVertices[1].copy());
            seriesPoint.addEdge(currVertices[1].copy(), prevVertices[1].copy());
            seriesPoint.addEdge(prevVertices[1].copy(), prevVertices[0].copy());
        }
    }

    /**
     * Label anchor for a 3D clustered bar in its depth slot. The octant of the Y rotation sets how
     * far across (dx) and how deep (dz) into the bar the anchor lies, and the y is baseline +
     * barHeight shifted by BarSeriesLayoutDefaults.offset up or down by the flag. The depth offset
     * uses the same slot rule as the depth drawing routines, reduced by dz toward the visible
     * face.
     */
    private static PointF computeDepthVertex(float baseline, float barHeight, float x, float serWidth, float depth, int hpIdx, int hplocs, boolean isNegative, ChartPlotLayout chart)
    {
        int theta = chart.getClampedRotationY() / 45;
        float dx = 0.0F;
        float dz = 0.0F;
        switch (theta)
        {
            case 0:
            case 8:
                dx = serWidth / 2.0F;
                break;
            case 1:
                dx = serWidth;
                dz = depth / 2.0F;
                break;
            case 2:
                dx = serWidth;
                dz = depth / 2.0F;
                break;
            case 3:
                dx = serWidth / 2.0F;
                dz = depth;
                break;
            case 4:
                dx = serWidth / 2.0F;
                dz = depth;
                break;
            case 5:
                dx = 0.0F;
                dz = depth / 2.0F;
                break;
            case 6:
                dx = 0.0F;
                dz = depth / 2.0F;
                break;
            case 7:
                dx = serWidth / 2.0F;
                break;
            default:
                break;
        }
        float right = chart.getWallBottom().getRight();
        float bX = x + dx;
        float yPos = BarSeriesLayoutDefaults.offset;
        float yOrigin;
        if (isNegative)
            yOrigin = barHeight - yPos;
        else
            yOrigin = barHeight + yPos;
        PointF vertex = new PointF();
        float gapDepth = depth * (chart.getChart().getChartGroups().getSeriesGroups().get_Item(0).getGroupOptions().getGapDepth() & 0xffff) / 100.0F;
        float slotDepth = chart.getWallBottom().getDepth() / hplocs;
        float half = hplocs / 2.0F;
        if (chart.getDepthAxis().getAxis().isPlotOrderReversed())
            hpIdx = hplocs + 1 - hpIdx;
        if (hpIdx <= half && !chart.getDepthAxis().getAxis().isPlotOrderReversed())
        {
            // Example: 2 slots, hpIdx 1, slot 40, gap 6, depth 10: octant 0 (dz 0) gives (0 + 3 +
            // 10)*2 = 26, octant 3 (dz 10) gives 6.
            float depthOffset = ((half - hpIdx) * slotDepth + gapDepth / 2.0F + depth - dz) * 2.0F;
            if (bX <= right)
                computeTopVertex(chart, baseline + yOrigin, 2.0F * (right - bX), depthOffset, 0).copyTo(vertex);
            else
                computeTopVertex(chart, baseline + yOrigin, 2.0F * (bX - right), depthOffset, 1).copyTo(vertex);
        }
        else
        {
            // Back slots add dz instead, moving the anchor from the back face toward the front.
            float depthOffset = ((hpIdx - half) * slotDepth - gapDepth / 2.0F - depth + dz) * 2.0F;
            if (bX <= right)
                computeTopVertex(chart, baseline + yOrigin, 2.0F * (right - bX), depthOffset, 3).copyTo(vertex);
            else
                computeTopVertex(chart, baseline + yOrigin, 2.0F * (bX - right), depthOffset, 2).copyTo(vertex);
        }
        return vertex;
    }

    /**
     * Returns the taper ratio for a non-stacked tapered bar: the unused share of the largest
     * distance from the value axis's cross value on the same side. It scans every data index of
     * this point's series across all series, ignoring null points. Example: cross 0, largest
     * distance above 100, value 40 gives (100 - 40)/100 = 0.6. A side with no values returns 1.0
     * to avoid dividing by zero.
     */
    static double computeBarRatio(SeriesPoint seriesPoint, ChartPlotLayout chart)
    {
        double maxAbove = 0.0;
        double maxBelow = 0.0;
        double crossValue = chart.getPrimaryValueAxis().getCrossValue();
        GenericList<ChartSeries5> seriesList = chart.getAllSeries();
        for (int i = 0; i < seriesPoint.getChartSeries().getPoints().size(); i++)
        {
            for (int j = 0; j < seriesList.size(); j++)
            {
                SeriesPoint point = (SeriesPoint) ((ChartSeries5) seriesList.get_Item(j)).getPoints().get_Item(i);
                if (point != null)
                {
                    double yValue = point.getYValue();
                    if (yValue > crossValue && maxAbove < yValue - crossValue)
                        maxAbove = yValue - crossValue;
                    if (yValue < crossValue && maxBelow < crossValue - yValue)
                        maxBelow = crossValue - yValue;
                }
            }
        }
        // The point's own value is clamped to the axis range before the ratio; the scan above uses
        // raw values.
        double clampedValue = chart.getPrimaryValueAxis().clampToRange(seriesPoint.getYValue());
        if (seriesPoint.getYValue() >= crossValue)
            return maxAbove == 0.0 ? 1.0 : (maxAbove - (clampedValue - crossValue)) / maxAbove;
        return maxBelow == 0.0 ? 1.0 : (maxBelow - (crossValue - clampedValue)) / maxBelow;
    }

    /**
     * Sums the positive and the negative values of all series at one data index into the two
     * output slots. Zeros count toward neither. Example: values 30, -10, 20 give 50 and -10.
     */
    static void computeSumRange(GenericList<ChartSeries5> seriesList, int pointIndex, double[] positiveSum, double[] negativeSum)
    {
        positiveSum[0] = 0.0;
        negativeSum[0] = 0.0;
        for (int i = 0; i < seriesList.size(); i++)
        {
            double yValue = ((SeriesPoint) seriesList.get_Item(i).getPoints().get_Item(pointIndex)).getYValue();
            if (yValue > 0.0)
                positiveSum[0] += yValue;
            if (yValue < 0.0)
                negativeSum[0] += yValue;
        }
    }

    /**
     * Largest positive sum and most negative sum over every data index up to getMaxPointCount.
     * Example: per-index sums (30, -10) and (50, -40) give 50 and -40. Both start at 0, so an
     * all-positive chart keeps a minimum of 0.
     */
    static void computeMaxRange(GenericList<ChartSeries5> seriesList, int pointIndex, double[] maxSum, double[] minSum, ChartPlotLayout chart)
    {
        maxSum[0] = 0.0;
        minSum[0] = 0.0;
        int pointCount = ChartPlotLayout.getMaxPointCount(seriesList);
        for (int i = 0; i < pointCount; i++)
        {
            double positive = 0.0;
            double negative = 0.0;
            double[] positive_ = new double[]{positive};
            double[] negative_ = new double[]{negative};
            computeSumRange(seriesList, i, positive_, negative_);
            positive = positive_[0];
            negative = negative_[0];
            if (positive > maxSum[0])
                maxSum[0] = positive;
            if (negative < minSum[0])
                minSum[0] = negative;
        }
    }

    /**
     * Draws a 2D-style box whose base face at offsetY is scaled by upperRatio and whose far face
     * at offsetY + yValue is scaled by lowerRatio, in width and depth. Vertices 0..3 are the base
     * corners and 4..7 the far corners, built in two passes for the left and right edges as in
     * drawDepthBoxBar. With lowerRatio 0 all far corners coincide, giving an apex.
     */
    private static void drawBoxBar(SeriesPoint seriesPoint, ChartPlotLayout chart, float x, float serWidth, float serDepth, float offsetY, float yValue, float lowerRatio, float upperRatio)
    {
        PointF[] vertices = (PointF[]) SystemArray.unwrap(SystemArray.newArray(TypeHelper.getArrayType(PointF.class), 8));
        float right = chart.getWallBottom().getRight();
        int backIndex = 3;
        PointF topPoint = PointF.Empty.copy();
        // Each face is inset by half the width it loses: width 40 and ratio 0.5 start the face 10
        // to the right of x.
        float topX = x + serWidth * (1.0F - lowerRatio) / 2.0F;
        float bottomX = x + serWidth * (1.0F - upperRatio) / 2.0F;
        for (int i = 0; i < 2; i++)
        {
            // Corners 0 and 3 are used for points left of the wall's right edge, 1 and 2 for
            // points right of it.
            if (bottomX <= right)
            {
                float dx = 2.0F * (right - bottomX);
                computeTopVertex(chart, offsetY, dx, serDepth * upperRatio, 0).copyTo(vertices[i]);
                computeTopVertex(chart, offsetY, dx, serDepth * upperRatio, 3).copyTo(vertices[i + backIndex]);
            }
            else
            {
                float dx = 2.0F * (bottomX - right);
                computeTopVertex(chart, offsetY, dx, serDepth * upperRatio, 1).copyTo(vertices[i]);
                computeTopVertex(chart, offsetY, dx, serDepth * upperRatio, 2).copyTo(vertices[i + backIndex]);
            }
            if (topX <= right)
            {
                float dx = 2.0F * (right - topX);
                computeTopVertex(chart, offsetY, dx, serDepth * lowerRatio, 0).copyTo(topPoint);
                vertices[i + 4].setX(topPoint.getX());
                // Far corners are projected at offsetY and then moved by yValue, the signed bar
                // height.
                vertices[i + 4].setY(topPoint.getY() + yValue);
                computeTopVertex(chart, offsetY, dx, serDepth * lowerRatio, 3).copyTo(topPoint);
                vertices[i + backIndex + 4].setX(topPoint.getX());
                vertices[i + backIndex + 4].setY(topPoint.getY() + yValue);
            }
            else
            {
                float dx = 2.0F * (topX - right);
                computeTopVertex(chart, offsetY, dx, serDepth * lowerRatio, 1).copyTo(topPoint);
                vertices[i + 4].setX(topPoint.getX());
                vertices[i + 4].setY(topPoint.getY() + yValue);
                computeTopVertex(chart, offsetY, dx, serDepth * lowerRatio, 2).copyTo(topPoint);
                vertices[i + backIndex + 4].setX(topPoint.getX());
                vertices[i + backIndex + 4].setY(topPoint.getY() + yValue);
            }
            // Second pass: the back corner goes to index 2 and both faces step right by their
            // scaled widths.
            backIndex = 1;
            bottomX += serWidth * upperRatio;
            topX += serWidth * lowerRatio;
        }
        addBoxFaces(chart, seriesPoint, vertices, yValue);
    }

    /**
     * Records a box's edges and visible faces on the point. The base edges are always added;
     * far-face and vertical edges, side faces and caps are added only when barHeight is not zero.
     * The Y rotation picks one filled front face and one side shaded at 0.5 from the corner
     * indices 0..3 and 4..7 laid out by the box routines. A zero-height bar gets only its base
     * face, shaded by the sign of the X rotation.
     */
    private static void addBoxFaces(ChartPlotLayout chart, SeriesPoint seriesPoint, PointF[] vertices, float barHeight)
    {
        new DrawingPath().addLines(vertices);
        seriesPoint.addEdge(vertices[0].copy(), vertices[1].copy());
        seriesPoint.addEdge(vertices[1].copy(), vertices[2].copy());
        seriesPoint.addEdge(vertices[2].copy(), vertices[3].copy());
        seriesPoint.addEdge(vertices[0].copy(), vertices[3].copy());
        // A zero-height bar has far corners equal to the base ones, so its far and vertical edges
        // are left out.
        if (barHeight != 0.0F)
        {
            seriesPoint.addEdge(vertices[4].copy(), vertices[5].copy());
            seriesPoint.addEdge(vertices[5].copy(), vertices[6].copy());
            seriesPoint.addEdge(vertices[6].copy(), vertices[7].copy());
            seriesPoint.addEdge(vertices[4].copy(), vertices[7].copy());
            seriesPoint.addEdge(vertices[0].copy(), vertices[4].copy());
            seriesPoint.addEdge(vertices[1].copy(), vertices[5].copy());
            seriesPoint.addEdge(vertices[2].copy(), vertices[6].copy());
            seriesPoint.addEdge(vertices[3].copy(), vertices[7].copy());
        }
        if (barHeight != 0.0F)
        {
            // Rotations from 0 to 45, and exactly 360, fall into the final else: face 0-1 filled
            // and face 1-2 shaded; each later 45-degree band pairs another two faces.
            int rotationY = chart.getClampedRotationY();
            // the two side faces visible at the current rotation
            if (rotationY > 45 && rotationY != 360)
            {
                if (rotationY > 45 && rotationY <= 90)
                {
                    DrawingPath front = new DrawingPath();
                    front.addLines(new PointF[]{vertices[1], vertices[2], vertices[6], vertices[5]});
                    seriesPoint.addFilledPath(front);
                    DrawingPath side = new DrawingPath();
                    side.addLines(new PointF[]{vertices[0], vertices[1], vertices[5], vertices[4]});
                    seriesPoint.addShadedPath(side, 0.5F);
                    seriesPoint.addPathOutline(front);
                    seriesPoint.addPathOutline(side);
                }
                else if (rotationY > 90 && rotationY <= 135)
                {
                    DrawingPath front = new DrawingPath();
                    front.addLines(new PointF[]{vertices[1], vertices[2], vertices[6], vertices[5]});
                    seriesPoint.addFilledPath(front);
                    DrawingPath side = new DrawingPath();
                    side.addLines(new PointF[]{vertices[2], vertices[3], vertices[7], vertices[6]});
                    seriesPoint.addShadedPath(side, 0.5F);
                    seriesPoint.addPathOutline(front);
                    seriesPoint.addPathOutline(side);
                }
                else if (rotationY > 135 && rotationY <= 180)
                {
                    DrawingPath front = new DrawingPath();
                    front.addLines(new PointF[]{vertices[2], vertices[3], vertices[7], vertices[6]});
                    seriesPoint.addFilledPath(front);
                    DrawingPath side = new DrawingPath();
                    side.addLines(new PointF[]{vertices[1], vertices[2], vertices[6], vertices[5]});
                    seriesPoint.addShadedPath(side, 0.5F);
                    seriesPoint.addPathOutline(front);
                    seriesPoint.addPathOutline(side);
                }
                else if (rotationY > 180 && rotationY <= 225)
                {
                    DrawingPath front = new DrawingPath();
                    front.addLines(new PointF[]{vertices[2], vertices[3], vertices[7], vertices[6]});
                    seriesPoint.addFilledPath(front);
                    DrawingPath side = new DrawingPath();
                    side.addLines(new PointF[]{vertices[3], vertices[0], vertices[4], vertices[7]});
                    seriesPoint.addShadedPath(side, 0.5F);
                    seriesPoint.addPathOutline(front);
                    seriesPoint.addPathOutline(side);
                }
                else if (rotationY > 225 && rotationY <= 270)
                {
                    DrawingPath front = new DrawingPath();
                    front.addLines(new PointF[]{vertices[3], vertices[0], vertices[4], vertices[7]});
                    seriesPoint.addFilledPath(front);
                    DrawingPath side = new DrawingPath();
                    side.addLines(new PointF[]{vertices[2], vertices[3], vertices[7], vertices[6]});
                    seriesPoint.addShadedPath(side, 0.5F);
                    seriesPoint.addPathOutline(front);
                    seriesPoint.addPathOutline(side);
                }
                else if (rotationY > 270 && rotationY <= 315)
                {
                    DrawingPath front = new DrawingPath();
                    front.addLines(new PointF[]{vertices[3], vertices[0], vertices[4], vertices[7]});
                    seriesPoint.addFilledPath(front);
                    DrawingPath side = new DrawingPath();
                    side.addLines(new PointF[]{vertices[0], vertices[1], vertices[5], vertices[4]});
                    seriesPoint.addShadedPath(side, 0.5F);
                    seriesPoint.addPathOutline(front);
                    seriesPoint.addPathOutline(side);
                }
                else if (rotationY > 315 && rotationY < 360)
                {
                    DrawingPath front = new DrawingPath();
                    front.addLines(new PointF[]{vertices[0], vertices[1], vertices[5], vertices[4]});
                    seriesPoint.addFilledPath(front);
                    DrawingPath side = new DrawingPath();
                    side.addLines(new PointF[]{vertices[3], vertices[0], vertices[4], vertices[7]});
                    seriesPoint.addShadedPath(side, 0.5F);
                    seriesPoint.addPathOutline(front);
                    seriesPoint.addPathOutline(side);
                }
            }
            else
            {
                DrawingPath front = new DrawingPath();
                front.addLines(new PointF[]{vertices[0], vertices[1], vertices[5], vertices[4]});
                seriesPoint.addFilledPath(front);
                DrawingPath side = new DrawingPath();
                side.addLines(new PointF[]{vertices[1], vertices[2], vertices[6], vertices[5]});
                seriesPoint.addShadedPath(side, 0.5F);
                seriesPoint.addPathOutline(front);
                seriesPoint.addPathOutline(side);
            }
            // Positive X rotation shades the far face at two thirds for bars with zero or negative
            // height, and the base face for positive heights.
            if (chart.getClampedRotationX() > 0)
            {
                if (barHeight <= 0.0F)
                {
                    DrawingPath cap = new DrawingPath();
                    cap.addLines(new PointF[]{vertices[4], vertices[5], vertices[6], vertices[7]});
                    seriesPoint.addShadedPath(cap, 0.6666667F);
                    seriesPoint.addPathOutline(cap);
                }
                else
                {
                    DrawingPath cap = new DrawingPath();
                    cap.addLines(new PointF[]{vertices[0], vertices[1], vertices[2], vertices[3]});
                    seriesPoint.addShadedPath(cap, 0.6666667F);
                    seriesPoint.addPathOutline(cap);
                }
            }
            else if (chart.getClampedRotationX() < 0)
            {
                if (barHeight <= 0.0F)
                {
                    DrawingPath cap = new DrawingPath();
                    cap.addLines(new PointF[]{vertices[0], vertices[1], vertices[2], vertices[3]});
                    seriesPoint.addShadedPath(cap, 0.33333334F);
                    seriesPoint.addPathOutline(cap);
                }
                else
                {
                    DrawingPath cap = new DrawingPath();
                    cap.addLines(new PointF[]{vertices[4], vertices[5], vertices[6], vertices[7]});
                    seriesPoint.addShadedPath(cap, 0.33333334F);
                    seriesPoint.addPathOutline(cap);
                }
            }
        }
        else
        {
            // Flat bar: only the base face is drawn, shaded two thirds for a positive X rotation
            // and one third otherwise.
            DrawingPath cap = new DrawingPath();
            cap.addLines(new PointF[]{vertices[0], vertices[1], vertices[2], vertices[3]});
            if (chart.getClampedRotationX() > 0)
                seriesPoint.addShadedPath(cap, 0.6666667F);
            else
                seriesPoint.addShadedPath(cap, 0.33333334F);
            seriesPoint.addPathOutline(cap);
        }
    }

    /**
     * Draws a 2D-style cylinder whose base ellipse at offsetY has width and depth scaled by
     * upperRatio and whose far ellipse at offsetY + yValue is scaled by lowerRatio. Both ellipses
     * are sampled once per degree into dictionaries keyed 0..360, as in drawDepthCylinderBar, and
     * handed to addCylinderFaces.
     */
    private static void drawCylinderBar(SeriesPoint seriesPoint, ChartPlotLayout chart, float x, float serWidth, float serDepth, float offsetY, float yValue, float lowerRatio, float upperRatio)
    {
        float right = chart.getWallBottom().getRight();
        Dictionary2<Integer, PointF> bottomPoints = new Dictionary2<Integer, PointF>();
        Dictionary2<Integer, PointF> topPoints = new Dictionary2<Integer, PointF>();
        float centerX = x + serWidth / 2.0F;
        for (int angle = 0; angle <= 180; angle++)
        {
            double radians = angle * 3.141592653589793 / 180.0;
            // Depth delta is 0 at angles 0 and 180 and serDepth at 90, before scaling by the face
            // ratio.
            float depthDelta = (float) (serDepth * MathUtils.sin(radians));
            float bottomX = (float) (centerX + serWidth * upperRatio / 2.0F * MathUtils.cos(radians));
            if (bottomX <= right)
            {
                float dx = 2.0F * (right - bottomX);
                // Keys 360 - angle take corners 0 or 1 and keys angle take corners 3 or 2, so each
                // half of the ellipse comes from the matching side of the rhombus.
                if (!bottomPoints.containsKey(360 - angle))
                    bottomPoints.addItem(Integer.valueOf(360 - angle), computeTopVertex(chart, offsetY, dx, depthDelta * upperRatio, 0).copy());
                if (!bottomPoints.containsKey(angle))
                    bottomPoints.addItem(Integer.valueOf(angle), computeTopVertex(chart, offsetY, dx, depthDelta * upperRatio, 3).copy());
            }
            else
            {
                float dx = 2.0F * (bottomX - right);
                if (!bottomPoints.containsKey(360 - angle))
                    bottomPoints.addItem(Integer.valueOf(360 - angle), computeTopVertex(chart, offsetY, dx, depthDelta * upperRatio, 1).copy());
                if (!bottomPoints.containsKey(angle))
                    bottomPoints.addItem(Integer.valueOf(angle), computeTopVertex(chart, offsetY, dx, depthDelta * upperRatio, 2).copy());
            }
            // The far ellipse uses lowerRatio for its half-width; at 0 it collapses to the centre
            // line.
            float topX = (float) (centerX + serWidth * lowerRatio / 2.0F * MathUtils.cos(radians));
            if (topX <= right)
            {
                float dx = 2.0F * (right - topX);
                if (!topPoints.containsKey(360 - angle))
                {
                    PointF point = computeTopVertex(chart, offsetY, dx, depthDelta * lowerRatio, 0).copy();
                    point.setY(point.getY() + yValue);
                    topPoints.addItem(Integer.valueOf(360 - angle), point.copy());
                }
                if (!topPoints.containsKey(angle))
                {
                    PointF point = computeTopVertex(chart, offsetY, dx, depthDelta * lowerRatio, 3).copy();
                    point.setY(point.getY() + yValue);
                    topPoints.addItem(Integer.valueOf(angle), point.copy());
                }
            }
            else
            {
                float dx = 2.0F * (topX - right);
                if (!topPoints.containsKey(360 - angle))
                {
                    PointF point = computeTopVertex(chart, offsetY, dx, depthDelta * lowerRatio, 1).copy();
                    point.setY(point.getY() + yValue);
                    topPoints.addItem(Integer.valueOf(360 - angle), point.copy());
                }
                if (!topPoints.containsKey(angle))
                {
                    PointF point = computeTopVertex(chart, offsetY, dx, depthDelta * lowerRatio, 2).copy();
                    point.setY(point.getY() + yValue);
                    topPoints.addItem(Integer.valueOf(angle), point.copy());
                }
            }
        }
        // 361 keys per dictionary, which addCylinderFaces relies on when it reads every angle
        // 0..360.
        addCylinderFaces(seriesPoint, bottomPoints, topPoints, yValue);
    }

    /**
     * Builds the shaded mantle, caps and outlines of a cylinder from its two sampled ellipses. It
     * first finds each ellipse's left-most and right-most points, which bound the visible side.
     * The mantle is then cut into strips from 180 + Y rotation to 360 + Y rotation degrees, each
     * shaded by its angle, and finally the caps and outlines are chosen by the sign of the X
     * rotation and of barHeight.
     */
    private static void addCylinderFaces(SeriesPoint seriesPoint, Dictionary2<Integer, PointF> bottomPoints, Dictionary2<Integer, PointF> topPoints, float barHeight)
    {
        ChartPlotLayout chart = seriesPoint.getChartSeries().getChart();
        int rotationY = chart.getClampedRotationY();
        PointF bottomRight = new PointF();
        PointF bottomLeft = new PointF();
        int bottomRightAngle = 0;
        int bottomLeftAngle = 0;
        PointF[] bottomRight_ = new PointF[]{bottomRight};
        PointF[] bottomLeft_ = new PointF[]{bottomLeft};
        int[] bottomRightAngle_ = new int[]{bottomRightAngle};
        int[] bottomLeftAngle_ = new int[]{bottomLeftAngle};
        // The left-most and right-most samples and their angles mark the silhouette; strips start
        // and end on these points.
        findHorizontalExtremes(bottomPoints, bottomRight_, bottomLeft_, bottomRightAngle_, bottomLeftAngle_);
        bottomRight_[0].copyTo(bottomRight);
        bottomLeft_[0].copyTo(bottomLeft);
        bottomRightAngle = bottomRightAngle_[0];
        bottomLeftAngle = bottomLeftAngle_[0];
        PointF topRight = new PointF();
        PointF topLeft = new PointF();
        int topRightAngle = 0;
        int topLeftAngle = 0;
        PointF[] topRight_ = new PointF[]{topRight};
        PointF[] topLeft_ = new PointF[]{topLeft};
        int[] topRightAngle_ = new int[]{topRightAngle};
        int[] topLeftAngle_ = new int[]{topLeftAngle};
        findHorizontalExtremes(topPoints, topRight_, topLeft_, topRightAngle_, topLeftAngle_);
        topRight_[0].copyTo(topRight);
        topLeft_[0].copyTo(topLeft);
        topRightAngle = topRightAngle_[0];
        topLeftAngle = topLeftAngle_[0];
        if (barHeight != 0.0F)
        {
            // Strips cover half a turn starting at 180 plus the Y rotation, in 7.5-degree steps
            // that some angles double.
            int startAngle = 180;
            int endAngle = 360;
            float shade = 0.5F;
            float stepSize = 7.5F;
            float step;
            // shade the visible half of the mantle in strips
            for (float angle = startAngle + rotationY; angle <= endAngle + rotationY; angle = angle + (step - stepSize) + stepSize)
            {
                // The angle is reduced to 0..360 and converted with TypeHelper.toInt to pick the
                // sampled point.
                int key = TypeHelper.toInt(angle % 360.0F, 13);
                PointF stripBottomStart = bottomPoints.get_Item(key).copy();
                PointF stripTopStart = topPoints.get_Item(key).copy();
                // The first strip starts on the silhouette points, not on the sampled angle.
                if (angle == startAngle + rotationY)
                {
                    bottomLeft.copyTo(stripBottomStart);
                    topLeft.copyTo(stripTopStart);
                }
                step = stepSize;
                // At offsets from 180 of 90, 180, 270, 360 or 450 degrees, and at 45, 135, 225,
                // 315 or 405 in the Y-rotation bands shown, the strip spans 15 degrees instead of
                // 7.5.
                if (angle - startAngle == 45.0F && rotationY <= 30 || angle - startAngle == 135.0F && rotationY > 30 || angle - startAngle == 90.0F
                        || angle - startAngle == 180.0F || angle - startAngle == 225.0F && rotationY > 120 || angle - startAngle == 270.0F
                        || angle - startAngle == 315.0F && rotationY > 210 || angle - startAngle == 360.0F
                        || angle - startAngle == 405.0F && rotationY > 300 || angle - startAngle == 450.0F)
                {
                    step = 2.0F * stepSize;
                }
                // The first step is shortened so later strips fall on multiples of 7.5: Y rotation
                // 20 starts at 200 with a step of 7.5 - 5 = 2.5, then continues from 202.5.
                if (angle == startAngle + rotationY)
                    step = stepSize - rotationY % stepSize;
                // A step that would pass the end angle is cut to the end, taken modulo 360.
                int endKey = angle + step > endAngle + rotationY ? (endAngle + rotationY) % 360
                        : TypeHelper.toInt(Float.valueOf((angle + step) % 360.0F), 13);
                PointF stripBottomEnd = bottomPoints.get_Item(endKey).copy();
                PointF stripTopEnd = topPoints.get_Item(endKey).copy();
                // The strip reaching the end angle ends on the right-hand silhouette points.
                if (angle + step >= endAngle + rotationY)
                {
                    bottomRight.copyTo(stripBottomEnd);
                    topRight.copyTo(stripTopEnd);
                }
                DrawingPath strip = new DrawingPath();
                PointF[] bottomArc = (PointF[]) SystemArray.unwrap(SystemArray.newArray(TypeHelper.getArrayType(PointF.class), TypeHelper.toInt(Float.valueOf(step), 13) + 1));
                int bottomCount = 0;
                for (int k = TypeHelper.toInt(angle, 13); k <= TypeHelper.toInt(angle, 13) + TypeHelper.toInt(step, 13); k++)
                {
                    bottomPoints.get_Item(k % 360).copyTo(bottomArc[bottomCount]);
                    bottomCount++;
                }
                // The strip is a closed quadrilateral: along the base, up the end edge, back along
                // the far ellipse and down the start edge.
                strip.addLine(stripBottomStart.copy(), stripBottomEnd.copy());
                strip.addLine(stripBottomEnd.copy(), stripTopEnd.copy());
                PointF[] topArc = (PointF[]) SystemArray.unwrap(SystemArray.newArray(TypeHelper.getArrayType(PointF.class), TypeHelper.toInt(Float.valueOf(step), 13) + 1));
                int topCount = 0;
                for (int k = TypeHelper.toInt(angle, 13) + TypeHelper.toInt(step, 13); k >= TypeHelper.toInt(angle, 13); k--)
                {
                    topPoints.get_Item(k % 360).copyTo(topArc[topCount]);
                    topCount++;
                }
                strip.addLine(stripTopEnd.copy(), stripTopStart.copy());
                strip.addLine(stripTopStart.copy(), stripBottomStart.copy());
                // Shade ramps linearly with the angle offset from 180, up then down, in bands of
                // the Y rotation. Example: Y rotation 10 and offset 10 give 0.75 + 0.5 * 10/90 ≈
                // 0.806.
                if (rotationY >= 0 && rotationY <= 30)
                {
                    if (angle - startAngle < 45.0F)
                        shade = 0.75F + 0.5F * ((angle - startAngle) / 90.0F);
                    else
                        shade = 1.125F - 0.5F * ((angle - startAngle) / 180.0F);
                }
                else if (rotationY > 30 && rotationY <= 120)
                {
                    if (angle - startAngle < 135.0F)
                        shade = 0.625F + 0.5F * ((angle - startAngle) / 180.0F);
                    else
                        shade = 1.375F - 0.5F * ((angle - startAngle) / 180.0F);
                }
                else if (rotationY > 120 && rotationY <= 210)
                {
                    if (angle - startAngle < 225.0F)
                        shade = 0.625F + 0.5F * ((angle - startAngle - 90.0F) / 180.0F);
                    else
                        shade = 1.375F - 0.5F * ((angle - startAngle - 90.0F) / 180.0F);
                }
                else if (rotationY > 210 && rotationY <= 300)
                {
                    if (angle - startAngle < 315.0F)
                        shade = 0.625F + 0.5F * ((angle - startAngle - 180.0F) / 180.0F);
                    else
                        shade = 1.375F - 0.5F * ((angle - startAngle - 180.0F) / 180.0F);
                }
                else if (rotationY > 300 && rotationY <= 360)
                {
                    if (angle - startAngle < 405.0F)
                        shade = 0.625F + 0.5F * ((angle - startAngle - 270.0F) / 180.0F);
                    else
                        shade = 1.375F - 0.5F * ((angle - startAngle - 270.0F) / 180.0F);
                }
                // A shade of exactly 1.0 is lowered by 1/90 before it is added.
                if (shade == 1.0F)
                    shade -= 0.011111111F;
                seriesPoint.addShadedPath(strip, shade);
            }
        }
        DrawingPath bottomPath = new DrawingPath();
        DrawingPath topPath = new DrawingPath();
        // Both outline arrays hold one point per sampled angle, 361 for the ellipses built above.
        PointF[] bottomOutline = (PointF[]) SystemArray.unwrap(SystemArray.newArray(TypeHelper.getArrayType(PointF.class), bottomPoints.size()));
        PointF[] topOutline = (PointF[]) SystemArray.unwrap(SystemArray.newArray(TypeHelper.getArrayType(PointF.class), bottomPoints.size()));
        // Reads every key 0..360, so both dictionaries must hold all 361 sampled angles.
        for (int k = 0; k <= 360; k++)
        {
            bottomPoints.get_Item(k).copyTo(bottomOutline[k]);
            topPoints.get_Item(k).copyTo(topOutline[k]);
        }
        bottomPath.addPolygon(bottomOutline);
        topPath.addPolygon(topOutline);
        // Positive X rotation shades one end cap at 0.7 and outlines the visible arc of the other
        // end; a zero-height bar shades only the base.
        if (chart.getClampedRotationX() > 0)
        {
            if (barHeight < 0.0F)
            {
                seriesPoint.addShadedPath(topPath, 0.7F);
                seriesPoint.addPathOutline(topPath);
                addArcOutline(seriesPoint, bottomRightAngle, bottomLeftAngle, bottomPoints);
            }
            else if (barHeight > 0.0F)
            {
                seriesPoint.addShadedPath(bottomPath, 0.7F);
                seriesPoint.addPathOutline(bottomPath);
                addArcOutline(seriesPoint, bottomRightAngle, bottomLeftAngle, topPoints);
            }
            else
            {
                seriesPoint.addShadedPath(bottomPath, 0.7F);
                seriesPoint.addPathOutline(bottomPath);
            }
        }
        else if (chart.getClampedRotationX() < 0)
        {
            if (barHeight < 0.0F)
            {
                seriesPoint.addShadedPath(bottomPath, 0.33333334F);
                seriesPoint.addPathOutline(bottomPath);
                addArcOutline(seriesPoint, bottomRightAngle, bottomLeftAngle, topPoints);
            }
            else if (barHeight > 0.0F)
            {
                seriesPoint.addShadedPath(topPath, 0.33333334F);
                seriesPoint.addPathOutline(topPath);
                addArcOutline(seriesPoint, bottomRightAngle, bottomLeftAngle, bottomPoints);
            }
            else
            {
                seriesPoint.addShadedPath(bottomPath, 0.33333334F);
                seriesPoint.addPathOutline(bottomPath);
            }
        }
        else
        {
            // With an X rotation of 0 the caps are edge-on, so only the straight lines between
            // their silhouette points are outlined.
            DrawingPath edges = new DrawingPath();
            edges.addLineXY(bottomLeft.getX(), bottomLeft.getY(), bottomRight.getX(), bottomRight.getY());
            edges.addLineXY(topLeft.getX(), topLeft.getY(), topRight.getX(), topRight.getY());
            seriesPoint.addPathOutline(edges);
        }
        // Non-zero heights add the two silhouette lines joining base and far ellipse on each side.
        if (barHeight != 0.0F)
        {
            DrawingPath sides = new DrawingPath();
            sides.startFigure();
            sides.addLineXY(bottomLeft.getX(), bottomLeft.getY(), topLeft.getX(), topLeft.getY());
            sides.startFigure();
            sides.addLineXY(bottomRight.getX(), bottomRight.getY(), topRight.getX(), topRight.getY());
            seriesPoint.addPathOutline(sides);
        }
    }

    /**
     * Finds the points with the largest and smallest x in a dictionary, with their angle keys.
     * Comparisons are strict, so among equal x values the first one met in iteration order wins.
     * PointF.Empty marks a slot as not yet filled, so the first entry fills both.
     */
    private static void findHorizontalExtremes(Dictionary2<Integer, PointF> points, PointF[] rightMost, PointF[] leftMost, int[] rightMostAngle, int[] leftMostAngle)
    {
        PointF.Empty.copyTo(rightMost[0]);
        PointF.Empty.copyTo(leftMost[0]);
        rightMostAngle[0] = 0;
        leftMostAngle[0] = 0;
        Iterator iterator = points.entryIterator();
        try
        {
            while (iterator.hasNext())
            {
                DictionaryEntry entry = (DictionaryEntry) iterator.next();
                if (PointF.isEqual(rightMost[0], PointF.Empty) || ((PointF) entry.getValue()).getX() > rightMost[0].getX())
                {
                    ((PointF) entry.getValue()).copyTo(rightMost[0]);
                    rightMostAngle[0] = (Integer) entry.getKey();
                }
                if (PointF.isEqual(leftMost[0], PointF.Empty) || ((PointF) entry.getValue()).getX() < leftMost[0].getX())
                {
                    ((PointF) entry.getValue()).copyTo(leftMost[0]);
                    leftMostAngle[0] = (Integer) entry.getKey();
                }
            }
        }
        finally
        {
            // The iterator is disposed in finally when it implements Disposable, even if reading
            // an entry throws.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                ((Disposable) iterator).dispose();
        }
    }

    /**
     * Outlines the arc of a sampled ellipse from startAngle to endAngle inclusive, wrapping past
     * 360. Example: start 350 and end 10 become 350..370, 21 points read at angle % 360. Callers
     * pass the right-most angle first and the left-most second.
     */
    static void addArcOutline(SeriesPoint seriesPoint, int endAngle, int startAngle, Dictionary2<Integer, PointF> points)
    {
        if (startAngle > endAngle)
            endAngle += 360;
        PointF[] arc = (PointF[]) SystemArray.unwrap(SystemArray.newArray(TypeHelper.getArrayType(PointF.class), MathUtils.absInt(endAngle - startAngle + 1)));
        int count = 0;
        for (int angle = startAngle; angle <= endAngle; angle++)
        {
            points.get_Item(angle % 360).copyTo(arc[count]);
            count++;
        }
        DrawingPath path = new DrawingPath();
        path.addPolygon(arc);
        seriesPoint.addPathOutline(path);
    }

    /**
     * The class has no fields, so nothing is copied.
     */
    public void cloneTo(BarSeriesLayout2 target)
    {
    }

    /**
     * Returns a new instance; cloneTo copies nothing because there is no state.
     */
    public BarSeriesLayout2 cloneInstance()
    {
        BarSeriesLayout2 copy = new BarSeriesLayout2();
        cloneTo(copy);
        return copy;
    }

    /**
     * Both clone and Clone return cloneInstance, so each gives a fresh instance.
     */
    @Override
    public Object clone()
    {
        return cloneInstance();
    }

    /**
     * With no fields to compare, any two instances are equal.
     */
    private boolean isEqualTo(BarSeriesLayout2 other)
    {
        return true;
    }

    /**
     * Null gives false, the same reference gives true, and any other BarSeriesLayout2 compares
     * through isEqualTo.
     */
    @Override
    public boolean equals(Object o)
    {
        if (ObjectHelper.referenceEquals(null, o))
            return false;
        if (ObjectHelper.referenceEquals(this, o))
            return true;
        if (!(o instanceof BarSeriesLayout2))
            return false;
        return isEqualTo((BarSeriesLayout2) o);
    }

    @Override
    public Object Clone()
    {
        return cloneInstance();
    }

    /**
     * Pairs a point with the two wall vertices from computeWallVertices, so connectOutlines can
     * join it to the next category and attach the shaded quadrilateral to this point.
     */
    private static class BarOutline
    {
        private SeriesPoint point;
        /**
         * The two vertices computed for the point; index 0 or 1 also serves as the label anchor.
         */
        private PointF[] vertices;

        public BarOutline(SeriesPoint point, PointF[] vertices)
        {
            this.point = point;
            this.vertices = vertices;
        }

        public final SeriesPoint getPoint()
        {
            return point;
        }

        public final PointF[] getVertices()
        {
            return vertices;
        }
    }

    /**
     * A stacked segment waiting to be drawn: the point, left x, screen y, signed height and lower
     * stack value, kept until insertBarSorted has ordered the category.
     */
    private static class BarPlacement
    {
        private SeriesPoint point;
        private float x;
        private float y;
        /**
         * Holds the segment's signed height, not a horizontal width; insertBarSorted adds it to y
         * to get the sort key and layoutBarShape uses it as the bar height.
         */
        private float width;
        /**
         * The segment's lower stack value, passed to layoutBarShape as stackValue for the taper
         * ratios.
         */
        private double value;

        public BarPlacement(SeriesPoint point, float x, float y, float width, double value)
        {
            this.point = point;
            this.x = x;
            this.y = y;
            this.width = width;
            this.value = value;
        }

        public final SeriesPoint getPoint()
        {
            return point;
        }

        public final float getX()
        {
            return x;
        }

        public final float getY()
        {
            return y;
        }

        public final float getWidth()
        {
            return width;
        }

        public final double getValue()
        {
            return value;
        }
    }
}
