/*
 * Works out the bounds, major step and tick values of a numeric chart axis, and estimates how much
 * space the tick labels need. adjustAutoBounds and computeAxisScale pass values through one-slot
 * arrays used as in/out parameters. They read the axis's automatic-minimum and automatic-maximum
 * flags and can write a new minimum or maximum back into the shared AxisContext. They report which
 * bound is still automatic through autoFlags. computeAxisScale gets its major unit from
 * computeNiceStep and roundStepUp, then may pass its results to adjustAxisBounds. fillTickValues
 * turns a step and a range into a tick list that runs from the highest value down, and
 * measureLabelExtent formats the values in axisContext.userData to size the longest label.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.engine.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.Size;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.chart.engine.layout.impl.util.AxisScaleBase;
import com.belvovio.signature.internal.chart.engine.layout.impl.util.TypeHelper;
import com.belvovio.signature.internal.chart.engine.layout.ms.System.Convert;
import com.belvovio.signature.internal.chart.engine.layout.ms.System.Decimal;
import com.belvovio.signature.internal.chart.engine.layout.ms.System.MathUtils;

// Calculates chart axis scales: automatic bounds adjustment, step computation, tick values and
// the extent of the tick labels.
class AxisScaleCalculator extends AxisScaleBase {
    /**
     * Public, static and not final, so a change made by any caller affects every later use in the
     * process.
     */
    public static int maxTickCount = 8;

    /**
     * minValue and maxValue carry the data range in and may carry replaced bounds out. resultMin
     * and resultMax receive the bounds to display, majorUnit is taken from the context, and
     * autoFlags receives 3, 2 or 1. The sign branches act only when min and max differ and have
     * the same sign; otherwise only the final block runs.
     */
    private static void adjustAutoBounds(double resultMax[], double resultMin[], double minValue[], double maxValue[], double majorUnit[], int[] autoFlags, AxisContext axisContext) {
        boolean automaticMinValue = axisContext.getAxis().isAutomaticMinValue();
        boolean automaticMaxValue = axisContext.getAxis().isAutomaticMaxValue();
        majorUnit[0] = axisContext.getMajorUnit();
        resultMin[0] = minValue[0];
        resultMax[0] = maxValue[0];
        if ((maxValue[0] != minValue[0]) && ((maxValue[0] > 0.0) && (minValue[0] > 0.0))) {
            double range = maxValue[0] - minValue[0];
            double step = 0.0d;
            double extra = 0.0d;
            double[] stepOut = {step};
            double[] extraOut = {extra};
            AxisScaleCalculator.computeNiceStep(range, stepOut, extraOut, axisContext);
            double niceStep = stepOut[0];
            double niceExtra = extraOut[0];
            // Takes the clustered path when the minimum is at least five ranges away from zero.
            // For example, min 100 and max 110 give range 10 and ratio 10, while min 20 and max 30
            // give ratio 2 and go to the zero-anchored branch.
            if ((minValue[0] / range) >= 5.0d) {
                resultMin[0] = minValue[0];
                resultMax[0] = minValue[0] + niceExtra;
                double absNiceStep = MathUtils.abs(niceStep);
                int digits = ChartDataSet.decimalDigits(absNiceStep);
                double tickFirst;
                // The empty-bodied loop climbs from zero in nice steps, rounding each value to the
                // step's decimal digits so error does not build up. It stops at the first value at
                // or above resultMin; with step 2 and min 100 it stops at 100.
                for (tickFirst = 0.0d; tickFirst < resultMin[0]; tickFirst = MathUtils.roundDigits(tickFirst, digits) + absNiceStep) {
                }
                if (automaticMinValue && automaticMaxValue) {
                    int unitDigits = ChartDataSet.decimalDigits(majorUnit[0]);
                    for (double tickValue = 0.0d; tickValue <= tickFirst; tickValue = MathUtils.roundDigits(tickValue, unitDigits) + majorUnit[0]) {
                    }
                    // The minimum is set one major unit below tickFirst. Clearing the local flag
                    // sends the final block to the branch that reads the minimum back from the
                    // context and sets autoFlags to 2.
                    axisContext.setMinValue(tickFirst - majorUnit[0]);
                    automaticMinValue = false;
                    minValue[0] = axisContext.getMinValue();
                    resultMin[0] = axisContext.getMinValue();
                }
            } else {
                // The context is written only when both bounds are automatic, but resultMin
                // becomes zero in either case.
                if (automaticMinValue && automaticMaxValue) {
                    axisContext.setMinValue(0.0d);
                    automaticMinValue = false;
                    minValue[0] = axisContext.getMinValue();
                }
                resultMin[0] = 0.0d;
            }
        } else if ((maxValue[0] != minValue[0]) && ((maxValue[0] < 0.0d) && (minValue[0] < 0.0d))) {
            // Here range is min minus max, so it is negative, and min / range is positive. For
            // example, min -110 and max -100 give range -10 and ratio 11.
            double range = minValue[0] - maxValue[0];
            double step = 0.0d;
            double extra = 0.0d;
            double[] stepOut = {step};
            double[] extraOut = {extra};
            AxisScaleCalculator.computeNiceStep(range, stepOut, extraOut, axisContext);
            double niceStep = stepOut[0];
            double niceExtra = extraOut[0];
            if ((minValue[0] / range) >= 5.0d) {
                resultMax[0] = maxValue[0] - (niceExtra / 2.0d);
                resultMin[0] = maxValue[0] + niceExtra;
                double absNiceStep = MathUtils.abs(niceStep);
                int digits = ChartDataSet.decimalDigits(absNiceStep);
                double tickFirst;
                // Walks down from zero in nice steps until the value is at or below resultMax.
                for (tickFirst = 0.0d; tickFirst > resultMax[0]; tickFirst = MathUtils.roundDigits(tickFirst, digits) - absNiceStep) {
                }
                if (automaticMinValue && automaticMaxValue) {
                    int unitDigits = ChartDataSet.decimalDigits(majorUnit[0]);
                    double tickValue;
                    // Stops at the first multiple of the major unit below tickFirst, so adding one
                    // unit back gives the lowest multiple not below it. For example, unit 2 and
                    // tickFirst -98 stop the loop at -100, and the maximum becomes -98.
                    for (tickValue = 0.0d; tickValue >= tickFirst; tickValue = MathUtils.roundDigits(tickValue, unitDigits) - majorUnit[0]) {
                    }
                    axisContext.setMaxValue(tickValue + majorUnit[0]);
                    maxValue[0] = axisContext.getMaxValue();
                    automaticMaxValue = false;
                    resultMax[0] = axisContext.getMaxValue();
                }
            } else {
                if (automaticMinValue && automaticMaxValue) {
                    axisContext.setMaxValue(0.0d);
                    automaticMaxValue = false;
                    maxValue[0] = axisContext.getMaxValue();
                }
                resultMax[0] = 0.0d;
            }
        }
        // Flag 3 means both bounds are automatic, 2 means the minimum is pinned and 1 means the
        // maximum is pinned. If both values are zero, the maximum check runs second, so the flag
        // ends as 1.
        if (automaticMinValue && automaticMaxValue) {
            autoFlags[0] = 3;
            if (minValue[0] == 0.0d) {
                axisContext.setMinValue(0.0d);
                autoFlags[0] = 2;
                resultMin[0] = 0.0d;
            }
            if (maxValue[0] == 0.0d) {
                axisContext.setMaxValue(0.0d);
                autoFlags[0] = 1;
                resultMax[0] = 0.0d;
            }
        } else if (automaticMinValue && !automaticMaxValue) {
            autoFlags[0] = 1;
            resultMax[0] = axisContext.getMaxValue();
            maxValue[0] = axisContext.getMaxValue();
        } else if (!automaticMinValue && automaticMaxValue) {
            autoFlags[0] = 2;
            resultMin[0] = axisContext.getMinValue();
            minValue[0] = axisContext.getMinValue();
        } else {
            autoFlags[0] = 2;
            resultMin[0] = axisContext.getMinValue();
            resultMax[0] = axisContext.getMaxValue();
            minValue[0] = axisContext.getMinValue();
            maxValue[0] = axisContext.getMaxValue();
        }
    }

    /**
     * Unlike adjustAutoBounds, this derives the major unit itself instead of reading it from the
     * context. It handles three sign cases, one more than adjustAutoBounds: all positive, all
     * negative, and mixed. adjustBounds, lowerBound, upperBound, trimEnd and alwaysTrim are used
     * only in the final hand-off to adjustAxisBounds.
     */
    private static void computeAxisScale(double[] resultMax, double[] resultMin, double[] minValue, double[] maxValue, double[] majorUnit, int[] autoFlags, boolean adjustBounds, double lowerBound, double upperBound, boolean trimEnd, boolean alwaysTrim, AxisContext axisContext) {
        boolean automaticMinValue = axisContext.getAxis().isAutomaticMinValue();
        boolean automaticMaxValue = axisContext.getAxis().isAutomaticMaxValue();
        double minStep = 0.0d;
        double minExtra = 0.0d;
        double maxStep = 0.0d;
        double maxExtra = 0.0d;

        double[] minStepOut = {minStep};
        double[] minExtraOut = {minExtra};
        AxisScaleCalculator.computeNiceStep(minValue[0], minStepOut, minExtraOut, axisContext);
        double minNiceStep = minStepOut[0];
        double minNiceExtra = minExtraOut[0];
        double[] maxStepOut = {maxStep};
        double[] maxExtraOut = {maxExtra};
        AxisScaleCalculator.computeNiceStep(maxValue[0], maxStepOut, maxExtraOut, axisContext);
        double maxNiceStep = maxStepOut[0];
        double maxNiceExtra = maxExtraOut[0];
        // The minimum starts as the smaller of the data minimum and its own nice extra. The
        // maximum starts as the larger of the data maximum and its nice extra, except on 3D
        // charts, where the maximum is not widened.
        resultMin[0] = minValue[0] < minNiceExtra ? minValue[0] : minNiceExtra;
        if (ChartTypes.is3DChart(axisContext.getChartContext().getChart().getType())) {
            maxNiceExtra = maxValue[0];
        }
        resultMax[0] = maxValue[0] > maxNiceExtra ? maxValue[0] : maxNiceExtra;
        // Starts from the larger magnitude of the two nice steps; the sign branches below may
        // replace it.
        if (MathUtils.abs(maxNiceStep) > MathUtils.abs(minNiceStep)) {
            majorUnit[0] = MathUtils.abs(maxNiceStep);
        } else {
            majorUnit[0] = MathUtils.abs(minNiceStep);
        }
        if ((maxValue[0] != minValue[0]) && ((maxValue[0] > 0.0d) && (minValue[0] > 0.0d))) {
            double diff = ChartDataSet.difference(maxValue[0], minValue[0]);
            double step = 0.0d;
            double extra = 0.0d;
            double[] stepOut = {step};
            double[] extraOut = {extra};
            AxisScaleCalculator.computeNiceStep(diff, stepOut, extraOut, axisContext);
            double niceStep = stepOut[0];
            double niceExtra = extraOut[0];
            if ((minValue[0] / diff) >= 5.0d) {
                resultMax[0] = minValue[0] + niceExtra;
                majorUnit[0] = MathUtils.abs(niceStep);
                // If the range would span eight or more major units, roundStepUp widens the unit
                // in place.
                if ((ChartDataSet.difference(maxValue[0], minValue[0]) / majorUnit[0]) >= 8.0d) {
                    roundStepUp(majorUnit);
                }
                int digits = ChartDataSet.decimalDigits(majorUnit[0]);
                double tickStart = 0.0d;
                // Snaps the minimum down to a multiple of the unit at or below min minus half the
                // range. For example, min 100, max 110 and unit 2 give 3*100-110 = 190, then 190/4
                // = 47.5, floored to 47, times 2 = 94. The inner rounding to 10 digits removes
                // floating-point noise before the floor.
                double rounded = MathUtils.roundDigits(MathUtils.floor(MathUtils.roundDigits((3.0d * minValue[0]) - maxValue[0], 10) / (2.0d * majorUnit[0])) * majorUnit[0], digits);
                // Otherwise resultMin keeps its earlier value until the final block replaces it
                // with the fixed minimum.
                if (automaticMinValue && automaticMaxValue) {
                    axisContext.setMinValue(rounded);
                    automaticMinValue = false;
                    resultMin[0] = rounded;
                }
            } else {
                if (automaticMinValue && automaticMaxValue) {
                    axisContext.setMinValue(0.0d);
                    automaticMinValue = false;
                }
                resultMin[0] = 0.0d;
            }
        } else if ((maxValue[0] != minValue[0]) && ((maxValue[0] < 0.0d) && (minValue[0] < 0.0d))) {
            double range = minValue[0] - maxValue[0];
            double step = 0.0d;
            double extra = 0.0d;
            double[] stepOut = {step};
            double[] extraOut = {extra};
            AxisScaleCalculator.computeNiceStep(range, stepOut, extraOut, axisContext);
            double niceStep = stepOut[0];
            double niceExtra = extraOut[0];
            if ((minValue[0] / range) >= 5.0d) {
                resultMax[0] = maxValue[0] - (niceExtra / 2.0d);
                resultMin[0] = maxValue[0] + niceExtra;
                majorUnit[0] = MathUtils.abs(niceStep);
                if (((maxValue[0] - minValue[0]) / majorUnit[0]) >= 8.0d) {
                    roundStepUp(majorUnit);
                }
                int digits = ChartDataSet.decimalDigits(majorUnit[0]);
                double tickValue;
                // Finds the first multiple of the unit, going down from zero, that is at most
                // three units above the maximum. For example, max -100 and unit 2 stop the loop at
                // -94.
                for (tickValue = 0.0d; (tickValue - (3.0d * majorUnit[0])) > maxValue[0]; tickValue = MathUtils.roundDigits(tickValue, digits) - majorUnit[0]) {
                }
                // The automatic flags are not cleared here, so the final block still sees both
                // bounds as automatic and gives flag 3 unless a bound is zero.
                if (automaticMinValue && automaticMaxValue) {
                    axisContext.setMaxValue(tickValue);
                    resultMax[0] = tickValue;
                }
            } else {
                if (automaticMinValue && automaticMaxValue) {
                    axisContext.setMaxValue(0.0d);
                    automaticMaxValue = false;
                }
                resultMax[0] = 0.0d;
            }
        } else if ((maxValue[0] != minValue[0]) && ((maxValue[0] > 0.0d) && (minValue[0] < 0.0d))) {
            double range = maxValue[0] - minValue[0];
            double step = 0.0d;
            double extra = 0.0d;
            double[] stepOut = {step};
            double[] extraOut = {extra};
            AxisScaleCalculator.computeNiceStep(range, stepOut, extraOut, axisContext);
            double niceStep = stepOut[0];
            double niceExtra = extraOut[0];
            majorUnit[0] = MathUtils.abs(niceStep);
            if (((maxValue[0] - minValue[0]) / majorUnit[0]) > 9.0d) {
                roundStepUp(majorUnit);
            }
        }
        if (automaticMinValue && automaticMaxValue) {
            autoFlags[0] = 3;
            // When all values are equal, a positive value anchors the minimum at zero and a
            // negative value anchors the maximum at zero.
            if ((minValue[0] == 0.0d) || ((maxValue[0] == minValue[0]) && (maxValue[0] > 0.0d))) {
                axisContext.setMinValue(0.0d);
                autoFlags[0] = 2;
                resultMin[0] = 0.0d;
            }
            if ((maxValue[0] == 0.0d) || ((maxValue[0] == minValue[0]) && (maxValue[0] < 0.0d))) {
                axisContext.setMaxValue(0.0d);
                autoFlags[0] = 1;
                resultMax[0] = 0.0d;
            }
        } else if (automaticMinValue && !automaticMaxValue) {
            autoFlags[0] = 1;
            // On 3D charts the widened maximum is kept unless it overshoots the data maximum by a
            // whole major unit or more.
            if (ChartTypes.is3DChart(axisContext.getChartContext().getChart().getType())) {
                if ((resultMax[0] - maxValue[0]) >= majorUnit[0]) {
                    resultMax[0] = maxValue[0];
                }
            } else {
                resultMax[0] = axisContext.getMaxValue();
            }
            maxValue[0] = axisContext.getMaxValue();
        } else if (!automaticMinValue && automaticMaxValue) {
            autoFlags[0] = 2;
            resultMin[0] = axisContext.getMinValue();
            minValue[0] = axisContext.getMinValue();
        } else {
            autoFlags[0] = 2;
            resultMin[0] = axisContext.getMinValue();
            resultMax[0] = axisContext.getMaxValue();
            minValue[0] = axisContext.getMinValue();
            maxValue[0] = axisContext.getMaxValue();
            // With both bounds fixed, the step is recomputed from the fixed range and used without
            // taking its absolute value.
            double diff = ChartDataSet.difference(maxValue[0], minValue[0]);
            double step = 0.0d;
            double extra = 0.0d;
            double[] stepOut = {step};
            double[] extraOut = {extra};
            AxisScaleCalculator.computeNiceStep(diff, stepOut, extraOut, axisContext);
            double niceStep = stepOut[0];
            double niceExtra = extraOut[0];
            majorUnit[0] = niceStep;
        }
        // The hand-off runs only when adjustBounds is false or the chart is a bubble chart.
        if (!adjustBounds || ChartTypes.isChartTypeBubble(axisContext.getChartContext().getChart().getType())) {
            adjustAxisBounds(resultMin[0], resultMax[0], majorUnit, autoFlags[0], lowerBound, upperBound, trimEnd, alwaysTrim, axisContext);
        }
    }

    // Mode 1 steps down from the upper bound, mode 2 steps up from the lower bound,
    // any other mode steps outward from zero in both directions.
    public static void fillTickValues(int tickMode, double step, double first, double last, GenericList<Object> values, double lowerLimit, double upperLimit, boolean trimStart, boolean trimEnd, boolean alwaysTrim, AxisContext axisContext) {
        // Clearing the list first lets callers reuse one list across calls.
        values.clear();
        if (tickMode == 1) {
            // The cursor uses Decimal so that repeated subtraction of the step stays in decimal
            // arithmetic instead of binary floating point.
            Decimal cursor = TypeHelper.toDecimal(last, 14).copy();
            int digits = ChartDataSet.decimalDigits(step);
            // The loop takes one step past first when that step lands within one step of it. For
            // example, last 10, first 0 and step 3 give 10, 7, 4, 1, -2. With step 2 it ends at 0,
            // because -2 is exactly one step away.
            while (Decimal.greaterOrEqual(cursor, TypeHelper.toDecimal(Double.valueOf(first), 14)) || Decimal.lessThan(Decimal.minus(TypeHelper.toDecimal(Double.valueOf(first), 14), cursor), TypeHelper.toDecimal(Double.valueOf(step), 14))) {
                double rounded = MathUtils.roundDigits(TypeHelper.toDoubleScaled(cursor, 15), digits);
                // With a fixed minimum, any tick below it is replaced by the minimum itself.
                if (!axisContext.getAxis().isAutomaticMinValue() && rounded < axisContext.getMinValue()) {
                    values.addItem(axisContext.getMinValue());
                } else {
                    values.addItem(rounded);
                }
                // Writes the result back into the same cursor object, because the loop condition
                // reads the cursor.
                Decimal.minus(cursor, TypeHelper.toDecimal(Double.valueOf(step), 14)).copyTo(cursor);
            }
            if (trimEnd) {
                // When the list is empty, this large value is compared instead.
                double lastValue = 2.147483647E9d;
                if (values.size() > 0) {
                    lastValue = TypeHelper.convertTo(values.get_Item(values.size() - 1), double.class).doubleValue();
                }
                if (((upperLimit - lastValue) > step) && (lastValue != 0.0d)) {
                    // The end tick is dropped when the limit covers too small a share of the span
                    // that the extra tick would need.
                    if (((upperLimit - last) / ((lastValue + step) - last)) <= 0.9523809523809523) {
                        values.removeAt(values.size() - 1);
                    }
                } else if ((((upperLimit - last) / (lastValue - last)) > 0.9523809523809523) && (lastValue != 0.0d)) {
                    // Adds a Decimal entry, not a double, which is one reason the loop below
                    // converts every item.
                    TypeHelper.toDecimal(MathUtils.roundDigits(lastValue - step, digits), 14).copyTo(cursor);
                    values.addItem(cursor.copy());
                }
            }
            // Converts every entry to double, so callers get a list of doubles only.
            for (int index = 0; index < values.size(); index++) {
                values.set_Item(index, Convert.toDoubleDefault(values.get_Item(index)));
            }
        } else if (tickMode == 2) {
            double current = first;
            int digits = ChartDataSet.decimalDigits(step);
            // For example, first 0, last 10 and step 3 give 0, 3, 6, 9, 12; the value 12 is kept
            // because it is below 13.
            while ((current <= last) || (current < (last + step))) {
                double rounded = MathUtils.roundDigits(current, digits);
                if (!axisContext.getAxis().isAutomaticMaxValue() && rounded > axisContext.getMaxValue()) {
                    values.addItem(axisContext.getMaxValue());
                } else {
                    values.addItem(rounded);
                }
                // Each step starts from the rounded value, so rounding error does not build up.
                current = rounded + step;
            }
            if (trimStart) {
                double lastValue = -2.147483648E9d;
                if (values.size() > 0) {
                    lastValue = TypeHelper.convertTo(values.get_Item(values.size() - 1), double.class).doubleValue();
                }
                if ((ChartDataSet.difference(lastValue, lowerLimit) > step) && (lastValue != 0.0d)) {
                    if (((lowerLimit - first) / ((lastValue - step) - first)) <= 0.9523809523809523) {
                        values.removeAt(values.size() - 1);
                    }
                } else if ((((lowerLimit - first) / (lastValue - first)) > 0.9523809523809523) && (lastValue != 0.0d)) {
                    values.addItem(MathUtils.roundDigits(lastValue + step, digits));
                }
            }
            // Reversing puts the highest tick first, matching the order of mode 1.
            values.reverse();
        } else {
            double current = 0.0d;
            int digits = ChartDataSet.decimalDigits(step);
            // Starts from zero so that zero is always a candidate tick. The upward pass is
            // reversed, and the downward pass then continues below zero.
            while ((current <= last) || (ChartDataSet.difference(current, last) < step)) {
                double rounded = MathUtils.roundDigits(current, digits);
                if (!axisContext.getAxis().isAutomaticMaxValue() && rounded > axisContext.getMaxValue()) {
                    values.addItem(axisContext.getMaxValue());
                } else {
                    values.addItem(rounded);
                }
                current = rounded + step;
            }
            if (trimStart) {
                double lastValue = -2.147483648E9d;
                if (values.size() > 0) {
                    lastValue = TypeHelper.convertTo(values.get_Item(values.size() - 1), double.class).doubleValue();
                }
                if ((lastValue - lowerLimit) > step) {
                    if (((lowerLimit - upperLimit) / ((lastValue - step) - upperLimit)) <= 0.9523809523809523) {
                        values.removeAt(values.size() - 1);
                    }
                } else if (((lowerLimit - upperLimit) / (lastValue - upperLimit)) > 0.9523809523809523) {
                    values.addItem(MathUtils.roundDigits(lastValue + step, digits));
                }
            }
            values.reverse();
            // Starting one step below zero keeps zero from being added twice.
            double value = 0.0d - step;
            while ((value >= first) || (ChartDataSet.difference(first, value) < step)) {
                double rounded = MathUtils.roundDigits(value, digits);
                if (!axisContext.getAxis().isAutomaticMinValue() && rounded < axisContext.getMinValue()) {
                    values.addItem(axisContext.getMinValue());
                } else {
                    values.addItem(rounded);
                }
                value = rounded - step;
            }
            if (trimEnd) {
                double lastValue = 2.147483647E9d;
                if (values.size() > 0) {
                    lastValue = TypeHelper.convertTo(values.get_Item(values.size() - 1), double.class).doubleValue();
                }
                if ((upperLimit - lastValue) > step) {
                    if (((upperLimit - lowerLimit) / ((lastValue + step) - lowerLimit)) <= 0.9523809523809523) {
                        values.removeAt(values.size() - 1);
                    }
                } else if (((upperLimit - lowerLimit) / (lastValue - lowerLimit)) > 0.9523809523809523) {
                    values.addItem(MathUtils.roundDigits(lastValue - step, digits));
                }
            }
        }
        if (values.size() >= 2) {
            // The trims apply only with three or more ticks, so at least two remain after a
            // removal.
            if ((alwaysTrim || ChartTypes.isCategoryAxisChart(axisContext.getChartContext().getChart())) && (TypeHelper.convertTo(values.get_Item(0), double.class).doubleValue() >= (lowerLimit + step)) && (TypeHelper.convertTo(values.get_Item(0), double.class).doubleValue() != 0.0d) && trimStart && (values.size() >= 3)) {
                values.removeAt(0);
            }
            // The size is checked again here because the first trim may already have removed an
            // item.
            if ((alwaysTrim || ChartTypes.isCategoryAxisChart(axisContext.getChartContext().getChart())) && (TypeHelper.convertTo(values.get_Item(values.size() - 1), double.class).doubleValue() <= ChartDataSet.difference(upperLimit, step)) && (TypeHelper.convertTo(values.get_Item(values.size() - 1), double.class).doubleValue() != 0.0d) && trimEnd && (values.size() >= 3)) {
                values.removeAt(values.size() - 1);
            }
        }
    }

    /**
     * Returns 0 when there is no axis or the tick label position is 3. Otherwise it measures the
     * longest formatted label and multiplies one dimension by one less than the number of values.
     */
    static float measureLabelExtent(boolean useWidth, ChartSeries series, IntRectangle bounds, AxisContext axisContext) {
        if ((axisContext.getAxis() == null) || (axisContext.getAxis().getTickLabelPosition() == 3)) {
            return 0.0f;
        }
        int type = series.getSeriesModel().getType();
        String format = "";
        boolean useSeparator = false;
        String longest = "";
        for (int index = 0; index < axisContext.userData.size(); index++) {
            double value = TypeHelper.convertTo(axisContext.userData.get_Item(index), double.class).doubleValue();
            // For series types 32 and 2, values are divided by 100 and formatted with "0%". For
            // example, 25 becomes 0.25 and shows as a percentage.
            if ((type == 32) || (type == 2)) {
                value /= 100.0d;
                format = "0%";
            }
            String label = axisContext.isGeneralNumberFormat() ? LabelFormatter.format(Double.valueOf(value), format, useSeparator) : AxisRenderer.formatValueForAxis(Double.valueOf(value), axisContext);
            // Uses a strict comparison, so among labels of equal length the first one is kept.
            // Length is counted in characters, not in measured width.
            if (label.length() > longest.length()) {
                longest = label;
            }
        }
        Size size = new Size(bounds.getWidth(), bounds.getHeight());
        SizeF sizeF = new SizeF();
        // Only the longest label is measured, fitted to the bounds size with the axis rotation and
        // rotated text style.
        TextMeasurer2.wrapTextInBounds(longest, axisContext.getRotation(), axisContext.getRotatedTextStyle(), Size.toSizeF(size).copy(), 1, 1).copyTo(sizeF);
        float initial = 0.0f;
        float result;
        if (useWidth) {
            // With one value the factor is 0; with no values it is -1.
            result = sizeF.getWidth() * (axisContext.userData.size() - 1);
        } else {
            result = sizeF.getHeight() * (axisContext.userData.size() - 1);
        }
        return result;
    }

}
