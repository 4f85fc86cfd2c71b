/*
 * Lays out horizontal bars for one chart series. Values run along the plot area's width from a
 * cross position, and categories or dates run down its height; each bar is clipped to the plot
 * area and stored on its point. Each of layoutBars, layoutStackedBars and layoutPercentStackedBars
 * picks primary or secondary axes from the series' secondary-axis flag, hands over to its
 * date-based counterpart when the category axis type is 1, and returns one EnabledFormatEntry per
 * kept bar. layoutDataLabels takes those entries and places each named point's data label against
 * its bar. Along the way the methods write error bar geometry onto the points, and the stacked
 * variants join consecutive bars with series lines through addSeriesLine.
 */
package com.belvovio.signature.internal.chart.layout.rendering;

import com.belvovio.signature.internal.chart.layout.rendering.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.chart.layout.rendering.impl.diagnostics.ExceptionTracer;
import com.belvovio.signature.internal.chart.layout.rendering.impl.helpers.ArrayEnumeratorBase;
import com.belvovio.signature.internal.chart.layout.rendering.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.chart.layout.rendering.ms.System.Int32Helper;
import com.belvovio.signature.internal.chart.layout.rendering.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.rendering.ms.System.ObjectHelper;
import com.belvovio.signature.internal.chart.layout.rendering.ms.System.StringUtils;

/**
 * Has no instance fields. All layout work is done by static methods, so instances matter only to
 * the cloning and equality members at the end.
 */
class BarSeriesLayout extends ArrayEnumeratorBase
{
    public BarSeriesLayout()
    {
    }

    /**
     * Lays out one series of side-by-side bars, with series counted under chart type 34, and
     * returns the kept bars as entries. crossPosition is the x coordinate where bars start and
     * crossesAt is the value at that x. categoryCount sets the tick count that splits the plot
     * height into category bands. Each kept bar of nonzero length is stored on its point through
     * fillPointArea. layoutErrorBar runs for every point that is present and not missing. Returns
     * an empty list when the series is not found among the series of its chart type.
     */
    static GenericList<EnabledFormatEntry> layoutBars(ChartSeries series, IntRectangle plotArea, float crossPosition, double crossesAt, int categoryCount, ChartContext context)
    {
        // The chart type code is kept in a local because indexOfSeries below takes it wrapped in
        // an array.
        int chartType = 34;
        GenericList allSeries = context.getAllSeries();
        int seriesCount;
        AxisContext categoryAxis;
        AxisContext valueAxis;
        // The series' own secondary-axis flag chooses the axis group. seriesCount therefore counts
        // only the series of this chart type on the same group, so primary and secondary bars size
        // their bands independently.
        if (!series.getSeriesModel().getPlotOnSecondAxis())
        {
            seriesCount = ChartContext.countSeries(allSeries, false, 34);
            categoryAxis = context.getPrimaryCategoryAxis();
            valueAxis = context.getPrimaryValueAxis();
        }
        else
        {
            seriesCount = ChartContext.countSeries(allSeries, true, 34);
            categoryAxis = context.getSecondaryCategoryAxis();
            valueAxis = context.getSecondaryValueAxis();
        }

        // a category axis of type 1 places the bars by their dates
        if (categoryAxis.getAxis() != null && categoryAxis.getAxis().getCategoryAxisType() == 1)
        {
            // The date layout repeats the axis selection itself and ignores categoryCount. It
            // takes its band count from the axis's base tick index.
            return layoutDateBars(series, plotArea.copy(), crossPosition, crossesAt, context);
        }

        // The scaled bounds give the value range that maps onto the plot width. On a logarithmic
        // axis, crossesAt is converted with toLogScale so that it is measured in that same range.
        double maxValue = valueAxis.getMaxValueScaled();
        double minValue = valueAxis.getMinValueScaled();
        double crossValue = valueAxis.getAxis().isLogarithmic() ? valueAxis.toLogScale(crossesAt) : crossesAt;
        // Overlap and gap width are stored as percentages. Dividing by 100 turns them into
        // fractions of one bar height; for example, a gap width of 150 becomes 1.5.
        float overlap = series.getSeriesModel().getOverlap() / 100.0F;
        float gapWidth = series.getSeriesModel().getGapWidth() / 100.0F;
        GenericList entries = new GenericList<>();
        // tickCount splits the plot height into equal category bands. It must be positive for
        // categoryHeight to be a finite number.
        int tickCount = AxisContext.getTickIndex(categoryAxis, categoryCount);
        double categoryHeight = (double) plotArea.getHeight() / tickCount;
        // positionInGroup is the series' zero-based slot among series of this chart type on the
        // same axis group. It decides which bar of each category band this series occupies, and -1
        // means the series is not in that group.
        int positionInGroup = context.indexOfSeries(series, series.getSeriesModel().getPlotOnSecondAxis(), new int[] { chartType });
        if (positionInGroup == -1)
        {
            return new GenericList<>();
        }

        // seriesIndex goes into every entry so that layoutDataLabels can find the series again in
        // context.getAllSeries().
        int seriesIndex = series.getIndex();
        // The loop walks the point list, so the number of points, not the number of categories,
        // decides how many bands are visited.
        GenericList points = series.getPoints();
        for (int pointIndex = 0; pointIndex < points.size(); pointIndex++)
        {
            SeriesPoint point = (SeriesPoint) points.get_Item(pointIndex);
            // A band holds seriesCount bars that overlap each other by the overlap fraction, plus
            // one gap of gapWidth bar heights. Example: a band of 100 with two series, overlap 0
            // and gap 1.5 gives 100 / (2 - 0 + 1.5) ≈ 28.57 per bar.
            float barHeight = (float) categoryHeight / (seriesCount - overlap * (seriesCount - 1) + gapWidth);
            // Distance from the band side where the categories start: whole bands for earlier
            // points, then half the gap, then one step of bar height minus overlap per earlier
            // series. With the numbers above, point 1 in slot 1 gives 100 + 21.43 + 28.57 = 150.
            float barOffset = (float) categoryHeight * pointIndex + barHeight * gapWidth / 2.0F + positionInGroup * (barHeight - barHeight * overlap);
            // When the axis does not cross between categories and the chart shows no data table,
            // every group moves back by half a band. The first group then straddles the plot edge
            // instead of starting at it.
            if (!categoryAxis.isAxisBetweenCategories() && !context.getChart().hasDataTable())
            {
                barOffset -= (float) (categoryHeight / 2.0);
            }

            float barY;
            // Unreversed categories count upward from the bottom of the plot. The offset is taken
            // from the bottom edge and the bar height removed again to reach the bar's top.
            // Reversed categories count downward from the top. Example: plot y 0, height 300,
            // offset 150 and bar 28.57 give a top of 121.43.
            if (!categoryAxis.getAxis().isPlotOrderReversed())
            {
                barY = plotArea.getY() + plotArea.getHeight() - barOffset - barHeight;
            }
            else
            {
                barY = plotArea.getY() + barOffset;
            }

            // Null points and points with a missing value get no bar, no entry and no error bar.
            // Their index still uses up a band, so later points keep their places.
            if (point != null && !point.hasMissingValue())
            {
                double value = point.getYValue();
                // Signed length in plot units from the cross value to the point value. It is
                // negative when the value lies above the cross value. Example: range 0..100, width
                // 400, crossing at 0 and value 25 give (0 - 25) / 100 * 400 = -100.
                float barLength = (float) (crossValue - value) / (float) (maxValue - minValue) * plotArea.getWidth();
                // Taken before clipping. A bar of zero length therefore still gets an entry, and
                // so a data label, but no fill bounds on its point.
                boolean zeroLength = barLength == 0.0F;
                // Called while barLength still carries its sign, because layoutErrorBar moves the
                // error bar origin by the signed length.
                layoutErrorBar(series, plotArea.copy(), crossPosition, barY, barHeight, value, pointIndex, valueAxis, barLength);
                float barX = crossPosition;
                // Turns the signed length into a left edge and a positive width. On an unreversed
                // value axis, a negative length (value above the cross) extends right from
                // crossPosition and a positive length extends left; a reversed axis mirrors this.
                // Example: length -100 at crossPosition 50 gives a bar from 50 to 150 when
                // unreversed.
                if (valueAxis.getAxis().isPlotOrderReversed())
                {
                    if (barLength < 0.0F)
                    {
                        barLength = -barLength;
                        barX -= barLength;
                    }
                }
                else if (barLength < 0.0F)
                {
                    barLength = -barLength;
                }
                else
                {
                    barX -= barLength;
                }

                // The rectangle is one unit wider than the computed length. It is built from the
                // unclipped position and cut down to the plot area in the steps that follow.
                FloatRectangle bar = new FloatRectangle(barX, barY, barLength + 1.0F, barHeight);
                // Left clip: the part of the bar left of the plot area is removed by narrowing the
                // bar and moving its edge onto the plot's left side.
                if (bar.getX() < plotArea.getX())
                {
                    bar.setWidth(bar.getWidth() - (plotArea.getX() - bar.getX()));
                    bar.setX(plotArea.getX());
                }

                // The right side is trimmed only when the bar passes the plot's right edge by more
                // than one unit. A bar ending exactly one unit past the edge, such as a full-range
                // bar with its extra unit, is left as it is.
                if (bar.getRight() > plotArea.getRight() + 1)
                {
                    bar.setWidth(bar.getWidth() - (bar.getRight() - plotArea.getRight()));
                }

                // Bars lying wholly above or below the plot area are dropped. A bar that only
                // touches an edge still counts as visible.
                if (bar.getBottom() >= plotArea.getY() && bar.getY() <= plotArea.getBottom())
                {
                    // A bar crossing the top edge loses its hidden part and moves down to the
                    // edge. Otherwise, a bar crossing the bottom edge is shortened.
                    if (bar.getY() < plotArea.getY())
                    {
                        bar.setHeight(bar.getHeight() - (plotArea.getY() - bar.getY()));
                        bar.setY(plotArea.getY());
                    }
                    else if (bar.getBottom() > plotArea.getBottom())
                    {
                        bar.setHeight(bar.getHeight() - (bar.getBottom() - plotArea.getBottom()));
                    }

                    // A partly hidden bar is kept only while roughly a third of its height or more
                    // remains. Example: a bar height of 28.57 needs a clipped height of at least
                    // (28.57 - 1) / 3 - 1 ≈ 8.19.
                    if (bar.getHeight() + 1.0F >= (barHeight - 1.0F) / 3.0F)
                    {
                        // Bars of zero length still get an entry but leave the point's bounds
                        // unchanged.
                        if (!zeroLength)
                        {
                            fillPointArea(point, bar.copy(), crossPosition);
                        }

                        // positive tells label placement which side of the bar faces away from the
                        // cross. A bar whose left edge lies left of the cross extends left and is
                        // false. Otherwise a nonzero value counts as positive, and a zero value
                        // follows the direction of the value axis.
                        boolean positive;
                        if (bar.getX() < crossPosition)
                        {
                            positive = false;
                        }
                        else if (value != 0.0)
                        {
                            positive = true;
                        }
                        else
                        {
                            positive = !valueAxis.getAxis().isPlotOrderReversed();
                        }

                        // The entry holds the clipped rectangle and the point index.
                        // layoutDataLabels uses the index to fetch the same point again.
                        entries.addItem(new EnabledFormatEntry(seriesIndex, pointIndex, bar.copy(), positive));
                    }
                }
            }
        }

        return entries;
    }

    /**
     * Date-axis form of layoutBars. Each category value is read as a date, and the bar group is
     * placed by how many base units that date lies from the axis minimum, not by its index. The
     * loop walks the category list and takes point i for category i, so the series needs at least
     * as many points as there are categories. Band height comes from the axis's base tick index,
     * not from a category count.
     */
    private static GenericList<EnabledFormatEntry> layoutDateBars(ChartSeries series, IntRectangle plotArea, float crossPosition, double crossesAt, ChartContext context)
    {
        int chartType = 34;
        GenericList allSeries = context.getAllSeries();
        int seriesCount;
        GenericList categories;
        AxisContext categoryAxis;
        AxisContext valueAxis;
        if (!series.getSeriesModel().getPlotOnSecondAxis())
        {
            seriesCount = ChartContext.countSeries(allSeries, false, 34);
            // Categories come from the primary or secondary category list, matching the chosen
            // axis group. Each item is later cast to Integer, so the list must hold integers.
            categories = ArrayHelper.toList(context.getCategories(), false);
            categoryAxis = context.getPrimaryCategoryAxis();
            valueAxis = context.getPrimaryValueAxis();
        }
        else
        {
            seriesCount = ChartContext.countSeries(allSeries, true, 34);
            categories = ArrayHelper.toList(context.getSecondaryCategories(), false);
            categoryAxis = context.getSecondaryCategoryAxis();
            valueAxis = context.getSecondaryValueAxis();
        }

        // Value mapping, log handling of the cross value and the overlap and gap fractions work as
        // in layoutBars.
        double maxValue = valueAxis.getMaxValueScaled();
        double minValue = valueAxis.getMinValueScaled();
        double crossValue = valueAxis.getAxis().isLogarithmic() ? valueAxis.toLogScale(crossesAt) : crossesAt;
        float overlap = series.getSeriesModel().getOverlap() / 100.0F;
        float gapWidth = series.getSeriesModel().getGapWidth() / 100.0F;
        GenericList entries = new GenericList<>();
        int categoryTotal = categories.size();
        // baseUnitScale selects the date unit that roundDateUnits and getDateDifference work in.
        int baseUnitScale = categoryAxis.getAxis().getBaseUnitScale();
        // The rounded axis minimum is the origin date. Every category's offset is measured from
        // it.
        int minDate = TypeHelper.roundToDigits(categoryAxis.getMinValue(), 14);
        TypeHelper.roundToDigits(categoryAxis.getMaxValue(), 14);
        int tickCount = categoryAxis.getBaseTickIndex();
        // Each base unit occupies one band of this height, so a category's offset is its date
        // distance multiplied by the band height.
        double categoryHeight = (double) plotArea.getHeight() / tickCount;

        // categoryIndex serves as both the category position and the point index.
        for (int categoryIndex = 0; categoryIndex < categoryTotal; categoryIndex++)
        {
            SeriesPoint point = (SeriesPoint) series.getPoints().get_Item(categoryIndex);
            // Same bar height formula as in layoutBars. overlapHeight and gapHeight turn the two
            // fractions into plot units.
            float barHeight = (float) (categoryHeight / (seriesCount - overlap * (seriesCount - 1) + gapWidth));
            float overlapHeight = barHeight * overlap;
            float gapHeight = barHeight * gapWidth;
            // The category integer goes to its string form and back, is rounded to the axis base
            // unit, and is measured in base units from minDate. Example: a category three units
            // after the minimum, with a band of 40, lands at an offset of 120.
            float dateOffset = (float) (categoryHeight * AxisRenderer.getDateDifference(baseUnitScale,
                    AxisRenderer.roundDateUnits(baseUnitScale, Int32Helper.parseInt(Int32Helper.intToString((Integer) categories.get_Item(categoryIndex))), false),
                    minDate, false));
            // The same half-band shift as in layoutBars, applied to the date offset.
            if (!categoryAxis.isAxisBetweenCategories() && !context.getChart().hasDataTable())
            {
                dateOffset -= (float) (categoryHeight / 2.0);
            }

            // groupY is the top of the first series' bar in this category. On a reversed axis it
            // is measured down from the plot top past half a gap. On an unreversed axis it is
            // measured up from the bottom, taking off the bar height and half a gap.
            float groupY;
            if (categoryAxis.getAxis().isPlotOrderReversed())
            {
                groupY = plotArea.getY() + dateOffset + gapHeight / 2.0F;
            }
            else
            {
                groupY = plotArea.getY() + plotArea.getHeight() - barHeight - dateOffset - gapHeight / 2.0F;
            }

            // Looked up on every pass. When it is -1, the call returns a new empty list and drops
            // any entries already built.
            int positionInGroup = context.indexOfSeries(series, series.getSeriesModel().getPlotOnSecondAxis(), new int[] { chartType });
            if (positionInGroup == -1)
            {
                return new GenericList<>();
            }

            int seriesIndex = series.getIndex();
            float barY;
            // Each later series moves one bar height less the overlap away from groupY: down on a
            // reversed axis, up on an unreversed one. This matches the slot order of layoutBars.
            if (categoryAxis.getAxis().isPlotOrderReversed())
            {
                barY = groupY + positionInGroup * (barHeight - overlapHeight);
            }
            else
            {
                barY = groupY - positionInGroup * (barHeight - overlapHeight);
            }

            // As in layoutBars, null or missing points produce nothing.
            if (point != null && !point.hasMissingValue())
            {
                double value = point.getYValue();
                // Same signed length as in layoutBars. The error bar below is laid out before the
                // sign is removed.
                float barLength = (float) (crossValue - value) / (float) (maxValue - minValue) * plotArea.getWidth();
                boolean zeroLength = barLength == 0.0F;
                float barX = crossPosition;
                layoutErrorBar(series, plotArea.copy(), crossPosition, barY, barHeight, value, categoryIndex, valueAxis, barLength);
                // The same sign rule as in layoutBars with the branches swapped. On an unreversed
                // axis a negative length extends right from the cross and a positive one extends
                // left.
                if (!valueAxis.getAxis().isPlotOrderReversed())
                {
                    if (barLength < 0.0F)
                    {
                        barLength = -barLength;
                    }
                    else
                    {
                        barX -= barLength;
                    }
                }
                else if (barLength < 0.0F)
                {
                    barLength = -barLength;
                    barX -= barLength;
                }

                // Same extra unit of width as layoutBars. Here the vertical edges are clipped
                // first and always, with one unit of tolerance at the bottom. The bar is then
                // dropped only if it lies wholly left or right of the plot area; otherwise its
                // horizontal overhang is trimmed on one side.
                FloatRectangle bar = new FloatRectangle(barX, barY, barLength + 1.0F, barHeight);
                if (bar.getY() < plotArea.getY())
                {
                    bar.setHeight(bar.getHeight() - (plotArea.getY() - bar.getY()));
                    bar.setY(plotArea.getY());
                }

                if (bar.getBottom() > plotArea.getBottom() + 1)
                {
                    bar.setHeight(bar.getHeight() - (bar.getBottom() - plotArea.getBottom()));
                }

                if (bar.getRight() >= plotArea.getX() && bar.getLeft() <= plotArea.getRight())
                {
                    if (bar.getX() < plotArea.getX())
                    {
                        bar.setWidth(bar.getWidth() - (plotArea.getX() - bar.getX()));
                        bar.setX(plotArea.getX());
                    }
                    else if (bar.getRight() > plotArea.getRight())
                    {
                        bar.setWidth(bar.getWidth() - (bar.getRight() - plotArea.getRight()));
                    }

                    // Same one-third visibility rule as in layoutBars.
                    if (bar.getHeight() + 1.0F >= (barHeight - 1.0F) / 3.0F)
                    {
                        if (!zeroLength)
                        {
                            fillPointArea(point, bar.copy(), crossPosition);
                        }

                        // Same direction rule as in layoutBars, written out as separate branches
                        // for a zero value.
                        boolean positive;
                        if (bar.getX() < crossPosition)
                        {
                            positive = false;
                        }
                        else if (value != 0.0)
                        {
                            positive = true;
                        }
                        else if (valueAxis.getAxis().isPlotOrderReversed())
                        {
                            positive = false;
                        }
                        else
                        {
                            positive = true;
                        }

                        // The stored index is categoryIndex, which is also the index used to fetch
                        // the point.
                        entries.addItem(new EnabledFormatEntry(seriesIndex, categoryIndex, bar.copy(), positive));
                    }
                }
            }
        }

        return entries;
    }

    /**
     * Computes a point's horizontal error bar from the series' X error bar and stores its plus
     * length, minus length and origin on the point's X error bar layout. Does nothing when the
     * series has no such error bar or it is hidden. barLength is the signed bar length, or the
     * signed stack length from layoutStackedBars, and moves the origin from crossPosition to the
     * bar's value end. barY and barHeight put the origin on the bar's vertical centre line.
     */
    private static void layoutErrorBar(ChartSeries series, IntRectangle plotArea, float crossPosition, float barY, float barHeight, double value, int pointIndex, AxisContext valueAxis, float barLength)
    {
        double maxValue = valueAxis.getMaxValueScaled();
        double minValue = valueAxis.getMinValueScaled();
        ErrorBar errorBar = (ErrorBar) series.getSeriesModel().getXErrorBar();
        // The origin starts at the cross position, halfway down the bar.
        PointF origin = new PointF(crossPosition, barY + barHeight / 2.0F);
        double plusValue = 0.0;
        double minusValue = 0.0;
        if (errorBar != null && errorBar.isVisible())
        {
            switch (errorBar.getValueType())
            {
                case 0:
                {
                    double customValue = 0.0;
                    try
                    {
                        customValue = series.getPoints().size() > pointIndex ? ValueConverter.toDouble(((SeriesPoint) series.getPoints().get_Item(pointIndex)).getPointData().getErrorBarValues().getXPlusValue()) : 0.0;
                    }
                    catch (RuntimeException e)
                    {
                        ExceptionTracer.trace(e);
                    }

                    plusValue = customValue;
                    try
                    {
                        customValue = series.getPoints().size() > pointIndex ? ValueConverter.toDouble(((SeriesPoint) series.getPoints().get_Item(pointIndex)).getPointData().getErrorBarValues().getXMinusValue()) : 0.0;
                    }
                    catch (RuntimeException e)
                    {
                        ExceptionTracer.trace(e);
                    }

                    minusValue = customValue;
                    break;
                }
                // Value type 1 uses the error bar's fixed value in both directions.
                case 1:
                    plusValue = errorBar.getValue();
                    minusValue = plusValue;
                    break;
                // Value type 2 takes a percentage of the point's own value. An error value of 10
                // on a value of 40 gives 4 in both directions, and a negative point value gives
                // negative amounts.
                case 2:
                    plusValue = errorBar.getValue() * value / 100.0;
                    minusValue = plusValue;
                    break;
                // Value type 4 uses the series' error amount in both directions. Any other type
                // leaves both amounts at 0, so zero lengths are stored.
                case 4:
                    plusValue = series.getErrorAmount();
                    minusValue = series.getErrorAmount();
                    break;
                default:
                    break;
            }

            // Error amounts use the same value-to-width scale as the bar. Example: range 100,
            // width 400 and plus value 5 give 20.
            float plusLength = (float) plusValue / (float) (maxValue - minValue) * plotArea.getWidth();
            float minusLength = (float) minusValue / (float) (maxValue - minValue) * plotArea.getWidth();
            // Subtracting the signed length moves the origin to the value end of the bar. With
            // crossPosition 50 and length -100, the origin lands at 150. A reversed axis moves it
            // the other way.
            if (!valueAxis.getAxis().isPlotOrderReversed())
            {
                origin.setX(origin.getX() - barLength);
            }
            else
            {
                origin.setX(origin.getX() + barLength);
            }

            ((SeriesPoint) series.getPoints().get_Item(pointIndex)).getXErrorBarLayout().setPlusLength(plusLength);
            ((SeriesPoint) series.getPoints().get_Item(pointIndex)).getXErrorBarLayout().setMinusLength(minusLength);
            ((SeriesPoint) series.getPoints().get_Item(pointIndex)).getXErrorBarLayout().setOrigin(origin.copy());
        }
    }

    /**
     * Stores a bar's rectangle on its point as the point's bounds. It is stored as the fill bounds
     * too unless the point's area fill type is 0. crossPosition is not read.
     */
    public static void fillPointArea(SeriesPoint point, FloatRectangle bounds, float crossPosition)
    {
        if (point.getPointData().getFormat().getArea().getFillType() != 0)
        {
            point.setFillBounds(bounds.copy());
        }

        point.setBounds(bounds.copy());
    }

    /**
     * Second pass over the entries a layout method returned: places the data label of each point
     * the entries name. Does nothing when the plot area is empty. The category axis is chosen
     * again from each series' own secondary-axis flag, because an entry carries only indexes.
     */
    static void layoutDataLabels(IntRectangle plotArea, GenericList<EnabledFormatEntry> entries, ChartContext context)
    {
        if (RectangleHelper.isEmpty(plotArea.copy()))
        {
            return;
        }

        GenericList allSeries = context.getAllSeries();
        for (int i = 0; i < entries.size(); i++)
        {
            EnabledFormatEntry entry = entries.get_Item(i);
            int seriesIndex = entry.getSeriesIndex();
            int pointIndex = entry.getPointIndex();
            FloatRectangle bounds = entry.getBounds().copy();
            boolean positive = entry.isPositive();
            AxisContext categoryAxis;
            // seriesIndex is used as a position in context.getAllSeries(). The index each layout
            // took from series.getIndex() must match that list's order.
            if (!((ChartSeries) allSeries.get_Item(seriesIndex)).getSeriesModel().getPlotOnSecondAxis())
            {
                categoryAxis = context.getPrimaryCategoryAxis();
            }
            else
            {
                categoryAxis = context.getSecondaryCategoryAxis();
            }

            // Each label is handled on its own, in entry order, with the plot width passed on for
            // measuring.
            layoutDataLabel(allSeries, seriesIndex, pointIndex, bounds.copy(), positive, plotArea.getWidth(), context, categoryAxis);
        }
    }

    /**
     * Measures the label and chooses its x from the label's position code and the bar's direction,
     * with y centred on the bar. It then pulls the label back inside the bar edge on the side
     * given by positive, places it, and lets DataLabelLayout adjust it. The label itself comes
     * from context.getAllSeries(), while measureLabel and adjustLabel receive allSeries, so both
     * are expected to be the same list.
     */
    private static void layoutDataLabel(GenericList<ChartSeries> allSeries, int seriesIndex, int pointIndex, FloatRectangle bounds, boolean positive, int plotWidth, ChartContext context, AxisContext categoryAxis)
    {
        DataLabel label = ((SeriesPoint) ((ChartSeries) context.getAllSeries().get_Item(seriesIndex)).getPoints().get_Item(pointIndex)).getDataLabel();
        SizeF labelSize = DataLabelLayout.measureLabel(allSeries, seriesIndex, pointIndex, plotWidth, context, categoryAxis).copy();
        // Vertical centring: a bar at y 100 with height 30 and a label 12 high puts the label's
        // top at 100 + 9 = 109.
        float labelY = bounds.getY() + (bounds.getHeight() - labelSize.getHeight()) / 2.0F;
        float labelX;
        // Code 2 centres the label on the bar. Code 3 puts it inside, at the end nearer the cross:
        // 5 units in from the left edge for positive bars, flush right otherwise. Code 4 puts it
        // inside at the outer end: flush right less 1 for positive bars, 6 units in from the left
        // otherwise. Any other code puts it outside: 5 units past the right edge, or with its
        // right side on the bar's left edge.
        switch (label.getPosition())
        {
            case 2:
                labelX = bounds.getX() + bounds.getWidth() / 2.0F - labelSize.getWidth() / 2.0F;
                break;
            case 3:
                if (positive)
                {
                    labelX = bounds.getX() + 5;
                    break;
                }
                labelX = bounds.getX() + bounds.getWidth() - labelSize.getWidth();
                break;
            case 4:
                if (positive)
                {
                    labelX = bounds.getX() + bounds.getWidth() - labelSize.getWidth() + -1;
                    break;
                }
                labelX = bounds.getX() + 6;
                break;
            default:
                if (positive)
                {
                    labelX = bounds.getX() + bounds.getWidth() + 5;
                    break;
                }
                labelX = bounds.getX() - labelSize.getWidth();
                break;
        }

        // keep the label and its margin inside the bar's horizontal extent
        if (positive)
        {
            // For a positive bar, the label's left side less the margin may not start before the
            // bar's left edge. Example: bar at 100, label at 98 and a margin of 3 give 95 < 100,
            // so the label moves to 103.
            if (labelX - DataLabelLayout.labelMargin < bounds.getX())
            {
                labelX += bounds.getX() - (labelX - DataLabelLayout.labelMargin);
            }
        }
        else if (labelX + DataLabelLayout.labelMargin + labelSize.getWidth() > bounds.getRight())
        {
            // For other bars, the label's right side plus the margin may not pass the bar's right
            // edge, and any excess is taken off labelX. An outside label sits left of the bar, so
            // it needs a shift here only when the margin is wider than the bar.
            labelX -= labelX + DataLabelLayout.labelMargin + labelSize.getWidth() - bounds.getRight();
        }

        // placeLabel runs first. adjustLabel then starts from the label's layoutInfo bounds as
        // they stand after placement.
        DataLabelLayout.placeLabel(labelX, labelY, label, labelSize.copy(), context);
        DataLabelLayout.adjustLabel(allSeries, seriesIndex, pointIndex, label.layoutInfo.bounds.copy(), context, categoryAxis);
    }

    /**
     * Lays out one series of stacked bars, with series counted under chart type 35. It computes
     * its own cross position at value zero of the value axis. Each bar starts where the
     * same-signed values of earlier series in the stack end. Zero-length bars get neither an entry
     * nor fill bounds. When the series shows series lines, consecutive kept bars are joined
     * through addSeriesLine.
     */
    static GenericList<EnabledFormatEntry> layoutStackedBars(ChartSeries series, IntRectangle plotArea, int categoryCount, ChartContext context)
    {
        int chartType = 35;
        GenericList allSeries = context.getAllSeries();
        int seriesCount;
        AxisContext categoryAxis;
        AxisContext valueAxis;
        if (!series.getSeriesModel().getPlotOnSecondAxis())
        {
            seriesCount = ChartContext.countSeries(allSeries, false, chartType);
            categoryAxis = context.getPrimaryCategoryAxis();
            valueAxis = context.getPrimaryValueAxis();
        }
        else
        {
            seriesCount = ChartContext.countSeries(allSeries, true, chartType);
            categoryAxis = context.getSecondaryCategoryAxis();
            valueAxis = context.getSecondaryValueAxis();
        }

        float crossPosition;
        // crossPosition is the x of value zero. Example: axis -50..150 on a plot from 50 to 450.
        // Unreversed gives 450 - 150 / 200 * 400 = 150, the same as 50 + 50 / 200 * 400. Reversed
        // gives 50 + 300 = 350.
        if (valueAxis.getAxis().isPlotOrderReversed())
        {
            crossPosition = plotArea.getX() + (float) valueAxis.getMaxValue() / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * plotArea.getWidth();
        }
        else
        {
            crossPosition = plotArea.getRight() - (float) valueAxis.getMaxValue() / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * plotArea.getWidth();
        }

        // Date category axes go to layoutStackedDateBars, which receives the cross position
        // computed here.
        if (categoryAxis.getAxis() != null && categoryAxis.getAxis().getCategoryAxisType() == 1)
        {
            return layoutStackedDateBars(series, plotArea.copy(), crossPosition, context);
        }

        // Bar sizing and the band count follow layoutBars.
        float overlap = series.getSeriesModel().getOverlap() / 100.0F;
        float gapWidth = series.getSeriesModel().getGapWidth() / 100.0F;
        GenericList entries = new GenericList<>();
        int tickCount = AxisContext.getTickIndex(categoryAxis, categoryCount);
        double categoryHeight = (double) plotArea.getHeight() / tickCount;
        // stackedSeries lists the series of this chart type on the same axis group. Entries before
        // positionInGroup are the series stacked beneath this one, so selectSeries and
        // indexOfSeries must order the series the same way.
        GenericList stackedSeries = ChartContext.selectSeries(allSeries, series.getSeriesModel().getPlotOnSecondAxis(), new int[] { chartType });
        int positionInGroup = context.indexOfSeries(series, series.getSeriesModel().getPlotOnSecondAxis(), new int[] { chartType });
        if (positionInGroup == -1)
        {
            return new GenericList<>();
        }

        int seriesIndex = series.getIndex();
        GenericList points = series.getPoints();
        // previousAnchor carries the last bar kept for series lines from one point to the next.
        SeriesLineAnchor previousAnchor = null;
        for (int pointIndex = 0; pointIndex < points.size(); pointIndex++)
        {
            SeriesPoint point = (SeriesPoint) points.get_Item(pointIndex);
            // Same sizing as in layoutBars, so each series keeps its own slot in the band. With
            // overlap 100, the step per slot is zero and all series of a category share one row.
            float barHeight = (float) categoryHeight / (seriesCount - overlap * (seriesCount - 1) + gapWidth);
            float barOffset = (float) categoryHeight * pointIndex + barHeight * gapWidth / 2.0F + positionInGroup * (barHeight - barHeight * overlap);
            if (!categoryAxis.isAxisBetweenCategories() && !context.getChart().hasDataTable())
            {
                barOffset -= (float) (categoryHeight / 2.0);
            }

            float barY;
            if (!categoryAxis.getAxis().isPlotOrderReversed())
            {
                barY = plotArea.getY() + plotArea.getHeight() - barOffset - barHeight;
            }
            else
            {
                barY = plotArea.getY() + barOffset;
            }

            SeriesLineAnchor anchor = null;
            // anchor stays null unless a bar is kept below. A null point skips the whole block,
            // including error bars. Missing values are not checked here.
            if (point != null)
            {
                double value = point.getYValue();
                // the bar ends after the same-signed values of the series stacked before it
                double stackedValue = value;
                // A positive value adds the earlier positive values. A negative value adds the
                // earlier values that are zero or negative. The two signs build separate stacks on
                // either side of the cross. Example: earlier values 30 and -10 with this value 20
                // give a stacked value of 50. Each earlier series needs a point at this index.
                if (value >= 0.0)
                {
                    for (int i = 0; i < positionInGroup; i++)
                    {
                        SeriesPoint lowerPoint = (SeriesPoint) ((ChartSeries) stackedSeries.get_Item(i)).getPoints().get_Item(pointIndex);
                        if (lowerPoint != null)
                        {
                            double lowerValue = lowerPoint.getYValue();
                            if (lowerValue > 0.0)
                            {
                                stackedValue += lowerValue;
                            }
                        }
                    }
                }
                else
                {
                    for (int i = 0; i < positionInGroup; i++)
                    {
                        SeriesPoint lowerPoint = (SeriesPoint) ((ChartSeries) stackedSeries.get_Item(i)).getPoints().get_Item(pointIndex);
                        if (lowerPoint != null)
                        {
                            double lowerValue = lowerPoint.getYValue();
                            if (lowerValue <= 0.0)
                            {
                                stackedValue += lowerValue;
                            }
                        }
                    }
                }

                // Lengths use the unscaled axis bounds. barLength is this bar's own width, and
                // stackLength reaches from the cross to the far end of the stack. With range 200
                // and width 400, value 20 and stacked value 50 give 40 and 100.
                float barLength = (float) MathUtils.abs(value)
                        / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * plotArea.getWidth();
                float stackLength = (float) MathUtils.abs(stackedValue)
                        / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * plotArea.getWidth();
                // Taken from the unclipped length, so a zero value still counts as zero length
                // after clipping.
                boolean zeroLength = barLength == 0.0F;
                // The sign passed in is chosen so that layoutErrorBar's origin lands at the far
                // end of the stack. A positive value passes a negative length, which moves the
                // origin right on an unreversed axis.
                layoutErrorBar(series, plotArea.copy(), crossPosition, barY, barHeight, value, pointIndex, valueAxis, value > 0.0 ? -stackLength : stackLength);
                float barX;
                // A positive value on an unreversed axis starts after the earlier stack and ends
                // at its own stack end: 150 + 100 - 40 = 210, so the bar spans 210 to 250. A
                // negative value starts stackLength left of the cross. A reversed axis mirrors
                // both.
                if (!valueAxis.getAxis().isPlotOrderReversed())
                {
                    if (value >= 0.0)
                    {
                        barX = crossPosition + stackLength - barLength;
                    }
                    else
                    {
                        barX = crossPosition - stackLength;
                    }
                }
                else if (value >= 0.0)
                {
                    barX = crossPosition - stackLength;
                }
                else
                {
                    barX = crossPosition + stackLength - barLength;
                }

                // No extra unit of width is added here. Clipping and the one-third visibility rule
                // match layoutBars.
                FloatRectangle bar = new FloatRectangle(barX, barY, barLength, barHeight);
                if (bar.getX() < plotArea.getX())
                {
                    bar.setWidth(bar.getWidth() - (plotArea.getX() - bar.getX()));
                    bar.setX(plotArea.getX());
                }

                if (bar.getRight() > plotArea.getRight() + 1)
                {
                    bar.setWidth(bar.getWidth() - (bar.getRight() - plotArea.getRight()));
                }

                if (bar.getBottom() >= plotArea.getY() && bar.getY() <= plotArea.getBottom())
                {
                    if (bar.getY() < plotArea.getY())
                    {
                        bar.setHeight(bar.getHeight() - (plotArea.getY() - bar.getY()));
                        bar.setY(plotArea.getY());
                    }
                    else if (bar.getBottom() > plotArea.getBottom())
                    {
                        bar.setHeight(bar.getHeight() - (bar.getBottom() - plotArea.getBottom()));
                    }

                    if (bar.getHeight() + 1.0F >= (barHeight - 1.0F) / 3.0F)
                    {
                        if (!zeroLength)
                        {
                            fillPointArea(point, bar.copy(), crossPosition);
                        }

                        boolean positive;
                        // Direction is judged from the bar's centre. For a stacked bar that does
                        // not start at the cross, the centre lies on the side of the cross the bar
                        // extends into.
                        if (bar.getX() + bar.getWidth() / 2.0F < crossPosition)
                        {
                            positive = false;
                        }
                        else if (value != 0.0)
                        {
                            positive = true;
                        }
                        else if (valueAxis.getAxis().isPlotOrderReversed())
                        {
                            positive = false;
                        }
                        else
                        {
                            positive = true;
                        }

                        EnabledFormatEntry entry = new EnabledFormatEntry(seriesIndex, pointIndex, bar.copy(), positive);
                        // Zero-length bars are left out of the entries, so they get no data label,
                        // but they can still anchor a series line.
                        if (!zeroLength)
                        {
                            entries.addItem(entry);
                        }

                        // Anchors are created only when the series shows series lines. Otherwise
                        // anchor stays null and no line is ever added.
                        if (series.getSeriesModel().hasSeriesLines())
                        {
                            anchor = new SeriesLineAnchor(bar.copy(), positive);
                        }
                    }
                }
            }

            // A one-element array acts as an out parameter. addSeriesLine may replace the anchor,
            // and the result is read back for the next point.
            SeriesLineAnchor[] previous = { previousAnchor };
            addSeriesLine(series, previous, anchor);
            previousAnchor = previous[0];
        }

        return entries;
    }

    /**
     * Date-axis form of layoutStackedBars. Bars are placed by date as in layoutDateBars and
     * stacked as in layoutStackedBars. Error bars are computed inline from the series' Y error bar
     * and stored on the point's Y error bar layout; value type 4 has no case, so it gives zero
     * lengths. Like layoutDateBars, it walks the category list and needs a point for every
     * category.
     */
    private static GenericList<EnabledFormatEntry> layoutStackedDateBars(ChartSeries series, IntRectangle plotArea, float crossPosition, ChartContext context)
    {
        int chartType = 35;
        GenericList allSeries = context.getAllSeries();
        int seriesCount;
        AxisContext categoryAxis;
        AxisContext valueAxis;
        GenericList categories;
        if (!series.getSeriesModel().getPlotOnSecondAxis())
        {
            seriesCount = ChartContext.countSeries(allSeries, false, chartType);
            categoryAxis = context.getPrimaryCategoryAxis();
            valueAxis = context.getPrimaryValueAxis();
            categories = ArrayHelper.toList(context.getCategories(), false);
        }
        else
        {
            seriesCount = ChartContext.countSeries(allSeries, true, chartType);
            categoryAxis = context.getSecondaryCategoryAxis();
            valueAxis = context.getSecondaryValueAxis();
            categories = ArrayHelper.toList(context.getSecondaryCategories(), false);
        }

        float overlap = series.getSeriesModel().getOverlap() / 100.0F;
        float gapWidth = series.getSeriesModel().getGapWidth() / 100.0F;
        GenericList entries = new GenericList<>();
        int categoryTotal = categories.size();
        int baseUnitScale = categoryAxis.getAxis().getBaseUnitScale();
        // As in layoutDateBars, the rounded axis minimum is the origin date for every category
        // offset.
        int minDate = TypeHelper.roundToDigits(categoryAxis.getMinValue(), 14);
        TypeHelper.roundToDigits(categoryAxis.getMaxValue(), 14);
        int tickCount = categoryAxis.getBaseTickIndex();
        double categoryHeight = (double) plotArea.getHeight() / tickCount;
        SeriesLineAnchor previousAnchor = null;
        for (int categoryIndex = 0; categoryIndex < categoryTotal; categoryIndex++)
        {
            // The point is fetched by category index, so a series with fewer points than
            // categories fails on the lookup.
            SeriesPoint point = (SeriesPoint) series.getPoints().get_Item(categoryIndex);
            float barHeight = (float) (categoryHeight / (seriesCount - overlap * (seriesCount - 1) + gapWidth));
            float overlapHeight = barHeight * overlap;
            float gapHeight = barHeight * gapWidth;
            // Date offset, half-band shift, groupY and the slot step all follow layoutDateBars.
            float dateOffset = (float) (categoryHeight * AxisRenderer.getDateDifference(baseUnitScale,
                    AxisRenderer.roundDateUnits(baseUnitScale, Int32Helper.parseInt(Int32Helper.intToString((Integer) categories.get_Item(categoryIndex))), false),
                    minDate, false));
            if (!categoryAxis.isAxisBetweenCategories() && !context.getChart().hasDataTable())
            {
                dateOffset -= (float) (categoryHeight / 2.0);
            }

            float groupY;
            if (categoryAxis.getAxis().isPlotOrderReversed())
            {
                groupY = plotArea.getY() + dateOffset + gapHeight / 2.0F;
            }
            else
            {
                groupY = plotArea.getY() + plotArea.getHeight() - barHeight - dateOffset - gapHeight / 2.0F;
            }

            // Returns an empty list when the series is not in its group, dropping any entries
            // already built.
            int positionInGroup = context.indexOfSeries(series, series.getSeriesModel().getPlotOnSecondAxis(), new int[] { chartType });
            if (positionInGroup == -1)
            {
                return new GenericList<>();
            }

            int seriesIndex = series.getIndex();
            float barY;
            if (categoryAxis.getAxis().isPlotOrderReversed())
            {
                barY = groupY + positionInGroup * (barHeight - overlapHeight);
            }
            else
            {
                barY = groupY - positionInGroup * (barHeight - overlapHeight);
            }

            // stackedSeries is built again for every category. It supplies the series stacked
            // beneath this one, indexed by slot.
            GenericList stackedSeries = ChartContext.selectSeries(allSeries, series.getSeriesModel().getPlotOnSecondAxis(),
                    new int[] { chartType });
            SeriesLineAnchor anchor = null;
            if (point != null)
            {
                double value = point.getYValue();
                // Same sign-split stacking as layoutStackedBars, with categoryIndex as the point
                // index in every earlier series.
                double stackedValue = value;
                if (value >= 0.0)
                {
                    for (int i = 0; i < positionInGroup; i++)
                    {
                        SeriesPoint lowerPoint = (SeriesPoint) ((ChartSeries) stackedSeries.get_Item(i)).getPoints().get_Item(categoryIndex);
                        if (lowerPoint != null)
                        {
                            double lowerValue = lowerPoint.getYValue();
                            if (lowerValue > 0.0)
                            {
                                stackedValue += lowerValue;
                            }
                        }
                    }
                }
                else
                {
                    for (int i = 0; i < positionInGroup; i++)
                    {
                        SeriesPoint lowerPoint = (SeriesPoint) ((ChartSeries) stackedSeries.get_Item(i)).getPoints().get_Item(categoryIndex);
                        if (lowerPoint != null)
                        {
                            double lowerValue = lowerPoint.getYValue();
                            if (lowerValue <= 0.0)
                            {
                                stackedValue += lowerValue;
                            }
                        }
                    }
                }

                // Same own-width and stack-width mapping as layoutStackedBars, on the unscaled
                // axis bounds.
                float barLength = (float) MathUtils.abs(value)
                        / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * plotArea.getWidth();
                float stackLength = (float) MathUtils.abs(stackedValue)
                        / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * plotArea.getWidth();
                boolean zeroLength = barLength == 0.0F;
                // The origin starts at the cross on the bar's centre line. It is moved below by
                // stackLength, not by the bar's own length.
                ErrorBar errorBar = (ErrorBar) series.getSeriesModel().getYErrorBar();
                PointF origin = new PointF(crossPosition, barY + barHeight / 2.0F);
                double plusValue = 0.0;
                double minusValue = 0.0;
                if (errorBar != null && errorBar.isVisible())
                {
                    switch (errorBar.getValueType())
                    {
                        // Custom per-point values are read from the Y plus and minus slots. A
                        // failure is traced and the read is skipped.
                        case 0:
                        {
                            double customValue = 0.0;
                            try
                            {
                                customValue = series.getPoints().size() > categoryIndex ? ValueConverter.toDouble(((SeriesPoint) series.getPoints().get_Item(categoryIndex)).getPointData().getErrorBarValues().getYPlusValue())
                                        : 0.0;
                            }
                            catch (RuntimeException e)
                            {
                                ExceptionTracer.trace(e);
                            }

                            plusValue = customValue;
                            try
                            {
                                customValue = series.getPoints().size() > categoryIndex ? ValueConverter.toDouble(((SeriesPoint) series.getPoints().get_Item(categoryIndex)).getPointData().getErrorBarValues().getYMinusValue())
                                        : 0.0;
                            }
                            catch (RuntimeException e)
                            {
                                ExceptionTracer.trace(e);
                            }

                            minusValue = customValue;
                            break;
                        }
                        case 1:
                            plusValue = errorBar.getValue();
                            minusValue = plusValue;
                            break;
                        case 2:
                            plusValue = errorBar.getValue() * value / 100.0;
                            minusValue = plusValue;
                            break;
                        default:
                            break;
                    }

                    // Error amounts use the same value-to-width mapping as the bars.
                    float plusLength = (float) plusValue / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * plotArea.getWidth();
                    float minusLength = (float) minusValue / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * plotArea.getWidth();
                    // The origin moves to the far end of the stack: right for positive values on
                    // an unreversed axis, left for zero or negative ones, mirrored when reversed.
                    // Example: cross 150 with stackLength 100 and value 20 gives 250.
                    if (!valueAxis.getAxis().isPlotOrderReversed())
                    {
                        if (value <= 0.0)
                        {
                            origin.setX(origin.getX() - stackLength);
                        }
                        else
                        {
                            origin.setX(origin.getX() + stackLength);
                        }
                    }
                    else if (value <= 0.0)
                    {
                        origin.setX(origin.getX() + stackLength);
                    }
                    else
                    {
                        origin.setX(origin.getX() - stackLength);
                    }

                    ((SeriesPoint) series.getPoints().get_Item(categoryIndex)).getYErrorBarLayout().setPlusLength(plusLength);
                    ((SeriesPoint) series.getPoints().get_Item(categoryIndex)).getYErrorBarLayout().setMinusLength(minusLength);
                    ((SeriesPoint) series.getPoints().get_Item(categoryIndex)).getYErrorBarLayout().setOrigin(origin.copy());
                }

                // The same left-edge rule as layoutStackedBars.
                float barX;
                if (!valueAxis.getAxis().isPlotOrderReversed())
                {
                    if (value >= 0.0)
                    {
                        barX = crossPosition + stackLength - barLength;
                    }
                    else
                    {
                        barX = crossPosition - stackLength;
                    }
                }
                else if (value >= 0.0)
                {
                    barX = crossPosition - stackLength;
                }
                else
                {
                    barX = crossPosition + stackLength - barLength;
                }

                // As in the other date layouts, the vertical edges are clipped first and
                // horizontal visibility is tested afterwards. Unlike layoutDateBars, no extra unit
                // of width is added.
                FloatRectangle bar = new FloatRectangle(barX, barY, barLength, barHeight);
                if (bar.getY() < plotArea.getY())
                {
                    bar.setHeight(bar.getHeight() - (plotArea.getY() - bar.getY()));
                    bar.setY(plotArea.getY());
                }

                if (bar.getBottom() > plotArea.getBottom() + 1)
                {
                    bar.setHeight(bar.getHeight() - (bar.getBottom() - plotArea.getBottom()));
                }

                if (bar.getRight() >= plotArea.getX() && bar.getLeft() <= plotArea.getRight())
                {
                    if (bar.getX() < plotArea.getX())
                    {
                        bar.setWidth(bar.getWidth() - (plotArea.getX() - bar.getX()));
                        bar.setX(plotArea.getX());
                    }
                    else if (bar.getRight() > plotArea.getRight())
                    {
                        bar.setWidth(bar.getWidth() - (bar.getRight() - plotArea.getRight()));
                    }

                    if (bar.getHeight() + 1.0F >= (barHeight - 1.0F) / 3.0F)
                    {
                        if (!zeroLength)
                        {
                            fillPointArea(point, bar.copy(), crossPosition);
                        }

                        boolean positive;
                        // Direction comes from the bar's centre, as in layoutStackedBars.
                        if (bar.getX() + bar.getWidth() / 2.0F < crossPosition)
                        {
                            positive = false;
                        }
                        else if (value != 0.0)
                        {
                            positive = true;
                        }
                        else if (valueAxis.getAxis().isPlotOrderReversed())
                        {
                            positive = false;
                        }
                        else
                        {
                            positive = true;
                        }

                        EnabledFormatEntry entry = new EnabledFormatEntry(seriesIndex, categoryIndex, bar.copy(), positive);
                        // Zero-length bars get no entry but may still become a series line anchor
                        // below.
                        if (!zeroLength)
                        {
                            entries.addItem(entry);
                        }

                        if (series.getSeriesModel().hasSeriesLines())
                        {
                            anchor = new SeriesLineAnchor(bar.copy(), positive);
                        }
                    }
                }
            }

            // previousAnchor moves forward only when a bar was kept, so the next line starts from
            // the last kept bar.
            SeriesLineAnchor[] previous = { previousAnchor };
            addSeriesLine(series, previous, anchor);
            previousAnchor = previous[0];
        }

        return entries;
    }

    /**
     * Lays out one series of percent stacked bars, with series counted under chart type 32. It
     * works like layoutStackedBars, but every length is the value's share of the category's total
     * absolute value. That share is shown on the axis either in percent or, for data already given
     * as fractions, in fractions of one. Categories with a zero total are skipped entirely,
     * including the series line step. Error bars are computed inline from the Y error bar and
     * turned into percent of the total.
     */
    static GenericList<EnabledFormatEntry> layoutPercentStackedBars(ChartSeries series, IntRectangle plotArea, int categoryCount, ChartContext context)
    {
        int chartType = 32;
        GenericList allSeries = context.getAllSeries();
        int seriesCount;
        AxisContext categoryAxis;
        AxisContext valueAxis;
        if (!series.getSeriesModel().getPlotOnSecondAxis())
        {
            seriesCount = ChartContext.countSeries(allSeries, false, chartType);
            categoryAxis = context.getPrimaryCategoryAxis();
            valueAxis = context.getPrimaryValueAxis();
        }
        else
        {
            seriesCount = ChartContext.countSeries(allSeries, true, chartType);
            categoryAxis = context.getSecondaryCategoryAxis();
            valueAxis = context.getSecondaryValueAxis();
        }

        float crossPosition;
        if (valueAxis.getAxis().isPlotOrderReversed())
        {
            // Value zero's x, computed as in layoutStackedBars.
            crossPosition = plotArea.getX() + (float) valueAxis.getMaxValue() / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * plotArea.getWidth();
        }
        else
        {
            crossPosition = plotArea.getRight() - (float) valueAxis.getMaxValue() / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * plotArea.getWidth();
        }

        if (categoryAxis.getAxis() != null && categoryAxis.getAxis().getCategoryAxisType() == 1)
        {
            return layoutPercentStackedDateBars(series, plotArea.copy(), crossPosition, context);
        }

        float overlap = series.getSeriesModel().getOverlap() / 100.0F;
        float gapWidth = series.getSeriesModel().getGapWidth() / 100.0F;
        GenericList entries = new GenericList<>();
        int tickCount = AxisContext.getTickIndex(categoryAxis, categoryCount);
        double categoryHeight = (double) plotArea.getHeight() / tickCount;
        // stackedSeries and positionInGroup must agree on order, as in layoutStackedBars.
        GenericList stackedSeries = ChartContext.selectSeries(allSeries, series.getSeriesModel().getPlotOnSecondAxis(), new int[] { chartType });
        int positionInGroup = context.indexOfSeries(series, series.getSeriesModel().getPlotOnSecondAxis(), new int[] { chartType });
        if (positionInGroup == -1)
        {
            return new GenericList<>();
        }

        int seriesIndex = series.getIndex();
        GenericList points = series.getPoints();
        SeriesLineAnchor previousAnchor = null;
        for (int pointIndex = 0; pointIndex < points.size(); pointIndex++)
        {
            SeriesPoint point = (SeriesPoint) points.get_Item(pointIndex);
            // Same band sizing and slot placement as in layoutBars.
            float barHeight = (float) categoryHeight / (seriesCount - overlap * (seriesCount - 1) + gapWidth);
            float barOffset = (float) categoryHeight * pointIndex + barHeight * gapWidth / 2.0F + positionInGroup * (barHeight - barHeight * overlap);
            if (!categoryAxis.isAxisBetweenCategories() && !context.getChart().hasDataTable())
            {
                barOffset -= (float) (categoryHeight / 2.0);
            }

            float barY;
            if (!categoryAxis.getAxis().isPlotOrderReversed())
            {
                barY = plotArea.getY() + plotArea.getHeight() - barOffset - barHeight;
            }
            else
            {
                barY = plotArea.getY() + barOffset;
            }

            SeriesLineAnchor anchor = null;
            if (point != null)
            {
                double value = point.getYValue();
                // total will hold the sum of absolute values across all stacked series at this
                // point. hasPercentFormat records whether any of those points has a number format
                // containing a percent sign.
                double stackedValue = value;
                double total = 0.0;
                boolean hasPercentFormat = false;
                if (value >= 0.0)
                {
                    for (int i = 0; i < positionInGroup; i++)
                    {
                        SeriesPoint lowerPoint = (SeriesPoint) ((ChartSeries) stackedSeries.get_Item(i)).getPoints().get_Item(pointIndex);
                        if (lowerPoint != null)
                        {
                            double lowerValue = lowerPoint.getYValue();
                            if (lowerValue > 0.0)
                            {
                                stackedValue += lowerValue;
                            }
                            // The percent check runs on the series beneath this one here, and on
                            // every stacked series in the total loop below.
                            hasPercentFormat |= StringUtils.contains(lowerPoint.getNumberFormat(), "%");
                        }
                    }
                }
                else
                {
                    for (int i = 0; i < positionInGroup; i++)
                    {
                        SeriesPoint lowerPoint = (SeriesPoint) ((ChartSeries) stackedSeries.get_Item(i)).getPoints().get_Item(pointIndex);
                        if (lowerPoint != null)
                        {
                            double lowerValue = lowerPoint.getYValue();
                            if (lowerValue <= 0.0)
                            {
                                stackedValue += lowerValue;
                            }
                            hasPercentFormat |= StringUtils.contains(lowerPoint.getNumberFormat(), "%");
                        }
                    }
                }

                // Taking absolute values makes a category with 30 and -10 total 40, so each side's
                // share is taken of the combined size.
                for (int i = 0; i < stackedSeries.size(); i++)
                {
                    SeriesPoint stackPoint = (SeriesPoint) ((ChartSeries) stackedSeries.get_Item(i)).getPoints().get_Item(pointIndex);
                    if (stackPoint != null)
                    {
                        total += MathUtils.abs(stackPoint.getYValue());
                        hasPercentFormat |= StringUtils.contains(stackPoint.getNumberFormat(), "%");
                    }
                }

                // A zero total, from all points being zero or null, would divide by zero. The
                // category is skipped without reaching addSeriesLine, so previousAnchor survives
                // to the next category.
                if (total == 0.0)
                {
                    continue;
                }

                // values already given as fractions of one are not scaled to percent
                float scale = 100.0F;
                // The fractional scale applies when a percent format is found, or when the total
                // is 1 within 0.0001 and this value is at most 1 in size. In both cases, both axis
                // bounds must also lie within -1..1. Example: values 0.25 and 0.75 on a 0..1 axis
                // keep scale 1, giving a first bar a quarter of the width.
                if ((hasPercentFormat || MathUtils.abs(total - 1.0) < 0.0001
                        && MathUtils.abs(value) <= 1.0)
                        && MathUtils.abs(valueAxis.getMaxValue()) <= 1.0
                        && MathUtils.abs(valueAxis.getMinValue()) <= 1.0)
                {
                    scale = 1.0F;
                }

                // Example with scale 100: values 20 and 30 give a total of 50. On a 0..100 axis
                // 400 wide, the first bar is 20 * 100 / 50 / 100 * 400 = 160 long and the second
                // one's stack reaches 400.
                float valueRange = (float) (valueAxis.getMaxValue() - valueAxis.getMinValue());
                float barLength = (float) MathUtils.abs(value) * scale / (float) total
                        / valueRange * plotArea.getWidth();
                float stackLength = (float) MathUtils.abs(stackedValue) * scale / (float) total / valueRange
                        * plotArea.getWidth();
                // Taken from the unclipped share, so only a zero value gives a zero-length bar
                // once the total is nonzero.
                boolean zeroLength = barLength == 0.0F;
                ErrorBar errorBar = (ErrorBar) series.getSeriesModel().getYErrorBar();
                PointF origin = new PointF(crossPosition, barY + barHeight / 2.0F);
                double plusValue = 0.0;
                double minusValue = 0.0;
                if (errorBar != null && errorBar.isVisible())
                {
                    switch (errorBar.getValueType())
                    {
                        case 0:
                        {
                            double customValue = 0.0;
                            try
                            {
                                customValue = series.getPoints().size() > pointIndex ? ValueConverter.toDouble(((SeriesPoint) series.getPoints().get_Item(pointIndex)).getPointData().getErrorBarValues().getYPlusValue())
                                        : 0.0;
                            }
                            catch (RuntimeException e)
                            {
                                ExceptionTracer.trace(e);
                            }

                            plusValue = customValue;
                            try
                            {
                                customValue = series.getPoints().size() > pointIndex ? ValueConverter.toDouble(((SeriesPoint) series.getPoints().get_Item(pointIndex)).getPointData().getErrorBarValues().getYMinusValue())
                                        : 0.0;
                            }
                            catch (RuntimeException e)
                            {
                                ExceptionTracer.trace(e);
                            }

                            minusValue = customValue;
                            break;
                        }
                        case 1:
                            plusValue = errorBar.getValue();
                            minusValue = plusValue;
                            break;
                        case 2:
                            plusValue = errorBar.getValue() * value / 100.0;
                            minusValue = plusValue;
                            break;
                        default:
                            break;
                    }

                    // Error amounts are turned into percent of the category total before being
                    // mapped to width. A plus value of 5 with total 50 becomes 10 percent, which
                    // is 40 units on a 0..100 axis 400 wide.
                    double minusPercent = minusValue * 100.0 / total;
                    float plusLength = (float) (plusValue * 100.0 / total) / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * plotArea.getWidth();
                    float minusLength = (float) minusPercent / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * plotArea.getWidth();
                    // As in layoutStackedDateBars, the origin moves by stackLength to the far end
                    // of the stack.
                    if (!valueAxis.getAxis().isPlotOrderReversed())
                    {
                        if (value <= 0.0)
                        {
                            origin.setX(origin.getX() - stackLength);
                        }
                        else
                        {
                            origin.setX(origin.getX() + stackLength);
                        }
                    }
                    else if (value <= 0.0)
                    {
                        origin.setX(origin.getX() + stackLength);
                    }
                    else
                    {
                        origin.setX(origin.getX() - stackLength);
                    }

                    ((SeriesPoint) series.getPoints().get_Item(pointIndex)).getYErrorBarLayout().setPlusLength(plusLength);
                    ((SeriesPoint) series.getPoints().get_Item(pointIndex)).getYErrorBarLayout().setMinusLength(minusLength);
                    ((SeriesPoint) series.getPoints().get_Item(pointIndex)).getYErrorBarLayout().setOrigin(origin.copy());
                }

                // The same left-edge rule as layoutStackedBars, applied to the percent lengths.
                float barX;
                if (!valueAxis.getAxis().isPlotOrderReversed())
                {
                    if (value >= 0.0)
                    {
                        barX = crossPosition + stackLength - barLength;
                    }
                    else
                    {
                        barX = crossPosition - stackLength;
                    }
                }
                else if (value >= 0.0)
                {
                    barX = crossPosition - stackLength;
                }
                else
                {
                    barX = crossPosition + stackLength - barLength;
                }

                // Clipped like layoutStackedBars: horizontal edges first, then the vertical
                // visibility test and trim.
                FloatRectangle bar = new FloatRectangle(barX, barY, barLength, barHeight);
                if (bar.getX() < plotArea.getX())
                {
                    bar.setWidth(bar.getWidth() - (plotArea.getX() - bar.getX()));
                    bar.setX(plotArea.getX());
                }

                if (bar.getRight() > plotArea.getRight() + 1)
                {
                    bar.setWidth(bar.getWidth() - (bar.getRight() - plotArea.getRight()));
                }

                if (bar.getBottom() >= plotArea.getY() && bar.getY() <= plotArea.getBottom())
                {
                    if (bar.getY() < plotArea.getY())
                    {
                        bar.setHeight(bar.getHeight() - (plotArea.getY() - bar.getY()));
                        bar.setY(plotArea.getY());
                    }
                    else if (bar.getBottom() > plotArea.getBottom())
                    {
                        bar.setHeight(bar.getHeight() - (bar.getBottom() - plotArea.getBottom()));
                    }

                    if (bar.getHeight() + 1.0F >= (barHeight - 1.0F) / 3.0F)
                    {
                        if (!zeroLength)
                        {
                            fillPointArea(point, bar.copy(), crossPosition);
                        }

                        boolean positive;
                        // Direction comes from the bar's centre relative to the cross.
                        if (bar.getX() + bar.getWidth() / 2.0F < crossPosition)
                        {
                            positive = false;
                        }
                        else if (value != 0.0)
                        {
                            positive = true;
                        }
                        else if (valueAxis.getAxis().isPlotOrderReversed())
                        {
                            positive = false;
                        }
                        else
                        {
                            positive = true;
                        }

                        EnabledFormatEntry entry = new EnabledFormatEntry(seriesIndex, pointIndex, bar.copy(), positive);
                        if (!zeroLength)
                        {
                            entries.addItem(entry);
                        }

                        // Anchors exist only when the series shows series lines.
                        if (series.getSeriesModel().hasSeriesLines())
                        {
                            anchor = new SeriesLineAnchor(bar.copy(), positive);
                        }
                    }
                }
            }

            // Reached for every category with a nonzero total. Skipped categories bypass it
            // through the continue above.
            SeriesLineAnchor[] previous = { previousAnchor };
            addSeriesLine(series, previous, anchor);
            previousAnchor = previous[0];
        }

        return entries;
    }

    /**
     * Date-axis form of layoutPercentStackedBars. Bars are placed by date as in layoutDateBars and
     * sized as shares of the category's absolute total. The scale is always 100, because no number
     * format or fraction check is made. Zero-total categories are skipped, and the series needs a
     * point for every category.
     */
    private static GenericList<EnabledFormatEntry> layoutPercentStackedDateBars(ChartSeries series, IntRectangle plotArea, float crossPosition, ChartContext context)
    {
        int chartType = 32;
        GenericList allSeries = context.getAllSeries();
        int seriesCount;
        AxisContext categoryAxis;
        AxisContext valueAxis;
        GenericList categories;
        if (!series.getSeriesModel().getPlotOnSecondAxis())
        {
            seriesCount = ChartContext.countSeries(allSeries, false, chartType);
            categoryAxis = context.getPrimaryCategoryAxis();
            valueAxis = context.getPrimaryValueAxis();
            categories = ArrayHelper.toList(context.getCategories(), false);
        }
        else
        {
            seriesCount = ChartContext.countSeries(allSeries, true, chartType);
            categoryAxis = context.getSecondaryCategoryAxis();
            valueAxis = context.getSecondaryValueAxis();
            categories = ArrayHelper.toList(context.getSecondaryCategories(), false);
        }

        float overlap = series.getSeriesModel().getOverlap() / 100.0F;
        float gapWidth = series.getSeriesModel().getGapWidth() / 100.0F;
        GenericList entries = new GenericList<>();
        int categoryTotal = categories.size();
        int baseUnitScale = categoryAxis.getAxis().getBaseUnitScale();
        // The rounded axis minimum is the origin date for every category offset.
        int minDate = TypeHelper.roundToDigits(categoryAxis.getMinValue(), 14);
        TypeHelper.roundToDigits(categoryAxis.getMaxValue(), 14);
        int tickCount = categoryAxis.getBaseTickIndex();
        double categoryHeight = (double) plotArea.getHeight() / tickCount;
        SeriesLineAnchor previousAnchor = null;
        for (int categoryIndex = 0; categoryIndex < categoryTotal; categoryIndex++)
        {
            SeriesPoint point = (SeriesPoint) series.getPoints().get_Item(categoryIndex);
            float barHeight = (float) (categoryHeight / (seriesCount - overlap * (seriesCount - 1) + gapWidth));
            float overlapHeight = barHeight * overlap;
            float gapHeight = barHeight * gapWidth;
            float dateOffset = (float) (categoryHeight * AxisRenderer.getDateDifference(baseUnitScale,
                    AxisRenderer.roundDateUnits(baseUnitScale, Int32Helper.parseInt(Int32Helper.intToString((Integer) categories.get_Item(categoryIndex))), false),
                    minDate, false));
            if (!categoryAxis.isAxisBetweenCategories() && !context.getChart().hasDataTable())
            {
                dateOffset -= (float) (categoryHeight / 2.0);
            }

            float groupY;
            if (categoryAxis.getAxis().isPlotOrderReversed())
            {
                groupY = plotArea.getY() + dateOffset + gapHeight / 2.0F;
            }
            else
            {
                groupY = plotArea.getY() + plotArea.getHeight() - barHeight - dateOffset - gapHeight / 2.0F;
            }

            // stackedSeries is rebuilt per category and must list series in the order
            // indexOfSeries uses.
            GenericList stackedSeries = ChartContext.selectSeries(allSeries, series.getSeriesModel().getPlotOnSecondAxis(),
                    new int[] { chartType });
            // When it is -1, the call returns an empty list and drops any entries already built.
            int positionInGroup = context.indexOfSeries(series, series.getSeriesModel().getPlotOnSecondAxis(), new int[] { chartType });
            if (positionInGroup == -1)
            {
                return new GenericList<>();
            }

            int seriesIndex = series.getIndex();
            float barY;
            if (categoryAxis.getAxis().isPlotOrderReversed())
            {
                barY = groupY + positionInGroup * (barHeight - overlapHeight);
            }
            else
            {
                barY = groupY - positionInGroup * (barHeight - overlapHeight);
            }

            SeriesLineAnchor anchor = null;
            if (point != null)
            {
                double value = point.getYValue();
                double stackedValue = value;
                double total = 0.0;
                if (value >= 0.0)
                {
                    for (int i = 0; i < positionInGroup; i++)
                    {
                        SeriesPoint lowerPoint = (SeriesPoint) ((ChartSeries) stackedSeries.get_Item(i)).getPoints().get_Item(categoryIndex);
                        if (lowerPoint != null)
                        {
                            double lowerValue = lowerPoint.getYValue();
                            if (lowerValue > 0.0)
                            {
                                stackedValue += lowerValue;
                            }
                        }
                    }
                }
                else
                {
                    for (int i = 0; i < positionInGroup; i++)
                    {
                        SeriesPoint lowerPoint = (SeriesPoint) ((ChartSeries) stackedSeries.get_Item(i)).getPoints().get_Item(categoryIndex);
                        if (lowerPoint != null)
                        {
                            double lowerValue = lowerPoint.getYValue();
                            if (lowerValue <= 0.0)
                            {
                                stackedValue += lowerValue;
                            }
                        }
                    }
                }

                // Absolute values of every stacked series at this category form the total that
                // each share is taken of.
                for (int i = 0; i < stackedSeries.size(); i++)
                {
                    SeriesPoint stackPoint = (SeriesPoint) ((ChartSeries) stackedSeries.get_Item(i)).getPoints().get_Item(categoryIndex);
                    if (stackPoint != null)
                    {
                        total += MathUtils.abs(stackPoint.getYValue());
                    }
                }

                // A zero total is skipped before any division, and the series line anchor carries
                // over unchanged.
                if (total == 0.0)
                {
                    continue;
                }

                // Example: value 20 of a total of 50 on a 0..100 axis 400 wide gives 20 * 100 / 50
                // / 100 * 400 = 160.
                float barLength = (float) MathUtils.abs(value) * 100.0F
                        / (float) total / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * plotArea.getWidth();
                float stackLength = (float) MathUtils.abs(stackedValue) * 100.0F / (float) total
                        / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * plotArea.getWidth();
                boolean zeroLength = barLength == 0.0F;
                ErrorBar errorBar = (ErrorBar) series.getSeriesModel().getYErrorBar();
                PointF origin = new PointF(crossPosition, barY + barHeight / 2.0F);
                double plusValue = 0.0;
                double minusValue = 0.0;
                if (errorBar != null && errorBar.isVisible())
                {
                    switch (errorBar.getValueType())
                    {
                        case 0:
                        {
                            double customValue = 0.0;
                            try
                            {
                                customValue = series.getPoints().size() > categoryIndex ? ValueConverter.toDouble(((SeriesPoint) series.getPoints().get_Item(categoryIndex)).getPointData().getErrorBarValues().getYPlusValue())
                                        : 0.0;
                            }
                            catch (RuntimeException e)
                            {
                                ExceptionTracer.trace(e);
                            }

                            plusValue = customValue;
                            try
                            {
                                customValue = series.getPoints().size() > categoryIndex ? ValueConverter.toDouble(((SeriesPoint) series.getPoints().get_Item(categoryIndex)).getPointData().getErrorBarValues().getYMinusValue())
                                        : 0.0;
                            }
                            catch (RuntimeException e)
                            {
                                ExceptionTracer.trace(e);
                            }

                            minusValue = customValue;
                            break;
                        }
                        case 1:
                            plusValue = errorBar.getValue();
                            minusValue = plusValue;
                            break;
                        case 2:
                            plusValue = errorBar.getValue() * value / 100.0;
                            minusValue = plusValue;
                            break;
                        default:
                            break;
                    }

                    // Error amounts become percent of the total, as in layoutPercentStackedBars.
                    double minusPercent = minusValue * 100.0 / total;
                    float plusLength = (float) (plusValue * 100.0 / total) / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * plotArea.getWidth();
                    float minusLength = (float) minusPercent / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * plotArea.getWidth();
                    if (!valueAxis.getAxis().isPlotOrderReversed())
                    {
                        if (value <= 0.0)
                        {
                            origin.setX(origin.getX() - stackLength);
                        }
                        else
                        {
                            origin.setX(origin.getX() + stackLength);
                        }
                    }
                    else if (value <= 0.0)
                    {
                        origin.setX(origin.getX() + stackLength);
                    }
                    else
                    {
                        origin.setX(origin.getX() - stackLength);
                    }

                    ((SeriesPoint) series.getPoints().get_Item(categoryIndex)).getYErrorBarLayout().setPlusLength(plusLength);
                    ((SeriesPoint) series.getPoints().get_Item(categoryIndex)).getYErrorBarLayout().setMinusLength(minusLength);
                    ((SeriesPoint) series.getPoints().get_Item(categoryIndex)).getYErrorBarLayout().setOrigin(origin.copy());
                }

                float barX;
                if (!valueAxis.getAxis().isPlotOrderReversed())
                {
                    if (value >= 0.0)
                    {
                        barX = crossPosition + stackLength - barLength;
                    }
                    else
                    {
                        barX = crossPosition - stackLength;
                    }
                }
                else if (value >= 0.0)
                {
                    barX = crossPosition - stackLength;
                }
                else
                {
                    barX = crossPosition + stackLength - barLength;
                }

                // Vertical edges are clipped first, then horizontal visibility is tested, as in
                // the other date layouts.
                FloatRectangle bar = new FloatRectangle(barX, barY, barLength, barHeight);
                if (bar.getY() < plotArea.getY())
                {
                    bar.setHeight(bar.getHeight() - (plotArea.getY() - bar.getY()));
                    bar.setY(plotArea.getY());
                }

                if (bar.getBottom() > plotArea.getBottom() + 1)
                {
                    bar.setHeight(bar.getHeight() - (bar.getBottom() - plotArea.getBottom()));
                }

                if (bar.getRight() >= plotArea.getX() && bar.getLeft() <= plotArea.getRight())
                {
                    if (bar.getX() < plotArea.getX())
                    {
                        bar.setWidth(bar.getWidth() - (plotArea.getX() - bar.getX()));
                        bar.setX(plotArea.getX());
                    }
                    else if (bar.getRight() > plotArea.getRight())
                    {
                        bar.setWidth(bar.getWidth() - (bar.getRight() - plotArea.getRight()));
                    }

                    if (bar.getHeight() + 1.0F >= (barHeight - 1.0F) / 3.0F)
                    {
                        if (!zeroLength)
                        {
                            fillPointArea(point, bar.copy(), crossPosition);
                        }

                        boolean positive;
                        // Direction comes from the bar's centre relative to the cross.
                        if (bar.getX() + bar.getWidth() / 2.0F < crossPosition)
                        {
                            positive = false;
                        }
                        else if (value != 0.0)
                        {
                            positive = true;
                        }
                        else if (valueAxis.getAxis().isPlotOrderReversed())
                        {
                            positive = false;
                        }
                        else
                        {
                            positive = true;
                        }

                        EnabledFormatEntry entry = new EnabledFormatEntry(seriesIndex, categoryIndex, bar.copy(), positive);
                        if (!zeroLength)
                        {
                            entries.addItem(entry);
                        }

                        if (series.getSeriesModel().hasSeriesLines())
                        {
                            anchor = new SeriesLineAnchor(bar.copy(), positive);
                        }
                    }
                }
            }

            SeriesLineAnchor[] previous = { previousAnchor };
            // addSeriesLine may draw from the previous kept bar and then records this bar as the
            // next start.
            addSeriesLine(series, previous, anchor);
            previousAnchor = previous[0];
        }

        return entries;
    }

    // connects the previous bar to the current one and remembers the current bar
    private static void addSeriesLine(ChartSeries series, SeriesLineAnchor[] previous, SeriesLineAnchor current)
    {
        // A line is drawn only when both bars exist and the series shows series lines. Without
        // that, nothing is drawn, but a non-null current still becomes the previous anchor at the
        // end.
        if (previous[0] != null && current != null && series.getSeriesModel().hasSeriesLines())
        {
            FloatRectangle previousBounds = previous[0].getBounds().copy();
            boolean previousPositive = previous[0].isPositive();
            FloatRectangle currentBounds = current.getBounds().copy();
            boolean currentPositive = current.isPositive();
            new PointF();
            new PointF();
            PointF start;
            PointF end;
            // If the previous bar sits higher (smaller y), the line runs from its bottom edge to
            // the current bar's top edge; otherwise from its top edge to the current bar's bottom
            // edge. Positive bars give their right corner and others their left, so the line joins
            // the outer ends. Example: positive bars at x 100..160, y 20..40 and x 100..180, y
            // 60..80 give a line from (160, 40) to (180, 60).
            if (previousBounds.getY() < currentBounds.getY())
            {
                if (previousPositive)
                {
                    start = new PointF(previousBounds.getRight(), previousBounds.getBottom());
                }
                else
                {
                    start = new PointF(previousBounds.getLeft(), previousBounds.getBottom());
                }

                if (currentPositive)
                {
                    end = new PointF(currentBounds.getRight(), currentBounds.getTop());
                }
                else
                {
                    end = new PointF(currentBounds.getLeft(), currentBounds.getTop());
                }
            }
            else
            {
                if (previousPositive)
                {
                    start = new PointF(previousBounds.getRight(), previousBounds.getTop());
                }
                else
                {
                    start = new PointF(previousBounds.getLeft(), previousBounds.getTop());
                }

                if (currentPositive)
                {
                    end = new PointF(currentBounds.getRight(), currentBounds.getBottom());
                }
                else
                {
                    end = new PointF(currentBounds.getLeft(), currentBounds.getBottom());
                }
            }

            // The line is stored on the series, which collects one line for each consecutive pair
            // of kept bars.
            series.addSeriesLine(start.copy(), end.copy());
        }

        // A null current leaves the previous anchor in place. A missing or hidden bar is then
        // bridged by a line from the last kept bar to the next one.
        if (current != null)
        {
            previous[0] = current;
        }
    }

    /**
     * There are no instance fields, so there is nothing to copy.
     */
    public void copyTo(BarSeriesLayout target)
    {
    }

    /**
     * Returns a new instance after passing it through copyTo, which has nothing to transfer.
     */
    public BarSeriesLayout cloneLayout()
    {
        BarSeriesLayout copy = new BarSeriesLayout();
        copyTo(copy);
        return copy;
    }

    /**
     * Both clone and Clone hand back the result of cloneLayout.
     */
    @Override
    public Object clone()
    {
        return cloneLayout();
    }

    /**
     * With no fields to compare, any two instances compare equal.
     */
    private boolean fieldsEqual(BarSeriesLayout other)
    {
        return true;
    }

    /**
     * null gives false and the same reference gives true. Any other BarSeriesLayout gives true
     * through fieldsEqual, and any other type gives false.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (ObjectHelper.referenceEquals(null, obj))
        {
            return false;
        }

        if (ObjectHelper.referenceEquals(this, obj))
        {
            return true;
        }

        if (!(obj instanceof BarSeriesLayout))
        {
            return false;
        }

        return fieldsEqual((BarSeriesLayout) obj);
    }

    @Override
    public Object Clone()
    {
        return cloneLayout();
    }

    /**
     * Remembers a kept bar's rectangle and its direction between loop passes, so that
     * addSeriesLine can join it to the next kept bar.
     */
    private static class SeriesLineAnchor
    {
        private FloatRectangle bounds = new FloatRectangle();
        private boolean isPositive;

        /**
         * The anchor never keeps the caller's rectangle reference. copyTo receives the anchor's
         * own field rectangle, which was created with the field.
         */
        public SeriesLineAnchor(FloatRectangle bounds, boolean isPositive)
        {
            bounds.copyTo(this.bounds);
            this.isPositive = isPositive;
        }

        public final FloatRectangle getBounds()
        {
            return bounds;
        }

        public final boolean isPositive()
        {
            return isPositive;
        }
    }
}
