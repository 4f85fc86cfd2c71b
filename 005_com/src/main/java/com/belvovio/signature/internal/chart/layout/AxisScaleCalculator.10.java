/*
 * Derives the tick values, bounds and major unit of a value axis and writes them back into an
 * AxisLayout. calculateTickLayout is the entry point. It patches empty or percent-stacked ranges,
 * then lets computeAxisRange choose bounds, step and fill direction through one-element arrays. It
 * fills the caller's list with generateTickValues and widens the step while measureLabelSpan
 * reports labels longer than the room available. Tick values stay in the units returned by
 * toLogScale and pass through fromLogScale only when stored as axis values. Instances carry no
 * state, so the copy and equality members treat every instance alike.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.engine.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.Size;
import com.belvovio.signature.internal.chart.layout.engine.imaging.common.ArrayEnumeratorBase;
import com.belvovio.signature.internal.chart.layout.engine.imaging.common.TypeHelper;
import com.belvovio.signature.internal.chart.layout.engine.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.engine.ms.System.ObjectHelper;

// Computes tick values, axis ranges and label rotation for a value axis.
class AxisScaleCalculator extends ArrayEnumeratorBase {

    public static int maxTickCount = 8;

    public static int minTickCount = 6;

    /**
     * Raises the label rotation of axisLayout in steps until label_count labels, each taking
     * wastedDistance plus spacing, fit into availableDistance. It acts only when auto rotation is
     * on and default_ is false. The count comes from the rounded date difference between the axis
     * bounds, measured in the major unit scale.
     */
    private static  void adjustLabelRotation(int tickCount, boolean default_, AxisLayout axisLayout, float wastedDistance,
            float availableDistance, Size textBounds)
    {
        boolean autoRotation = axisLayout.isAutoRotate();
        int maxValue = TypeHelper.roundToPrecision(axisLayout.getMaxValue(), 14);
        int minValue = TypeHelper.roundToPrecision(axisLayout.getMinValue(), 14);
        float spacing = 0.0F;
        if (autoRotation && !default_)
        {
            int label_count = ChartLayoutHelper.roundToTickCount(
                    AxisRenderer.getDateDifferenceRounded(axisLayout.getMajorUnitScale(), maxValue, minValue, false));

            // A zero count is raised to one so the fit test still weighs at least one label
            // against the space.
            if (label_count == 0)
            {
                label_count = 1;
            }
            // step the rotation 0 -> 45 -> 90 until the labels fit
            while ((float)label_count * (wastedDistance + spacing) > availableDistance)
            {
                if (axisLayout.getRotation() == 0)
                {
                    axisLayout.setRotation(45);
                    // At 45 degrees each label takes its text height divided by sin 45°, so a
                    // label 10 units high needs about 14.14 units along the axis; the loop then
                    // tests the fit again with this width.
                    wastedDistance = (float)(textBounds.getHeight() / MathUtils.sin(MathUtils.absInt(axisLayout.getRotation()) * 3.141592653589793 / 180.0));
                }
                else if (axisLayout.getRotation() == 45)
                {
                    // Reaching 90 degrees ends the method without a further fit test, so 90 is the
                    // last step.
                    axisLayout.setRotation(90);
                    return;
                }
            }
        }
    }

    /**
     * Converts each node value to an integer with toCategoryIndex(value, false) and keeps the
     * input order; an empty list gives an empty result.
     */
    static GenericList<Integer> toRoundedValues(GenericList<ValueNode> values, boolean rotated)
    {
        GenericList<Integer> result = new GenericList<Integer>();
        for (int i = 0; i < values.size(); i++)
        {
            result.addItem(toCategoryIndex(values.get_Item(i).getValue(), false));
        }

        return result;
    }

    /**
     * Fills result with tick values ordered from largest to smallest and stores max, min, major
     * and minor units on axisLayout for those marked automatic. dragTickEnabled selects the
     * horizontal case, which uses plot width (or wall size in 3D) instead of height (or wall
     * offset).
     */
    static void calculateTickLayout(double maxScaledTickValue, double minScaledTickValue, GenericList<Object> result, int seriesIndex,
            IntRectangle axisPlotArea, boolean dragTickEnabled, ChartSeriesGroup seriesContainer, AxisLayout axisLayout)
    {
        ChartPlotLayout chartContext = axisLayout.getChartContext();

        // An all-zero range would give no usable ticks, so the axis is forced to 1..10. Only the
        // local maximum follows; the local minimum stays 0.
        if (maxScaledTickValue == minScaledTickValue && maxScaledTickValue == 0)
        {
            axisLayout.setMaxValue(10);
            maxScaledTickValue = 10;
            axisLayout.setMinValue(1);
        }

        // Percent-stacked series get an automatic maximum of 100 when the data reaches exactly
        // 100, and an automatic minimum of 1 when the data minimum is at least 1.
        if (ChartTypes.isPercentStacked(seriesContainer.getSeriesModel().getType()))
        {
            if (maxScaledTickValue == 100 && axisLayout.getAxis().isAutomaticMaxValue())
            {
                axisLayout.setMaxValue(100);
            }

            if (minScaledTickValue >= 1 && axisLayout.getAxis().isAutomaticMinValue())
            {
                axisLayout.setMinValue(1);
            }
        }

        int precision = 0;

        final double minTick = 0.0d;
        final double maxTick = 0.0d;
        final int tickCount = 1;

        // These arrays act as out-parameters. Afterwards tmp1 and tmp2 hold the tick max and min,
        // minTmp and maxTmp the adjusted scaled bounds, tmp5 the major unit and minTmp1 the fill
        // direction.
        double[] tmp1 = { minTick };
        double[] tmp2 = { maxTick };
        double[] minTmp = { minScaledTickValue };
        double[] maxTmp = { maxScaledTickValue };
        double[] tmp5 = { 0 };
        int[] minTmp1 = { tickCount };
        computeAxisRange(tmp1, tmp2, minTmp, maxTmp, tmp5, minTmp1, dragTickEnabled, axisLayout);
        double maxTickValue = tmp1[0];
        double minTickValue = tmp2[0];
        minScaledTickValue = minTmp[0];
        maxScaledTickValue = maxTmp[0];
        double minRawTickValue = tmp5[0];
        int flag = minTmp1[0];

        // fill the tick value list for the computed range and step
        generateTickValues(flag, minRawTickValue, minTickValue, maxTickValue, result, axisLayout);

        // The span is measured from the labels of axisLayout.userData and compared below with the
        // length of the axis region.
        int labelRegionSize = measureLabelSpan(dragTickEnabled, seriesContainer, axisPlotArea.copy(), axisLayout);
        int allowedRegionSize = 0;

        // In 3D charts the room comes from the bottom wall: its size in the horizontal case and
        // its offset otherwise. In 2D it is the plot area width or height.
        if (ChartTypes.is3DChart(chartContext.getChart().getType()))
        {
            if (dragTickEnabled)
            {
                allowedRegionSize = TypeHelper.roundToPrecision(chartContext.getWallBottom().getSize(), 13);
            }
            else
            {
                allowedRegionSize = TypeHelper.roundToPrecision(chartContext.getWallBottom().getOffset(), 13);
            }
        }
        else if (dragTickEnabled)
        {
            allowedRegionSize = axisPlotArea.getWidth();
        }
        else
        {
            allowedRegionSize = axisPlotArea.getHeight();
        }


        // widen the major unit until the labels fit the available space
        while (axisLayout.isAutoMajorUnit() && result.size() > 3
                && labelRegionSize > allowedRegionSize && allowedRegionSize != 0)
        {
            // Each pass adds 1.0 to the step and rebuilds the ticks. With range 0..10, step 1
            // gives eleven ticks and step 2 gives six (0,2,...,10). The loop ends once labels fit,
            // three or fewer ticks remain, the major unit is fixed, or the allowed size is 0,
            // which is read as no limit.
            minRawTickValue += 1.0;
            generateTickValues(flag, minRawTickValue, minTickValue, maxTickValue, result, axisLayout);
            labelRegionSize =
                    measureLabelSpan(dragTickEnabled, seriesContainer, axisPlotArea.copy(), axisLayout);
        }

        // The list runs from largest to smallest, so entry 0 becomes the new maximum and the last
        // entry the new minimum. Fewer than two ticks leaves every axis value untouched.
        if (result.size() >= 2)
        {
            if (axisLayout.getAxis().isAutomaticMaxValue())
            {
                axisLayout.setMaxValue(axisLayout.fromLogScale(
                        TypeHelper.cast(result.get_Item(0), double.class).doubleValue()));
            }

            if (axisLayout.getAxis().isAutomaticMinValue())
            {
                axisLayout.setMinValue(axisLayout.fromLogScale(TypeHelper.cast(
                        result.get_Item(result.size() - 1), double.class).doubleValue()));
            }

            if (axisLayout.isAutoMajorUnit())
            {
                axisLayout.setMajorUnit(axisLayout.fromLogScale(minRawTickValue));
            }

            if (axisLayout.isAutoMinorUnit())
            {
                // An automatic minor unit simply follows the major unit.
                axisLayout.setMinorUnit(axisLayout.getMajorUnit());
            }
        }
    }

    // The arrays are out-parameters: tick bounds, scaled bounds, major unit and fill direction.
    private static void computeAxisRange(double[] maxTickValue, double[] minTickValue, double[] minScaledTickValue, double[] maxScaledTickValue,
            double[] minRawTickValue, int[] tmp4,
            boolean horizontal, AxisLayout axis)
    {
        // The step defaults to 1 and is replaced only when a fixed, non-zero major unit is set.
        // The first branch rounds the data bounds outward to whole numbers, so 0.4..9.2 becomes
        // 0..10. The else branch keeps the rounded bounds and adds one major unit of headroom
        // above the maximum.
        minRawTickValue[0] = 1;
        if (axis.isAutoMajorUnit() || axis.toLogScale(axis.getMajorUnit()) == 0)
        {
            double minTick = roundDown(minScaledTickValue[0]);
            double maxTick = roundUp(maxScaledTickValue[0]);

            minTickValue[0] = minTick;
            maxTickValue[0] = maxTick;

            // Fixed bounds override the rounded ones. A fixed max with automatic min fills
            // downward (direction 1) from that max. A fixed min, with or without a fixed max,
            // fills upward (direction 2), and the fixed values are copied into the scaled bounds
            // too.
            if (!axis.getAxis().isAutomaticMaxValue() || !axis.getAxis().isAutomaticMinValue())
            {
                if (axis.getAxis().isAutomaticMaxValue() || !axis.getAxis().isAutomaticMinValue())
                {
                    if (!axis.getAxis().isAutomaticMaxValue() || axis.getAxis().isAutomaticMinValue())
                    {
                        tmp4[0] = 2;
                        minTickValue[0] = axis.toLogScale(axis.getMinValue());
                        maxTickValue[0] = axis.toLogScale(axis.getMaxValue());
                        minScaledTickValue[0] = axis.toLogScale(axis.getMinValue());
                        maxScaledTickValue[0] = axis.toLogScale(axis.getMaxValue());
                    }
                    else
                    {
                        tmp4[0] = 2;
                        minTickValue[0] = axis.toLogScale(axis.getMinValue());
                        minScaledTickValue[0] = minTickValue[0];
                    }
                }
                else
                {
                    tmp4[0] = 1;
                    maxTickValue[0] = axis.toLogScale(axis.getMaxValue());
                    maxScaledTickValue[0] = maxTickValue[0];
                }
            }
            else if (minTick >= 0 && maxTick >= 0)
            {
                axis.setMinValue(axis.fromLogScale(0));
                tmp4[0] = 2;
                minTickValue[0] = 0;
            }
            else
            {
                axis.setMinValue(axis.fromLogScale(minTick));
                tmp4[0] = 2;
                minTickValue[0] = minTick;
            }
        }
        else
        {
            // This branch mirrors the first with the configured major unit as the step; every
            // branch in this method sets direction 1 or 2.
            minRawTickValue[0] = axis.toLogScale(axis.getMajorUnit());
            double minTick = TypeHelper.roundToPrecision(minScaledTickValue[0], 14);
            double maxTick = TypeHelper.roundToPrecision(maxScaledTickValue[0], 14) + minRawTickValue[0];

            minTickValue[0] = minTick;
            maxTickValue[0] = maxTick;

            if (!axis.getAxis().isAutomaticMaxValue() || !axis.getAxis().isAutomaticMinValue())
            {
                if (axis.getAxis().isAutomaticMaxValue() || !axis.getAxis().isAutomaticMinValue())
                {
                    if (!axis.getAxis().isAutomaticMaxValue() || axis.getAxis().isAutomaticMinValue())
                    {
                        tmp4[0] = 2;
                        minTickValue[0] = axis.toLogScale(axis.getMinValue());
                        maxTickValue[0] = axis.toLogScale(axis.getMaxValue());
                        minScaledTickValue[0] = axis.toLogScale(axis.getMinValue());
                        maxScaledTickValue[0] = axis.toLogScale(axis.getMaxValue());
                    }
                    else
                    {
                        tmp4[0] = 2;
                        minTickValue[0] = axis.toLogScale(axis.getMinValue());
                        minScaledTickValue[0] = minTickValue[0];
                    }
                }
                else
                {
                    tmp4[0] = 1;
                    maxTickValue[0] = axis.toLogScale(axis.getMaxValue());
                    maxScaledTickValue[0] = maxTickValue[0];
                }
            }
            else if (minTick >= 0 && maxTick >= 0)
            {
                axis.setMinValue(axis.fromLogScale(0));
                tmp4[0] = 2;
                minTickValue[0] = 0;
            }
            else
            {
                axis.setMinValue(axis.fromLogScale(minTick));
                tmp4[0] = 2;
                minTickValue[0] = minTick;
            }
        }
    }

    // axisType 1 fills downward from the maximum, 2 upward from the minimum, otherwise both ways from zero.
    private static void generateTickValues(int axisType, double minRawTickValue, double minTickValue, double maxTickValue,
            GenericList<Object> result, AxisLayout axis)
    {
        // Clearing first makes repeated calls from the widening loop replace the ticks rather than
        // append to them.
        result.clear();
        if (axisType == 1)
        {
            // Counting down from the maximum, the second condition lets one more tick fall below
            // the minimum while ChartLayoutHelper.rangeBetween to it stays under one step. Below a
            // fixed minimum the tick is clamped to that minimum.
            for (double val = maxTickValue; val >= minTickValue || ChartLayoutHelper.rangeBetween(minTickValue, val) < minRawTickValue; val -= minRawTickValue)
            {
                if (!axis.getAxis().isAutomaticMinValue() && val < axis.getMinValueScaled())
                {
                    result.addItem(axis.getMinValueScaled());
                }
                else
                {
                    result.addItem(val);
                }
            }
        }
        else if (axisType == 2)
        {
            // Counting up from the minimum, the loop runs until val reaches max plus one step, so
            // the top tick may overshoot the maximum. For 0..10 with step 3 it yields 0,3,6,9,12,
            // and a fixed maximum of 10 clamps 12 to 10. Reversing then puts the largest value
            // first.
            for (double val = minTickValue; val <= maxTickValue || val < maxTickValue + minRawTickValue; val += minRawTickValue)
            {
                if (!axis.getAxis().isAutomaticMaxValue() && val > axis.getMaxValueScaled())
                {
                    result.addItem(axis.getMaxValueScaled());
                }
                else
                {
                    result.addItem(val);
                }
            }

            result.reverse();
        }
        else
        {
            // Ticks grow from zero past the maximum and are reversed. Negative ticks from minus
            // one step downward are then appended, so zero sits on a tick and the list still runs
            // from largest to smallest.
            for (double val2 = 0; val2 <= maxTickValue || ChartLayoutHelper.rangeBetween(val2, maxTickValue) < minRawTickValue; val2 += minRawTickValue)
            {
                if (!axis.getAxis().isAutomaticMaxValue() && val2 > axis.getMaxValueScaled())
                {
                    result.addItem(axis.getMaxValueScaled());
                }
                else
                {
                    result.addItem(val2);
                }
            }

            result.reverse();
            for (double val = 0 - minRawTickValue; val >= minTickValue || ChartLayoutHelper.rangeBetween(minTickValue, val) < minRawTickValue; val -= minRawTickValue)
            {
                if (!axis.getAxis().isAutomaticMinValue() && val < axis.getMinValueScaled())
                {
                    result.addItem(axis.getMinValueScaled());
                }
                else
                {
                    result.addItem(val);
                }
            }
        }
    }

    /**
     * Estimates the length along the axis that the tick labels need by formatting and measuring
     * each value in axis.userData. Tick label position 3 skips measuring and returns 0.
     */
    private static int measureLabelSpan(boolean horizontal, ChartSeriesGroup container, IntRectangle axisPlotArea, AxisLayout axis)
    {
        int labelRegionSize = 0;
        if (axis.getAxis().getTickLabelPosition() == 3)
        {
            return labelRegionSize;
        }

        // The number format is read from the first point of the series group, so the group must
        // hold at least one point.
        String sourceFormat =
                ((SeriesPoint) container.getPoints().get_Item(0)).getYNumberFormat();
        boolean sourceLinked = false;
        for (int i = 0; i < axis.userData.size(); i++)
        {
            double tickScaledValue = axis.fromLogScale(
                    TypeHelper.cast(axis.userData.get_Item(i), double.class).doubleValue());
            String format = sourceFormat;
            // Percent-stacked values arrive as 0..100, so they are divided by 100 and shown with
            // the 0% format: 50 becomes 0.5 and prints as 50%.
            if (ChartTypes.isPercentStacked(container.getSeriesModel().getType()))
            {
                tickScaledValue /= 100;
                format = "0%";
            }

            String tickLabel = axis.isGeneralNumberFormat()
                    ? NumberFormatter.formatLabel(Double.valueOf(tickScaledValue), format, sourceLinked)
                    : AxisRenderer.formatValueForAxis(Double.valueOf(tickScaledValue), axis);
            // Each label is wrapped within the plot area size at the axis rotation, and the
            // resulting box is what gets measured.
            Size tickLabelSize = new Size(axisPlotArea.getWidth(), axisPlotArea.getHeight());
            Size textSize = TextShapeBuilder.wrapTextInBounds(tickLabel, axis.getRotation(),
                    axis.getRotatedTextStyle(), tickLabelSize.copy(), 1, 1).copy();
            // Only half of each end label counts, and every label gives back 1 or 2 units. Three
            // labels 20 wide give 10-1 + 20-2 + 10-1 = 36 before the final rounding.
            if (horizontal)
            {
                if (i == 0 || i == axis.userData.size() - 1)
                {
                    labelRegionSize += textSize.getWidth() / 2;
                }
                else
                {
                    labelRegionSize += textSize.getWidth();
                }
            }
            else
            {
                if (i == 0 || i == axis.userData.size() - 1)
                {
                    labelRegionSize += textSize.getHeight() / 2;
                }
                else
                {
                    labelRegionSize += textSize.getHeight();
                }
            }

            if (i == 0 || i == axis.userData.size() - 1)
            {
                labelRegionSize -= 1;
            }
            else
            {
                labelRegionSize -= 2;
            }
        }

        // Half a unit is added before rounding to the int result.
        return TypeHelper.roundToPrecision(labelRegionSize + 0.5, 14);
    }

    // Rounds the magnitude up for non-negative values and down for negative ones.
    private static double roundUp(double value)
    {
        // For example 2.3 gives 3 and 4.0 stays 4, while -2.7 gives -2, which makes this a
        // ceiling.
        boolean isPositive = !(value < 0);
        double absValue = MathUtils.abs(value);

        if (isPositive)
        {
            double result = ChartLayoutHelper.floorInt(absValue);
            if (result != absValue)
            {
                result += 1;
            }

            return result;
        }
        else
        {
            return -ChartLayoutHelper.floorInt(absValue);
        }
    }

    // Rounds the magnitude down for non-negative values and up for negative ones.
    private static double roundDown(double value)
    {
        // For example 2.7 gives 2 and -2.3 gives -3, which makes this a floor; whole numbers come
        // back unchanged.
        boolean isPositive = value >= 0;
        double absValue = MathUtils.abs(value);
        double result = 0;
        if (!isPositive)
        {
            result = ChartLayoutHelper.floorInt(absValue);
            if (result != absValue)
            {
                result += 1;
            }

            result = -result;
        }
        else
        {
            result = ChartLayoutHelper.floorInt(absValue);
        }

        return result;
    }

    /**
     * AxisScaleCalculator declares only static fields, so copyFields has nothing to transfer.
     */
    public void copyFields(AxisScaleCalculator obj)
    {
    }

    /**
     * copy builds a fresh instance; clone and Clone both return its result.
     */
    public AxisScaleCalculator copy()
    {
        AxisScaleCalculator obj = new AxisScaleCalculator();
        copyFields(obj);
        return obj;
    }

    @Override
    public Object clone()
    {
        return copy();
    }

    /**
     * With no instance state, any two AxisScaleCalculator instances compare equal.
     */
    private boolean sameAs(AxisScaleCalculator obj)
    {
        return true;
    }

    @Override
    public boolean equals(Object obj)
    {
        // null and objects of other types are rejected; everything else defers to sameAs, which
        // returns true.
        if (ObjectHelper.referenceEquals(null, obj))
        {
            return false;
        }

        if (ObjectHelper.referenceEquals(this, obj))
        {
            return true;
        }

        if (!(obj instanceof AxisScaleCalculator))
        {
            return false;
        }

        return sameAs((AxisScaleCalculator)obj);
    }

    @Override
    public Object Clone()
    {
        return copy();
    }

}
