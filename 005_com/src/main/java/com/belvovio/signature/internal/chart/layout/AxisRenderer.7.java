package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.render.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.Size;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.chart.layout.render.impl.util.ArrayEnumeratorBase;
import com.belvovio.signature.internal.chart.layout.render.impl.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.render.ms.System.Convert;
import com.belvovio.signature.internal.chart.layout.render.ms.System.MathUtils;

/**
 * Static helpers that size axis label slots, adapt the label interval and rotation until labels
 * fit, and work out the label offsets at the axis ends.
 */
class AxisRenderer extends ArrayEnumeratorBase
{

    /**
     Sets the slot size of a tick label. When automatic tick label spacing is on and the
     label does not fit, the label interval is increased and true is returned so the
     layout can be retried.
     @param axis The current axis layout container
     @param rect Rectangle used for label placement
     @param vertical Whether the axis is vertical
     @param refSeries Reference series that decides the coordinate mode
     @param sizes Slot size written by this method
     @param labels Axis labels
     @param scale Scale factor applied across the axis
     @param labelsCnt Number of tick intervals
     @param labelsCntStep Amount added to the label interval on a retry
     @param valuesCnt Minimal interval used for horizontal axes
     @return true if the label interval was changed
     */
    private static boolean placeTickLabel(AxisLayout axis, IntRectangle rect, boolean vertical,
                                          ChartSeries refSeries, SizeF[] sizes, GenericList<Object> labels,
                                          float scale, int labelsCnt, int labelsCntStep, int valuesCnt)
    {
        ChartContext context = axis.getChartContext();
        // The size of the letter "a" is the yardstick for whether a label fits in its slot.
        Size textsize = TextShapeBuilder.measureTextSize("a", axis.getRotatedTextStyle()).copy();

        // Series that use X values get one slot per label plus the scaled size of a "3" text
        // block. This branch never changes the interval and always returns false.
        if (ChartTypes.isSeriesUsesXValueCoordinate(refSeries.getSeriesModel().getType()))
        {
            SizeF mainSize = TextShapeBuilder.measureTextBlock("3", axis.getRotatedTextStyle()).copy();
            if (vertical)
            {
                // Example: height 200 with 4 labels gives 50 before the text block is added.
                sizes[0].setHeight((float) rect.getHeight() / labels.size());

                sizes[0].setWidth(rect.getWidth() * scale);

                sizes[0].setHeight(sizes[0].getHeight() + ChartLayoutHelper.scaleValue(mainSize.getHeight()));
            }
            else
            {
                sizes[0].setWidth((float) rect.getWidth() / labels.size());

                sizes[0].setHeight(rect.getHeight() * scale);

                sizes[0].setWidth(sizes[0].getWidth() + ChartLayoutHelper.scaleValue(mainSize.getWidth()));
            }
        }
        else
        {
            if (vertical)
            {
                // The slot spans labelInterval ticks. Example: height 300, labelsCnt 10 and
                // interval 2 give 60.
                sizes[0].setHeight((float) rect.getHeight() / labelsCnt * axis.getLabelInterval());

                // a plot area with a fixed location keeps the axis size given by the chart context
                if (!TypeHelper.castAs(context.getChart().getPlotArea(), PlotArea.class).isLocationAutocalculated()
                        && axis.getChartContext().isAxisSizeFixed())
                    sizes[0].setWidth(axis.getChartContext().getAxisSize());
                else
                    sizes[0].setWidth(rect.getWidth() * scale);

                if (axis.isAutoTickLabelSpacing())
                {
                    // Only rotations 0 and 90 can trigger a retry; other angles keep the interval.
                    // At 0 the slot height is compared with the letter height, and at 90 with the
                    // letter width, since the letter is turned. Requiring the interval to be below
                    // labelsCnt stops it from passing the number of intervals.
                    if (MathUtils.abs(axis.getRotation()) == 0 && axis.getLabelInterval() < labelsCnt)
                    {
                        if (sizes[0].getHeight() < textsize.getHeight())
                        {
                            axis.setLabelInterval(axis.getLabelInterval() + labelsCntStep);
                            return true;
                        }
                    }
                    else if (MathUtils.abs(axis.getRotation()) == 90)
                    {
                        if (sizes[0].getHeight() < textsize.getWidth() && axis.getLabelInterval() < labelsCnt)
                        {
                            axis.setLabelInterval(axis.getLabelInterval() + labelsCntStep);
                            return true;
                        }
                    }
                }
            }
            else
            {
                // The slot spans the larger of valuesCnt and the label interval. Example: width
                // 400, labelsCnt 8, valuesCnt 3 and interval 2 give 150.
                if (valuesCnt > axis.getLabelInterval())
                    sizes[0].setWidth((float) rect.getWidth() / labelsCnt * valuesCnt);
                else
                    sizes[0].setWidth((float) rect.getWidth() / labelsCnt * axis.getLabelInterval());

                sizes[0].setHeight(rect.getHeight() * scale);

                if (axis.isAutoTickLabelSpacing())
                {
                    // Here the interval is raised without comparing it to labelsCnt. Rotation 0
                    // compares the slot with the letter width, and rotation 90 with the letter
                    // height.
                    if (MathUtils.abs(axis.getRotation()) == 0)
                    {
                        if (sizes[0].getWidth() < textsize.getWidth())
                        {
                            axis.setLabelInterval(axis.getLabelInterval() + labelsCntStep);
                            return true;
                        }
                    }
                    else if (MathUtils.abs(axis.getRotation()) == 90)
                    {
                        if (sizes[0].getWidth() < textsize.getHeight())
                        {
                            axis.setLabelInterval(axis.getLabelInterval() + labelsCntStep);
                            return true;
                        }
                    }
                }
            }
        }
        // sizes[0] now holds the final slot and the interval is unchanged.
        return false;
    }

    /**
     Lays out all labels of an axis: places and measures each label, collects the largest
     label size and the overhang of the labels over the axis ends, and stores the results
     in the axis layout.
     @param axis The current axis layout container
     @param rect Rectangle used for label placement and text measurement
     @param valuesCnt Number of axis values
     @param vertical Whether the axis is vertical
     @param refSeries Reference series
     @return Total size taken by the labels
     */
    private static Size layoutDataLabels(AxisLayout axis, IntRectangle rect, int valuesCnt, boolean vertical, ChartSeries refSeries)
    {
        ChartContext context = axis.getChartContext();

        String strFormat = "";

        boolean calcedNumFormat = false;

        int increment = 0;

        // Category axis type 1 shows every label: the interval is pinned to 1 and the automatic
        // interval is switched off. calcedNumFormat is still false here, so this must stay ahead
        // of the format checks below that may set it to true.
        if (axis.getAxis().getCategoryAxisType() == 1)
        {
            increment = 1;
            axis.setAutoLabelInterval(calcedNumFormat);
            axis.setLabelInterval(1);
        }

        GenericList labels = new GenericList<>(axis.userData);
        // On a logarithmic axis each label value is mapped back with fromLogScale before
        // formatting.
        if (axis.getAxis().isLogarithmic())
        {
            for (int i = 0; i < labels.size(); i++)
                labels.set_Item(i, axis.fromLogScale(Convert.toDouble(labels.get_Item(i))));
        }

        GenericList catLabels;
        GenericList[] catGroups;

        // Axis group 0 uses the primary categories; every other group uses the secondary ones.
        if (axis.getAxisGroup() == 0)
        {
            catLabels = context.getCategories();
            catGroups = context.getCategoryGroups();
        }
        else
        {
            catLabels = context.getSecondaryCategories();
            catGroups = context.getSecondaryCategoryGroups();
        }

        int scale300 = 300;

        // The X number format is taken from the first point, so refSeries must hold at least one
        // point.
        String xFormat = ((ChartPoint) refSeries.getPoints().get_Item(0)).getXNumberFormat();

        // Scatter and bubble charts take the format flag from the axis. Other types use the source
        // format only when categories exist and either the axis is linked to the source or
        // category groups are present.
        if (ChartTypes.isChartTypeScatter(refSeries.getSeriesModel().getType()) || ChartTypes.isChartTypeBubble(refSeries.getSeriesModel().getType()))
        {
            calcedNumFormat = axis.isNumberFormatFromSource();
        }
        else
        {
            if (axis.getAxis().isNumberFormatLinkedToSource() && catLabels.size() > 0)
                calcedNumFormat = true;

            if (catGroups != null && catGroups.length > 0 && catLabels.size() > 0)
                calcedNumFormat = true;
        }

        SizeF bounds = new SizeF(0, 0);

        int seriesIndex = 0;

        int baseIncr;

        // baseIncr is the number of intervals the labels divide the axis into. Labels on the ticks
        // (not crossing between categories, no data table) span valuesCnt - 1 intervals, e.g. 5
        // values give 4. A single value is clamped to 1 so it does not give 0. Between categories
        // or with a data table, each value gets its own slot.
        if (increment == 0)
        {
            if (!axis.isCrossBetweenCategories() && !axis.getChartContext().getChart().hasDataTable())
            {
                baseIncr = valuesCnt - 1;
                if (baseIncr == 0)
                    baseIncr = 1;
            }
            else
            {
                baseIncr = valuesCnt;
            }
        }
        else
        {
            // With category axis type 1 the labels themselves set the number of intervals.
            baseIncr = labels.size();
        }

        // largest label size found so far
        float maxWidth = 0;
        float maxHeight = 0;

        // overhang of the labels over both ends of the axis
        int rightIncrement = 0;
        int leftIncrement = 0;

        // Passed as both the width and the height scale, so no label slot is smaller than half the
        // rectangle in either direction.
        float scale = 0.5f;
        float begin = 0;
        float divW;

        // Length of one label slot along the axis. Series that use X values get one slot per label
        // plus the height or width of a "3" text block, here without scaleValue. Other series get
        // the rect length / baseIncr * label interval, with the division done first. Example:
        // width 600, baseIncr 4 and interval 2 give 300.
        if (ChartTypes.isSeriesUsesXValueCoordinate(refSeries.getSeriesModel().getType()))
        {
            SizeF mainSize = TextShapeBuilder.measureTextBlock("3", axis.getRotatedTextStyle()).copy();
            if (vertical)
                divW = rect.getHeight() / labels.size() + mainSize.getHeight();
            else
                divW = rect.getWidth() / labels.size() + mainSize.getWidth();
        }
        else
        {
            if (vertical)
                divW = rect.getHeight() / baseIncr * axis.getLabelInterval();
            else
                divW = rect.getWidth() / baseIncr * axis.getLabelInterval();
        }

        Size textsize = new Size(0, 0);

        for (int i = 0; i < labels.size(); i++)
        {
            // index of the label counted from the end
            int labIdx = labels.size() - 1 - i;

            // One-element array so placeLabelAtPoint can write the slot size. It is copied back
            // into bounds, which after the loop holds the last label's slot and is handed to
            // sumSeriesExtents.
            SizeF[] sizes = {bounds};

            placeLabelAtPoint(axis, rect.copy(), vertical, labels, i, sizes, scale, divW, scale);
            sizes[0].copyTo(bounds);

            // label shift derived from the size of a reference letter
            if (i == 0)
            {
                TextShapeBuilder.measureTextSize("a", axis.getRotatedTextStyle()).copyTo(textsize);
                // Computed for the first label only: letter width * label offset / 300. Example:
                // width 6 and offset 100 give 2.
                axis.setLabelShift(textsize.getWidth() * axis.getLabelOffset() / scale300);
            }

            strFormat = formatLabel(axis, refSeries, 0, calcedNumFormat, i,
                                        catLabels, labels, xFormat, null);

            // Each label is measured within its own slot at the current rotation.
            Size size = TextShapeBuilder.measureTextInBounds(strFormat, axis.getRotation(), axis.getRotatedTextStyle(), bounds.copy(), 1, 1).copy();

            if (size.getWidth() > maxWidth)
                maxWidth = size.getWidth();
            if (size.getHeight() > maxHeight)
                maxHeight = size.getHeight();

            // tmp is the running maximum, not this label's own size. It is the width on a
            // horizontal axis and the height on a vertical one, i.e. the extent along the axis.
            float tmp = maxWidth;

            if (vertical)
            {
                tmp = maxHeight;
            }

            // Overhang of the labels past the axis ends. begin is the distance from one axis end
            // to the centre of this label's slot: i * divW + divW / 2 counted from the start, or
            // labIdx * divW + divW / 2 counted from the end. When the largest label extent so far
            // (tmp) is longer than that, the excess sticks out past that end. Example: divW 40 and
            // index 0 give begin 20, and tmp 50 gives an overhang of 30. Only the largest overhang
            // per end is kept, converted with castToInt.
            switch (axis.getAxis().getPosition())
            {
                case 0:

                    if (axis.getAxis().isPlotOrderReversed())
                    {
                        // Positions 0 and 1 share one rule. A positive rotation feeds
                        // rightIncrement, and zero or negative feeds leftIncrement. Reversed plot
                        // order swaps which end the index is counted from.
                        if (axis.getRotation() > 0)
                        {
                            begin = labIdx * divW + divW / 2;
                            if (tmp > begin)
                            {
                                float to = tmp - begin;
                                if (to > rightIncrement)
                                    rightIncrement = TypeHelper.castToInt(to, 13);
                            }
                        }
                        else
                        {
                            begin = i * divW + divW / 2;
                            if (tmp > begin)
                            {
                                float to = tmp - begin;
                                if (to > leftIncrement)
                                    leftIncrement = TypeHelper.castToInt(to, 13);
                            }
                        }
                    }
                    else
                    {
                        if (axis.getRotation() > 0)
                        {
                            begin = i * divW + divW / 2;
                            if (tmp > begin)
                            {
                                float to = tmp - begin;
                                if (to > rightIncrement)
                                    rightIncrement = TypeHelper.castToInt(to, 13);
                            }
                        }
                        else
                        {
                            begin = labIdx * divW + divW / 2;
                            if (tmp > begin)
                            {
                                float to = tmp - begin;
                                if (to > leftIncrement)
                                    leftIncrement = TypeHelper.castToInt(to, 13);
                            }
                        }

                    }

                    break;

                case 1:

                    if (axis.getAxis().isPlotOrderReversed())
                    {
                        if (axis.getRotation() > 0)
                        {
                            begin = labIdx * divW + divW / 2;
                            if (tmp > begin)
                            {
                                float to = tmp - begin;
                                if (to > rightIncrement)
                                    rightIncrement = TypeHelper.castToInt(to, 13);
                            }
                        }
                        else
                        {
                            begin = i * divW + divW / 2;
                            if (tmp > begin)
                            {
                                float to = tmp - begin;
                                if (to > leftIncrement)
                                    leftIncrement = TypeHelper.castToInt(to, 13);
                            }
                        }
                    }
                    else
                    {
                        if (axis.getRotation() > 0)
                        {
                            begin = i * divW + divW / 2;
                            if (tmp > begin)
                            {
                                float to = tmp - begin;
                                if (to > rightIncrement)
                                    rightIncrement = TypeHelper.castToInt(to, 13);
                            }
                        }
                        else
                        {
                            begin = labIdx * divW + divW / 2;
                            if (tmp > begin)
                            {
                                float to = tmp - begin;
                                if (to > leftIncrement)
                                    leftIncrement = TypeHelper.castToInt(to, 13);
                            }
                        }

                    }

                    break;

                case 2:
                    // for this position the sign of the rotation is checked the other way round
                    if (axis.getAxis().isPlotOrderReversed())
                    {
                        // Here a negative rotation feeds rightIncrement, and zero or positive
                        // feeds leftIncrement. Reversed plot order again swaps i and labIdx.
                        if (axis.getRotation() < 0)
                        {
                            begin = labIdx * divW + divW / 2;
                            if (tmp > begin)
                            {
                                float to = tmp - begin;
                                if (to > rightIncrement)
                                    rightIncrement = TypeHelper.castToInt(to, 13);
                            }
                        }
                        else
                        {
                            begin = i * divW + divW / 2;
                            if (tmp > begin)
                            {
                                float to = tmp - begin;
                                if (to > leftIncrement)
                                    leftIncrement = TypeHelper.castToInt(to, 13);
                            }
                        }
                    }
                    else
                    {
                        if (axis.getRotation() < 0)
                        {
                            begin = i * divW + divW / 2;
                            if (tmp > begin)
                            {
                                float to = tmp - begin;
                                if (to > rightIncrement)
                                    rightIncrement = TypeHelper.castToInt(to, 13);
                            }
                        }
                        else
                        {
                            begin = labIdx * divW + divW / 2;
                            if (tmp > begin)
                            {
                                float to = tmp - begin;
                                if (to > leftIncrement)
                                    leftIncrement = TypeHelper.castToInt(to, 13);
                            }
                        }

                    }

                    break;

                case 3:

                    // for this position the sign of the rotation is checked the other way round
                    if (axis.getAxis().isPlotOrderReversed())
                    {
                        if (axis.getRotation() < 0)
                        {
                            begin = labIdx * divW + divW / 2;
                            if (tmp > begin)
                            {
                                float to = tmp - begin;
                                if (to > rightIncrement)
                                    rightIncrement = TypeHelper.castToInt(to, 13);
                            }
                        }
                        else
                        {
                            begin = i * divW + divW / 2;
                            if (tmp > begin)
                            {
                                float to = tmp - begin;
                                if (to > leftIncrement)
                                    leftIncrement = TypeHelper.castToInt(to, 13);
                            }
                        }
                    }
                    else
                    {
                        if (axis.getRotation() < 0)
                        {
                            begin = i * divW + divW / 2;
                            if (tmp > begin)
                            {
                                float to = tmp - begin;
                                if (to > rightIncrement)
                                    rightIncrement = TypeHelper.castToInt(to, 13);
                            }
                        }
                        else
                        {
                            begin = labIdx * divW + divW / 2;
                            if (tmp > begin)
                            {
                                float to = tmp - begin;
                                if (to > leftIncrement)
                                    leftIncrement = TypeHelper.castToInt(to, 13);
                            }
                        }

                    }

                    break;

                // Other positions add no overhang, so both increments stay 0.
                default:
                    break;
            }
        }

        // The plain label maxima are stored before sumSeriesExtents adjusts the totals through the
        // one-element arrays.
        axis.maxLabelWidth = maxWidth;
        axis.maxLabelHeight = maxHeight;

        float[] tmpW_Ref = {maxWidth};
        float[] tmpH_Ref = {maxHeight};
        sumSeriesExtents(axis, rect.copy(), vertical, bounds.copy(), tmpW_Ref, tmpH_Ref);
        float totalWidth = tmpW_Ref[0];
        float totalHeight = tmpH_Ref[0];

        // Needs both the totals and the overhangs from the loop, so it runs last.
        setLabelAnchor(axis, vertical, refSeries, totalWidth, totalHeight, rightIncrement, leftIncrement);

        return new Size(TypeHelper.roundToInt(Float.valueOf(totalWidth), 13), TypeHelper.roundToInt(Float.valueOf(totalHeight), 13));
    }

    /**
     Returns the length of one tick interval along the axis, taking series that use
     X values as coordinates into account.
     @param rect Rectangle of the axis
     @param vertical Whether the axis is vertical
     @param refSeries Reference series that decides the coordinate mode
     @param labels Axis labels
     @param labelsCnt Number of tick intervals
     @return Length of one tick interval
     */
    private static float calcSeriesCoordinate(IntRectangle rect, boolean vertical,
                                              ChartSeries refSeries, GenericList<Object> labels, int labelsCnt)
    {
        float divW;
        // X-value series divide by the label count, others by labelsCnt. Neither the label
        // interval nor a text block size is applied here.
        if (ChartTypes.isSeriesUsesXValueCoordinate(refSeries.getSeriesModel().getType()))
        {
            if (vertical)
                divW = rect.getHeight() / labels.size();
            else
                divW = rect.getWidth() / labels.size();
        }
        else
        {
            if (vertical)
                divW = rect.getHeight() / labelsCnt;
            else
                divW = rect.getWidth() / labelsCnt;

        }
        return divW;
    }

    /**
     Sets the slot size of a series point label and reports its length along the axis.
     When automatic tick label spacing is on and a vertical label does not fit, the label
     interval is increased and true is returned so the layout can be retried.
     @param axis The current axis layout container
     @param rect Rectangle used for label placement
     @param vertical Whether the axis is vertical
     @param refSeries Reference series that decides the coordinate mode
     @param sizes Slot size written by this method
     @param labels Axis labels
     @param scaleW Width scale factor
     @param scaleH Height scale factor
     @param labelsCnt Number of tick intervals
     @param labelsCntStep Amount added to the label interval on a retry
     @param valuesCnt Minimal interval used for horizontal axes
     @param sizes_tmp Receives the slot length along the axis
     @return true if the label interval was changed
     */
    private static boolean placeSeriesPoint(AxisLayout axis, IntRectangle rect, boolean vertical,
                                            ChartSeries refSeries, SizeF[] sizes, GenericList<Object> labels,
                                            float scaleW, float scaleH, int labelsCnt,
                                            int labelsCntStep, int valuesCnt, float[] sizes_tmp)
    {
        // Same rules as placeTickLabel, except for separate width and height scales and no fixed
        // axis size. A horizontal axis never triggers a retry.
        Size textsize = TextShapeBuilder.measureTextSize("a", axis.getRotatedTextStyle()).copy();

        if (ChartTypes.isSeriesUsesXValueCoordinate(refSeries.getSeriesModel().getType()))
        {
            SizeF mainSize = TextShapeBuilder.measureTextBlock("3", axis.getRotatedTextStyle()).copy();
            if (vertical)
            {
                sizes[0].setHeight((float) rect.getHeight() / labels.size());

                sizes[0].setWidth(rect.getWidth() * scaleW);

                sizes[0].setHeight(sizes[0].getHeight() + ChartLayoutHelper.scaleValue(mainSize.getHeight()));
                sizes_tmp[0] = sizes[0].getHeight();
            }
            else
            {
                sizes[0].setWidth((float) rect.getWidth() / labels.size());

                sizes[0].setHeight(rect.getHeight() * scaleH);

                sizes[0].setWidth(sizes[0].getWidth() + ChartLayoutHelper.scaleValue(mainSize.getWidth()));
                sizes_tmp[0] = sizes[0].getWidth();
            }
        }
        else
        {
            if (vertical)
            {
                sizes[0].setHeight((float) rect.getHeight() / labelsCnt * axis.getLabelInterval());
                sizes[0].setWidth(rect.getWidth() * scaleW);

                if (axis.isAutoTickLabelSpacing())
                {

                    if (MathUtils.abs(axis.getRotation()) == 0 && axis.getLabelInterval() < labelsCnt)
                    {
                        if (sizes[0].getHeight() < textsize.getHeight())
                        {
                            axis.setLabelInterval(axis.getLabelInterval() + labelsCntStep);
                            return true;
                        }
                    }
                    else if (MathUtils.abs(axis.getRotation()) == 90)
                    {
                        if (sizes[0].getHeight() < textsize.getWidth() && axis.getLabelInterval() < labelsCnt)
                        {
                            axis.setLabelInterval(axis.getLabelInterval() + labelsCntStep);
                            return true;
                        }

                    }
                }
                // Written only when no retry is requested; a true return leaves sizes_tmp as it
                // was.
                sizes_tmp[0] = sizes[0].getHeight();

            }
            else
            {
                if (valuesCnt > axis.getLabelInterval())
                    sizes[0].setWidth((float) rect.getWidth() / labelsCnt * valuesCnt);
                else
                    sizes[0].setWidth((float) rect.getWidth() / labelsCnt * axis.getLabelInterval());

                sizes[0].setHeight(rect.getHeight() * scaleH);

                sizes_tmp[0] = sizes[0].getWidth();
            }
        }
        return false;
    }

    /**
     Adjusts the label interval after a layout pass. While the label size or the slot
     size still changes and the label is larger than its slot, the interval grows;
     otherwise an interval above 1 shrinks. Returns true when the layout has to be retried.
     @param axis The current axis layout container
     @param vertical Whether the axis is vertical
     @param labelWidth Measured label width
     @param lastWidth Label width of the previous pass
     @param labelHeight Measured label height
     @param bounds Current slot size
     @param labelsCnt Upper limit for the label interval
     @param labelsCntStep Amount by which the label interval changes
     @param lastHeight Label height of the previous pass
     @param lastBound Slot length of the previous pass
     @param intervalReduced Set to true when the interval was reduced
     @return true if the label interval was changed
     */
    private static boolean tryShiftLabel(AxisLayout axis, boolean vertical, float labelWidth, float[] lastWidth,
                                         float labelHeight, SizeF bounds, int labelsCnt,
                                         int labelsCntStep, float[] lastHeight,
                                         float[] lastBound, boolean[] intervalReduced)
    {
        if (vertical)
        {
            // Grow only when the measured label or the slot differs from the pass that last grew
            // the interval, so identical measurements cannot raise the interval again and again.
            // The label must also exceed the slot less a 5-unit margin, and the interval must
            // still be below labelsCnt. The last* values are updated only here.
            if ((labelWidth != lastWidth[0] || labelHeight != lastHeight[0] || lastBound[0] != bounds.getHeight())
                    && labelHeight > bounds.getHeight() - 5 && axis.getLabelInterval() < labelsCnt)
            {
                lastWidth[0] = labelWidth;
                lastHeight[0] = labelHeight;
                lastBound[0] = bounds.getHeight();

                axis.setLabelInterval(axis.getLabelInterval() + labelsCntStep);
                return true;
            }
            // Otherwise an interval above 1 is lowered by labelsCntStep and clamped at 1. For
            // example, interval 3 with step 2 gives 1, and interval 2 with step 2 gives 0, clamped
            // to 1. This also returns true, so false comes back only once the interval is 1 and no
            // growth applies.
            if (axis.getLabelInterval() > 1)
            {
                axis.setLabelInterval(axis.getLabelInterval() - labelsCntStep);

                if (axis.getLabelInterval() < 1)
                    axis.setLabelInterval(1);

                intervalReduced[0] = true;
                return true;
            }
        }
        else
        {
            if ((labelWidth != lastWidth[0] || labelHeight != lastHeight[0] || lastBound[0] != bounds.getWidth())
                    && labelWidth > bounds.getWidth() - 5 && axis.getLabelInterval() < labelsCnt)
            {
                lastWidth[0] = labelWidth;
                lastHeight[0] = labelHeight;
                lastBound[0] = bounds.getWidth();

                axis.setLabelInterval(axis.getLabelInterval() + labelsCntStep);
                return true;
            }
            if (axis.getLabelInterval() > 1)
            {
                axis.setLabelInterval(axis.getLabelInterval() - labelsCntStep);

                if (axis.getLabelInterval() < 1)
                    axis.setLabelInterval(1);

                intervalReduced[0] = true;
                return true;
            }
        }
        return false;
    }

    /**
     Stores the total label size in the axis layout and sets the offsets of the labels at
     both ends of the axis.
     @param axis The current axis layout container
     @param vertical Whether the axis is vertical
     @param refSeries Reference series
     @param totalWidth Total label width
     @param totalHeight Total label height
     @param rightIncrement Offset used for the start of the axis
     @param leftIncrement Offset used for the end of the axis
     */
    private static void setLabelAnchor(AxisLayout axis, boolean vertical, ChartSeries refSeries,
                               float totalWidth, float totalHeight, int rightIncrement, int leftIncrement)
    {
        axis.labelsWidth = totalWidth;
        axis.labelsHeight = totalHeight;
        // needsOffsetX is checked first. It gives both ends half the total label extent along the
        // axis, e.g. total width 80 on a horizontal axis gives 40 each. Otherwise needsOffsetY
        // uses the overhangs. If neither holds, the offsets keep their previous values.
        if (needsOffsetX(axis, refSeries))
        {

            if (vertical)
                axis.startOffset = totalHeight / 2;
            else
                axis.startOffset = totalWidth / 2;

            axis.endOffset = axis.startOffset;
        }
        else if (needsOffsetY(axis, refSeries))
        {

            // rightIncrement becomes the start offset and leftIncrement the end offset.
            axis.startOffset = (float) rightIncrement;
            axis.endOffset = (float) leftIncrement;

        }
    }

    /**
     Turns the labels to 45 or 90 degrees when they do not fit with the current rotation.
     @param axis The current axis layout container
     @param vertical Whether the axis is vertical
     @param labelWidth Measured label width
     @param textsize Size of a reference letter
     @param rotatedWidth Label length used for the rotated check
     @param available Space available for a rotated label
     @param forceVertical Whether labels go straight to 90 degrees
     @return true if the rotation was changed
     */
    private static boolean rotateLabelIfOverlap(AxisLayout axis, boolean vertical, float labelWidth,
                                 Size textsize, float rotatedWidth, float available, boolean forceVertical)
    {
        // One step per call; each change returns true so the caller can lay out again with the new
        // angle.
        if (vertical)
        {
            // Example: letter height 10 means labels wider than 15 are turned to 45 degrees.
            if (axis.getRotation() == 0 && labelWidth > textsize.getHeight() * 1.5f)
            {
                axis.setRotation(45);
                return true;
            }
            if (axis.getRotation() == 45)
            {
                // At 45 degrees the projected extent is rotatedWidth * cos + letter height * sin.
                // With cos = sin ≈ 0.707, rotatedWidth 100 and height 10 give about 77.8, so an
                // available space below that moves the labels to 90.
                double angle = MathUtils.abs(axis.getRotation()) / 180.0 * Math.PI;

                if (rotatedWidth * MathUtils.cos(angle) + textsize.getHeight() * MathUtils.sin(angle) > available)
                {
                    axis.setRotation(90);
                    return true;
                }

            }
        }
        else
        {
            if (!forceVertical)
            {
                // Horizontal axes step 0 → 45 → 90 regardless of measured sizes; other angles,
                // including negative ones, are left alone.
                switch (axis.getRotation())
                {
                    case 0:
                        axis.setRotation(45);
                        return true;

                    case 45:
                        axis.setRotation(90);
                        return true;

                    default:
                        break;
                }
            }
            else
            {
                // forceVertical jumps straight to 90 from any angle.
                if (axis.getRotation() != 90)
                {
                    axis.setRotation(90);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     Sets the slot size of the label at index i from its position along the axis, taking
     reversed plot order and rotation into account, but never smaller than the scaled
     rectangle.
     @param axis The current axis layout container
     @param rect Rectangle used for label placement
     @param vertical Whether the axis is vertical
     @param labels Axis labels
     @param i Index of the label
     @param sizes Slot size written by this method
     @param scaleW Width scale factor
     @param divW Length of one tick interval
     @param scaleH Height scale factor
     */
    private static void placeLabelAtPoint(AxisLayout axis, IntRectangle rect, boolean vertical,
                                          GenericList<Object> labels, int i, SizeF[] sizes,
                                          float scaleW, float divW, float scaleH)
    {
        int labIdx = labels.size() - 1 - i;

        // Slot length along the axis is the distance from the label's centre to the far end: rect
        // length - index * divW - divW / 2. Example: width 400, divW 100 and index 1 give 250. A
        // positive rotation counts from the other end (labIdx), and reversed plot order swaps the
        // two cases. Zero rotation is handled with negative.
        if (vertical)
        {
            if (axis.getAxis().isPlotOrderReversed())
            {
                if (axis.getRotation() > 0)
                {
                    sizes[0].setWidth(rect.getWidth() * scaleW);
                    sizes[0].setHeight(rect.getHeight() - i * divW - divW / 2);
                }
                else
                {
                    sizes[0].setWidth(rect.getWidth() * scaleW);
                    sizes[0].setHeight(rect.getHeight() - labIdx * divW - divW / 2);
                }
            }
            else
            {
                if (axis.getRotation() > 0)
                {
                    sizes[0].setWidth(rect.getWidth() * scaleW);
                    sizes[0].setHeight(rect.getHeight() - labIdx * divW - divW / 2);
                }
                else
                {
                    sizes[0].setWidth(rect.getWidth() * scaleW);
                    sizes[0].setHeight(rect.getHeight() - i * divW - divW / 2);
                }
            }
        }
        else
        {
            if (axis.getAxis().isPlotOrderReversed())
            {
                if (axis.getRotation() > 0)
                {
                    sizes[0].setWidth(rect.getWidth() - i * divW - divW / 2);
                    sizes[0].setHeight(rect.getHeight() * scaleH);
                }
                else
                {
                    sizes[0].setWidth(rect.getWidth() - labIdx * divW - divW / 2);
                    sizes[0].setHeight(rect.getHeight() * scaleH);
                }
            }
            else
            {
                if (axis.getRotation() > 0)
                {
                    sizes[0].setWidth(rect.getWidth() - labIdx * divW - divW / 2);
                    sizes[0].setHeight(rect.getHeight() * scaleH);
                }
                else
                {
                    sizes[0].setWidth(rect.getWidth() - i * divW - divW / 2);
                    sizes[0].setHeight(rect.getHeight() * scaleH);
                }
            }
        }
        // Labels near the far end can get a short or negative length, so neither side may fall
        // below the scaled rectangle.
        if (sizes[0].getWidth() < rect.getWidth() * scaleW)
            sizes[0].setWidth(rect.getWidth() * scaleW);
        if (sizes[0].getHeight() < rect.getHeight() * scaleH)
            sizes[0].setHeight(rect.getHeight() * scaleH);
    }
}
