/*
 * Builds the 3D geometry of bar charts: for each category and series it turns a data value into a
 * pixel start and a signed length, then stores box or cylinder faces as shaded and outlined paths
 * on the point's SeriesPoint. Three package-level entry points handle clustered, stacked and
 * percent-stacked layouts, and each hands off to a date-axis twin when the primary category axis
 * reports type 1, spacing bars by date distance instead of by index. The stacked variants gather
 * one category's segments into a list kept sorted by insertByEnd, and draw them only after every
 * series is visited. drawBar chooses box or cylinder drawing from the series' 3D shape code and
 * may taper the faces by ratios. Every layout collects label anchors as it goes and passes them to
 * placeDataLabels last, once all bars exist.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.c.a.s.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.c.a.s.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.Int32Helper;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;
import java.util.Iterator;

/**
 * Methods here share no fields; the plot's wall (getWallBottom) supplies all spacing. Its depth
 * divides into category slots, its height is the origin the slots count down from, its offset
 * scales values to pixels, and its width and center anchor the value axis and the choice of face
 * corners.
 */
class Bar3DRenderer {

    /**
     * Lays out clustered bars: each category gets one slot of depth/categoryCount pixels, and
     * within it each series gets one barSize-wide position in list order. startPixel is the base
     * every bar grows from and startValue the value that maps to it, so a value equal to
     * startValue gives a zero-length bar. Example: depth 400 and 4 categories give 100-pixel
     * slots.
     */
    static void layoutBars(float startPixel, double startValue, int categoryCount, ChartPlotLayout plot) {
        GenericList<ChartSeriesLayout> series = plot.getAllSeries();
        int seriesCount = series.size();
        AxisLayout categoryAxis = plot.getPrimaryCategoryAxis();
        AxisLayout valueAxis = plot.getPrimaryValueAxis();

        // Date-scaled category axes use their own spacing, so the work is left to the date
        // variant, which does not need categoryCount.
        if (plot.getPrimaryCategoryAxis().getAxis().getCategoryAxisType() == 1) {
            layoutBarsOnDateAxis(startPixel, startValue, plot);
            return;
        }

        GenericList<IndexedValueEntry> pointList = new GenericList<>();

        // With categoryCount zero this float division gives infinity, but the category loop below
        // then runs no times.
        float nullGap = plot.getWallBottom().getDepth() / categoryCount;
        // The series count is passed so the wall can divide a slot among side-by-side bars; the
        // stacked layouts pass 1 instead.
        float barSize = plot.getWallBottom().computeBarWidth(true, categoryCount, seriesCount);
        // Depth gap from the wall, used by drawBar for face depth and by the label anchor methods.
        float seriesDistance = plot.getWallBottom().computeGapDepth();
        // The first chart group's gap width is taken as a percentage of one bar, and half of it is
        // kept before the first bar of each slot. Example: barSize 20 and gap width 150 give
        // groupWidth 30, a 15-pixel lead-in.
        float groupWidth = barSize * TypeHelper.convertValue(plot.getChart().getCharts().getChartGroups().getItem(0).getGroupSettings().getGapWidth(), 8) / 100.0F;

        // The order is the same for every category, so it is built once; reversing a copy leaves
        // the plot's own series list untouched.
        GenericList<ChartSeriesLayout> orderedSeries = new GenericList<>();
        for (int k = 0; k < series.size(); ++k) {
            orderedSeries.addItem((ChartSeriesLayout) series.get_Item(k));
        }
        if (categoryAxis.getAxis().isPlotOrderReversed()) {
            orderedSeries.reverse();
        }

        // Categories form the outer loop and series the inner one; centerTemp is a series'
        // position in the ordered list and so picks its bar within the slot.
        for (int i = 0; i < categoryCount; ++i) {
            for (int centerTemp = 0; centerTemp < orderedSeries.size(); ++centerTemp) {
                ChartSeriesLayout seriesLayout = (ChartSeriesLayout) orderedSeries.get_Item(centerTemp);
                int seriesIndex = seriesLayout.getIndex();
                // Slots count down from the wall height. Example: height 500, nullGap 100,
                // groupWidth 30, barSize 20, category 1 and position 2 give 500 - (100 + 15 + 40)
                // = 345. Because the position comes from the loop counter, a series with a missing
                // value still leaves its place empty rather than shifting later bars.
                float pixelRight = plot.getWallBottom().getHeight() - (nullGap * (float) i + groupWidth / 2.0F + (float) centerTemp * barSize);
                GenericList<SeriesPoint> dataPointLayouts = seriesLayout.getPoints();
                int categoryIndex = i;
                // On a reversed category axis slot i shows the data of category categoryCount-1-i;
                // with 4 categories slot 0 draws category 3. The reversed index is also the one
                // stored with the label.
                if (categoryAxis.getAxis().isPlotOrderReversed()) {
                    categoryIndex = categoryCount - 1 - categoryIndex;
                }

                // Points are fetched by category index, so each series' point list is expected to
                // line up with the categories.
                SeriesPoint linePoint = (SeriesPoint) dataPointLayouts.get_Item(categoryIndex);
                // A null or missing point yields neither a bar nor a label entry.
                if (linePoint == null || linePoint.hasMissingValue()) {
                    continue;
                }

                // The clamped value's distance from startValue is scaled by the wall offset over
                // the axis span. Example: axis 0..100, offset 300, value 40 and startValue 0 give
                // 120 pixels.
                float yPixel = (float) (valueAxis.clampToRange(linePoint.getYValue()) - startValue) / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * plot.getWallBottom().getOffset();
                // On a reversed value axis the signed length is flipped, so the bar runs the other
                // way from startPixel.
                if (valueAxis.getAxis().isPlotOrderReversed()) {
                    yPixel = -yPixel;
                }

                // Clustered bars carry no stack position, so the end value is NaN; drawBar reads
                // it only when the series type is stacked or percent-stacked.
                drawBar(linePoint, pixelRight, barSize, seriesDistance, startPixel, yPixel, Double.NaN, plot);
                // The anchor is taken at the bar's far end, and the entry is stored under the
                // series' own index rather than its drawing position.
                PointF labelTemp = computeBarTop(plot, pixelRight, barSize, seriesDistance, startPixel, yPixel).copy();
                pointList.addItem(new IndexedValueEntry(seriesIndex, categoryIndex, labelTemp.copy()));
            }
        }

        // Labels are placed only after every bar of the plot has been built.
        placeDataLabels(pointList, plot);
    }

    /**
     * Date-axis form of layoutBars. The number of slots is the date span of the category axis in
     * its base unit, and each category sits in the slot given by its distance from the axis
     * minimum, so dates with no data leave empty slots. Example: minimum and maximum 5 units apart
     * give dateCount 6.
     */
    private static void layoutBarsOnDateAxis(float startPixel, double startValue, ChartPlotLayout plot) {
        GenericList<ChartSeriesLayout> seriesLayoutList = plot.getAllSeries();
        BarChartLayout4 barlayout = plot.getWallBottom();
        int seriesCount = seriesLayoutList.size();
        AxisLayout categoryAxis = plot.getPrimaryCategoryAxis();
        AxisLayout valueAxis = plot.getPrimaryValueAxis();

        GenericList<IndexedValueEntry> pointList = new GenericList<>();

        int maximum = TypeHelper.convertToInt(categoryAxis.getMaxValue(), 14);
        int minimum = TypeHelper.convertToInt(categoryAxis.getMinValue(), 14);
        int unit = categoryAxis.getAxis().getBaseUnitScale();
        // The +1 makes the slot count include both ends of the span.
        int dateCount = AxisRenderer.getDateDifference(unit, maximum, minimum, false) + 1;

        float nullGap = barlayout.getDepth() / dateCount;
        float barSize = barlayout.computeBarWidth(true, dateCount, seriesCount);
        float seriesDistance = barlayout.computeGapDepth();
        float groupWidth = barSize * TypeHelper.convertValue(plot.getChart().getCharts().getChartGroups().getItem(0).getGroupSettings().getGapWidth(), 8) / 100.0F;
        // Category values are rounded to whole numbers; the loop runs over this list, and its
        // length, not a category count, drives the reversal below.
        GenericList<Integer> dateList = AxisScaleCalculator.toRoundedValues(plot.getCategories(), false);
        int length = dateList.size();

        for (int i = 0; i < length; ++i) {
            // The category date is rounded to the axis base unit, and its distance from the axis
            // minimum times nullGap, plus half the gap width, gives the slot offset. Example:
            // distance 3, nullGap 50 and groupWidth 30 give 165.
            float pixelLeft = nullGap * (float) AxisRenderer.getDateDifference(unit, AxisRenderer.roundDateUnits(unit, Int32Helper.parseInt(Int32Helper.intToString((Integer) dateList.get_Item(i))), false), TypeHelper.convertToInt(categoryAxis.getMinValue(), 14), false) + groupWidth / 2.0F;
            // The start is set one barSize too far because the series loop subtracts barSize
            // before using it; the first series then lands at height - pixelLeft and each next one
            // a bar further.
            float pixelRight = barlayout.getHeight() - pixelLeft + barSize;

            // Unlike layoutBars, series are taken in plot order even when the category axis is
            // reversed.
            GenericList<ChartSeriesLayout> orderedSeries = seriesLayoutList;
            for (int categoryTemp = 0; categoryTemp < orderedSeries.size(); ++categoryTemp) {
                ChartSeriesLayout seriesLayout = (ChartSeriesLayout) orderedSeries.get_Item(categoryTemp);
                int seriesIndex = seriesLayout.getIndex();

                // The decrement runs before the missing-value check, so a skipped series still
                // uses up its position.
                pixelRight -= barSize;
                GenericList<SeriesPoint> dataPointLayouts = seriesLayout.getPoints();

                int categoryIndex = i;
                if (categoryAxis.getAxis().isPlotOrderReversed()) {
                    categoryIndex = length - 1 - categoryIndex;
                }

                SeriesPoint linePoint = (SeriesPoint) dataPointLayouts.get_Item(categoryIndex);
                if (linePoint == null || linePoint.hasMissingValue()) {
                    continue;
                }

                float yPixel = (float) (valueAxis.clampToRange(linePoint.getYValue()) - startValue) / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * plot.getWallBottom().getOffset();
                if (valueAxis.getAxis().isPlotOrderReversed()) {
                    yPixel = -yPixel;
                }

                drawBar(linePoint, pixelRight, barSize, seriesDistance, startPixel, yPixel, Double.NaN, plot);

                PointF labelTemp = computeBarTop(plot, pixelRight, barSize, seriesDistance, startPixel, yPixel).copy();
                pointList.addItem(new IndexedValueEntry(seriesIndex, categoryIndex, labelTemp.copy()));
            }
        }

        placeDataLabels(pointList, plot);
    }

    /**
     * Lays out stacked bars: every series of a category shares one slot, and each segment is drawn
     * from where its part of the stack begins. valueAxisPoint is the pixel where value zero falls.
     * Example, normal axis: min -50, max 150 and offset 400 give width + 400 - 0.75*400 = width +
     * 100; on a reversed axis the same values give width + 300, counted from the other side.
     */
    static void layoutStackedBars(double startValue, int categoryCount, ChartPlotLayout plot) {
        GenericList<ChartSeriesLayout> seriesLayoutList = plot.getAllSeries();
        AxisLayout categoryAxis = plot.getPrimaryCategoryAxis();
        AxisLayout valueAxis = plot.getPrimaryValueAxis();

        float valueAxisPoint;
        if (valueAxis.getAxis().isPlotOrderReversed()) {
            valueAxisPoint = plot.getWallBottom().getWidth() + (float) MathUtils.abs(valueAxis.getMaxValue() / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue())) * plot.getWallBottom().getOffset();
        } else {
            valueAxisPoint = plot.getWallBottom().getWidth() + plot.getWallBottom().getOffset() - (float) valueAxis.getMaxValue() / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * plot.getWallBottom().getOffset();
        }

        // The date variant receives the zero pixel just computed in place of a category count.
        if (plot.getPrimaryCategoryAxis().getAxis().getCategoryAxisType() == 1) {
            layoutStackedBarsOnDateAxis(valueAxisPoint, startValue, plot);
            return;
        }

        GenericList<IndexedValueEntry> pointList = new GenericList<>();

        float nullGap = plot.getWallBottom().getDepth() / categoryCount;
        // One bar per slot, since stacked segments lie end to end rather than side by side.
        float barSize = plot.getWallBottom().computeBarWidth(true, categoryCount, 1);
        float seriesDistance = plot.getWallBottom().computeGapDepth();
        float groupWidth = barSize * TypeHelper.convertValue(plot.getChart().getCharts().getChartGroups().getItem(0).getGroupSettings().getGapWidth(), 8) / 100.0F;

        // Each category builds its own segment list, so sorting and drawing order apply within one
        // stack only.
        for (int categoryIndex = 0; categoryIndex < categoryCount; ++categoryIndex) {
            GenericList<BarSegment> segmentList = new GenericList<>();

            GenericList<ChartSeriesLayout> seriesList = seriesLayoutList;
            for (int seriesIndex = 0; seriesIndex < seriesList.size(); ++seriesIndex) {
                ChartSeriesLayout seriesLayout = (ChartSeriesLayout) seriesList.get_Item(seriesIndex);
                int index = seriesLayout.getIndex();

                // The slot position depends on the category alone, so every series in it shares
                // the same offset.
                float pixelEnd = plot.getWallBottom().getHeight() - (nullGap * (float) categoryIndex + groupWidth / 2.0F);
                GenericList<SeriesPoint> linePoints = seriesLayout.getPoints();

                int cPositionIndex = categoryIndex;
                if (categoryAxis.getAxis().isPlotOrderReversed()) {
                    cPositionIndex = categoryCount - 1 - cPositionIndex;
                }

                SeriesPoint linePoint = (SeriesPoint) linePoints.get_Item(cPositionIndex);
                if (linePoint == null || linePoint.hasMissingValue()) {
                    continue;
                }

                // clipStackedRange fills start and end through one-element arrays and reports
                // whether to keep the segment. The code below treats end as how far the segment
                // reaches from zero and start as the segment's own length, both in axis values.
                double start = linePoint.getYValue();
                double end = 0.0D;
                double[] startRef = {start};
                double[] endRef = {end};
                // The series argument is the loop position in the plot's list, not
                // seriesLayout.getIndex().
                boolean success = ChartLayoutHelper.clipStackedRange(startRef, endRef, seriesList, seriesIndex, cPositionIndex, valueAxis.getMaxValue(), valueAxis.getMinValue());
                start = startRef[0];
                end = endRef[0];
                if (success) {
                    // Values become pixels by the offset-to-span ratio, and the segment begins at
                    // zero plus the pixels to its far end minus its own length. Example: span 100,
                    // offset 400, end 50 and start 20 give 200 and 80, so the segment begins 120
                    // pixels past zero and is 80 long.
                    float startPixel = (float) start / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * plot.getWallBottom().getOffset();
                    float endPixel = (float) end / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * plot.getWallBottom().getOffset();

                    float temp;
                    // On a reversed value axis the begin point is mirrored across zero and the
                    // length negated, so in the example above the segment runs from 120 to 200
                    // pixels on the other side.
                    if (valueAxis.getAxis().isPlotOrderReversed()) {
                        temp = valueAxisPoint - (endPixel - startPixel);
                        startPixel = -startPixel;
                    } else {
                        temp = valueAxisPoint + (endPixel - startPixel);
                        // Only this layout trims a segment that would begin before the wall's
                        // width edge: the overflow comes off the length and the begin point moves
                        // to the edge. Example: width 50, begin 40 and length 30 become begin 50
                        // and length 20.
                        if (temp < plot.getWallBottom().getWidth()) {
                            startPixel -= plot.getWallBottom().getWidth() - temp;
                            temp = plot.getWallBottom().getWidth();
                        }
                    }

                    // The segment is kept with its begin pixel, signed length and end value,
                    // ordered by where it finishes; its value length settles ties.
                    insertByEnd(start, new BarSegment(linePoint, pixelEnd, temp, startPixel, end), segmentList, valueAxis);
                    // The label anchor is taken at the middle of the segment.
                    PointF labelTemp = computeBarAnchor(plot, pixelEnd, barSize, seriesDistance, temp, startPixel).copy();
                    pointList.addItem(new IndexedValueEntry(index, cPositionIndex, labelTemp.copy()));
                }
            }

            // Segments are drawn in the order insertByEnd kept, ascending by far edge in pixels.
            for (int index = 0; index < segmentList.size(); ++index) {
                BarSegment segmentEntry = segmentList.get_Item(index);
                // The segment's begin and length become drawBar's start and extent, and its end
                // value feeds the taper ratios.
                drawBar(segmentEntry.getPoint(), segmentEntry.getOffset(), barSize, seriesDistance, segmentEntry.getStart(), segmentEntry.getExtent(), segmentEntry.getEndValue(), plot);
            }

            segmentList.clear();
        }

        placeDataLabels(pointList, plot);
    }

    /**
     * Date-axis form of layoutStackedBars. Slot count and placement follow the date span as in
     * layoutBarsOnDateAxis, and segments are built as in the stacked layout, except that none is
     * trimmed at the wall's width edge.
     */
    private static void layoutStackedBarsOnDateAxis(float valueAxisPoint, double startValue, ChartPlotLayout plot) {
        GenericList<ChartSeriesLayout> seriesLayoutList = plot.getAllSeries();
        AxisLayout categoryAxis = plot.getPrimaryCategoryAxis();
        AxisLayout valueAxis = plot.getPrimaryValueAxis();

        GenericList<IndexedValueEntry> pointList = new GenericList<>();

        int maximum = TypeHelper.convertToInt(categoryAxis.getMaxValue(), 14);
        int minimum = TypeHelper.convertToInt(categoryAxis.getMinValue(), 14);
        int unit = categoryAxis.getAxis().getBaseUnitScale();
        int dateCount = AxisRenderer.getDateDifference(unit, maximum, minimum, false) + 1;

        float nullGap = plot.getWallBottom().getDepth() / dateCount;
        float barSize = plot.getWallBottom().computeBarWidth(true, dateCount, 1);
        float seriesDistance = plot.getWallBottom().computeGapDepth();
        float groupWidth = barSize * TypeHelper.convertValue(plot.getChart().getCharts().getChartGroups().getItem(0).getGroupSettings().getGapWidth(), 8) / 100.0F;

        GenericList<Integer> dateList = AxisScaleCalculator.toRoundedValues(plot.getCategories(), false);
        int dateListLength = dateList.size();

        for (int categoryIndex = 0; categoryIndex < dateListLength; ++categoryIndex) {
            GenericList<BarSegment> segmentList = new GenericList<>();

            // Unlike the category form, the slot position is computed once per category, outside
            // the series loop.
            float pointOffset = nullGap * (float) AxisRenderer.getDateDifference(unit, AxisRenderer.roundDateUnits(unit, Int32Helper.parseInt(Int32Helper.intToString((Integer) dateList.get_Item(categoryIndex))), false), TypeHelper.convertToInt(categoryAxis.getMinValue(), 14), false) + groupWidth / 2.0F;
            float pixelStart = plot.getWallBottom().getHeight() - pointOffset;

            GenericList<ChartSeriesLayout> seriesList = seriesLayoutList;
            for (int seriesIndex = 0; seriesIndex < seriesList.size(); ++seriesIndex) {
                ChartSeriesLayout seriesLayout = (ChartSeriesLayout) seriesList.get_Item(seriesIndex);
                int index = seriesLayout.getIndex();

                GenericList<SeriesPoint> linePoints = seriesLayout.getPoints();
                int cPositionIndex = categoryIndex;
                if (categoryAxis.getAxis().isPlotOrderReversed()) {
                    cPositionIndex = dateListLength - 1 - cPositionIndex;
                }

                SeriesPoint linePoint = (SeriesPoint) linePoints.get_Item(cPositionIndex);
                if (linePoint == null || linePoint.hasMissingValue()) {
                    continue;
                }

                double start = linePoint.getYValue();
                double end = 0.0D;
                double[] startRef = {start};
                double[] endRef = {end};
                boolean success = ChartLayoutHelper.clipStackedRange(startRef, endRef, seriesList, seriesIndex, cPositionIndex, valueAxis.getMaxValue(), valueAxis.getMinValue());
                start = startRef[0];
                end = endRef[0];
                if (success) {
                    float startPixel = (float) start / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * plot.getWallBottom().getOffset();
                    float endPixel = (float) end / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * plot.getWallBottom().getOffset();

                    float temp;
                    if (valueAxis.getAxis().isPlotOrderReversed()) {
                        temp = valueAxisPoint - (endPixel - startPixel);
                        startPixel = -startPixel;
                    } else {
                        temp = valueAxisPoint + (endPixel - startPixel);
                    }

                    insertByEnd(start, new BarSegment(linePoint, pixelStart, temp, startPixel, end), segmentList, valueAxis);
                    PointF labelTemp = computeBarAnchor(plot, pixelStart, barSize, seriesDistance, temp, startPixel).copy();
                    pointList.addItem(new IndexedValueEntry(index, cPositionIndex, labelTemp.copy()));
                }
            }

            for (int index = 0; index < segmentList.size(); ++index) {
                BarSegment segmentEntry = segmentList.get_Item(index);
                drawBar(segmentEntry.getPoint(), segmentEntry.getOffset(), barSize, seriesDistance, segmentEntry.getStart(), segmentEntry.getExtent(), segmentEntry.getEndValue(), plot);
            }

            segmentList.clear();
        }

        placeDataLabels(pointList, plot);
    }

    /**
     * Lays out 100 percent stacked bars: each segment's value becomes a share of the category's
     * stacked sum before scaling, so stacks are compared by shares rather than by raw values. On a
     * normal axis the zero pixel is width plus |min|/span of the offset. Example: min -20, max 100
     * and offset 240 give width + 40; with min 0 it is the width edge itself.
     */
    static void layoutPercentStackedBars(double startValue, int categoryCount, ChartPlotLayout plot) {
        GenericList<ChartSeriesLayout> seriesLayoutList = plot.getAllSeries();
        AxisLayout categoryAxis = plot.getPrimaryCategoryAxis();
        AxisLayout valueAxis = plot.getPrimaryValueAxis();

        float valueAxisPoint;
        if (valueAxis.getAxis().isPlotOrderReversed()) {
            valueAxisPoint = plot.getWallBottom().getWidth() + (float) MathUtils.abs(valueAxis.getMaxValue() / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue())) * plot.getWallBottom().getOffset();
        } else {
            valueAxisPoint = plot.getWallBottom().getWidth() + (float) MathUtils.abs(valueAxis.getMinValue() / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue())) * plot.getWallBottom().getOffset();
        }

        if (plot.getPrimaryCategoryAxis().getAxis().getCategoryAxisType() == 1) {
            layoutPercentStackedBarsOnDateAxis(valueAxisPoint, startValue, plot);
            return;
        }

        GenericList<IndexedValueEntry> pointList = new GenericList<>();

        float nullGap = plot.getWallBottom().getDepth() / categoryCount;
        float barSize = plot.getWallBottom().computeBarWidth(true, categoryCount, 1);
        float seriesDistance = plot.getWallBottom().computeGapDepth();
        float groupWidth = barSize * TypeHelper.convertValue(plot.getChart().getCharts().getChartGroups().getItem(0).getGroupSettings().getGapWidth(), 8) / 100.0F;

        for (int categoryIndex = 0; categoryIndex < categoryCount; ++categoryIndex) {
            GenericList<BarSegment> segmentList = new GenericList<>();

            GenericList<ChartSeriesLayout> seriesList = seriesLayoutList;
            for (int seriesIndex = 0; seriesIndex < seriesList.size(); ++seriesIndex) {
                ChartSeriesLayout seriesLayout = (ChartSeriesLayout) seriesList.get_Item(seriesIndex);
                int index = seriesLayout.getIndex();

                float pixelEnd = plot.getWallBottom().getHeight() - (nullGap * (float) categoryIndex + groupWidth / 2.0F);
                GenericList<SeriesPoint> linePoints = seriesLayout.getPoints();
                int cPositionIndex = categoryIndex;
                if (categoryAxis.getAxis().isPlotOrderReversed()) {
                    cPositionIndex = categoryCount - 1 - cPositionIndex;
                }

                SeriesPoint linePoint = (SeriesPoint) linePoints.get_Item(cPositionIndex);
                if (linePoint == null || linePoint.hasMissingValue()) {
                    continue;
                }

                // A zero sum would make the percentage conversion below divide by zero, so that
                // position is skipped for this series.
                double sum = ChartLayoutHelper.sumStackedValues(seriesList, cPositionIndex);
                if (sum == 0.0D) {
                    continue;
                }

                double start = linePoint.getYValue();
                // Here end starts equal to the value, not zero as in the stacked layout, before
                // clipPercentStackedRange adjusts both through the arrays.
                double end = start;
                double[] startRef = {start};
                double[] endRef = {end};
                boolean success = ChartLayoutHelper.clipPercentStackedRange(startRef, endRef, seriesList, seriesIndex, cPositionIndex, sum, valueAxis);
                start = startRef[0];
                end = endRef[0];
                if (success) {
                    // Values become percentages of the sum, then pixels. Example: start 25 and sum
                    // 200 give 12.5 percent; on a 0..100 axis with offset 400 that is 50 pixels.
                    float startPixel = (float) start * 100.0F / (float) sum / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * plot.getWallBottom().getOffset();
                    float endPixel = (float) end * 100.0F / (float) sum / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * plot.getWallBottom().getOffset();

                    float temp;
                    if (valueAxis.getAxis().isPlotOrderReversed()) {
                        temp = valueAxisPoint - (endPixel - startPixel);
                        startPixel = -startPixel;
                    } else {
                        temp = valueAxisPoint + (endPixel - startPixel);
                    }

                    insertByEnd(start, new BarSegment(linePoint, pixelEnd, temp, startPixel, end), segmentList, valueAxis);

                    PointF labelTemp = computeBarAnchor(plot, pixelEnd, barSize, seriesDistance, temp, startPixel).copy();
                    pointList.addItem(new IndexedValueEntry(index, cPositionIndex, labelTemp.copy()));
                }
            }

            for (int index = 0; index < segmentList.size(); ++index) {
                BarSegment segmentEntry = segmentList.get_Item(index);
                drawBar(segmentEntry.getPoint(), segmentEntry.getOffset(), barSize, seriesDistance, segmentEntry.getStart(), segmentEntry.getExtent(), segmentEntry.getEndValue(), plot);
            }

            segmentList.clear();
        }

        placeDataLabels(pointList, plot);
    }

    /**
     * Date-axis form of layoutPercentStackedBars, combining the date slot placement of
     * layoutBarsOnDateAxis with the percentage segments of the category form.
     */
    private static void layoutPercentStackedBarsOnDateAxis(float valueAxisPoint, double startValue, ChartPlotLayout plot) {
        GenericList<ChartSeriesLayout> seriesLayoutList = plot.getAllSeries();
        AxisLayout categoryAxis = plot.getPrimaryCategoryAxis();
        AxisLayout valueAxis = plot.getPrimaryValueAxis();

        GenericList<IndexedValueEntry> pointList = new GenericList<>();

        int maximum = TypeHelper.convertToInt(categoryAxis.getMaxValue(), 14);
        int minimum = TypeHelper.convertToInt(categoryAxis.getMinValue(), 14);
        int unit = categoryAxis.getAxis().getBaseUnitScale();
        int dateCount = AxisRenderer.getDateDifference(unit, maximum, minimum, false) + 1;

        float nullGap = plot.getWallBottom().getDepth() / dateCount;
        float barSize = plot.getWallBottom().computeBarWidth(true, dateCount, 1);
        float seriesDistance = plot.getWallBottom().computeGapDepth();
        float groupWidth = barSize * TypeHelper.convertValue(plot.getChart().getCharts().getChartGroups().getItem(0).getGroupSettings().getGapWidth(), 8) / 100.0F;

        GenericList<Integer> dateList = AxisScaleCalculator.toRoundedValues(plot.getCategories(), false);
        int dateListLength = dateList.size();

        for (int categoryIndex = 0; categoryIndex < dateListLength; ++categoryIndex) {
            GenericList<BarSegment> segmentList = new GenericList<>();

            float pointOffset = nullGap * (float) AxisRenderer.getDateDifference(unit, AxisRenderer.roundDateUnits(unit, Int32Helper.parseInt(Int32Helper.intToString((Integer) dateList.get_Item(categoryIndex))), false), TypeHelper.convertToInt(categoryAxis.getMinValue(), 14), false) + groupWidth / 2.0F;
            float pixelStart = plot.getWallBottom().getHeight() - pointOffset;

            GenericList<ChartSeriesLayout> seriesList = seriesLayoutList;
            for (int seriesIndex = 0; seriesIndex < seriesList.size(); ++seriesIndex) {
                ChartSeriesLayout seriesLayout = (ChartSeriesLayout) seriesList.get_Item(seriesIndex);
                int index = seriesLayout.getIndex();

                GenericList<SeriesPoint> linePoints = seriesLayout.getPoints();
                int cPositionIndex = categoryIndex;
                if (categoryAxis.getAxis().isPlotOrderReversed()) {
                    cPositionIndex = dateListLength - 1 - cPositionIndex;
                }

                SeriesPoint linePoint = (SeriesPoint) linePoints.get_Item(cPositionIndex);
                if (linePoint == null || linePoint.hasMissingValue()) {
                    continue;
                }

                // Zero sums are skipped for the same reason as in the category form.
                double sum = ChartLayoutHelper.sumStackedValues(seriesList, cPositionIndex);
                if (sum == 0.0D) {
                    continue;
                }

                double start = linePoint.getYValue();
                double end = start;
                double[] startRef = {start};
                double[] endRef = {end};
                boolean success = ChartLayoutHelper.clipPercentStackedRange(startRef, endRef, seriesList, seriesIndex, cPositionIndex, sum, valueAxis);
                start = startRef[0];
                end = endRef[0];
                if (success) {
                    float startPixel = (float) start * 100.0F / (float) sum / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * plot.getWallBottom().getOffset();
                    float endPixel = (float) end * 100.0F / (float) sum / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * plot.getWallBottom().getOffset();

                    float temp;
                    if (valueAxis.getAxis().isPlotOrderReversed()) {
                        temp = valueAxisPoint - (endPixel - startPixel);
                        startPixel = -startPixel;
                    } else {
                        temp = valueAxisPoint + (endPixel - startPixel);
                    }

                    insertByEnd(start, new BarSegment(linePoint, pixelStart, temp, startPixel, end), segmentList, valueAxis);
                    PointF labelTemp = computeBarAnchor(plot, pixelStart, barSize, seriesDistance, temp, startPixel).copy();
                    pointList.addItem(new IndexedValueEntry(index, cPositionIndex, labelTemp.copy()));
                }
            }

            for (int index = 0; index < segmentList.size(); ++index) {
                BarSegment segmentEntry = segmentList.get_Item(index);
                drawBar(segmentEntry.getPoint(), segmentEntry.getOffset(), barSize, seriesDistance, segmentEntry.getStart(), segmentEntry.getExtent(), segmentEntry.getEndValue(), plot);
            }

            segmentList.clear();
        }

        placeDataLabels(pointList, plot);
    }

    /**
     * Inserts a segment so the list stays in ascending order of far edge (begin plus length),
     * ahead of the first entry that finishes later. On an equal far edge the passed value, which
     * callers give as the segment's value length, decides. On a normal axis a negative value goes
     * before the match and any other after it; on a reversed axis a positive value goes before and
     * any other after. Example: far edges 10 and 30 with a new 20 put it at index 1, and a new 40
     * is appended.
     */
    private static void insertByEnd(double end, BarSegment segmentEntry, GenericList<BarSegment> segmentList, AxisLayout valueAxis) {
        float end1 = segmentEntry.getStart() + segmentEntry.getExtent();
        if (segmentList.size() != 0) {
            for (int index = 0; index < segmentList.size(); ++index) {
                BarSegment segmentTemp = segmentList.get_Item(index);
                float start2 = segmentTemp.getStart();
                float extent2 = segmentTemp.getExtent();
                float end2 = start2 + extent2;
                if (end1 < end2) {
                    segmentList.insertItem(index, segmentEntry);
                    break;
                }

                if (end1 == end2) {
                    if (valueAxis.getAxis().isPlotOrderReversed()) {
                        if (end > 0.0D) {
                            segmentList.insertItem(index, segmentEntry);
                            break;
                        }

                        segmentList.insertItem(index + 1, segmentEntry);
                        break;
                    }

                    if (end < 0.0D) {
                        segmentList.insertItem(index, segmentEntry);
                        break;
                    }

                    segmentList.insertItem(index + 1, segmentEntry);
                    break;
                }

                // Reaching the last entry without an insert means the segment finishes latest, so
                // it is appended, and the break stops the loop from seeing the grown list.
                if (index == segmentList.size() - 1) {
                    segmentList.addItem(segmentEntry);
                    break;
                }
            }
        } else {
            // An empty list simply takes the first segment.
            segmentList.addItem(segmentEntry);
        }
    }

    /**
     * Finds the label anchor for a clustered bar. The bar's far end is compared with the wall
     * center, and the doubled distance from the center goes to computeTopVertex with a corner
     * code. The code is 0 or 3 at or before the center and 1 or 2 past it, the first of each pair
     * when the bar points backward (start beyond end). Only x comes from that vertex; y comes from
     * a unit-length reference vertex, raised by half the bar width plus the depth gap.
     */
    private static PointF computeBarTop(ChartPlotLayout plot, float pixelEnd, float barSize, float seriesDistance, float start, float extent) {
        PointF cumulatedPoint = new PointF();
        float end = start + extent;
        float center = plot.getWallBottom().getCenter();
        if (end <= center) {
            float len1 = center - end;
            int cumulatedPosition;
            if (start > end) {
                cumulatedPosition = 0;
            } else {
                cumulatedPosition = 3;
            }

            PointF p1 = BarSeriesLayout2.computeTopVertex(plot, pixelEnd, len1 * 2.0F, (float) seriesDistance, cumulatedPosition);
            p1.copyTo(cumulatedPoint);
        } else {
            float len2 = end - center;
            int cumulatedPosition;
            if (start > end) {
                cumulatedPosition = 1;
            } else {
                cumulatedPosition = 2;
            }

            PointF p2 = BarSeriesLayout2.computeTopVertex(plot, pixelEnd, len2 * 2.0F, (float) seriesDistance, cumulatedPosition);
            p2.copyTo(cumulatedPoint);
        }

        // The reference vertex uses corner code 0 and length 1 whichever side of the center the
        // bar ends on.
        PointF o1 = BarSeriesLayout2.computeTopVertex(plot, pixelEnd, 1.0F, (float) seriesDistance, 0).copy();
        // The depth gap is seriesDistance projected by the sine of the X rotation in degrees.
        // Example: seriesDistance 20 and rotation 30 give 10; with barSize 20 the anchor sits 15
        // pixels above the reference y.
        float gap = (float) seriesDistance * (float) MathUtils.sin(plot.getClampedRotationX() * 3.141592653589793D / 180.0D);

        float x = cumulatedPoint.getX();
        float y = o1.getY() - (barSize + gap) / 2.0F;
        return new PointF(x, y);
    }

    /**
     * Anchors a stacked segment's label at the middle of its length, half a bar back from the slot
     * offset, with corner code 0 at or before the wall center and 1 past it. Example: begin 100
     * and length 60 put the midpoint at 130.
     */
    private static PointF computeBarAnchor(ChartPlotLayout plot, float pixelEnd, float barSize, float seriesDistance, float start, float extent) {
        float end = start + extent / 2.0F;
        float center = plot.getWallBottom().getCenter();
        if (end <= center) {
            float len1 = center - end;
            return BarSeriesLayout2.computeTopVertex(plot, pixelEnd - barSize / 2.0F, len1 * 2.0F, (float) seriesDistance, 0);
        } else {
            float len2 = end - center;
            return BarSeriesLayout2.computeTopVertex(plot, pixelEnd - barSize / 2.0F, len2 * 2.0F, (float) seriesDistance, 1);
        }
    }

    /**
     * Each entry holds the series index as its row count and the category index as its column
     * count, as the layout methods build them. The label is measured with the wall offset passed
     * as an integer, then laid out in a rectangle placed at the anchor with the measured size.
     */
    private static void placeDataLabels(GenericList<IndexedValueEntry> pointList, ChartPlotLayout plot) {
        GenericList<ChartSeriesLayout> seriesLayoutList = plot.getAllSeries();

        for (int listIndex = 0; listIndex < pointList.size(); ++listIndex) {
            IndexedValueEntry indexedEntry = pointList.get_Item(listIndex);
            int seriesIndex = indexedEntry.getRowCount();
            int categoryIndex = indexedEntry.getColumnCount();
            PointF dataPoint = indexedEntry.getValueList().copy();

            SizeF labelSize = NumberFormatter.measureLabel(seriesLayoutList, seriesIndex, categoryIndex, TypeHelper.convertToInt(Float.valueOf(plot.getWallBottom().getOffset()), 13), plot, plot.getPrimaryCategoryAxis()).copy();
            NumberFormatter.layoutLabel(seriesLayoutList, seriesIndex, categoryIndex, new FloatRectangle(dataPoint.getX(), dataPoint.getY(), labelSize.getWidth(), labelSize.getHeight()).copy(), plot, plot.getPrimaryCategoryAxis());
        }
    }

    /**
     * Dispatches on the series' 3D shape code: 0 draws an untapered box and 3 an untapered
     * cylinder, 1 and 4 taper a cylinder or box, and 2 and 5 taper a cylinder or box using a range
     * or ratio from BarSeriesLayout2. Any other code draws nothing. endRatio scales the face at
     * the bar's base and startRatio the face at its far end, and both are 1 by default.
     */
    private static void drawBar(SeriesPoint linePoint, float pixelEnd, float barSize, float seriesDistance, float start, float extent, double end, ChartPlotLayout plot) {
        ChartSeriesLayout seriesLayout = linePoint.getChartSeries();

        double startRatio = 1.0D;
        double endRatio = 1.0D;
        double max;
        double min;
        switch (seriesLayout.getSeriesModel().getBar3DShape()) {
            case 0:
                drawBoxBar(linePoint, plot, pixelEnd, barSize, seriesDistance, start, extent, (float) startRatio, (float) endRatio);
                break;
            case 1: {
                // round bar narrowing to a point unless stacked
                if (!ChartTypes.isStackedBarType(seriesLayout.getSeriesModel().getType()) && !ChartTypes.isPercentStackedBarType(seriesLayout.getSeriesModel().getType())) {
                    // Unstacked, the far face shrinks to nothing while the base keeps its full
                    // size.
                    startRatio = 0.0D;
                } else {
                    double[] maxTemp = {0.0};
                    double[] minTemp = {0.0};
                    // For stacks the ratios narrow linearly toward the category's stacked extreme.
                    // Example: max 100 and a segment of value 30 ending at 50 give startRatio
                    // (100-50)/100 = 0.5 at its far face and endRatio (100-20)/100 = 0.8 at its
                    // base. A zero max or min leaves the ratio at 1 instead of dividing by zero.
                    BarSeriesLayout2.computeSumRange(seriesLayout.getChart().getAllSeries(), linePoint.getIndex(), maxTemp, minTemp);
                    max = maxTemp[0];
                    min = minTemp[0];
                    if (linePoint.getYValue() > 0.0D) {
                        startRatio = max == 0.0D ? 1.0D : (max - end) / max;
                        endRatio = max == 0.0D ? 1.0D : (max - (end - linePoint.getYValue())) / max;
                    } else {
                        // Negative values taper toward the stacked minimum in the same way.
                        startRatio = min == 0.0D ? 1.0D : (min - end) / min;
                        endRatio = min == 0.0D ? 1.0D : (min - (end - linePoint.getYValue())) / min;
                    }
                }

                drawCylinderBar(linePoint, plot, pixelEnd, barSize, seriesDistance, start, extent, (float) startRatio, (float) endRatio);
                break;
            }
            case 2: {
                max = 0.0D;
                min = 0.0D;
                // For stacked series the taper range comes from computeMaxRange, which also
                // receives the plot; percent-stacked series use computeSumRange as shape 1 does.
                if (ChartTypes.isStackedBarType(seriesLayout.getSeriesModel().getType())) {
                    double[] maxTemp = {max};
                    double[] minTemp = {min};
                    BarSeriesLayout2.computeMaxRange(seriesLayout.getChart().getAllSeries(), linePoint.getIndex(), maxTemp, minTemp, plot);
                    max = maxTemp[0];
                    min = minTemp[0];
                    if (linePoint.getYValue() > 0.0D) {
                        startRatio = max == 0.0D ? 1.0D : (max - end) / max;
                        endRatio = max == 0.0D ? 1.0D : (max - (end - linePoint.getYValue())) / max;
                    } else {
                        startRatio = min == 0.0D ? 1.0D : (min - end) / min;
                        endRatio = min == 0.0D ? 1.0D : (min - (end - linePoint.getYValue())) / min;
                    }
                } else if (ChartTypes.isPercentStackedBarType(seriesLayout.getSeriesModel().getType())) {
                    double[] maxTemp = {max};
                    double[] minTemp = {min};
                    BarSeriesLayout2.computeSumRange(seriesLayout.getChart().getAllSeries(), linePoint.getIndex(), maxTemp, minTemp);
                    max = maxTemp[0];
                    min = minTemp[0];
                    if (linePoint.getYValue() > 0.0D) {
                        startRatio = max == 0.0D ? 1.0D : (max - end) / max;
                        endRatio = max == 0.0D ? 1.0D : (max - (end - linePoint.getYValue())) / max;
                    } else {
                        startRatio = min == 0.0D ? 1.0D : (min - end) / min;
                        endRatio = min == 0.0D ? 1.0D : (min - (end - linePoint.getYValue())) / min;
                    }
                } else {
                    // Unstacked, only the far face is scaled, by the ratio computeBarRatio
                    // returns; the base keeps its full size.
                    startRatio = (float) BarSeriesLayout2.computeBarRatio(linePoint, plot);
                    endRatio = 1.0D;
                }

                drawCylinderBar(linePoint, plot, pixelEnd, barSize, seriesDistance, start, extent, (float) startRatio, (float) endRatio);
                break;
            }
            case 3:
                // No ratio is changed, so this cylinder keeps its full size at both ends.
                drawCylinderBar(linePoint, plot, pixelEnd, barSize, seriesDistance, start, extent, (float) startRatio, (float) endRatio);
                break;
            case 4: {
                // box bar narrowing to a point unless stacked
                if (!ChartTypes.isStackedBarType(seriesLayout.getSeriesModel().getType()) && !ChartTypes.isPercentStackedBarType(seriesLayout.getSeriesModel().getType())) {
                    // Box counterpart of shape 1: unstacked, the far face collapses to nothing.
                    startRatio = 0.0D;
                } else {
                    double[] maxTemp = {0.0};
                    double[] minTemp = {0.0};
                    BarSeriesLayout2.computeSumRange(seriesLayout.getChart().getAllSeries(), linePoint.getIndex(), maxTemp, minTemp);
                    max = maxTemp[0];
                    min = minTemp[0];
                    if (linePoint.getYValue() > 0.0D) {
                        startRatio = max == 0.0D ? 1.0D : (max - end) / max;
                        endRatio = max == 0.0D ? 1.0D : (max - (end - linePoint.getYValue())) / max;
                    } else {
                        startRatio = min == 0.0D ? 1.0D : (min - end) / min;
                        endRatio = min == 0.0D ? 1.0D : (min - (end - linePoint.getYValue())) / min;
                    }
                }

                drawBoxBar(linePoint, plot, pixelEnd, barSize, seriesDistance, start, extent, (float) startRatio, (float) endRatio);
                break;
            }
            case 5: {
                max = 0.0D;
                min = 0.0D;
                // Box counterpart of shape 2, with the same range sources for stacked and
                // percent-stacked series.
                if (ChartTypes.isStackedBarType(seriesLayout.getSeriesModel().getType())) {
                    double[] maxTemp = {max};
                    double[] minTemp = {min};
                    BarSeriesLayout2.computeMaxRange(seriesLayout.getChart().getAllSeries(), linePoint.getIndex(), maxTemp, minTemp, plot);
                    max = maxTemp[0];
                    min = minTemp[0];
                    if (linePoint.getYValue() > 0.0D) {
                        startRatio = max == 0.0D ? 1.0D : (max - end) / max;
                        endRatio = max == 0.0D ? 1.0D : (max - (end - linePoint.getYValue())) / max;
                    } else {
                        startRatio = min == 0.0D ? 1.0D : (min - end) / min;
                        endRatio = min == 0.0D ? 1.0D : (min - (end - linePoint.getYValue())) / min;
                    }
                } else if (ChartTypes.isPercentStackedBarType(seriesLayout.getSeriesModel().getType())) {
                    double[] maxTemp = {max};
                    double[] minTemp = {min};
                    BarSeriesLayout2.computeSumRange(seriesLayout.getChart().getAllSeries(), linePoint.getIndex(), maxTemp, minTemp);
                    max = maxTemp[0];
                    min = minTemp[0];
                    if (linePoint.getYValue() > 0.0D) {
                        startRatio = max == 0.0D ? 1.0D : (max - end) / max;
                        endRatio = max == 0.0D ? 1.0D : (max - (end - linePoint.getYValue())) / max;
                    } else {
                        startRatio = min == 0.0D ? 1.0D : (min - end) / min;
                        endRatio = min == 0.0D ? 1.0D : (min - (end - linePoint.getYValue())) / min;
                    }
                } else {
                    startRatio = (float) BarSeriesLayout2.computeBarRatio(linePoint, plot);
                    endRatio = 1.0D;
                }

                drawBoxBar(linePoint, plot, pixelEnd, barSize, seriesDistance, start, extent, (float) startRatio, (float) endRatio);
                break;
            }
            default:
                break;
        }

    }

    /**
     * Builds a box from eight vertices: 0, 3, 7 and 4 form the face at the base and 1, 2, 6 and 5
     * the face at the far end, with 4 to 7 each lying one face width above 0 to 3. The first pass
     * of the loop builds the base with endRatio, and the second moves to start plus extent with
     * startRatio. Each face gets corner codes 0 and 3 when it is at or before the wall center, and
     * 1 and 2 past it.
     */
    private static void drawBoxBar(SeriesPoint linePoint, ChartPlotLayout plot, float pixelEnd, float barSize, float seriesDistance, float start, float extent, float startRatio, float endRatio) {
        PointF[] vertexes = ((PointF[]) SystemArray.unwrap(SystemArray.newArray(TypeHelper.arrayTypeOf(PointF.class), 8)));
        float center = plot.getWallBottom().getCenter();
        float ytemp = start;
        int altcumulatedPosition = 3;
        PointF.empty.copy();
        float depth = (float) seriesDistance * endRatio;
        float width = (float) barSize * endRatio;
        float end;
        // A narrowed face is centered in the bar. Example: barSize 20 and ratio 0.5 shift the face
        // 5 pixels and make it 10 wide, so it spans 5 to 15 pixels in from pixelEnd.
        float pixelEndTemp = pixelEnd - ((float) barSize * (1.0F - endRatio)) / 2.0F;

        for (int j = 0; j < 2; ++j) {
            if (ytemp <= center) {
                // computeTopVertex receives the doubled distance from the wall center as its
                // length.
                end = 2.0F * (center - ytemp);
                PointF p1 = BarSeriesLayout2.computeTopVertex(plot, pixelEndTemp, end, depth, 0);
                p1.copyTo(vertexes[j]);
                vertexes[j + 4].setX(vertexes[j].getX());
                vertexes[j + 4].setY(vertexes[j].getY() - width);
                PointF p3 = BarSeriesLayout2.computeTopVertex(plot, pixelEndTemp, end, depth, 3);
                p3.copyTo(vertexes[j + altcumulatedPosition]);
                vertexes[j + altcumulatedPosition + 4].setX(vertexes[j + altcumulatedPosition].getX());
                vertexes[j + altcumulatedPosition + 4].setY(vertexes[j + altcumulatedPosition].getY() - width);
            } else {
                end = 2.0F * (ytemp - center);
                PointF p2 = BarSeriesLayout2.computeTopVertex(plot, pixelEndTemp, end, depth, 1);
                p2.copyTo(vertexes[j]);
                vertexes[j + 4].setX(vertexes[j].getX());
                vertexes[j + 4].setY(vertexes[j].getY() - width);
                PointF p4 = BarSeriesLayout2.computeTopVertex(plot, pixelEndTemp, end, depth, 2);
                p4.copyTo(vertexes[j + altcumulatedPosition]);
                vertexes[j + altcumulatedPosition + 4].setX(vertexes[j + altcumulatedPosition].getX());
                vertexes[j + altcumulatedPosition + 4].setY(vertexes[j + altcumulatedPosition].getY() - width);
            }

            // After the base, the far face fills indices 1 and 2 (and 5 and 6) instead of 0 and 3.
            altcumulatedPosition = 1;
            ytemp += extent;
            depth = (float) seriesDistance * startRatio;
            width = (float) barSize * startRatio;
            pixelEndTemp = pixelEnd - ((float) barSize * (1.0F - startRatio)) / 2.0F;
        }

        // A zero-length bar gets no long faces. Otherwise the face through 0, 1, 5 and 4 becomes
        // the point's shape path, and the opposite long face through 4, 5, 6 and 7 is shaded at
        // two thirds.
        if (extent != 0.0F) {
            DrawingPath topPath = new DrawingPath();
            topPath.addPolygon(new PointF[]{vertexes[0], vertexes[1], vertexes[5], vertexes[4]});
            linePoint.setShapePath(topPath);

            DrawingPath bottomPath = new DrawingPath();
            bottomPath.addPolygon(new PointF[]{vertexes[4], vertexes[5], vertexes[6], vertexes[7]});
            linePoint.addShadedPath(bottomPath, 0.6666667F);

            linePoint.addOutlinePath(topPath);
            linePoint.addOutlinePath(bottomPath);
        }

        DrawingPath sidePath;
        // Only one end face is added: the far face shaded 0.5 for a positive length, the base face
        // shaded 0 for a negative one, and the base face shaded 0.5 when the length is zero.
        if (extent > 0.0F) {
            sidePath = new DrawingPath();
            sidePath.addPolygon(new PointF[]{vertexes[1], vertexes[2], vertexes[6], vertexes[5]});
            linePoint.addShadedPath(sidePath, 0.5F);
            linePoint.addOutlinePath(sidePath);
        } else {
            if (extent < 0.0F) {
                sidePath = new DrawingPath();
                sidePath.addPolygon(new PointF[]{vertexes[0], vertexes[3], vertexes[7], vertexes[4]});
                linePoint.addShadedPath(sidePath, 0.0F);
                linePoint.addOutlinePath(sidePath);
            } else {
                sidePath = new DrawingPath();
                sidePath.addPolygon(new PointF[]{vertexes[0], vertexes[3], vertexes[7], vertexes[4]});
                linePoint.addShadedPath(sidePath, 0.5F);
                linePoint.addOutlinePath(sidePath);
            }
        }
    }

    /**
     * Builds a cylinder from two elliptical rings keyed by angle: plainVertexes at the base, sized
     * by endRatio, and topVertexes at the far end, sized by startRatio. Each degree from 0 to 90
     * yields four points by symmetry, under keys a, 180-a, 180+a and 360-a, so both maps end with
     * the 361 keys 0 to 360. Side faces are then added in angle steps, followed by the caps and
     * the silhouette lines.
     */
    private static void drawCylinderBar(SeriesPoint linePoint, ChartPlotLayout plot, float pixelEnd, float barSize, float seriesDistance, float start, float extent, float startRatio, float endRatio) {
        float ytemp = start;
        float center = plot.getWallBottom().getCenter();
        Dictionary2<Integer, PointF> plainVertexes = new Dictionary2<>();
        Dictionary2<Integer, PointF> topVertexes = new Dictionary2<>();
        // Ring points are placed around the middle of the bar's width.
        float pixelEndTemp = pixelEnd - (float) barSize / 2.0F;

        for (int chartSeriesAngle = 0; chartSeriesAngle <= 90; ++chartSeriesAngle) {
            double angleToRadian = chartSeriesAngle * 3.141592653589793D / 180.0D;
            // Cosine scales the depth and sine the sideways spread. Example: at 0 degrees a point
            // has full depth at the bar's middle; at 90 it has no depth and sits half a width to
            // either side.
            float startDepth = (float) (seriesDistance * endRatio * MathUtils.cos(angleToRadian));
            float startPixelStart = (float) (pixelEndTemp - barSize * endRatio / 2.0F * MathUtils.sin(angleToRadian));
            float startPixelEnd = (float) (pixelEndTemp + barSize * endRatio / 2.0F * MathUtils.sin(angleToRadian));
            float len;
            // As in drawBoxBar, corner codes 0 and 3 serve a ring at or before the wall center,
            // and 1 and 2 a ring past it.
            if (ytemp <= center) {
                len = center - ytemp;
                // The containsKey checks keep the first point for each key, since keys repeat at a
                // = 0 (180 twice) and at a = 90 (90 and 270 twice).
                if (!plainVertexes.containsKey(180 - chartSeriesAngle)) {
                    plainVertexes.addItem(180 - chartSeriesAngle, BarSeriesLayout2.computeTopVertex(plot, startPixelStart, len * 2.0F, startDepth, 0).copy());
                }

                if (!plainVertexes.containsKey(180 + chartSeriesAngle)) {
                    plainVertexes.addItem(180 + chartSeriesAngle, BarSeriesLayout2.computeTopVertex(plot, startPixelEnd, len * 2.0F, startDepth, 0).copy());
                }

                if (!plainVertexes.containsKey(chartSeriesAngle)) {
                    plainVertexes.addItem(chartSeriesAngle, BarSeriesLayout2.computeTopVertex(plot, startPixelStart, len * 2.0F, startDepth, 3).copy());
                }

                if (!plainVertexes.containsKey(360 - chartSeriesAngle)) {
                    plainVertexes.addItem(360 - chartSeriesAngle, BarSeriesLayout2.computeTopVertex(plot, startPixelEnd, len * 2.0F, startDepth, 3).copy());
                }
            } else {
                len = ytemp - center;
                if (!plainVertexes.containsKey(180 - chartSeriesAngle)) {
                    plainVertexes.addItem(180 - chartSeriesAngle, BarSeriesLayout2.computeTopVertex(plot, startPixelStart, len * 2.0F, startDepth, 1).copy());
                }

                if (!plainVertexes.containsKey(180 + chartSeriesAngle)) {
                    plainVertexes.addItem(180 + chartSeriesAngle, BarSeriesLayout2.computeTopVertex(plot, startPixelEnd, len * 2.0F, startDepth, 1).copy());
                }

                if (!plainVertexes.containsKey(chartSeriesAngle)) {
                    plainVertexes.addItem(chartSeriesAngle, BarSeriesLayout2.computeTopVertex(plot, startPixelStart, len * 2.0F, startDepth, 2).copy());
                }

                if (!plainVertexes.containsKey(360 - chartSeriesAngle)) {
                    plainVertexes.addItem(360 - chartSeriesAngle, BarSeriesLayout2.computeTopVertex(plot, startPixelEnd, len * 2.0F, startDepth, 2).copy());
                }
            }

            // The far ring sits extent further along and is sized by startRatio.
            float endY = ytemp + extent;
            float endDepth = (float) (seriesDistance * startRatio * MathUtils.cos(angleToRadian));
            float endPixelStart = (float) (pixelEndTemp - barSize * startRatio / 2.0F * MathUtils.sin(angleToRadian));
            float endPixelEnd = (float) (pixelEndTemp + barSize * startRatio / 2.0F * MathUtils.sin(angleToRadian));
            if (endY <= center) {
                len = center - endY;
                if (!topVertexes.containsKey(180 - chartSeriesAngle)) {
                    topVertexes.addItem(180 - chartSeriesAngle, BarSeriesLayout2.computeTopVertex(plot, endPixelStart, len * 2.0F, endDepth, 0).copy());
                }

                if (!topVertexes.containsKey(180 + chartSeriesAngle)) {
                    topVertexes.addItem(180 + chartSeriesAngle, BarSeriesLayout2.computeTopVertex(plot, endPixelEnd, len * 2.0F, endDepth, 0).copy());
                }

                if (!topVertexes.containsKey(chartSeriesAngle)) {
                    topVertexes.addItem(chartSeriesAngle, BarSeriesLayout2.computeTopVertex(plot, endPixelStart, len * 2.0F, endDepth, 3).copy());
                }

                if (!topVertexes.containsKey(360 - chartSeriesAngle)) {
                    topVertexes.addItem(360 - chartSeriesAngle, BarSeriesLayout2.computeTopVertex(plot, endPixelEnd, len * 2.0F, endDepth, 3).copy());
                }
            } else {
                len = endY - center;
                if (!topVertexes.containsKey(180 - chartSeriesAngle)) {
                    topVertexes.addItem(180 - chartSeriesAngle, BarSeriesLayout2.computeTopVertex(plot, endPixelStart, len * 2.0F, endDepth, 1).copy());
                }

                if (!topVertexes.containsKey(180 + chartSeriesAngle)) {
                    topVertexes.addItem(180 + chartSeriesAngle, BarSeriesLayout2.computeTopVertex(plot, endPixelEnd, len * 2.0F, endDepth, 1).copy());
                }

                if (!topVertexes.containsKey(chartSeriesAngle)) {
                    topVertexes.addItem(chartSeriesAngle, BarSeriesLayout2.computeTopVertex(plot, endPixelStart, len * 2.0F, endDepth, 2).copy());
                }

                if (!topVertexes.containsKey(360 - chartSeriesAngle)) {
                    topVertexes.addItem(360 - chartSeriesAngle, BarSeriesLayout2.computeTopVertex(plot, endPixelEnd, len * 2.0F, endDepth, 2).copy());
                }
            }
        }

        PointF plainRight = new PointF();
        PointF plainLeft = new PointF();
        int polygonIndexStart = 0;
        int polygonIndexEnd = 0;
        final PointF[] plainRightRef = {plainRight};
        final PointF[] plainLeftRef = {plainLeft};
        final int[] polygonIndexStartRef = {polygonIndexStart};
        final int[] polygonIndexEndRef = {polygonIndexEnd};
        // The base ring's highest-y point becomes plainRight and its lowest-y point plainLeft,
        // together with their angle keys; the far ring gives topRight and topLeft in the same way.
        findExtremePoints(plainVertexes, plainRightRef, plainLeftRef, polygonIndexStartRef, polygonIndexEndRef);
        plainRightRef[0].copyTo(plainRight);
        plainLeftRef[0].copyTo(plainLeft);
        int point2Id = polygonIndexStartRef[0];
        int point3Id = polygonIndexEndRef[0];

        PointF topRight = new PointF();
        PointF topLeft = new PointF();
        int polygonIndexStart_top = 0;
        int polygonIndexEnd_top = 0;
        final PointF[] topRightRef = {topRight};
        final PointF[] topLeftRef = {topLeft};
        final int[] polygonIndexStartRef_top = {polygonIndexStart_top};
        final int[] polygonIndexEndRef_top = {polygonIndexEnd_top};
        findExtremePoints(topVertexes, topRightRef, topLeftRef, polygonIndexStartRef_top, polygonIndexEndRef_top);
        topRightRef[0].copyTo(topRight);
        topLeftRef[0].copyTo(topLeft);
        int point1Id = polygonIndexStartRef_top[0];
        int point4Id = polygonIndexEndRef_top[0];

        // Side faces are skipped for a zero-length bar.
        if (extent != 0.0F) {
            // The visible half runs from 90 to 270 degrees, turned back by the clamped X rotation,
            // in steps of 11.75 degrees.
            int startAngle = 90;
            int endAngle = 270;
            float shadeStep = 0.5F;
            int rotateX = plot.getClampedRotationX();
            float baseStep = 11.75F;
            float step;

            // side faces are built segment by segment around the visible half of the cylinder
            for (float angle = startAngle - rotateX; angle <= endAngle - rotateX; angle = angle + (step - baseStep) + baseStep) {
                // Angles become integer keys modulo 360 for the ring lookups.
                int plainPtsA1Id = TypeHelper.convertToInt(angle % 360.0F, 13);
                PointF plainPtsA1 = plainVertexes.get_Item(plainPtsA1Id).copy();
                PointF plainPtsA2 = topVertexes.get_Item(plainPtsA1Id).copy();
                // The first segment starts from the extreme left points of both rings rather than
                // from the points at its angle.
                if (angle == startAngle - rotateX) {
                    plainLeft.copyTo(plainPtsA1);
                    topLeft.copyTo(plainPtsA2);
                }

                step = baseStep;
                // The step doubles at offsets of 30 (rotation up to 30), 75, or 120 (rotation over
                // 30) from 90 degrees.
                if (angle - startAngle == 30.0F && rotateX <= 30 || angle - startAngle == 75.0F || angle - startAngle == 120.0F && rotateX > 30) {
                    step = 2.0F * baseStep;
                }

                // The first step is cut to the rotation's remainder by 11.75. Example: rotation 20
                // starts at 70 with a step of 8.25, reaching 78.25.
                if (angle == startAngle - rotateX && rotateX % baseStep != 0.0F) {
                    step = rotateX % baseStep;
                }

                // A step that would pass the end angle is capped to the end key.
                int plainPtsB1Id = angle + step > endAngle - rotateX ? (endAngle - rotateX) % 360
                        : TypeHelper.convertToInt(Float.valueOf((angle + step) % 360.0F), 13);

                PointF plainPtsB1 = plainVertexes.get_Item(plainPtsB1Id).copy();
                PointF plainPtsB2 = topVertexes.get_Item(plainPtsB1Id).copy();
                // The final segment ends at the extreme right points of both rings.
                if (angle + step >= endAngle - rotateX) {
                    plainRight.copyTo(plainPtsB1);
                    topRight.copyTo(plainPtsB2);
                }

                // Each side segment is a quadrilateral: along the base ring from A to B, across to
                // the far ring at B, back to A on the far ring, then closing to the base.
                DrawingPath path1 = new DrawingPath();
                PointF[] pts1 = ((PointF[]) SystemArray.unwrap(SystemArray.newArray(TypeHelper.arrayTypeOf(PointF.class), TypeHelper.convertToInt(Float.valueOf(step), 13) + 1)));
                int ptsA1Index = 0;

                for (int polygonAngle = TypeHelper.convertToInt(angle, 13); polygonAngle <= TypeHelper.convertToInt(angle, 13) + TypeHelper.convertToInt(step, 13); ++polygonAngle) {
                    plainVertexes.get_Item(polygonAngle % 360).copyTo(pts1[ptsA1Index]);
                    ++ptsA1Index;
                }

                path1.addLine(plainPtsA1.copy(), plainPtsB1.copy());
                path1.addLine(plainPtsB1.copy(), plainPtsB2.copy());
                PointF[] pts2 = ((PointF[]) SystemArray.unwrap(SystemArray.newArray(TypeHelper.arrayTypeOf(PointF.class), TypeHelper.convertToInt(Float.valueOf(step), 13) + 1)));
                int ptsA2Index = 0;

                for (int topPolygonIndexAngle = TypeHelper.convertToInt(angle, 13) + TypeHelper.convertToInt(step, 13); topPolygonIndexAngle >= TypeHelper.convertToInt(angle, 13); --topPolygonIndexAngle) {
                    topVertexes.get_Item(topPolygonIndexAngle % 360).copyTo(pts2[ptsA2Index]);
                    ++ptsA2Index;
                }

                path1.addLine(plainPtsB2.copy(), plainPtsA2.copy());
                path1.addLine(plainPtsA2.copy(), plainPtsA1.copy());

                // The shade rises and then falls with the offset from 90 degrees, turning at 30
                // for rotations from 0 to 30 and at 120 otherwise. Example: rotation 20 with the
                // first segment at 70 gives 0.9166667 + 0.5 * (-20/180), about 0.861.
                float shade;
                if (rotateX >= 0 && rotateX <= 30) {
                    if (angle - startAngle <= 30.0F) {
                        shade = 0.9166667F + shadeStep * ((angle - startAngle) / 180.0F);
                    } else {
                        shade = 1.0833334F - shadeStep * ((angle - startAngle) / 180.0F);
                    }
                } else if (angle - startAngle <= 120.0F) {
                    shade = 0.6666666F + shadeStep * ((angle - startAngle) / 180.0F);
                } else {
                    shade = 1.3333334F - shadeStep * ((angle - startAngle) / 180.0F);
                }

                // A shade of exactly 1.0 is lowered slightly, so no side segment is passed 1.0
                // itself.
                if (shade == 1.0F) {
                    shade -= 0.011111111F;
                }

                linePoint.addShadedPath(path1, shade);
            }
        }

        // Both ring arrays take one slot per key from 0 to 360, and every key exists after the
        // sampling loop, so the loop below traces each ellipse in angle order.
        final PointF[] plainVertex_path_pa = ((PointF[]) SystemArray.unwrap(SystemArray.newArray(TypeHelper.arrayTypeOf(PointF.class), plainVertexes.size())));
        final PointF[] plainVertex_path_p2 = ((PointF[]) SystemArray.unwrap(SystemArray.newArray(TypeHelper.arrayTypeOf(PointF.class), topVertexes.size())));

        for (int angle = 0; angle <= 360; ++angle) {
            plainVertexes.get_Item(angle).copyTo(plainVertex_path_pa[angle]);
            topVertexes.get_Item(angle).copyTo(plainVertex_path_p2[angle]);
        }

        DrawingPath plainVertex_path = new DrawingPath();
        plainVertex_path.addLines(plainVertex_path_pa);
        DrawingPath topVertex_path = new DrawingPath();
        topVertex_path.addLines(plainVertex_path_p2);
        // With a nonzero Y rotation the caps show as ellipses. A positive length shades and
        // outlines the far ring and adds an arc on the base ring between the base ring's extreme
        // keys. A negative length shades the base ring and takes the arc from the far ring. A zero
        // length shows only the base ring.
        if (plot.getClampedRotationY() != 0) {
            if (extent > 0.0F) {
                linePoint.addShadedPath(topVertex_path, 0.7F);
                linePoint.addOutlinePath(topVertex_path);
                BarSeriesLayout2.buildArcSegment(linePoint, point2Id, point3Id, plainVertexes);
            } else if (extent < 0.0F) {
                linePoint.addShadedPath(plainVertex_path, 0.0F);
                linePoint.addOutlinePath(plainVertex_path);
                BarSeriesLayout2.buildArcSegment(linePoint, point2Id, point3Id, topVertexes);
            } else {
                linePoint.addShadedPath(plainVertex_path, 0.7F);
                linePoint.addOutlinePath(plainVertex_path);
            }
        } else {
            // With no Y rotation the caps are edge-on, so each one is a single line between its
            // extreme points.
            linePoint.addOutlineLine(new PointF(plainLeft.getX(), plainLeft.getY()), new PointF(plainRight.getX(), plainRight.getY()));
            linePoint.addOutlineLine(new PointF(topLeft.getX(), topLeft.getY()), new PointF(topRight.getX(), topRight.getY()));
        }

        // A bar with nonzero length gets two silhouette lines joining the rings' left and right
        // extremes.
        if (extent != 0.0F) {
            linePoint.addOutlineLine(new PointF(plainLeft.getX(), plainLeft.getY()), new PointF(topLeft.getX(), topLeft.getY()));
            linePoint.addOutlineLine(new PointF(plainRight.getX(), plainRight.getY()), new PointF(topRight.getX(), topRight.getY()));
        }

    }

    /**
     * Scans every entry and returns, through the one-element arrays, the point with the greatest y
     * and its key in point2, and the point with the smallest y and its key in point3. Both start
     * from PointF.empty, which the first entry replaces; later entries win only with a strictly
     * greater or smaller y, so on ties the first key seen is kept. An empty map leaves
     * PointF.empty and key 0.
     */
    private static void findExtremePoints(Dictionary2<Integer, PointF> vertexMap, PointF[] point2Ref, PointF[] point3Ref, int[] point2IdRef, int[] point3IdRef) {
        // Инициализация
        PointF.empty.copyTo(point2Ref[0]);
        PointF.empty.copyTo(point3Ref[0]);
        point2IdRef[0] = 0;
        point3IdRef[0] = 0;

        Iterator iterator = vertexMap.entryIterator();

        try {
            while (iterator.hasNext()) {
                DictionaryEntry temp = (DictionaryEntry) iterator.next();
                if (PointF.areEqual(point2Ref[0], PointF.empty) || ((PointF) temp.getValue()).getY() > point2Ref[0].getY()) {
                    ((PointF) temp.getValue()).copyTo(point2Ref[0]);
                    point2IdRef[0] = (Integer) temp.getKey();
                }

                if (PointF.areEqual(point3Ref[0], PointF.empty) || ((PointF) temp.getValue()).getY() < point3Ref[0].getY()) {
                    ((PointF) temp.getValue()).copyTo(point3Ref[0]);
                    point3IdRef[0] = (Integer) temp.getKey();
                }
            }
        } finally {
            // The iterator is disposed in the finally block whenever it implements Disposable,
            // even if the scan throws.
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * One stacked segment waiting to be drawn. Callers pass the slot offset, the segment's begin
     * pixel as start, its signed pixel length as extent and the clipped end value, which drawBar
     * uses for tapering.
     */
    private static class BarSegment {
        private SeriesPoint point;
        /**
         * Pixel position of the category slot, passed to drawBar as pixelEnd.
         */
        private float offset;
        /**
         * Pixel where the segment begins along the value direction.
         */
        private float start;
        /**
         * Signed length in pixels, negated on a reversed value axis.
         */
        private float extent;
        /**
         * End value after clipping, read by drawBar's taper ratios.
         */
        private double endValue;

        public BarSegment(SeriesPoint point, float offset, float start, float extent, double endValue) {
            this.point = point;
            this.offset = offset;
            this.start = start;
            this.extent = extent;
            this.endValue = endValue;
        }

        public final SeriesPoint getPoint() {
            return point;
        }

        public final float getOffset() {
            return offset;
        }

        public final float getStart() {
            return start;
        }

        public final float getExtent() {
            return extent;
        }

        public final double getEndValue() {
            return endValue;
        }
    }
}
