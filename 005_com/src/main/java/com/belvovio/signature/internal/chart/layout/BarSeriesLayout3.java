/*
 * Lays out and draws bar and line series of a chart into an integer plot rectangle. Each layout
 * method maps point values onto the value axis and computes a bar rectangle or line point per
 * category. It hands each shape to the series or point for drawing and returns entries, which
 * positionLabels and positionValueLabels must receive afterwards to place data labels. Bar layouts
 * split each category slot among the series of one axis group, clip bars to the plot and join them
 * with series lines. Line layouts build one point list per series, draw only the current series
 * through applySmoothing, then draw high-low lines and up-down bars across all lists. Category
 * axis type 1 is routed to variants that place points by date difference and keep each line sorted
 * by x.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.c.a.s.i.curves.StyledElement;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.chart.layout.impl.runtime.ArrayEnumeratorBase;
import com.belvovio.signature.internal.chart.layout.impl.runtime.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.Int32Helper;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.ObjectHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.SystemArray;

import java.util.Iterator;

/**
 * Declares no instance fields; all layout and drawing work is done by static methods that take the
 * chart, series and bounds as arguments, so the instance members only copy and compare, and any
 * two instances are equal.
 */
class BarSeriesLayout3 extends ArrayEnumeratorBase {
    /**
     * Remembers the clipped rectangle of one drawn bar and whether its series line attaches at the
     * top (upward) or bottom edge, so connectSeriesLines can join consecutive bars of one series.
     */
    private static class SeriesLine {
        private FloatRectangle bounds = new FloatRectangle();
        private boolean upward;

        public SeriesLine(FloatRectangle bounds, boolean upward) {
            // The caller's rectangle is copied into this object's own rectangle, so later changes
            // to the caller's rectangle do not move the stored line end.
            bounds.copyTo(this.bounds);
            this.upward = upward;
        }

        public FloatRectangle getBounds() {
            return bounds;
        }

        public boolean isUpward() {
            return upward;
        }
    }

    public BarSeriesLayout3() {
    }

    /**
     * Lays out and draws each point of series as a side-by-side bar and returns one
     * IndexedMarkerEntry per bar that survives clipping and the width check, for positionLabels.
     * Axes and the series count come from the primary or secondary group according to the series'
     * secondary-axis flag; count only feeds the tick count of a non-date category axis. An empty
     * list is returned when the series is not found in its group.
     */
    static GenericList<IndexedMarkerEntry> layoutColumns(ChartSeries series, IntRectangle bounds, float basePointY,
            double axisYPos, int count, ChartContext info) {
        GenericList<ChartSeries> allSeries = info.getAllSeries();
        double maxScaledValue = 0;
        int seriesCount = 0;
        AxisLayout categoryAxis = null;
        AxisLayout valueAxis = null;
        // Only series with model type 0 on the same axis group share a category slot, so
        // seriesCount sets how many bars are packed side by side in each slot.
        if (!series.getSeriesModel().getPlotOnSecondAxis()) {
            seriesCount = countColumnSeries(allSeries, false);
            categoryAxis = info.getPrimaryCategoryAxis();
            valueAxis = info.getPrimaryValueAxis();
        } else {
            seriesCount = countColumnSeries(allSeries, true);
            categoryAxis = info.getSecondaryCategoryAxis();
            valueAxis = info.getSecondaryValueAxis();
        }
        // The two scaled axis ends bound the value range; their difference turns a value distance
        // into a fraction of the plot height.
        maxScaledValue = valueAxis.getMaxValueScaled();
        double minScaledValue = valueAxis.getMinValueScaled();
        // On a logarithmic value axis the baseline is converted with toLogScale so it is measured
        // on the same scale as maxScaledValue and minScaledValue.
        if (valueAxis.getAxis().isLogarithmic()) {
            axisYPos = valueAxis.toLogScale(axisYPos);
        }
        // Defaults that apply only when no type-0 series exists on this axis group: gap 0 and
        // overlap 1.5.
        float gap = 0;
        float overlap = 1.5f;
        // Spacing is read from the first type-0 series of the group, not from series itself, so
        // every bar in a slot gets the same spacing; gap receives the model's overlap and overlap
        // receives its gap width, each divided by 100.
        ChartSeries firstSeries = findFirstColumnSeries(allSeries, series.getSeriesModel().getPlotOnSecondAxis());
        if (firstSeries != null) {
            gap = firstSeries.getSeriesModel().getOverlap() / 100f;
            overlap = firstSeries.getSeriesModel().getGapWidth() / 100f;
        }
        GenericList<IndexedMarkerEntry> formatEntries = new GenericList<IndexedMarkerEntry>();
        // Category axis type 1 uses the axis' own tick index.
        int tickCount = (categoryAxis.getAxis() != null
                && categoryAxis.getAxis().getCategoryAxisType() == 1)
                        ? categoryAxis.getBaseTickIndex()
                        : AxisLayout.getTickIndex(categoryAxis, count);
        // seriesRange is the width of one category slot in pixels: a 600-pixel-wide plot with 6
        // ticks gives 100.
        double seriesRange = bounds.getWidth() / (double) tickCount;
        // seriesIndex is the position of series in its group and shifts its bar within the slot;
        // -1 means the series is not in the group and nothing is laid out.
        int seriesIndex =
                info.indexOfSeries(series, series.getSeriesModel().getPlotOnSecondAxis(), new int[] {0});
        if (seriesIndex == -1) {
            return formatEntries;
        }
        // The series' own index is stored in each entry so positionLabel can find the series again
        // through info.getAllSeries().
        int index = series.getIndex();
        GenericList<SeriesPoint> seriesPoints = series.getPoints();
        for (int j = 0; j < seriesPoints.size(); j++) {
            SeriesPoint dataPoint = seriesPoints.get_Item(j);
            // The slot is divided by the series count less the shared overlap plus the outer gap:
            // with seriesRange 100, three series, gap 0 and overlap 1.5 the bar is 100 / (3 - 0 +
            // 1.5) ≈ 22.2 wide. Nothing here depends on j, so every bar of the series has the same
            // width.
            float barWidth = (float) seriesRange / (seriesCount - (gap * (seriesCount - 1)) + overlap);
            // x is the left edge of the bar in plot coordinates, already mirrored for a reversed
            // category axis.
            float x =
                    getXSeriesPosition(bounds.copy(), series, barWidth, gap, overlap, seriesIndex,
                            seriesRange, j);
            // Null points and points with a missing value draw nothing and add no entry.
            if (dataPoint != null && !dataPoint.hasMissingValue()) {
                double yValue = dataPoint.getYValue();
                // height is signed and measured from the baseline: with axisYPos 0, yValue 25, a
                // scaled range of 100 and a 200-pixel plot it is (0 - 25) / 100 * 200 = -50, so on
                // a normal axis positive values yield negative heights.
                float height = (float) (axisYPos - yValue) / (float) (maxScaledValue - minScaledValue)
                        * bounds.getHeight();
                // Taken before the sign is normalised; a zero-height bar is not passed to
                // adjustBarRect but can still produce an entry.
                boolean isZero = height == 0;
                // The label anchor starts at the bar's horizontal centre on the baseline;
                // positionDataLabel moves a copy of it by the signed height.
                PointF anchorPoint = new PointF(x + barWidth / 2, basePointY);
                positionDataLabel(series, bounds.copy(), yValue, j, valueAxis, anchorPoint.copy(), height,
                        Float.NaN, Double.NaN);
                float y = basePointY;
                // Turns the signed height into a positive rectangle height and a top edge: on a
                // normal axis the -50 from the example becomes height 50 with y = basePointY - 50,
                // while a negative value keeps y at the baseline and the bar grows downward; a
                // reversed axis swaps the two cases.
                if (!valueAxis.getAxis().isPlotOrderReversed()) {
                    if (height < 0) {
                        height = -height;
                        y -= height;
                    }
                } else {
                    if (height < 0) {
                        height = -height;
                    } else {
                        y -= height;
                    }
                }
                // Bars narrower than one pixel are drawn one pixel wide, and the extra 1 on the
                // height extends every bar one pixel past its computed end.
                FloatRectangle rectangle =
                        barWidth < 1
                                ? new FloatRectangle(x, y, 1, height + 1)
                                : new FloatRectangle(x, y, barWidth, height + 1).copy();
                // Clips the top to the plot: a bar starting 10 pixels above bounds.getY() loses 10
                // pixels of height and then starts at the plot top.
                if (rectangle.getY() < bounds.getY()) {
                    rectangle.setHeight(rectangle.getHeight() - (bounds.getY() - rectangle.getY()));
                    rectangle.setY(bounds.getY());
                }
                // The bottom may hang one pixel past the plot before it is trimmed; once trimmed
                // it ends exactly at the plot bottom.
                if (rectangle.getBottom() > bounds.getBottom() + 1) {
                    rectangle.setHeight(rectangle.getHeight() - (rectangle.getBottom() - bounds.getBottom()));
                }
                // Bars lying completely left or right of the plot are skipped without an entry;
                // partly visible bars are cut to the plot's horizontal range next.
                if (rectangle.getRight() < bounds.getX() || rectangle.getLeft() > bounds.getRight()) {
                    continue;
                }
                // A bar cut at the left edge moves to that edge and shrinks by the overhang;
                // otherwise an overhang on the right is cut off.
                if (rectangle.getX() < bounds.getX()) {
                    rectangle.setWidth(rectangle.getWidth() - (bounds.getX() - rectangle.getX()));
                    rectangle.setX(bounds.getX());
                } else if (rectangle.getRight() > bounds.getRight()) {
                    rectangle.setWidth(rectangle.getWidth() - (rectangle.getRight() - bounds.getRight()));
                }
                // Bars that lost most of their width to clipping are neither drawn nor recorded:
                // with barWidth 22 the clipped width plus 1 must reach (22 - 1) / 3 = 7.
                if (rectangle.getWidth() + 1 >= (barWidth - 1) / 3) {
                    if (!isZero) {
                        // adjustBarRect gets a copy, so any bottom trimming it does for drawing
                        // leaves the rectangle stored in the entry unchanged.
                        adjustBarRect(dataPoint, rectangle.copy(), basePointY, bounds.copy());
                    }
                    // done is true when the bar's top lies above the baseline; otherwise only for
                    // a zero value on a non-reversed axis. positionLabel receives it as
                    // isPositiveValue to pick which end of the bar the label uses.
                    boolean done = rectangle.getY() < basePointY
                            ? true
                            : (yValue != 0 ? false : valueAxis.getAxis().isPlotOrderReversed() ? false : true);
                    formatEntries.addItem(new IndexedMarkerEntry(index, j, rectangle.copy(), categoryAxis, done));
                }
            }
        }
        return formatEntries;
    }

    /**
     * Computes the left edge of one bar. For category axis types other than 1 the slot starts at
     * pointIndex * seriesRange and the bar is offset inside it before mirroring; for type 1 the
     * slot starts at seriesRange times the date difference between the point's rounded category
     * and the axis minimum, and the in-slot offsets are added after mirroring. Both paths move
     * half a slot left unless the axis is between categories or a data table is shown.
     */
    private static float getXSeriesPosition(IntRectangle bounds, ChartSeries series, float barWidth,
            float gap, float overlap, int seriesIndex, double seriesRange, int pointIndex) {
        float x = 0;
        ChartContext info = series.getChart();
        GenericList categories = null;
        AxisLayout categoryAxis = null;
        if (!series.getSeriesModel().getPlotOnSecondAxis()) {
            categories = AxisScaleCalculator.toRoundedValues(info.getCategories(), false);
            categoryAxis = info.getPrimaryCategoryAxis();
        } else {
            categories = AxisScaleCalculator.toRoundedValues(info.getSecondaryCategories(), false);
            categoryAxis = info.getSecondaryCategoryAxis();
        }
        // True for category axis type 1; that case takes the else branch below, which places bars
        // by date difference.
        boolean isTextCategories =
                (categoryAxis.getAxis() != null && categoryAxis.getAxis().getCategoryAxisType() == 1);
        // The axis minimum, converted with toScaledInt, is the date that date differences are
        // measured from.
        int baseTimeUnitAxisValue = TypeHelper.toScaledInt(categoryAxis.getMinValue(), 14);
        // Here maxScaledValue is the overlapped share of one bar (barWidth * gap) and
        // minScaledValue the outer gap (barWidth * overlap); half of the outer gap is left before
        // the first bar of a slot.
        float maxScaledValue = barWidth * gap;
        float minScaledValue = barWidth * overlap;
        int baseUnitScale = categoryAxis.getAxis().getBaseUnitScale();
        float valueStartPos = 0;
        if (!isTextCategories) {
            // With seriesRange 100, barWidth 22.2, gap 0 and overlap 1.5, the bar of seriesIndex 1
            // at point 0 starts at 0 + 16.7 + 22.2 ≈ 38.9 before the shifts below.
            x = (float) seriesRange * pointIndex + minScaledValue / 2
                    + seriesIndex * (barWidth - maxScaledValue);
            // Without between-category placement or a data table the slot is shifted half its
            // width left, so it is centred on its tick.
            if (!categoryAxis.isAxisBetweenCategories() && !info.getChart().hasDataTable()) {
                x -= ((float) (seriesRange / 2));
            }
            // Mirroring also subtracts barWidth so the bar keeps its span: 38.9 to 61.1 in a
            // 600-wide plot at x 0 becomes 538.9 to 561.1.
            if (categoryAxis.getAxis().isPlotOrderReversed()) {
                x = bounds.getX() + bounds.getWidth() - x - barWidth;
            } else {
                x = bounds.getX() + x;
            }
        } else {
            // Position from the date difference between the rounded category value and the axis minimum.
            x = (float) (seriesRange * AxisRenderer.getDateDifference(baseUnitScale,
                    AxisRenderer.roundDateUnits(baseUnitScale,
                            Int32Helper.parseInt(Int32Helper.intToString((Integer) categories.get_Item(pointIndex))),
                            false),
                    baseTimeUnitAxisValue, false));
            if (!categoryAxis.isAxisBetweenCategories() && !info.getChart().hasDataTable()) {
                x -= ((float) (seriesRange / 2));
            }
            // In the date branch the outer gap, one extra pixel and the seriesIndex shift are
            // applied after mirroring, on the side away from the mirrored slot edge.
            if (categoryAxis.getAxis().isPlotOrderReversed()) {
                x =
                        bounds.getX() + bounds.getWidth() - x - minScaledValue / 2 - barWidth - 1
                                - seriesIndex * (barWidth - maxScaledValue);
            } else {
                x =
                        bounds.getX() + x + minScaledValue / 2 + 1 + seriesIndex * (barWidth - maxScaledValue);
            }
        }
        return x;
    }

    /**
     * When the series' value format is visible, derives two values for the point's secondary
     * labels, converts them into pixel lengths on the value axis and stores them as the label
     * offsets, together with an anchor moved from the baseline toward the bar or stack end. height
     * is used for type 0 and types 19, 22 and 58, stackedHeight for the stacked types, and
     * categoryTotal only for types 2, 21 and 24. anchorPoint is changed in place, which is why
     * callers pass a copy.
     */
    private static void positionDataLabel(ChartSeries series, IntRectangle bounds, double yValue, int j,
            AxisLayout valueAxis, PointF anchorPoint, float height, float stackedHeight, double categoryTotal) {
        // The cast requires the model's value format to be a NumericValueFormat or null; a null or
        // invisible format leaves the point's labels untouched.
        NumericValueFormat dataLabelFormat = (NumericValueFormat) series.getSeriesModel().getValueFormat();
        double maxScaledValue = valueAxis.getMaxValueScaled();
        double minScaledValue = valueAxis.getMinValueScaled();
        double value1 = 0d;
        double value2 = 0d;
        float offsetX = 0;
        float offsetY = 0;
        if (dataLabelFormat != null && dataLabelFormat.isVisible()) {
            switch (dataLabelFormat.getValueType()) {
                // Value type 0 reads the lower and upper ends of the point's value range; a point
                // index past the end of the series gives 0.
                case 0: {
                    double value = 0d;
                    // Conversion failures are swallowed: if the first read fails value stays 0,
                    // and if only the second fails value still holds the lower value, so value2
                    // ends equal to value1.
                    try {
                        value = series.getPoints().size() > j
                                ? ChartValue.toDoubleValue(series.getPoints().get_Item(j).getSeriesData()
                                        .getValueRange().getLowerValue())
                                : 0d;
                    } catch (RuntimeException ex) {
                        ArrayHelper.ignoreException(ex);
                    }
                    value1 = value;
                    try {
                        value = series.getPoints().size() > j
                                ? ChartValue.toDoubleValue(series.getPoints().get_Item(j).getSeriesData()
                                        .getValueRange().getUpperValue())
                                : 0d;
                    } catch (RuntimeException ex1) {
                        ArrayHelper.ignoreException(ex1);
                    }
                    value2 = value;
                    break;
                }
                case 1:
                    value1 = dataLabelFormat.getValue();
                    value2 = value1;
                    break;
                case 2:
                    // Value type 2 is a percentage of the point's own value: a format value of 10
                    // with yValue 50 gives 5 for both values.
                    value1 = dataLabelFormat.getValue() * yValue / 100;
                    value2 = value1;
                    break;
                // Value type 4 uses the series' getIndex2 for both values; any other type leaves
                // both at 0.
                case 4:
                    value1 = series.getIndex2();
                    value2 = series.getIndex2();
                    break;
                default:
                    break;
            }
            // For these types both values become percentages of categoryTotal: 5 out of a total of
            // 20 becomes 25.
            if (series.isSeriesType(new int[] {2}) || series.isSeriesType(new int[] {21, 24})) {
                value2 = value2 * 100 / categoryTotal;
                value1 = value1 * 100 / categoryTotal;
            }
            // Converts values into pixel lengths: 25 on a scaled range of 100 with a 200-pixel
            // plot gives 50.
            float height1 = (float) value1 / ((float) (maxScaledValue - minScaledValue)) * bounds.getHeight();
            float height2 = (float) value2 / ((float) (maxScaledValue - minScaledValue)) * bounds.getHeight();
            // For type 0 the signed bar height is added, so a positive bar from layoutColumns with
            // height -50 lifts the anchor from basePointY 300 to 250; a reversed axis subtracts
            // instead.
            if (series.isSeriesType(new int[] {0})) {
                if (!valueAxis.getAxis().isPlotOrderReversed()) {
                    anchorPoint.setY(anchorPoint.getY() + height);
                } else {
                    anchorPoint.setY(anchorPoint.getY() - height);
                }
            } else if (series.isSeriesType(new int[] {19, 22, 58})) {
                if (!valueAxis.getAxis().isPlotOrderReversed()) {
                    anchorPoint.setY(anchorPoint.getY() - height);
                } else {
                    anchorPoint.setY(anchorPoint.getY() + height);
                }
            } else if (series.isSeriesType(new int[] {1}) || series.isSeriesType(new int[] {20, 23})
                    || series.isSeriesType(new int[] {2}) || series.isSeriesType(new int[] {21, 24})) {
                if (!valueAxis.getAxis().isPlotOrderReversed()) {
                    if (yValue <= 0) {
                        anchorPoint.setY(anchorPoint.getY() + stackedHeight);
                    } else {
                        anchorPoint.setY(anchorPoint.getY() - stackedHeight);
                    }
                } else {
                    if (yValue <= 0) {
                        anchorPoint.setY(anchorPoint.getY() - stackedHeight);
                    } else {
                        anchorPoint.setY(anchorPoint.getY() + stackedHeight);
                    }
                }
            }
            // j must index an existing point here, since these calls do not repeat the size check
            // made for value type 0.
            series.getPoints().get_Item(j).getSecondaryLabels().setOffsetX(height1);
            series.getPoints().get_Item(j).getSecondaryLabels().setOffsetY(height2);
            series.getPoints().get_Item(j).getSecondaryLabels().setAnchor(anchorPoint.copy());
        }
    }

    /**
     * Draws one bar rectangle for a point. When the point's fill type is not 0 it first trims a
     * bar hanging below the plot bottom, but only when the outline's fill type is 0 or its width
     * is 0, and draws the shadowed fill; the plain fill is drawn in every case. barRect is changed
     * in place, so callers pass a copy.
     */
    private static void adjustBarRect(SeriesPoint seriesPoint, FloatRectangle barRect, float anchorY,
            IntRectangle bounds) {
        if (seriesPoint.getSeriesData().getFormat().getFill().getFillType() != 0) {
            if (barRect.getBottom() > bounds.getBottom()) {
                if (seriesPoint.getSeriesData().getFormat().getLine().getLineFill().getFillType() == 0
                        || seriesPoint.getSeriesData().getFormat().getLine().getWidth() == 0) {
                    barRect.setHeight(barRect.getHeight() - (barRect.getBottom() - bounds.getBottom()));
                }
            }
            seriesPoint.fillAreaWithShadow(barRect.copy());
        }
        seriesPoint.fillArea(barRect.copy());
    }

    /**
     * Places the data label of every bar entry returned by layoutColumns, layoutOverlapBars or
     * layoutPercentStackedBars, so it runs after those layouts. Each entry supplies the series
     * index, point index, bar rectangle, category axis and the done flag, which becomes
     * isPositiveValue.
     */
    static void positionLabels(GenericList<IndexedMarkerEntry> entries, ChartContext info) {
        for (int i = 0; i < entries.size(); i++) {
            IndexedMarkerEntry entry = entries.get_Item(i);
            // rowCount is the series' index in info.getAllSeries() and columnCount the point index
            // within that series.
            int rowCount = entry.getSeriesIndex();
            int columnCount = entry.getPointIndex();
            FloatRectangle formatRectangle = entry.getRectangle().copy();
            // An entry whose axis is not the primary category axis is treated as belonging to the
            // secondary one.
            AxisLayout axis = entry.getAxis() == info.getPrimaryCategoryAxis()
                    ? info.getPrimaryCategoryAxis() : info.getSecondaryCategoryAxis();
            boolean isPositiveValue = entry.isPositive();
            // The maximum label length is the chart's scale factor times ChartUnits.LABEL_LENGTH,
            // converted by toScaledInt.
            int maxLabelLength = TypeHelper.toScaledInt(info.getScaleFactor() * ChartUnits.LABEL_LENGTH, 13);
            positionLabel(rowCount, columnCount, formatRectangle.copy(), isPositiveValue, maxLabelLength, info,
                    axis);
        }
    }

    /**
     * Positions one bar's axis label: horizontally centred on the bar, vertically chosen by the
     * label's getPosition4 value and the bar direction, then handed to NumberFormatter to be
     * placed and refreshed.
     */
    private static void positionLabel(int rowCount, int columnCount, FloatRectangle formatRectangle,
            boolean isPositiveValue, int maxLabelLength, ChartContext info, AxisLayout axis) {
        GenericList<ChartSeries> allSeries = info.getAllSeries();
        DataPointLabel dataLabel =
                allSeries.get_Item(rowCount).getPoints().get_Item(columnCount).getAxisLabel();
        // The label size is measured first because both the centring and the end placements
        // subtract it.
        SizeF labelSize =
                NumberFormatter
                        .measureLabel(allSeries, rowCount, columnCount, maxLabelLength, info, axis).copy();
        // A bar at x 100 with width 20 and a 30-wide label gives 100 + 10 - 15 = 95.
        float cPosition = formatRectangle.getX() + formatRectangle.getWidth() / 2 - labelSize.getWidth() / 2;
        float offsetX = 0;
        int offsetY = 0;
        int offsetZ = 0;
        float dPosition;
        // Position 2 centres the label on the bar; 3 and 4 put it just inside one end, 1 pixel
        // from the bottom or 5 from the top, swapping ends for bars that are not positive; any
        // other value puts it outside, 1 pixel above a positive bar or 5 below any other bar.
        switch (dataLabel.getPosition4()) {
            case 2:
                dPosition =
                        formatRectangle.getY() + formatRectangle.getHeight() / 2 - labelSize.getHeight() / 2;
                break;
            case 3:
                dPosition =
                        (float) (isPositiveValue
                                ? formatRectangle.getY() + formatRectangle.getHeight() - labelSize.getHeight() - 1
                                : formatRectangle.getY() + 5);
                break;
            case 4:
                dPosition =
                        (float) (isPositiveValue ? formatRectangle.getY() + 5
                                : formatRectangle.getY() + formatRectangle.getHeight() - labelSize.getHeight() - 1);
                break;
            default:
                dPosition = (float) (isPositiveValue ? formatRectangle.getY()
                        - labelSize.getHeight() - 1 : formatRectangle.getY() + formatRectangle.getHeight() + 5);
                break;

        }
        // For series type 0 the label is held within the bar's extent: for a positive bar, if
        // label plus labelGap would pass the bar bottom, it is lifted so its bottom plus labelGap
        // meets that bottom; for other bars a label above the bar top is pushed down to the top.
        if (allSeries.get_Item(rowCount).isSeriesType(new int[] {0})) {
            dPosition =
                    (float) (isPositiveValue ? (dPosition + NumberFormatter.labelGap
                            + labelSize.getHeight() > formatRectangle.getBottom()
                                    ? dPosition - (dPosition + NumberFormatter.labelGap + labelSize.getHeight()
                                            - formatRectangle.getBottom())
                                    : dPosition)
                            : (dPosition < formatRectangle.getY()
                                    ? dPosition + (formatRectangle.getY() - dPosition) : dPosition));
        }
        // Draw value label
        NumberFormatter.placeLabel(cPosition, dPosition, dataLabel, labelSize.copy(), info);
        // refreshLabel is given the label bounds as they stand after placeLabel has run.
        NumberFormatter.refreshLabel(allSeries, rowCount, columnCount, dataLabel.labelData.bounds.copy(), info,
                axis);
    }

    /**
     * Draws the line of one series through linePoints, where a null entry marks a gap. For the
     * duration it switches a ProxyRenderer layout info to its original and sets the plot bounds to
     * bounds; at the end it either reinstates the proxy after replacing its target, or, with no
     * proxy, restores the saved plot bounds. Smoothed series are drawn run by run through
     * drawSegments; others are split into runs of equal formatting drawn by simplifyCurve.
     */
    static void applySmoothing(ChartSeries series, GenericList<PointF> linePoints, IntRectangle bounds) {
        ProxyRenderer proxy = null;
        // The proxy is removed before the plot bounds are read and set below, so those calls act
        // on the original layout info.
        if (TypeHelper.isInstance(series.getChart().getLayoutInfo(), ProxyRenderer.class)) {
            proxy = (ProxyRenderer) series.getChart().getLayoutInfo();
            series.getChart().setLayoutInfo(proxy.getOriginal());
        }
        // Saved so the path without a proxy can put it back at the end.
        FloatRectangle rect = series.getChart().getLayoutInfo().getPlotBounds().copy();
        series.getChart().getLayoutInfo().setPlotBounds(
                FloatRectangle.fromIntRectangle(bounds).copy());
        // Smoothed path: consecutive valid points form a run, and each run of two or more points
        // is drawn with drawSegments.
        if (series.getSeriesModel().getSmooth()) {
            if (linePoints.size() > 1) {
                GenericList<PointF> smoothPoints = new GenericList<PointF>();
                for (int i = 0; i < linePoints.size(); i++) {
                    // A line point past the end of the series data counts as missing and ends the
                    // current run just like a null line point.
                    SeriesPoint point = i < series.getPoints().size() ? series.getPoints().get_Item(i) : null;
                    // For series types 70 and 71 the last point wraps around to the first one.
                    if (i == (linePoints.size() - 1)
                            && (series.getSeriesModel().getType() == 70 || series.getSeriesModel().getType() == 71)) {
                        point = series.getPoints().get_Item(0);
                    }
                    if (point == null) {
                        if (smoothPoints.size() > 1) {
                            drawSegments(series, smoothPoints, bounds.copy());
                        }
                        smoothPoints.clear();
                    } else if (linePoints.get_Item(i) != null) {
                        PointF tmp1 = linePoints.get_Item(i).copy();
                        // Points with a NaN coordinate are skipped without ending the run, so the
                        // curve joins their neighbours directly.
                        if (!DoubleUtils.isNaN(tmp1.getX()) && !DoubleUtils.isNaN(tmp1.getY())) {
                            smoothPoints.addItem(tmp1.copy());
                        }
                    } else {
                        if (smoothPoints.size() > 1) {
                            drawSegments(series, smoothPoints, bounds.copy());
                        }
                        smoothPoints.clear();
                    }
                }
                // Draws the last run, which no later gap has flushed.
                if (smoothPoints.size() > 1) {
                    drawSegments(series, smoothPoints, bounds.copy());
                }
            }
        } else if (linePoints.size() > 1) {
            // Unsmoothed path: seg collects the current run and prev holds the point whose
            // formatting the run is drawn with.
            GenericList<PointF> seg = new GenericList<PointF>();
            PointF temp1 = linePoints.get_Item(0);
            // Point 0 supplies the starting formatting, so the series is expected to hold at least
            // one point.
            SeriesPoint prev = series.getPoints().get_Item(0);
            if (temp1 != null) {
                seg.addItem(temp1.copy());
            }
            for (int i = 1; i < linePoints.size(); i++) {
                PointF temp = linePoints.get_Item(i);
                SeriesPoint cur;
                // Line points past the end of the series data are treated as gaps; for types 70
                // and 71 the last line point uses point 0's formatting, as in the smoothed path.
                if (i > series.getPoints().size() - 1) {
                    cur = null;
                } else {
                    cur = i == linePoints.size() - 1
                            && (series.getSeriesModel().getType() == 70 || series.getSeriesModel().getType() == 71)
                                    ? series.getPoints().get_Item(0) : series.getPoints().get_Item(i);
                }
                if (cur != null && temp != null) {
                    // A change of point formatting ends the current segment.
                    if ((prev.getSeriesData().getFormat().getFill().getFillType() != cur.getSeriesData().getFormat()
                            .getFill().getFillType()
                            || prev.getSeriesData().getFormat().getLine().getLineFill().getFillType() != cur
                                    .getSeriesData().getFormat().getLine().getLineFill().getFillType()
                            || prev.getSeriesData().getFormat().getLine().getDashStyle() != cur.getSeriesData()
                                    .getFormat().getLine().getDashStyle())
                            && seg.size() > 1) {
                        // The finished run is drawn with prev's formatting, the point before the
                        // change, and the new run starts at the finished run's last point so the
                        // line stays joined.
                        simplifyCurve((PointF[]) seg.toArray(new PointF[0]), prev);
                        prev = cur;
                        PointF endPoint = seg.get_Item(seg.size() - 1).copy();
                        seg.clear();
                        if (temp != null) {
                            // Start new segment with last point.
                            seg.addItem(endPoint.copy());
                            seg.addItem(temp.copy());
                            continue;
                        }
                    }
                    // Without a formatting change, or while the run holds a single point, the
                    // point extends the current run.
                    if (temp != null) {
                        seg.addItem(temp.copy());
                    }
                    prev = cur;
                } else {
                    // A gap draws the run collected so far if it has at least two points; a lone
                    // point is dropped.
                    if (seg.size() > 1) {
                        simplifyCurve((PointF[]) seg.toArray(new PointF[0]), prev);
                    }
                    seg.clear();
                    prev = cur;
                }
            }
            if (seg.size() > 1) {
                simplifyCurve((PointF[]) seg.toArray(new PointF[0]), prev);
            }
        }
        // With a proxy, the target obtained from the current layout info cast to ProxyRenderer
        // replaces the proxy's target before the proxy is reinstated; only the path without a
        // proxy writes the saved plot bounds back.
        if (proxy != null) {
            StyledElement target = TypeHelper.castTo(series.getChart().getLayoutInfo(),
                    ProxyRenderer.class).getTarget();
            proxy.getTarget().replaceWith(target);
            series.getChart().setLayoutInfo(proxy);
        } else {
            series.getChart().getLayoutInfo().setPlotBounds(rect.copy());
        }
    }

    /**
     * Returns the angle at pt2, in radians, between the segments to pt1 and pt3 by the law of
     * cosines on the three side lengths. Going straight on gives π and a full reversal gives 0:
     * for (0,0), (1,0), (2,0) the sides are 1, 1 and 2 and the cosine is (1 + 1 - 4) / 2 = -1.
     */
    private static double computeAngle(PointF pt1, PointF pt2, PointF pt3) {
        double side1 =
                MathUtils.sqrt(MathUtils.pow(pt2.getY() - pt1.getY(), 2.0)
                        + MathUtils.pow(pt2.getX() - pt1.getX(), 2.0));
        double side2 =
                MathUtils.sqrt(MathUtils.pow(pt3.getY() - pt2.getY(), 2.0)
                        + MathUtils.pow(pt3.getX() - pt2.getX(), 2.0));
        double side3 =
                MathUtils.sqrt(MathUtils.pow(pt3.getY() - pt1.getY(), 2.0)
                        + MathUtils.pow(pt3.getX() - pt1.getX(), 2.0));
        return MathUtils.acos((MathUtils.pow(side1, 2.0) + MathUtils.pow(side2, 2.0) - MathUtils.pow(side3, 2.0))
                / (2 * side1 * side2));
    }

    /**
     * Draws one run of points with one point's formatting. Two points become a straight connector;
     * longer runs are thinned by removeClosePoints and split at each vertex sharper than 30
     * degrees, where the stretch before is drawn as a curve and the sharp edge as a straight
     * connector.
     */
    private static void simplifyCurve(PointF[] points, SeriesPoint point) {
        // Every caller passes at least two points, so points[1] exists here.
        if (points.length < 3) {
            point.drawConnector(points[0].copy(), points[1].copy());
        } else {
            PointF tpFrom, tpPivot;
            PointF[][] wrappedPoints = { points };
            // The array is wrapped so removeClosePoints can replace it with a shorter one; it
            // always leaves at least two points, so cleaned[1] exists.
            removeClosePoints(wrappedPoints);
            PointF[] cleaned = wrappedPoints[0];
            GenericList<PointF> segmentPoints = new GenericList<PointF>();
            tpFrom = cleaned[0].copy();
            tpPivot = cleaned[1].copy();
            segmentPoints.addItem(tpFrom.copy());
            segmentPoints.addItem(tpPivot.copy());
            // tpFrom and tpPivot are the two previous points, and the angle is measured at tpPivot
            // toward the new point.
            for (int i = 2; i < cleaned.length; i++) {
                PointF point1 = cleaned[i].copy();
                // Sharp turns (under 30 degrees) are drawn as straight connectors.
                if (computeAngle(tpFrom.copy(), tpPivot.copy(), point1.copy()) * 180 / Math.PI < 30) {
                    // At a sharp vertex the curve up to the pivot is drawn, the pivot-to-point
                    // edge becomes a connector and a new run starts from that edge: (0,0), (10,0),
                    // (1,1) turns by about 6 degrees at (10,0), so (10,0) to (1,1) is drawn
                    // straight.
                    drawCurve(segmentPoints, point);
                    point.drawConnector(tpPivot.copy(), point1.copy());
                    tpPivot.copyTo(tpFrom);
                    point1.copyTo(tpPivot);
                    segmentPoints.clear();
                    segmentPoints.addItem(tpFrom.copy());
                    segmentPoints.addItem(tpPivot.copy());
                } else {
                    segmentPoints.addItem(point1.copy());
                    tpPivot.copyTo(tpFrom);
                    point1.copyTo(tpPivot);
                }
            }
            // Draws what remains after the last sharp vertex.
            if (segmentPoints.size() > 1) {
                drawCurve(segmentPoints, point);
            }
        }
    }

    /**
     * Draws the points as a path of straight lines with a brush built from the series default
     * style and the series model's line format with the value 2.25, and an empty fill. The series
     * and chart are reached through point; the point's own format does not enter the brush.
     */
    private static void drawCurve(GenericList<PointF> points, SeriesPoint point) {
        DrawingPath path = new DrawingPath();
        ChartSeries series = point.getChartSeries();
        ChartContext info = series.getChart();
        path.appendLines(points.toArray(new PointF[0]));
        LineFormat2 lineFormat2 = ShapeRenderer2.createShapeBrush(series.getDefaultStyle().copyOf(),
                (LineFormat) series.getSeriesModel().getFormat().getLine(), info, 2.25f);
        ShapeFill shapeFill = new ShapeFill(ArgbColor.Empty.copyOf());
        info.getLayoutInfo().drawPath(path, lineFormat2, shapeFill);
    }

    /**
     * Drops each point lying less than 1 pixel from the last kept point in both x and y, and stops
     * dropping once only two points would remain. Dropped slots are overwritten with PointF.Empty
     * and every slot that isZero reports is then left out of a shorter array stored back in
     * sourceArr[0]. Example: (10,10), (10.5,10.4), (12,10) becomes (10,10), (12,10).
     */
    private static void removeClosePoints(PointF[][] sourceArr) {
        PointF last = PointF.Empty.copy();
        if (sourceArr[0].length > 0) {
            sourceArr[0][0].copyTo(last);
        }
        int diff = 0;
        for (int i = 1; i < sourceArr[0].length; i++) {
            // The two-point floor is tested before each comparison, which is why at least two
            // points always survive.
            PointF pt = sourceArr[0][i].copy();
            if (sourceArr[0].length - diff <= 2) {
                break;
            }
            // Comparison is against last, the most recent kept point, which only advances when a
            // point is kept, so a slow drift still keeps a point once it has moved a full pixel.
            if (MathUtils.abs(last.getX() - pt.getX()) < 1 && MathUtils.abs(last.getY() - pt.getY()) < 1) {
                PointF.Empty.copyTo(sourceArr[0][i]);
                diff++;
            } else {
                sourceArr[0][i].copyTo(last);
            }
        }
        // A new array is built only when something was dropped; otherwise the caller's array stays
        // in place.
        if (diff > 0) {
            PointF[] tmp = (PointF[]) SystemArray.toJavaArray(
                    SystemArray.createInstance(TypeHelper.toType(PointF.class), sourceArr[0].length - diff));
            int j = 0;
            for (int i = 0; i < sourceArr[0].length; i++) {
                // Kept points are recognised with isZero, the state every dropped slot was set to.
                if (!sourceArr[0][i].isZero()) {
                    sourceArr[0][i].copyTo(tmp[j]);
                    j++;
                }
            }
            sourceArr[0] = tmp;
        }
    }

    /**
     * Draws one smoothed run. A spline through all points is built first and runs of two points
     * are stroked with the series style. Longer runs are scanned for steep jumps that leave the
     * plot: the stretch before such a jump is stroked as a spline, the stretch outside goes to
     * drawPolyline, and collection restarts. Leftover points go to drawPolyline if an outside
     * point was seen since the last restart, otherwise the last built path is drawn with the last
     * point's line format.
     */
    private static void drawSegments(ChartSeries series, GenericList<PointF> linePoints, IntRectangle bounds) {
        DrawingPath path = new DrawingPath();
        PointF[] pt = linePoints.toArray(new PointF[0]);
        if (pt.length > 1) {
            path.appendSpline(pt);
            float width = 0.3f;
            if (linePoints.size() < 3) {
                ShapeRenderer2.strokePathWithStyle(series.getDefaultStyle().copyOf(),
                        ArgbColor.Empty.copyOf(), series.getChart(), path,
                        (StyleContext) series.getSeriesModel().getFormat());
            } else {
                GenericList<PointF> segmentSixPoints = new GenericList<PointF>();
                boolean isLinesOutsideJustBefore = false;
                boolean isLinesInsideJustBefore = false;
                for (int j = 0; j < linePoints.size(); j++) {
                    PointF samplePoint = linePoints.get_Item(j);
                    segmentSixPoints.addItem(samplePoint.copy());
                    // Only steep jumps are checked against the plot area.
                    if (segmentSixPoints.size() >= 3) {
                        // point1 and point2 are the two points collected just before samplePoint.
                        PointF point1 = segmentSixPoints.get_Item(segmentSixPoints.size() - 3).copy();
                        PointF point2 = segmentSixPoints.get_Item(segmentSixPoints.size() - 2).copy();
                        float segmentSlope1 =
                                (point2.getY() - point1.getY()) / (point2.getX() - point1.getX());
                        float segmentSlope2 =
                                (samplePoint.getY() - point2.getY())
                                        / (samplePoint.getX() - point2.getX());
                        float segment1Y = point2.getY() - point1.getY();
                        float segment2Y = samplePoint.getY() - point2.getY();
                        float slopeMult = (float) 2;
                        float stepMult = (float) 8;
                        // A point is tested against the plot only if the new segment's slope is at
                        // least 2 in magnitude and its rise is at least 8 times the previous rise:
                        // (0,0), (10,1), (11,20) passes with slope 19 and ratio 19. A change of
                        // vertical direction gives a negative ratio and is never tested.
                        if (MathUtils.abs(segmentSlope2) < slopeMult || segment2Y / segment1Y < stepMult) {
                            continue;
                        }
                    }
                    // The first two collected points are always tested, because the slope test
                    // needs three points.
                    boolean isLinesOutside = isOutsideArea(samplePoint.copy(), bounds.copy());
                    if (isLinesOutside) {
                        // Inside-to-outside: invalidStartIndex is the index of the point collected
                        // just before samplePoint.
                        if (isLinesInsideJustBefore) {
                            int invalidStartIndex = segmentSixPoints.size() - 1 - 1;
                            // Collect the following points that are outside as well.
                            for (j = j + 1; j < linePoints.size(); j++) {
                                PointF tempPoint = linePoints.get_Item(j);
                                if (!isOutsideArea(tempPoint.copy(), bounds.copy())) {
                                    break;
                                }
                                segmentSixPoints.addItem(tempPoint.copy());
                            }
                            // Steps j back one so the outer loop continues at the first point
                            // found back inside the plot.
                            j = j - 1;
                            // With more than two points and invalidStartIndex not 0, the points up
                            // to invalidStartIndex are stroked as a spline and the rest go to
                            // drawPolyline, then collection restarts from samplePoint; with
                            // exactly two points or invalidStartIndex 0, the whole list goes to
                            // drawPolyline.
                            if (segmentSixPoints.size() != 2 && invalidStartIndex != 0) {
                                if (segmentSixPoints.size() > 2) {
                                    path = new DrawingPath();
                                    // copyRange is inclusive at both ends, so the point at
                                    // invalidStartIndex ends the spline and also starts the
                                    // polyline, keeping the two pieces joined.
                                    path.appendSpline(copyRange(segmentSixPoints, 0, invalidStartIndex));
                                    ShapeRenderer2.strokePathWithStyle(series.getDefaultStyle().copyOf(),
                                            ArgbColor.Empty.copyOf(), series.getChart(), path,
                                            (StyleContext) series.getSeriesModel().getFormat());
                                    drawPolyline(
                                            copyRange(segmentSixPoints, invalidStartIndex,
                                                    segmentSixPoints.size() - 1), width, series);
                                    segmentSixPoints.clear();
                                    segmentSixPoints.addItem(samplePoint.copy());
                                    isLinesOutsideJustBefore = false;
                                    isLinesInsideJustBefore = false;
                                }
                            } else {
                                drawPolyline((PointF[]) segmentSixPoints.toArray(new PointF[0]), width, series);
                                segmentSixPoints.clear();
                                segmentSixPoints.addItem(samplePoint.copy());
                                isLinesOutsideJustBefore = false;
                                isLinesInsideJustBefore = false;
                            }
                        }
                    } else if (isLinesOutsideJustBefore) {
                        drawPolyline((PointF[]) segmentSixPoints.toArray(new PointF[0]),
                                width, series);
                        segmentSixPoints.clear();
                        segmentSixPoints.addItem(samplePoint.copy());
                        isLinesOutsideJustBefore = false;
                        isLinesInsideJustBefore = false;
                    }
                    // The flags only record whether an outside or an inside point has been tested
                    // since the last restart; both can be true at once.
                    if (isLinesOutside) {
                        isLinesOutsideJustBefore = true;
                    } else {
                        isLinesInsideJustBefore = true;
                    }
                }
                // path is the spline through the whole run unless the outside branch replaced it
                // with its leading stretch.
                if (segmentSixPoints.size() > 1) {
                    if (isLinesOutsideJustBefore) {
                        drawPolyline((PointF[]) segmentSixPoints.toArray(new PointF[0]),
                                width, series);
                    } else {
                        // The line format comes from the series point at index linePoints.size() -
                        // 1, or from the series when that point's line fill type is -1.
                        SeriesPoint itemPoint = series.getPoints().get_Item(linePoints.size() - 1);
                        LineFormat lf = itemPoint.getSeriesData().getFormat().getLine().getLineFill()
                                .getFillType() == -1
                                        ? (LineFormat) series.getSeriesModel().getFormat().getLine()
                                        : (LineFormat) itemPoint.getSeriesData().getFormat().getLine();
                        LineFormat2 lineFormat2 =
                                ShapeRenderer2.createShapeBrush(itemPoint.getOutlineColor().copyOf(),
                                        lf, series.getChart(), 2.25f);
                        ShapeFill shapeFill = new ShapeFill(ArgbColor.Empty.copyOf());
                        series.getChart().getLayoutInfo().drawPath(path, lineFormat2, shapeFill);
                    }
                }
            }
            return;
        }
    }

    /**
     * Strokes a spline through pt with the series default style, an empty color and the series
     * model format, the same call used for two-point runs in drawSegments.
     */
    private static void drawPolyline(PointF[] pt, float width, ChartSeries series) {
        float minPointsX = 0f;
        float maxPointsX = 0f;
        float minPointsY = 0f;
        float maxPointsY = 0f;
        for (int i = 0; i < pt.length; i++) {
            if (i == 0) {
                minPointsX = pt[i].getX();
                maxPointsX = minPointsX;
                minPointsY = pt[i].getY();
                maxPointsY = minPointsY;
            } else {
                if (pt[i].getX() < minPointsX) {
                    minPointsX = pt[i].getX();
                }
                if (pt[i].getX() > maxPointsX) {
                    maxPointsX = pt[i].getX();
                }
                if (pt[i].getY() < minPointsY) {
                    minPointsY = pt[i].getY();
                }
                if (pt[i].getY() > maxPointsY) {
                    maxPointsY = pt[i].getY();
                }
            }
        }
        DrawingPath path = new DrawingPath();
        path.appendSpline(pt);
        ShapeRenderer2.strokePathWithStyle(series.getDefaultStyle().copyOf(),
                ArgbColor.Empty.copyOf(), series.getChart(), path,
                (StyleContext) series.getSeriesModel().getFormat());
    }

    /**
     * Copies points startIndex through stopIndex inclusive into a new array: copyRange(list, 2, 4)
     * yields three points.
     */
    private static PointF[] copyRange(GenericList<PointF> points, int startIndex, int stopIndex) {
        PointF[] arr = (PointF[]) SystemArray.toJavaArray(
                SystemArray.createInstance(TypeHelper.toType(PointF.class), stopIndex - startIndex + 1));
        for (int i = startIndex; i <= stopIndex; i++) {
            points.get_Item(i).copyTo(arr[i - startIndex]);
        }
        return arr;
    }

    /**
     * The integer plot rectangle is converted to float before the test.
     */
    private static boolean isOutsideArea(PointF point, IntRectangle bounds) {
        FloatRectangle rect = new FloatRectangle(bounds.getX(), bounds.getY(), bounds.getWidth(),
                bounds.getHeight());
        return isOutsideRect(point.copy(), rect.copy());
    }

    /**
     * Points exactly on an edge count as inside; only coordinates strictly beyond the left, right,
     * top or bottom edge report outside.
     */
    private static boolean isOutsideRect(PointF point, FloatRectangle rect) {
        if (((point.getX() < rect.getX()) | (point.getX() > rect.getRight()))
                || point.getY() < rect.getY() || point.getY() > rect.getBottom()) {
            return true;
        }
        return false;
    }

    /**
     * Lays out the series of types 19 and 22 in series' axis group as one point per category,
     * draws the current series' line through applySmoothing and returns point entries for
     * positionValueLabels. Category axis type 1 goes to layoutCategoryStacksWeighted.
     * hasUpDownBars and hasHighLowLines are one-element arrays shared across calls: bars and lines
     * are drawn only while both are false, and both are then set to true so later calls skip them.
     */
    static GenericList<WeightedEntry> layoutStackedBars(ChartSeries series, IntRectangle bounds,
            float basePointY, double axisYPos, int count, boolean[] hasUpDownBars, boolean[] hasHighLowLines,
            ChartContext info) {
        int[] seriesType = new int[] {19, 22};
        AxisLayout categoryAxis = null;
        AxisLayout valueAxis = null;
        // Secondary axes are used only for secondary-axis series when info.isShort() is false, and
        // each falls back to the primary axis when it has no axis object.
        if (series.getSeriesModel().getPlotOnSecondAxis() && !info.isShort()) {
            // Get secondary axis; if not available, get primary axis.
            categoryAxis = info.getSecondaryCategoryAxis().getAxis() == null
                    ? info.getPrimaryCategoryAxis()
                    : info.getSecondaryCategoryAxis();
            valueAxis = info.getSecondaryValueAxis().getAxis() == null
                    ? info.getPrimaryValueAxis()
                    : info.getSecondaryValueAxis();
        } else {
            categoryAxis = info.getPrimaryCategoryAxis();
            valueAxis = info.getPrimaryValueAxis();
        }
        if (categoryAxis.getAxis() != null && categoryAxis.getAxis().getCategoryAxisType() == 1) {
            // The return happens before the logarithmic conversion below; the date variant
            // performs its own.
            return layoutCategoryStacksWeighted(series, bounds.copy(), basePointY, (float) axisYPos, info);
        }
        GenericList<ChartSeries> allSeries = info.getAllSeries();
        double maxScaledValue = valueAxis.getMaxValueScaled();
        double minScaledValue = valueAxis.getMinValueScaled();
        if (valueAxis.getAxis().isLogarithmic()) {
            axisYPos = valueAxis.toLogScale(axisYPos);
        }
        boolean hasEffects = series.getSeriesModel().hasEffects();
        GenericList<WeightedEntry> formatEntries = new GenericList<WeightedEntry>();
        int tickCount = AxisLayout.getTickIndex(categoryAxis, count);
        double seriesRange = bounds.getWidth() / (double) tickCount;
        GenericList<GenericList<PointF>> seriesPoints = new GenericList<GenericList<PointF>>();
        GenericList<ChartSeries> seriesList =
                ChartContext.filterSeries(allSeries, series.getSeriesModel().getPlotOnSecondAxis(), seriesType);
        // saveDroppedPoints is reset for each series, so after the loop it counts the missing
        // points of the last series only.
        int saveDroppedPoints = 0;
        for (int k = 0; k < seriesList.size(); k++) {
            saveDroppedPoints = 0;
            ChartSeries seriesItem = seriesList.get_Item(k);
            int index = seriesItem.getIndex();
            GenericList<PointF> tmp = new GenericList<PointF>();
            GenericList<SeriesPoint> seriesPoints1 = seriesItem.getPoints();
            // Each series is walked over count categories, and indices past its data or with
            // missing values add a null, keeping every list aligned by category index for
            // drawUpDownBars.
            for (int j = 0; j < count; j++) {
                if (j < seriesPoints1.size() && !seriesPoints1.get_Item(j).hasMissingValue()) {
                    SeriesPoint dataPoint = seriesPoints1.get_Item(j);
                    // Points sit at seriesRange * j + 1, moved half a slot right for a
                    // between-category axis or a data table: with seriesRange 40 and j 2 that is
                    // 81 or 101, then offset by bounds.getX() or mirrored from the right edge.
                    double xPos = (float) seriesRange * j + 1.0F;
                    if (categoryAxis.isAxisBetweenCategories() || info.getChart().hasDataTable()) {
                        xPos += ((float) (seriesRange / 2));
                    }
                    if (categoryAxis.getAxis().isPlotOrderReversed()) {
                        xPos = bounds.getX() + bounds.getWidth() - xPos;
                    } else {
                        xPos = bounds.getX() + xPos;
                    }
                    double yPos1 = basePointY;
                    double yValue1 = dataPoint.getYValue();
                    // height1 is value minus baseline, positive for values above it, so on a
                    // normal axis y1 lies height1 above basePointY.
                    double height1 = (yValue1 - axisYPos) / (maxScaledValue - minScaledValue) * bounds.getHeight();
                    PointF anchorPoint = new PointF((float) xPos, basePointY);
                    positionDataLabel(seriesItem, bounds.copy(), yValue1, j, valueAxis, anchorPoint.copy(),
                            (float) height1, Float.NaN, Double.NaN);
                    double y1;
                    if (!valueAxis.getAxis().isPlotOrderReversed()) {
                        y1 = yPos1 - height1;
                    } else {
                        y1 = yPos1 + height1;
                    }
                    PointF pt1 = new PointF((float) xPos, (float) y1);
                    tmp.addItem(pt1.copy());
                    // Every series in the list records its plotted point here, not only series.
                    dataPoint.getPlotPoints().addPoint(new PointF((float) xPos, (float) y1));
                    // Only the current series draws its soft edge and produces label entries, each
                    // with weight 0.
                    if (seriesItem.equals(series)) {
                        if (hasEffects) {
                            series.drawSoftEdge(new PointF((float) xPos, (float) y1),
                                    new PointF((float) xPos, basePointY));
                        }
                        formatEntries.addItem(new WeightedEntry(index, j, pt1.copy(),
                                series.getSeriesModel().getPlotOnSecondAxis()
                                        ? info.getSecondaryCategoryAxis() : info.getPrimaryCategoryAxis(),
                                0.0F));
                    }
                } else {
                    tmp.addItem(null);
                    saveDroppedPoints++;
                }
            }
            // The other series' lists serve only the up-down bar pass and are not drawn here.
            if (seriesItem.equals(series) && tmp.size() > 1) {
                applySmoothing(series, tmp, bounds.copy());
            }
            seriesPoints.addItem(tmp);
        }
        // width divides the plot width by the ticks left after removing the last series' missing
        // points: 5 ticks with one missing point leave about a quarter of the width per bar.
        float width = bounds.getWidth() / (tickCount - saveDroppedPoints);
        if (!hasHighLowLines[0] && !hasUpDownBars[0]) {
            drawUpDownBars(series, seriesPoints, width, count);
            hasUpDownBars[0] = true;
            hasHighLowLines[0] = true;
        }
        return formatEntries;
    }

    /**
     * Positions the axis label of one line point. offsetX keeps the label clear of the point: 4
     * pixels plus markerWidth, plus half the marker size unless the marker symbol is 4.
     * getPosition4 then picks below (0), centred (2), left (5), above (8) or otherwise right; left
     * and right placements move labelGap further out when a legend key is shown.
     */
    static void positionValueLabel(int rowCount, int columnCount, PointF point, int maxLabelLength,
            ChartContext info, AxisLayout axis, float markerWidth) {
        GenericList<ChartSeries> allSeries = info.getAllSeries();
        SeriesPoint point1 = info.getAllSeries().get_Item(rowCount).getPoints().get_Item(columnCount);
        DataPointLabel dataLabel = point1.getAxisLabel();
        SizeF labelSize =
                NumberFormatter
                        .measureLabel(allSeries, rowCount, columnCount, maxLabelLength, info, axis).copy();
        float offsetY = 0;
        float offsetZ = 0;
        // With marker symbol 4 and markerWidth 0, offsetX is 4, so a right-placed label starts 4
        // pixels right of the point.
        float offsetX = 4 + markerWidth;
        if (point1.getSeriesData().getMarker().getSymbol() != 4) {
            offsetX += (float) TypeHelper.toScaledInt(point1.getSeriesData().getMarker().getSize() / 2.0F, 13);
        }
        float cPosition;
        float dPosition;
        switch (dataLabel.getPosition4()) {
            case 0:
                cPosition = point.getX() - labelSize.getWidth() / 2;
                dPosition =
                        (float) (point.getY() + offsetX + NumberFormatter.labelGap);
                break;
            case 2:
                cPosition = point.getX() - labelSize.getWidth() / 2;
                dPosition = point.getY() - labelSize.getHeight() / 2;
                break;
            case 5:
                cPosition = point.getX() - labelSize.getWidth() - offsetX;
                dPosition = point.getY() - labelSize.getHeight() / 2;
                if (dataLabel.getDataLabel().getOptions().getShowLegendKey()) {
                    cPosition -= (float) NumberFormatter.labelGap;
                }
                break;
            case 8:
                cPosition = point.getX() - labelSize.getWidth() / 2;
                dPosition =
                        (float) (point.getY() - labelSize.getHeight() - offsetX - NumberFormatter.labelGap);
                break;
            default:
                cPosition = point.getX() + offsetX;
                dPosition = point.getY() - labelSize.getHeight() / 2;
                if (dataLabel.getDataLabel().getOptions().getShowLegendKey()) {
                    cPosition += (float) NumberFormatter.labelGap;
                }
                break;
        }
        // Draw value label
        NumberFormatter.placeLabel(cPosition, dPosition, dataLabel, labelSize.copy(), info);
        NumberFormatter.refreshLabel(allSeries, rowCount, columnCount, dataLabel.labelData.bounds.copy(), info,
                axis);
    }

    /**
     * Places the label of every point entry from the line and stacked-line layouts, passing the
     * entry weight as markerWidth; every entry built in this class has weight 0.
     */
    static void positionValueLabels(GenericList<WeightedEntry> entries, ChartContext info) {
        for (int i = 0; i < entries.size(); i++) {
            WeightedEntry entry = entries.get_Item(i);
            int rowCount = entry.getSeriesIndex();
            int columnCount = entry.getPointIndex();
            PointF point = entry.getPoint().copy();
            AxisLayout entryAxis = entry.getAxis();
            float markerWidth = entry.getWeight();
            AxisLayout axis = entryAxis == info.getPrimaryCategoryAxis()
                    ? info.getPrimaryCategoryAxis() : info.getSecondaryCategoryAxis();
            int maxLabelLength = TypeHelper.toScaledInt(info.getScaleFactor() * ChartUnits.LABEL_LENGTH, 13);
            positionValueLabel(rowCount, columnCount, point.copy(), maxLabelLength, info, axis, markerWidth);
        }
    }

    /**
     * Variant of layoutStackedBars for category axis type 1 and series types 19, 22 and 58. Each
     * point is placed by the date difference between its rounded category and the axis minimum,
     * inserted into its line in x order and, for the current series, recorded on the matching
     * point of the series group. It always ends by drawing up-down bars one major unit wide at the
     * last placed category.
     */
    private static GenericList<WeightedEntry> layoutCategoryStacksWeighted(ChartSeries series,
            IntRectangle bounds, float basePointY, double axisYPos, ChartContext info) {
        int[] seriesType = new int[] {19, 22, 58};
        GenericList<ChartSeries> allSeries = info.getAllSeries();
        AxisLayout valueAxis = null;
        AxisLayout categoryAxis = null;
        GenericList chartCats = null;
        if (!series.getSeriesModel().getPlotOnSecondAxis()) {
            valueAxis = info.getPrimaryValueAxis();
            categoryAxis = info.getPrimaryCategoryAxis();
            chartCats = AxisScaleCalculator.toRoundedValues(info.getCategories(), false);
        } else {
            valueAxis = info.getSecondaryValueAxis();
            categoryAxis = info.getSecondaryCategoryAxis();
            chartCats = AxisScaleCalculator.toRoundedValues(info.getSecondaryCategories(), false);
        }
        double maxScaledValue = valueAxis.getMaxValueScaled();
        double minScaledValue = valueAxis.getMinValueScaled();
        if (valueAxis.getAxis().isLogarithmic()) {
            axisYPos = valueAxis.toLogScale(axisYPos);
        }
        boolean hasEffects = series.getSeriesModel().hasEffects();
        // dataCount, the number of categories, bounds the up-down bar pass at the end.
        int dataCount = chartCats.size();
        int baseUnitScale = categoryAxis.getAxis().getBaseUnitScale();
        int baseTimeUnitAxisValue = TypeHelper.toScaledInt(categoryAxis.getMinValue(), 14);
        int tickCount = categoryAxis.getBaseTickIndex();
        double seriesRange = bounds.getWidth() / (double) tickCount;
        float upDownBarWidth = 0;
        GenericList<WeightedEntry> formatEntries = new GenericList<WeightedEntry>();
        GenericList<GenericList<PointF>> seriesPoints = new GenericList<GenericList<PointF>>();
        GenericList<ChartSeries> seriesList =
                ChartContext.filterSeries(allSeries, series.getSeriesModel().getPlotOnSecondAxis(), seriesType);
        // The k-th filtered series is paired with the k-th series of series' group, and each line
        // runs over the shorter of the categories and that group series' points.
        GenericList<ChartSeries> seriesGroup = series.getChart().getSeriesGroup(series);
        for (int k = 0; k < seriesList.size(); k++) {
            ChartSeries seriesItem = seriesList.get_Item(k);
            ChartSeries groupSeries = seriesGroup.get_Item(k);
            int index = seriesItem.getIndex();
            GenericList<PointF> linePoints = new GenericList<PointF>();
            int pointCount = MathUtils.min(chartCats.size(), groupSeries.getPoints().size());
            for (int j = 0; j < pointCount; j++) {
                SeriesPoint dataPoint = seriesItem.getPoints().get_Item(j);
                SeriesPoint point = groupSeries.getPoints().get_Item(j);
                if (dataPoint != null && !dataPoint.hasMissingValue()) {
                    // Each category is turned into an int date value by parsing its string form.
                    int value = Int32Helper.parseInt(Int32Helper.intToString((Integer) chartCats.get_Item(j)));
                    // upDownBarWidth is the pixel width of one major unit starting at this
                    // category; it is overwritten for every placed point, so the last one decides
                    // the width given to drawUpDownBars.
                    upDownBarWidth = (float) (seriesRange * AxisRenderer.getDateDifference(baseUnitScale,
                            AxisRenderer.addDateUnits(categoryAxis.getAxis().getBaseUnitScale(),
                                    categoryAxis.getMajorUnitScale(),
                                    TypeHelper.toScaledInt(categoryAxis.getMajorUnit(), 14), value, false),
                            value, false));
                    // If getDateDifference returns 3 for this category and seriesRange is 20, xPos
                    // is 60 before the half-slot shift.
                    float xPos = (float) (seriesRange * AxisRenderer.getDateDifference(baseUnitScale,
                            AxisRenderer.roundDateUnits(baseUnitScale, value, false), baseTimeUnitAxisValue, false));
                    if (categoryAxis.isAxisBetweenCategories() || info.getChart().hasDataTable()) {
                        xPos += (float) (seriesRange / 2);
                    }
                    float yPosOffset = 0;
                    float x;
                    if (categoryAxis.getAxis().isPlotOrderReversed()) {
                        x = bounds.getX() + bounds.getWidth() - xPos;
                    } else {
                        x = bounds.getX() + xPos;
                    }
                    float yPos = basePointY;
                    float yValue = (float) dataPoint.getYValue();
                    float height = (float) (yValue - axisYPos) / (float) (maxScaledValue - minScaledValue)
                            * bounds.getHeight();
                    PointF anchorPoint = new PointF(x, basePointY);
                    positionDataLabel(series, bounds.copy(), yValue, j, valueAxis, anchorPoint.copy(), height,
                            Float.NaN, Double.NaN);
                    float y;
                    if (!valueAxis.getAxis().isPlotOrderReversed()) {
                        y = yPos - height;
                    } else {
                        y = yPos + height;
                    }
                    PointF pt = new PointF(x, y);
                    // Keep the line points ordered by x.
                    if (linePoints.size() != 0) {
                        int l;
                        for (l = 0; l < linePoints.size(); l++) {
                            if (linePoints.get_Item(l) != null) {
                                PointF ptNew = linePoints.get_Item(l).copy();
                                if (pt.getX() < ptNew.getX()) {
                                    linePoints.insertItem(l, pt.copy());
                                    break;
                                }
                            }
                        }
                        if (l == linePoints.size()) {
                            linePoints.addItem(pt.copy());
                        }
                    } else {
                        linePoints.addItem(pt.copy());
                    }
                    if (seriesItem.equals(series)) {
                        if (hasEffects) {
                            series.drawGlowLine(new PointF(x, y), new PointF(x, basePointY));
                        }
                        // The plot point is recorded on the paired group series' point, not on
                        // seriesItem's.
                        point.getPlotPoints().addPoint(new PointF(x, y));
                        formatEntries.addItem(new WeightedEntry(index, j, pt.copy(), categoryAxis, 0.0F));
                    }
                } else {
                    linePoints.addItem(null);
                }
            }
            if (seriesItem.equals(series) && linePoints.size() > 1) {
                applySmoothing(series, linePoints, bounds.copy());
            }
            seriesPoints.addItem(linePoints);
        }
        drawUpDownBars(series, seriesPoints, upDownBarWidth, dataCount);
        return formatEntries;
    }

    /**
     * For each category index, reads that index from every series' point list. A high-low line
     * joins the largest and smallest y of at least two non-null points; an up-down bar needs a
     * point in both the first and the last list and spans between their y values. The third
     * argument is the slot width the bar width is derived from.
     */
    static void drawUpDownBars(ChartSeries series, GenericList<GenericList<PointF>> seriesPoints,
            float baseTimeUnitAxisValue, int count) {
        // widthB is the gap width as a fraction, so bars are narrower than the slot: width 60 with
        // gap width 150 gives 60 / 2.5 = 24 before toScaledInt.
        float widthB = series.getSeriesModel().getGapWidth() / (float) 100;
        // Render the high-low lines.
        for (int icat = 0; icat < count; icat++) {
            boolean firstValue = false;
            boolean lastValue = false;
            float max = 0;
            float min = 0;
            float upBarPos = 0;
            boolean firstPoint = false;
            boolean lastPoint = false;
            float topPos = 0;
            float bottomPos = 0;
            for (int is = 0; is < seriesPoints.size(); is++) {
                GenericList<PointF> seriesPoint = seriesPoints.get_Item(is);
                PointF point = new PointF();
                // A list shorter than icat + 1, or holding null at icat, contributes nothing to
                // this category.
                if (seriesPoint.size() > icat && seriesPoint.get_Item(icat) != null) {
                    seriesPoint.get_Item(icat).copyTo(point);
                    // The x of the last non-null point at this index is used for both the line and
                    // the bar.
                    upBarPos = point.getX();
                    // The first value sets max, the second fixes the ordered pair and later values
                    // widen the range: y values 50, 20, 80 end with max 80 and min 20.
                    if (!firstValue) {
                        max = point.getY();
                        firstValue = true;
                    } else if (!lastValue) {
                        if (max < point.getY()) {
                            min = max;
                            max = point.getY();
                        } else {
                            min = point.getY();
                        }
                        lastValue = true;
                    } else {
                        if (max < point.getY()) {
                            max = point.getY();
                        }
                        if (min > point.getY()) {
                            min = point.getY();
                        }
                    }
                    // topPos comes only from the list at index 0 and bottomPos only from the last
                    // list; with a single list the else-if is never reached, so no up-down bar is
                    // drawn.
                    if (is == 0) {
                        topPos = point.getY();
                        firstPoint = true;
                    } else if (is == seriesPoints.size() - 1) {
                        bottomPos = point.getY();
                        lastPoint = true;
                    }
                }
            }
            // A high-low line needs at least two non-null points at this index.
            if (series.getSeriesModel().hasHighLowLines() && firstValue && lastValue) {
                series.drawSoftEdge(new PointF(upBarPos, max), new PointF(upBarPos, min));
            }
            // Render up-down bars
            if (series.getSeriesModel().hasUpDownBars() && firstPoint && lastPoint) {
                int insideWidth = TypeHelper.toScaledInt(
                        baseTimeUnitAxisValue / (1 + widthB), 13);
                FloatRectangle rect = new FloatRectangle();
                // The rectangle always spans from the smaller to the larger y; drawShapeFill gets
                // false when the first list's y is the smaller or equal one and true otherwise.
                if (topPos <= bottomPos) {
                    rect.setWidth(insideWidth);
                    rect.setHeight(bottomPos - topPos);
                    rect.setX(upBarPos - rect.getWidth() / 2.0F);
                    rect.setY(topPos);
                    series.drawShapeFill(rect.copy(), false);
                } else {
                    rect.setWidth(insideWidth);
                    rect.setHeight(topPos - bottomPos);
                    rect.setX(upBarPos - rect.getWidth() / 2.0F);
                    rect.setY(bottomPos);
                    series.drawShapeFill(rect.copy(), true);
                }
            }
        }
    }

    /**
     * Lays out series of type 1 as bars stacked on the earlier series of the same axis group,
     * draws each bar, joins bars with series lines when the model has them, and returns bar
     * entries for positionLabels. Values stack through sumSeriesValues, positives onto positives
     * and negatives onto negatives.
     */
    static GenericList<IndexedMarkerEntry> layoutOverlapBars(ChartSeries series, IntRectangle bounds, int count,
            ChartContext info) {
        int seriesType = 1;
        GenericList<ChartSeries> allSeries = info.getAllSeries();
        int seriesCount = 0;
        AxisLayout categoryAxis = null;
        AxisLayout valueAxis = null;
        if (!series.getSeriesModel().getPlotOnSecondAxis()) {
            seriesCount = ChartContext.countSeries(allSeries, false, seriesType);
            categoryAxis = info.getPrimaryCategoryAxis();
            valueAxis = info.getPrimaryValueAxis();
        } else {
            seriesCount = ChartContext.countSeries(allSeries, true, seriesType);
            categoryAxis = info.getSecondaryCategoryAxis();
            valueAxis = info.getSecondaryValueAxis();
        }
        float yPosOffset = 0;
        float minScaledValue = 0;
        // minScaledValue is the pixel y of the value 0 baseline: for an axis from -50 to 150 on a
        // 200-pixel plot starting at y 0 it is 0 + 150 / 200 * 200 = 150; on a reversed axis it is
        // measured up from the bottom.
        if (!valueAxis.getAxis().isPlotOrderReversed()) {
            minScaledValue =
                    bounds.getY() + (float) valueAxis.getMaxValue()
                            / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * bounds.getHeight();
        } else {
            minScaledValue =
                    bounds.getBottom() - (float) valueAxis.getMaxValue()
                            / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * bounds.getHeight();
        }
        // gap again receives the overlap and overlap the gap width, each divided by 100, here read
        // from this series itself.
        float gap = series.getSeriesModel().getOverlap() / 100f;
        float overlap = series.getSeriesModel().getGapWidth() / 100f;
        GenericList<IndexedMarkerEntry> formatEntries = new GenericList<IndexedMarkerEntry>();
        int tickCount =
                (categoryAxis.getAxis() != null
                        && categoryAxis.getAxis().getCategoryAxisType() == 1)
                                ? categoryAxis.getBaseTickIndex()
                                : AxisLayout.getTickIndex(categoryAxis, count);
        double seriesRange = bounds.getWidth() / (double) tickCount;
        GenericList<ChartSeries> seriesList = ChartContext.filterSeries(allSeries,
                series.getSeriesModel().getPlotOnSecondAxis(), new int[] {seriesType});
        int seriesIndex =
                info.indexOfSeries(series, series.getSeriesModel().getPlotOnSecondAxis(), new int[] {seriesType});
        // A series not found among the type-1 series of its group yields no bars.
        if (seriesIndex == -1) {
            return formatEntries;
        }
        int index = series.getIndex();
        GenericList<SeriesPoint> seriesPoints = series.getPoints();
        SeriesLine prevLine = null;
        for (int j = 0; j < seriesPoints.size(); j++) {
            SeriesPoint dataPoint = seriesPoints.get_Item(j);
            float barWidth = (float) seriesRange / (seriesCount - (gap * (seriesCount - 1)) + overlap);
            float x =
                    getXSeriesPosition(bounds.copy(), series, barWidth, gap, overlap, seriesIndex,
                            seriesRange, j);
            SeriesLine line = null;
            // Points are drawn even when they report a missing value; only their label entry is
            // left out below.
            if (dataPoint != null) {
                double yValue = dataPoint.getYValue();
                // yValueStacked adds the same-signed values of every earlier series at this point.
                double yValueStacked = sumSeriesValues(yValue, seriesIndex, seriesList, j);
                float height =
                        (float) MathUtils.abs(yValue)
                                / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue())
                                * bounds.getHeight();
                float stackedHeight =
                        (float) MathUtils.abs(yValueStacked)
                                / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue())
                                * bounds.getHeight();
                boolean isZero = height == 0;
                PointF anchorPoint = new PointF(x + barWidth / 2 + 1, minScaledValue);
                positionDataLabel(series, bounds.copy(), yValue, j, valueAxis, anchorPoint.copy(), height,
                        stackedHeight, Double.NaN);
                // At one pixel per unit with baseline 150 on a normal axis, earlier 30 plus this
                // 20 give height 20 and stackedHeight 50, so y = 100 and the bar spans 100 to 120;
                // -20 over -30 gives y = 150 + 50 - 20 = 180, spanning 180 to 200.
                float y = 0;
                if (!valueAxis.getAxis().isPlotOrderReversed()) {
                    if (yValue < 0) {
                        y = minScaledValue + stackedHeight - height;
                    } else {
                        y = minScaledValue - stackedHeight;
                    }
                } else {
                    if (yValue < 0) {
                        y = minScaledValue - stackedHeight;
                    } else {
                        y = minScaledValue + stackedHeight - height;
                    }
                }
                // When the point's line fill type is not -1 the height loses one pixel, cancelling
                // the +1 added to the rectangle.
                if (dataPoint.getSeriesData().getFormat().getLine().getLineFill().getFillType() != -1) {
                    height -= 1;
                }
                FloatRectangle rectangle = new FloatRectangle(x, y, barWidth, height + 1);
                if (rectangle.getY() < bounds.getY()) {
                    rectangle.setHeight(rectangle.getHeight() - (bounds.getY() - rectangle.getY()));
                    rectangle.setY(bounds.getY());
                }
                if (rectangle.getBottom() > bounds.getBottom() + 1) {
                    rectangle.setHeight(rectangle.getHeight() - (rectangle.getBottom() - bounds.getBottom()));
                }
                // Only bars that overlap the plot horizontally are clipped, drawn and recorded.
                if (rectangle.getRight() >= bounds.getX() && rectangle.getLeft() <= bounds.getRight()) {
                    if (rectangle.getX() < bounds.getX()) {
                        rectangle.setWidth(rectangle.getWidth() - (bounds.getX() - rectangle.getX()));
                        rectangle.setX(bounds.getX());
                    } else if (rectangle.getRight() > bounds.getRight()) {
                        rectangle.setWidth(rectangle.getWidth() - (rectangle.getRight() - bounds.getRight()));
                    }
                    if (rectangle.getWidth() + 1 >= (barWidth - 1) / 3) {
                        if (!isZero) {
                            adjustBarRect(dataPoint, rectangle.copy(), minScaledValue, bounds.copy());
                        }
                        // Unlike layoutColumns, done compares the bar's vertical centre with the
                        // baseline.
                        boolean done =
                                (rectangle.getY() + rectangle.getHeight() / 2 < minScaledValue) ? true
                                        : (yValue != 0 ? false
                                                : (valueAxis.getAxis().isPlotOrderReversed() ? false : true));
                        IndexedMarkerEntry entry =
                                new IndexedMarkerEntry(index, j, rectangle.copy(), categoryAxis, done);
                        if (!dataPoint.hasMissingValue()) {
                            formatEntries.addItem(entry);
                        }
                        // A series line end is recorded only for bars that passed the width check.
                        if (series.getSeriesModel().hasSeriesLines()) {
                            line = new SeriesLine(rectangle.copy(), done);
                        }
                    }
                }
            }
            // prevLine travels in a one-element array so connectSeriesLines can replace it.
            SeriesLine[] lines = { prevLine };
            connectSeriesLines(series, lines, line);
            prevLine = lines[0];
        }
        return formatEntries;
    }

    /**
     * Adds to yValue the values at pointIndex of the series before seriesIndex in seriesList:
     * strictly positive ones when yValue is zero or positive, zero or negative ones otherwise,
     * skipping null points. With earlier values 30, -10 and 5, a yValue of 20 gives 55 and -4
     * gives -14.
     */
    private static double sumSeriesValues(double yValue, int seriesIndex, GenericList<ChartSeries> seriesList,
            int pointIndex) {
        double yValueStacked = yValue;
        if (yValue >= 0) {
            for (int i = 0; i < seriesIndex; i++) {
                SeriesPoint point = seriesList.get_Item(i).getPoints().get_Item(pointIndex);
                if (point != null) {
                    double value = point.getYValue();
                    if (value > 0) {
                        yValueStacked += value;
                    }
                }
            }
        } else {
            for (int i = 0; i < seriesIndex; i++) {
                SeriesPoint point = seriesList.get_Item(i).getPoints().get_Item(pointIndex);
                if (point != null) {
                    double value = point.getYValue();
                    if (value <= 0) {
                        yValueStacked += value;
                    }
                }
            }
        }
        return yValueStacked;
    }

    /**
     * Lays out series of types 20 and 23 as stacked lines: each point sits at the absolute stacked
     * total of its category, every line is collected for the up-down bar pass, and only the
     * current series is drawn and returns label entries. Category axis type 1 goes to
     * layoutCategoryLinePoints.
     */
    static GenericList<WeightedEntry> layoutLinePoints(ChartSeries series, IntRectangle bounds,
            float basePointY, int count, ChartContext info) {
        int[] seriesType = new int[] {20, 23};
        AxisLayout categoryAxis = null;
        AxisLayout valueAxis = null;
        if (!series.getSeriesModel().getPlotOnSecondAxis()) {
            categoryAxis = info.getPrimaryCategoryAxis();
            valueAxis = info.getPrimaryValueAxis();
        } else {
            categoryAxis = info.getSecondaryCategoryAxis();
            valueAxis = info.getSecondaryValueAxis();
        }
        if (categoryAxis.getAxis() != null && categoryAxis.getAxis().getCategoryAxisType() == 1) {
            return layoutCategoryLinePoints(series, bounds.copy(), basePointY, info);
        }
        float yPosOffset = 0;
        float minScaledValue = 0;
        // minScaledValue is the y of the value 0 baseline, computed as in layoutOverlapBars.
        if (!valueAxis.getAxis().isPlotOrderReversed()) {
            minScaledValue =
                    bounds.getY() + (float) valueAxis.getMaxValue()
                            / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * bounds.getHeight();
        } else {
            minScaledValue =
                    bounds.getBottom() - (float) valueAxis.getMaxValue()
                            / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * bounds.getHeight();
        }
        GenericList<ChartSeries> allSeries = info.getAllSeries();
        float gapWidth = series.getSeriesModel().getGapWidth() / 100f;
        boolean hasEffects = series.getSeriesModel().hasEffects();
        GenericList<WeightedEntry> formatEntries = new GenericList<WeightedEntry>();
        int tickCount = AxisLayout.getTickIndex(categoryAxis, count);
        double seriesRange = bounds.getWidth() / (double) tickCount;
        GenericList<GenericList<PointF>> seriesPoints = new GenericList<GenericList<PointF>>();
        GenericList<ChartSeries> seriesList =
                ChartContext.filterSeries(allSeries, series.getSeriesModel().getPlotOnSecondAxis(), seriesType);
        series.getChart().getSeriesGroup(series);
        for (int k = 0; k < seriesList.size(); k++) {
            ChartSeries seriesItem = seriesList.get_Item(k);
            int seriesIndex =
                    info.indexOfSeries(seriesItem, series.getSeriesModel().getPlotOnSecondAxis(), seriesType);
            int index = seriesItem.getIndex();
            GenericList<PointF> linePoints = new GenericList<PointF>();
            GenericList<SeriesPoint> seriesPoints1 = seriesItem.getPoints();
            for (int j = 0; j < count; j++) {
                SeriesPoint dataPoint = seriesPoints1.get_Item(j);
                SeriesPoint point = seriesItem.getPoints().get_Item(j);
                if (dataPoint != null && !dataPoint.hasMissingValue()) {
                    double xPos = (float) seriesRange * j + 1.0F;
                    if (categoryAxis.isAxisBetweenCategories() || info.getChart().hasDataTable()) {
                        xPos += ((float) (seriesRange / 2));
                    }
                    if (categoryAxis.getAxis().isPlotOrderReversed()) {
                        xPos = (bounds.getX() + bounds.getWidth() - xPos);
                    } else {
                        xPos = (bounds.getX() + xPos);
                    }
                    double yValue = dataPoint.getYValue();
                    // height is the absolute stacked sum in pixels; positionDataLabel receives it
                    // as the stacked height, with NaN as the bar height.
                    float height =
                            (float) MathUtils.abs(sumSeriesValues(yValue, seriesIndex, seriesList, j))
                                    / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue())
                                    * bounds.getHeight();
                    PointF anchorPoint = new PointF((float) xPos, minScaledValue);
                    positionDataLabel(series, bounds.copy(), yValue, j, valueAxis, anchorPoint.copy(),
                            Float.NaN,
                            height, Double.NaN);
                    // The sign of the point's own value picks the side of the baseline: a stacked
                    // total of 50 at one pixel per unit with baseline 150 gives y 100 for a
                    // positive value and 200 for a negative one on a normal axis.
                    float y = 0;
                    if (!valueAxis.getAxis().isPlotOrderReversed()) {
                        if (yValue < 0) {
                            y = minScaledValue + height;
                        } else {
                            y = minScaledValue - height;
                        }
                    } else {
                        if (yValue < 0) {
                            y = minScaledValue - height;
                        } else {
                            y = minScaledValue + height;
                        }
                    }
                    PointF pt = new PointF((float) xPos, y);
                    linePoints.addItem(pt.copy());
                    // For current series add point to marker format entries list.
                    if (seriesItem.equals(series)) {
                        if (hasEffects) {
                            series.drawGlowLine(new PointF((float) xPos, y), new PointF((float) xPos, basePointY));
                        }
                        point.getPlotPoints().addPoint(new PointF((float) xPos, y));
                        formatEntries.addItem(new WeightedEntry(index, j, pt.copy(), categoryAxis, 0));
                    }
                } else {
                    linePoints.addItem(null);
                }
            }
            if (seriesItem.equals(series) && linePoints.size() > 1) {
                applySmoothing(series, linePoints, bounds.copy());
            }
            seriesPoints.addItem(linePoints);
        }
        // Up-down bars use the full slot width seriesRange over count categories.
        drawUpDownBars(series, seriesPoints, (float) seriesRange, count);
        return formatEntries;
    }

    /**
     * Variant of layoutLinePoints for category axis type 1: x comes from the date difference
     * between each rounded category and the axis minimum, points are inserted in x order, and
     * up-down bars are one major unit wide at the last placed category.
     */
    private static GenericList<WeightedEntry> layoutCategoryLinePoints(ChartSeries series, IntRectangle bounds,
            float basePointY, ChartContext info) {
        int[] seriesType = new int[] {20, 23};
        GenericList<ChartSeries> allSeries = info.getAllSeries();
        AxisLayout categoryAxis = null;
        AxisLayout valueAxis = null;
        // Get all the chart categories.
        GenericList chartCats = null;
        if (!series.getSeriesModel().getPlotOnSecondAxis()) {
            categoryAxis = info.getPrimaryCategoryAxis();
            valueAxis = info.getPrimaryValueAxis();
            chartCats = AxisScaleCalculator.toRoundedValues(info.getCategories(), false);
        } else {
            categoryAxis = info.getSecondaryCategoryAxis();
            valueAxis = info.getSecondaryValueAxis();
            chartCats = AxisScaleCalculator.toRoundedValues(info.getSecondaryCategories(), false);
        }
        float yPosOffset = 0;
        float minScaledValue = 0;
        if (!valueAxis.getAxis().isPlotOrderReversed()) {
            minScaledValue =
                    bounds.getY() + (float) valueAxis.getMaxValue()
                            / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * bounds.getHeight();
        } else {
            minScaledValue =
                    bounds.getBottom() - (float) valueAxis.getMaxValue()
                            / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * bounds.getHeight();
        }
        boolean hasEffects = series.getSeriesModel().hasEffects();
        // Get count of data categories in chart.
        int dataCount = chartCats.size();
        int componentYAxis = categoryAxis.getAxis().getBaseUnitScale();
        int baseTimeUnitAxisValue1 = TypeHelper.toScaledInt(categoryAxis.getMinValue(), 14);
        // The slot count comes from the axis' base tick index rather than from a caller-supplied
        // count.
        int yOverlapDataCount = categoryAxis.getBaseTickIndex();
        double seriesRange = bounds.getWidth() / (double) yOverlapDataCount;
        float upDownBarWidth = 0;
        GenericList<WeightedEntry> formatEntries = new GenericList<WeightedEntry>();
        GenericList<GenericList<PointF>> tmpSeriesPoints = new GenericList<GenericList<PointF>>();
        GenericList<ChartSeries> seriesList =
                ChartContext.filterSeries(allSeries, series.getSeriesModel().getPlotOnSecondAxis(), seriesType);
        for (int k = 0; k < seriesList.size(); k++) {
            ChartSeries seriesItem = seriesList.get_Item(k);
            int seriesIndex =
                    info.indexOfSeries(seriesItem, series.getSeriesModel().getPlotOnSecondAxis(), seriesType);
            int index = seriesItem.getIndex();
            GenericList<PointF> linePoints = new GenericList<PointF>();
            for (int j = 0; j < dataCount; j++) {
                SeriesPoint dataPoint = seriesItem.getPoints().get_Item(j);
                // point is series' own point j and is used only when seriesItem is series.
                SeriesPoint point = series.getPoints().get_Item(j);
                if (dataPoint != null && !dataPoint.hasMissingValue()) {
                    // Round the category value to the axis' base unit.
                    int value = AxisRenderer.roundDateUnits(componentYAxis,
                            Int32Helper.parseInt(Int32Helper.intToString((Integer) chartCats.get_Item(j))), false);
                    float valueMajorTickXPos = (float) (seriesRange
                            * AxisRenderer.getDateDifference(componentYAxis, value, baseTimeUnitAxisValue1, false));
                    upDownBarWidth = (float) (seriesRange * AxisRenderer.getDateDifference(componentYAxis,
                            AxisRenderer.addDateUnits(categoryAxis.getAxis().getBaseUnitScale(),
                                    categoryAxis.getMajorUnitScale(),
                                    TypeHelper.toScaledInt(categoryAxis.getMajorUnit(), 14), value, false),
                            value, false));
                    if (categoryAxis.isAxisBetweenCategories() || info.getChart().hasDataTable()) {
                        valueMajorTickXPos += (float) (seriesRange / 2);
                    }
                    float offset = 0;
                    float xPos;
                    if (categoryAxis.getAxis().isPlotOrderReversed()) {
                        xPos = bounds.getX() + bounds.getWidth() - valueMajorTickXPos;
                    } else {
                        xPos = bounds.getX() + valueMajorTickXPos;
                    }
                    double yValue = dataPoint.getYValue();
                    float height =
                            (float) MathUtils.abs(sumSeriesValues(yValue, seriesIndex, seriesList, j))
                                    / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue())
                                    * bounds.getHeight();
                    PointF anchorPoint = new PointF(xPos, minScaledValue);
                    positionDataLabel(series, bounds.copy(), yValue, j, valueAxis, anchorPoint.copy(),
                            Float.NaN,
                            height, Double.NaN);
                    float y = 0;
                    if (!valueAxis.getAxis().isPlotOrderReversed()) {
                        if (yValue < 0) {
                            y = minScaledValue + height;
                        } else {
                            y = minScaledValue - height;
                        }
                    } else {
                        if (yValue < 0) {
                            y = minScaledValue - height;
                        } else {
                            y = minScaledValue + height;
                        }
                    }
                    PointF pt = new PointF(xPos, y);
                    // Add the point directly to an empty list, otherwise insert it ordered by x.
                    if (linePoints.size() != 0) {
                        int l;
                        for (l = 0; l < linePoints.size(); l++) {
                            if (linePoints.get_Item(l) != null) {
                                PointF ptNew = linePoints.get_Item(l).copy();
                                if (pt.getX() < ptNew.getX()) {
                                    linePoints.insertItem(l, pt.copy());
                                    break;
                                }
                            }
                        }
                        if (l == linePoints.size()) {
                            linePoints.addItem(pt.copy());
                        }
                    } else {
                        linePoints.addItem(pt.copy());
                    }
                    // If current series, add marker
                    if (seriesItem.equals(series)) {
                        if (hasEffects) {
                            series.drawGlowLine(new PointF(xPos, y), new PointF(xPos, basePointY));
                        }
                        point.getPlotPoints().addPoint(new PointF(xPos, y));
                        formatEntries.addItem(new WeightedEntry(index, j, pt.copy(), categoryAxis, 0));
                    }
                } else {
                    linePoints.addItem(null);
                }
            }
            // applySmoothing draws no line for fewer than two points, though it still swaps and
            // restores the layout state.
            if (seriesItem.equals(series)) {
                applySmoothing(seriesItem, linePoints, bounds.copy());
            }
            tmpSeriesPoints.addItem(linePoints);
        }
        drawUpDownBars(series, tmpSeriesPoints, upDownBarWidth, dataCount);
        return formatEntries;
    }

    /**
     * Lays out series of type 2 as stacked bars whose heights are shares of the category's
     * absolute total, so a full stack reaches 100 on the value axis, or 1 when the values are
     * already fractions. Clipping, drawing, entries and series lines follow layoutOverlapBars.
     */
    static GenericList<IndexedMarkerEntry> layoutPercentStackedBars(ChartSeries series, IntRectangle bounds,
            int count, ChartContext info) {
        int seriesType = 2;
        GenericList<ChartSeries> allSeries = info.getAllSeries();
        int seriesCount = 0;
        AxisLayout categoryAxis = null;
        AxisLayout valueAxis = null;
        if (!series.getSeriesModel().getPlotOnSecondAxis()) {
            seriesCount = ChartContext.countSeries(allSeries, false, seriesType);
            categoryAxis = info.getPrimaryCategoryAxis();
            valueAxis = info.getPrimaryValueAxis();
        } else {
            seriesCount = ChartContext.countSeries(allSeries, true, seriesType);
            categoryAxis = info.getSecondaryCategoryAxis();
            valueAxis = info.getSecondaryValueAxis();
        }
        float yPosOffset = 0;
        float minScaledValue = 0;
        if (!valueAxis.getAxis().isPlotOrderReversed()) {
            minScaledValue =
                    bounds.getY() + (float) valueAxis.getMaxValue()
                            / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * bounds.getHeight();
        } else {
            minScaledValue =
                    bounds.getBottom() - (float) valueAxis.getMaxValue()
                            / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * bounds.getHeight();
        }
        float gap = series.getSeriesModel().getOverlap() / 100f;
        float overlap = series.getSeriesModel().getGapWidth() / 100f;
        GenericList<IndexedMarkerEntry> formatEntries = new GenericList<IndexedMarkerEntry>();
        int tickCount =
                (categoryAxis.getAxis() != null
                        && categoryAxis.getAxis().getCategoryAxisType() == 1)
                                ? categoryAxis.getBaseTickIndex()
                                : AxisLayout.getTickIndex(categoryAxis, count);
        double seriesRange = bounds.getWidth() / (double) tickCount;
        GenericList<ChartSeries> seriesList = ChartContext.filterSeries(allSeries,
                series.getSeriesModel().getPlotOnSecondAxis(), new int[] {seriesType});
        int seriesIndex =
                info.indexOfSeries(series, series.getSeriesModel().getPlotOnSecondAxis(), new int[] {seriesType});
        if (seriesIndex == -1) {
            return formatEntries;
        }
        int index = series.getIndex();
        GenericList<SeriesPoint> seriesPoints = series.getPoints();
        SeriesLine prevLine = null;
        for (int j = 0; j < seriesPoints.size(); j++) {
            SeriesPoint dataPoint = seriesPoints.get_Item(j);
            float barWidth = (float) seriesRange / (seriesCount - (gap * (seriesCount - 1)) + overlap);
            float x =
                    getXSeriesPosition(bounds.copy(), series, barWidth, gap, overlap, seriesIndex,
                            seriesRange, j);
            SeriesLine line = null;
            if (dataPoint != null) {
                double yValue = dataPoint.getYValue();
                double categoryTotal = 0;
                boolean hasPercentFormat = false;
                double yValueStacked = sumSeriesValues(yValue, seriesIndex, seriesList, j);
                // categoryTotal sums the absolute values of every series in the group at this
                // point, skipping series too short or with a null point; any number format ending
                // in % marks the category as percent-formatted.
                for (int i = 0; i < seriesList.size(); i++) {
                    if (seriesList.get_Item(i).getPoints().size() >= j + 1
                            && seriesList.get_Item(i).getPoints().get_Item(j) != null) {
                        SeriesPoint stackPoint = seriesList.get_Item(i).getPoints().get_Item(j);
                        categoryTotal += MathUtils.abs(stackPoint.getYValue());
                        hasPercentFormat |= StringUtils.endsWith(stackPoint.getNumberFormat(), "%");
                    }
                }
                // A category whose total is 0 is skipped without touching series lines, so the
                // next drawn bar connects to the last one drawn before it.
                if (categoryTotal == 0) {
                    continue;
                }
                // Values already given as fractions are not scaled to percent.
                float percentScale = 100;
                // Scale 1 applies when both axis ends stay within -1..1 and either a point is
                // percent-formatted or the values already total 1 with this value at most 1 in
                // size; otherwise values become percentages. Values 0.25 and 0.75 on an axis from
                // 0 to 1 keep scale 1.
                if ((hasPercentFormat || MathUtils.abs(categoryTotal - 1.0) < 0.0001
                        && MathUtils.abs(yValue) <= 1.0)
                        && MathUtils.abs(valueAxis.getMaxValue()) <= 1.0
                        && MathUtils.abs(valueAxis.getMinValue()) <= 1.0) {
                    percentScale = 1;
                }
                float valueRange = (float) (valueAxis.getMaxValue() - valueAxis.getMinValue());
                // Values 30 and 70 on a 0 to 100 axis with a 200-pixel plot total 100; the second
                // series gets height 70 * 100 / 100 / 100 * 200 = 140 and stackedHeight 200, so on
                // a normal axis its bar runs from baseline - 200 to baseline - 60.
                float height = (float) MathUtils.abs(yValue) * percentScale / (float) categoryTotal
                        / valueRange * bounds.getHeight();
                float stackedHeight = (float) MathUtils.abs(yValueStacked) * percentScale / (float) categoryTotal
                        / valueRange * bounds.getHeight();
                boolean isZero = height == 0;
                PointF anchorPoint = new PointF(x + barWidth / 2, minScaledValue);
                // yValueStacked is passed as categoryTotal, which positionDataLabel uses for type
                // 2 label percentages.
                positionDataLabel(series, bounds.copy(), yValue, j, valueAxis, anchorPoint.copy(), height,
                        stackedHeight, yValueStacked);
                float y = 0;
                if (!valueAxis.getAxis().isPlotOrderReversed()) {
                    if (yValue < 0) {
                        y = minScaledValue + stackedHeight - height;
                    } else {
                        y = minScaledValue - stackedHeight;
                    }
                } else {
                    if (yValue < 0) {
                        y = minScaledValue - stackedHeight;
                    } else {
                        y = minScaledValue + stackedHeight - height;
                    }
                }
                // Here the height loses one pixel when the line fill type is not 0, a different
                // test from the -1 in layoutOverlapBars.
                if (dataPoint.getSeriesData().getFormat().getLine().getLineFill().getFillType() != 0) {
                    height -= 1;
                }
                FloatRectangle rectangle = new FloatRectangle(x, y, barWidth, height + 1);
                if (rectangle.getY() < bounds.getY()) {
                    rectangle.setHeight(rectangle.getHeight() - (bounds.getY() - rectangle.getY()));
                    rectangle.setY(bounds.getY());
                }
                if (rectangle.getBottom() > bounds.getBottom() + 1) {
                    rectangle.setHeight(rectangle.getHeight() - (rectangle.getBottom() - bounds.getBottom()));
                }
                if (rectangle.getRight() >= bounds.getX() && rectangle.getLeft() <= bounds.getRight()) {
                    if (rectangle.getX() < bounds.getX()) {
                        rectangle.setWidth(rectangle.getWidth() - (bounds.getX() - rectangle.getX()));
                        rectangle.setX(bounds.getX());
                    } else if (rectangle.getRight() > bounds.getRight()) {
                        rectangle.setWidth(rectangle.getWidth() - (rectangle.getRight() - bounds.getRight()));
                    }
                    if (rectangle.getWidth() + 1 >= (barWidth - 1) / 3) {
                        if (!isZero) {
                            adjustBarRect(dataPoint, rectangle.copy(), minScaledValue, bounds.copy());
                        }
                        boolean done =
                                (rectangle.getY() + rectangle.getHeight() / 2 < minScaledValue) ? true
                                        : (yValue != 0 ? false
                                                : (valueAxis.getAxis().isPlotOrderReversed() ? false : true));
                        IndexedMarkerEntry entry =
                                new IndexedMarkerEntry(index, j, rectangle.copy(), categoryAxis, done);
                        if (!dataPoint.hasMissingValue()) {
                            formatEntries.addItem(entry);
                        }
                        if (series.getSeriesModel().hasSeriesLines()) {
                            line = new SeriesLine(rectangle.copy(), done);
                        }
                    }
                }
            }
            SeriesLine[] lines = { prevLine };
            connectSeriesLines(series, lines, line);
            prevLine = lines[0];
        }
        return formatEntries;
    }

    /**
     * Draws a series line from the previous bar to the current one when both exist and the series
     * has series lines, then makes the current bar the previous one; a null line leaves lines[0]
     * as it was, so the chain continues from the last drawn bar.
     */
    private static void connectSeriesLines(ChartSeries series, SeriesLine[] lines, SeriesLine line) {
        if (lines[0] != null && line != null && series.getSeriesModel().hasSeriesLines()) {
            FloatRectangle prevBounds = lines[0].getBounds().copy();
            boolean prevUpward = lines[0].isUpward();
            FloatRectangle curBounds = line.getBounds().copy();
            boolean curUpward = line.isUpward();
            new PointF();
            new PointF();
            PointF start;
            PointF end;
            // The line joins facing edges: with the previous bar on the left, from its right edge
            // to the current bar's left edge, otherwise the mirror. Each end uses its bar's top
            // when that bar is upward and its bottom otherwise: bars at x 10..30 and 50..70, both
            // upward, join (30, top1) to (50, top2).
            if (prevBounds.getX() < curBounds.getX()) {
                if (prevUpward) {
                    start = new PointF(prevBounds.getRight(), prevBounds.getTop());
                } else {
                    start = new PointF(prevBounds.getRight(), prevBounds.getBottom());
                }
                if (curUpward) {
                    end = new PointF(curBounds.getLeft(), curBounds.getTop());
                } else {
                    end = new PointF(curBounds.getLeft(), curBounds.getBottom());
                }
            } else {
                if (prevUpward) {
                    start = new PointF(prevBounds.getLeft(), prevBounds.getTop());
                } else {
                    start = new PointF(prevBounds.getLeft(), prevBounds.getBottom());
                }
                if (curUpward) {
                    end = new PointF(curBounds.getRight(), curBounds.getTop());
                } else {
                    end = new PointF(curBounds.getRight(), curBounds.getBottom());
                }
            }
            series.drawSeriesLine(start.copy(), end.copy());
        }
        if (line != null) {
            lines[0] = line;
        }
    }

    /**
     * Lays out series of types 21 and 24 as percentage-stacked lines: each point sits at its
     * stacked total as a share of the category's absolute total, with the same fraction detection
     * as layoutPercentStackedBars. Only the current series is drawn and returns entries, and
     * up-down bars use the full slot width. Category axis type 1 goes to
     * layoutCategoryPercentStacks.
     */
    static GenericList<WeightedEntry> layoutCategoryStacks(ChartSeries series, IntRectangle bounds,
            float basePointY, int count, ChartContext info) {
        int[] seriesType = new int[] {21, 24};
        AxisLayout categoryAxis = null;
        AxisLayout valueAxis = null;
        if (!series.getSeriesModel().getPlotOnSecondAxis()) {
            categoryAxis = info.getPrimaryCategoryAxis();
            valueAxis = info.getPrimaryValueAxis();
        } else {
            categoryAxis = info.getSecondaryCategoryAxis();
            valueAxis = info.getSecondaryValueAxis();
        }
        if (categoryAxis.getAxis() != null && categoryAxis.getAxis().getCategoryAxisType() == 1) {
            return layoutCategoryPercentStacks(series, bounds.copy(), basePointY, info);
        }
        float yPosOffset = 0;
        float minScaledValue = 0;
        if (!valueAxis.getAxis().isPlotOrderReversed()) {
            minScaledValue =
                    bounds.getY() + (float) valueAxis.getMaxValue()
                            / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * bounds.getHeight();
        } else {
            minScaledValue =
                    bounds.getBottom() - (float) valueAxis.getMaxValue()
                            / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * bounds.getHeight();
        }
        GenericList<ChartSeries> allSeries = info.getAllSeries();
        boolean hasEffects = series.getSeriesModel().hasEffects();
        GenericList<WeightedEntry> formatEntries = new GenericList<WeightedEntry>();
        int tickCount = AxisLayout.getTickIndex(categoryAxis, count);
        double seriesRange = bounds.getWidth() / (double) tickCount;
        GenericList<GenericList<PointF>> seriesPoints = new GenericList<GenericList<PointF>>();
        GenericList<ChartSeries> seriesList =
                ChartContext.filterSeries(allSeries, series.getSeriesModel().getPlotOnSecondAxis(), seriesType);
        series.getChart().getSeriesGroup(series);
        for (int k = 0; k < seriesList.size(); k++) {
            ChartSeries seriesItem = seriesList.get_Item(k);
            int seriesIndex =
                    info.indexOfSeries(seriesItem, series.getSeriesModel().getPlotOnSecondAxis(), seriesType);
            int index = seriesItem.getIndex();
            GenericList<PointF> linePoints = new GenericList<PointF>();
            GenericList<SeriesPoint> seriesPoints1 = seriesItem.getPoints();
            for (int j = 0; j < count; j++) {
                SeriesPoint dataPoint = seriesPoints1.get_Item(j);
                // point is series' own point j and is used only when seriesItem is series.
                SeriesPoint point = series.getPoints().get_Item(j);
                if (dataPoint != null && !dataPoint.hasMissingValue()) {
                    double xPos = (float) seriesRange * j + 1.0F;
                    if (categoryAxis.isAxisBetweenCategories() || info.getChart().hasDataTable()) {
                        xPos += ((float) (seriesRange / 2));
                    }
                    if (categoryAxis.getAxis().isPlotOrderReversed()) {
                        xPos = bounds.getX() + bounds.getWidth() - xPos;
                    } else {
                        xPos = bounds.getX() + xPos;
                    }
                    double yValue = dataPoint.getYValue();
                    double categoryTotal = 0;
                    double yValueStacked = sumSeriesValues(yValue, seriesIndex, seriesList, j);
                    boolean hasPercentFormat = false;
                    // The total runs over every series at point j, skipping null points, and any
                    // format ending in % marks the category.
                    for (int i = 0; i < seriesList.size(); i++) {
                        SeriesPoint stackPoint = seriesList.get_Item(i).getPoints().get_Item(j);
                        if (stackPoint != null) {
                            categoryTotal += MathUtils.abs(stackPoint.getYValue());
                            hasPercentFormat |= StringUtils.endsWith(stackPoint.getNumberFormat(), "%");
                        }
                    }
                    // A zero total adds no point for this category.
                    if (categoryTotal != 0) {
                        // Values already given as fractions are not scaled to percent.
                        float percentScale = 100;
                        if ((hasPercentFormat || MathUtils.abs(categoryTotal - 1.0) < 0.0001
                                && MathUtils.abs(yValue) <= 1.0)
                                && MathUtils.abs(valueAxis.getMaxValue()) <= 1.0
                                && MathUtils.abs(valueAxis.getMinValue()) <= 1.0) {
                            percentScale = 1;
                        }
                        float valueRange = (float) (valueAxis.getMaxValue() - valueAxis.getMinValue());
                        // A stacked total of 60 in a category total of 100 on a 0 to 100 axis with
                        // a 200-pixel plot gives 60 * 100 / 100 / 100 * 200 = 120 pixels.
                        float height = (float) MathUtils.abs(yValueStacked) * percentScale
                                / (float) categoryTotal / valueRange * bounds.getHeight();
                        PointF anchorPoint = new PointF((float) xPos, minScaledValue);
                        positionDataLabel(series, bounds.copy(), yValue, j, valueAxis, anchorPoint.copy(),
                                Float.NaN, height, yValueStacked);
                        float y = 0;
                        if (!valueAxis.getAxis().isPlotOrderReversed()) {
                            if (yValue < 0) {
                                y = minScaledValue + height;
                            } else {
                                y = minScaledValue - height;
                            }
                        } else {
                            if (yValue < 0) {
                                y = minScaledValue - height;
                            } else {
                                y = minScaledValue + height;
                            }
                        }
                        PointF pt = new PointF((float) xPos, y);
                        linePoints.addItem(pt.copy());
                        if (seriesItem.equals(series)) {
                            if (hasEffects) {
                                series.drawGlowLine(new PointF((float) xPos, y),
                                        new PointF((float) xPos, basePointY));
                            }
                            point.getPlotPoints().addPoint(new PointF((float) xPos, y));
                            formatEntries.addItem(new WeightedEntry(index, j, pt.copy(), categoryAxis, 0));
                        }
                    }
                } else {
                    linePoints.addItem(null);
                }
            }
            if (seriesItem.equals(series)) {
                applySmoothing(seriesItem, linePoints, bounds.copy());
            }
            seriesPoints.addItem(linePoints);
        }
        drawUpDownBars(series, seriesPoints, (float) seriesRange, count);
        return formatEntries;
    }

    /**
     * Variant of layoutCategoryStacks for category axis type 1: x comes from date differences,
     * points are inserted in x order, heights always use a percentage scale of 100, and up-down
     * bars are one major unit wide at the last placed category.
     */
    private static GenericList<WeightedEntry> layoutCategoryPercentStacks(ChartSeries series, IntRectangle bounds,
            float basePointY, ChartContext info) {
        int[] seriesType = new int[] {21, 24};
        GenericList<ChartSeries> allSeries = info.getAllSeries();
        AxisLayout categoryAxis = null;
        AxisLayout valueAxis = null;
        GenericList chartCats = null;
        if (!series.getSeriesModel().getPlotOnSecondAxis()) {
            categoryAxis = info.getPrimaryCategoryAxis();
            valueAxis = info.getPrimaryValueAxis();
            chartCats = AxisScaleCalculator.toRoundedValues(info.getCategories(), false);
        } else {
            categoryAxis = info.getSecondaryCategoryAxis();
            valueAxis = info.getSecondaryValueAxis();
            chartCats = AxisScaleCalculator.toRoundedValues(info.getSecondaryCategories(), false);
        }
        float yPosOffset = 0;
        float minScaledValue = 0;
        if (!valueAxis.getAxis().isPlotOrderReversed()) {
            minScaledValue =
                    bounds.getY() + (float) valueAxis.getMaxValue()
                            / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * bounds.getHeight();
        } else {
            minScaledValue =
                    bounds.getBottom() - (float) valueAxis.getMaxValue()
                            / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * bounds.getHeight();
        }
        int dataCount = chartCats.size();
        int componentYAxis = categoryAxis.getAxis().getBaseUnitScale();
        int baseTimeUnitAxisValue1 = TypeHelper.toScaledInt(categoryAxis.getMinValue(), 14);
        int tickCount = categoryAxis.getBaseTickIndex();
        double seriesRange = bounds.getWidth() / (double) tickCount;
        float upDownBarWidth = 0;
        GenericList<WeightedEntry> formatEntries = new GenericList<WeightedEntry>();
        GenericList<GenericList<PointF>> seriesPoints = new GenericList<GenericList<PointF>>();
        GenericList<ChartSeries> seriesList =
                ChartContext.filterSeries(allSeries, series.getSeriesModel().getPlotOnSecondAxis(), seriesType);
        series.getChart().getSeriesGroup(series);
        for (int k = 0; k < seriesList.size(); k++) {
            ChartSeries seriesItem = seriesList.get_Item(k);
            int seriesIndex =
                    info.indexOfSeries(seriesItem, series.getSeriesModel().getPlotOnSecondAxis(), seriesType);
            int index = seriesItem.getIndex();
            GenericList<PointF> linePoints = new GenericList<PointF>();
            for (int j = 0; j < dataCount; j++) {
                SeriesPoint dataPoint = seriesItem.getPoints().get_Item(j);
                SeriesPoint point = series.getPoints().get_Item(j);
                if (dataPoint != null && !dataPoint.hasMissingValue()) {
                    int value = AxisRenderer.roundDateUnits(componentYAxis,
                            Int32Helper.parseInt(Int32Helper.intToString((Integer) chartCats.get_Item(j))), false);
                    float valueMajorTickXPos = (float) (seriesRange
                            * AxisRenderer.getDateDifference(componentYAxis, value, baseTimeUnitAxisValue1, false));
                    upDownBarWidth = (float) (seriesRange * AxisRenderer.getDateDifference(componentYAxis,
                            AxisRenderer.addDateUnits(categoryAxis.getAxis().getBaseUnitScale(),
                                    categoryAxis.getMajorUnitScale(),
                                    TypeHelper.toScaledInt(categoryAxis.getMajorUnit(), 14), value, false),
                            value, false));
                    if (categoryAxis.isAxisBetweenCategories() || info.getChart().hasDataTable()) {
                        valueMajorTickXPos += (float) (seriesRange / 2);
                    }
                    float offset = 0;
                    float xPos;
                    if (categoryAxis.getAxis().isPlotOrderReversed()) {
                        xPos = bounds.getX() + bounds.getWidth() - valueMajorTickXPos;
                    } else {
                        xPos = bounds.getX() + valueMajorTickXPos;
                    }
                    double yValue = dataPoint.getYValue();
                    double categoryTotal = 0;
                    double yValueStacked = sumSeriesValues(yValue, seriesIndex, seriesList, j);
                    for (int i = 0; i < seriesList.size(); i++) {
                        SeriesPoint stackPoint = seriesList.get_Item(i).getPoints().get_Item(j);
                        if (stackPoint != null) {
                            categoryTotal += MathUtils.abs(stackPoint.getYValue());
                        }
                    }
                    // A zero total adds no point for this category.
                    if (categoryTotal != 0) {
                        float height = (float) MathUtils.abs(yValueStacked) * 100
                                / (float) categoryTotal
                                / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * bounds.getHeight();
                        PointF anchorPoint = new PointF(xPos, minScaledValue);
                        positionDataLabel(series, bounds.copy(), yValue, j, valueAxis, anchorPoint.copy(),
                                Float.NaN, height, yValueStacked);
                        float y = 0;
                        if (!valueAxis.getAxis().isPlotOrderReversed()) {
                            if (yValue < 0) {
                                y = minScaledValue + height;
                            } else {
                                y = minScaledValue - height;
                            }
                        } else {
                            if (yValue < 0) {
                                y = minScaledValue - height;
                            } else {
                                y = minScaledValue + height;
                            }
                        }
                        PointF pt = new PointF(xPos, y);
                        // Keep the line points ordered by x.
                        if (linePoints.size() != 0) {
                            int l;
                            for (l = 0; l < linePoints.size(); l++) {
                                if (linePoints.get_Item(l) != null) {
                                    PointF ptNew = linePoints.get_Item(l).copy();
                                    if (pt.getX() < ptNew.getX()) {
                                        linePoints.insertItem(l, pt.copy());
                                        break;
                                    }
                                }
                            }
                            if (l == linePoints.size()) {
                                linePoints.addItem(pt.copy());
                            }
                        } else {
                            linePoints.addItem(pt.copy());
                        }
                        if (seriesItem.equals(series)) {
                            if (series.getSeriesModel().hasEffects()) {
                                series.drawGlowLine(new PointF(xPos, y), new PointF(xPos, basePointY));
                            }
                            point.getPlotPoints().addPoint(new PointF(xPos, y));
                            formatEntries.addItem(new WeightedEntry(index, j, pt.copy(), categoryAxis, 0));
                        }
                    }
                } else {
                    linePoints.addItem(null);
                }
            }
            if (seriesItem.equals(series)) {
                applySmoothing(seriesItem, linePoints, bounds.copy());
            }
            seriesPoints.addItem(linePoints);
        }
        drawUpDownBars(series, seriesPoints, upDownBarWidth, dataCount);
        return formatEntries;
    }

    /**
     * Counts the series whose model type is 0 and whose secondary-axis flag equals
     * plotOnSecondScale; the iterator is disposed if it implements Disposable, even when the loop
     * throws.
     */
    static int countColumnSeries(GenericList<ChartSeries> allSeries, boolean plotOnSecondScale) {
        int count = 0;
        Iterator iterator = allSeries.iterator();
        try {
            while (iterator.hasNext()) {
                ChartSeries series = (ChartSeries) iterator.next();
                if (series.getSeriesModel().getType() == 0
                        && series.getSeriesModel().getPlotOnSecondAxis() == plotOnSecondScale) {
                    count++;
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return count;
    }

    /**
     * Returns the first series in list order with model type 0 on the requested axis group, or
     * null when none matches; the iterator is disposed on every exit if it implements Disposable.
     */
    static ChartSeries findFirstColumnSeries(GenericList<ChartSeries> allSeries, boolean plotOnSecondScale) {
        Iterator iterator = allSeries.iterator();
        try {
            ChartSeries series;
            do {
                if (!iterator.hasNext()) {
                    return null;
                }
                series = (ChartSeries) iterator.next();
            } while (series.getSeriesModel().getType() != 0
                    || series.getSeriesModel().getPlotOnSecondAxis() != plotOnSecondScale);
            return series;
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Nothing is copied, since the class declares no instance fields.
     */
    public void copyInto(BarSeriesLayout3 copy) {
    }

    /**
     * Creates an instance and fills it through copyInto; both clone and Clone return this.
     */
    public BarSeriesLayout3 copyInstance() {
        BarSeriesLayout3 copy = new BarSeriesLayout3();
        copyInto(copy);
        return copy;
    }

    @Override
    public Object clone() {
        return copyInstance();
    }

    /**
     * With no fields to compare, any two instances are equal.
     */
    private boolean isEqualTo(BarSeriesLayout3 other) {
        return true;
    }

    /**
     * Indicates whether the current object is equal to another object of the same type.
     *
     * @param obj An object to compare with this object.
     * @return boolean.
     */
    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        if (!(obj instanceof BarSeriesLayout3)) {
            return false;
        }
        return isEqualTo((BarSeriesLayout3) obj);
    }

    @Override
    public Object Clone() {
        return copyInstance();
    }
}
