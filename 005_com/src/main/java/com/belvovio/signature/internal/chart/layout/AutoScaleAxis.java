package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.ms.System.CharClass;
import com.belvovio.signature.internal.chart.layout.ms.System.Convert;
import com.belvovio.signature.internal.chart.layout.ms.System.Decimal;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtil;
import com.belvovio.signature.internal.chart.layout.ms.System.Int32Helper;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.chart.layout.impl.globalization.Culture;

/**
 * Value axis that computes its range and major unit automatically.
 */
abstract class AutoScaleAxis extends ValueAxisBase {

    /**
     * Initializes a new instance of the class.
     *
     * @param axisLayout The axis layout.
     */
    protected AutoScaleAxis(AxisLayout axisLayout) {
        super(axisLayout);
    }

    /**
     * Calculates the interval between two major units and the values of these
     * units.
     */
    @Override
    protected void calculateStep() {
        // Both lists are cleared so repeated calls do not stack up old ticks.
        tickItems.clear();
        clearTicks();
        // stepCount is set by selectMode. Any other value leaves the axis without ticks.
        switch (stepCount) {
            case 0:
                generateDecimalTicks();
                break;
            case 1:
                generateUpwardTicks();
                break;
            case 2:
                generateSymmetricTicks();
                break;
            default:
                break;
        }
        // Expects at least one series and, for value charts, at least one tick.
        if (ValueChartHelper.isValueChart(getAxisLayout().getChartContext().getChartModel().getType())
                || ValueChartHelper.isValueChart(seriesList.get_Item(0).getSeriesData().getType())) {
            // if first mark's value greater than Axis.Max
            if (TypeHelper.changeType(tickItems.get_Item(0).getValue(), double.class) > axisMax) {
                // tickItems is descending, so item 0 is the highest tick.
                removeLabel(tickItems.get_Item(0));
            }
        }
    }

    /**
     * Calculates the symmetric ticks axis
     */
    private void generateSymmetricTicks() {
        // value to be mark at the moment
        double tick;
        // rounded value of the current mark
        double tickItem;
        // rounder for the mark value (number of decimals)
        int rounder = ChartLayoutHelper.digitsOf(step);
        // create first top ticks
        // start from zero to axis max
        for (tick = 0;
                tick <= axisMax || (ChartLayoutHelper.deltaBetween(tick, axisMax) < step);
                tick = tickItem + step) {
            // Rounded to the step's decimal count, so a step of 0.1 yields 0.3 rather than
            // 0.30000000000000004.
            tickItem = MathUtils.roundDigits(tick, rounder);
            // if not automatic scale
            if (!getAxisLayout().getAxis().isAutomaticMaxValue() && tickItem > axisMax) {
                // With a fixed maximum, a tick past it is labelled with axisMax itself. For
                // example, with step 20 and axisMax 50, the fourth label is 50, not 60.
                createLabel(axisMax);
            } else {
                createLabel(tickItem);
            }
        }
        // extend (or truncate) axis to provide space for displaying the last mark,
        // each mark size is 1.05 step (0.9523809523809523 == 1 / 1.05)
        if (getAxisLayout().getAxis().isAutomaticMaxValue()) {
            // With no ticks, this sentinel makes the ratio below negative, so no extra label is
            // created.
            double lastTickItem = Integer.MIN_VALUE;
            if (tickItems.size() > 0) {
                lastTickItem = TypeHelper.changeType(tickItems.get_Item(tickItems.size() - 1).getValue(), double.class);
            }
            if (lastTickItem - maximum > step) {
                lastTickItem -= step;
                // Truncation example: minimum 0, maximum 70, step 20, last tick 100. 100 - 70 >
                // 20, so the test uses 80, and 70 / 80 = 0.875 <= 1/1.05, so the 100 label is
                // dropped.
                if ((maximum - minimum) / (lastTickItem - minimum) <= 0.9523809523809523) {
                    removeLabel(tickItems.get_Item(tickItems.size() - 1));
                }
            } else {
                // Extension example: minimum 0, maximum 96, last tick 100, step 20. 96 / 100 =
                // 0.96 > 1/1.05, so a 120 tick is added to leave room for the last mark.
                if ((maximum - minimum) / (lastTickItem - minimum) > 0.9523809523809523) {
                    createLabel(MathUtils.roundDigits(lastTickItem + step, rounder));
                }
            }
        }
        // create end items
        tickItems.reverse();

        // create bottom ticks
        // start from zero - step to axis minimum
        for (tick = 0 - step;
                tick >= axisMin || (ChartLayoutHelper.deltaBetween(axisMin, tick) < step);
                tick = tickItem - step) {
            tickItem = MathUtils.roundDigits(tick, rounder);
            // if not automatic scale
            if (!getAxisLayout().getAxis().isAutomaticMinValue() && tickItem < axisMin) {
                createLabel(axisMin);
            } else {
                createLabel(tickItem);
            }
        }
        // extend (or truncate) axis to provide space for displaying the first mark,
        // each mark size is 1.05 step
        if (getAxisLayout().getAxis().isAutomaticMinValue()) {
            // With no ticks and minimum below maximum, this sentinel makes both ratios negative,
            // so nothing is removed or added.
            double lastTickItem = Integer.MAX_VALUE;
            if (tickItems.size() > 0) {
                lastTickItem = TypeHelper.changeType(tickItems.get_Item(tickItems.size() - 1).getValue(), double.class);
            }

            if (minimum - lastTickItem > step) {
                lastTickItem += step;
                if ((minimum - maximum) / (lastTickItem - maximum) <= 0.9523809523809523) {
                    removeLabel(tickItems.get_Item(tickItems.size() - 1));
                }
            } else {
                if ((minimum - maximum) / (lastTickItem - maximum) > 0.9523809523809523) {
                    double lastItemDelta = lastTickItem - step;
                    createLabel(MathUtils.roundDigits(lastItemDelta, rounder));
                }
            }
        }
    }

    /**
     * Calculates the upward ticks axis, axis.min&gt;0
     */
    private void generateUpwardTicks() {
        // value to be mark at the moment
        double tick = this.axisMin;
        // rounder for the mark value (number of decimals)
        int rounder = ChartLayoutHelper.digitsOf(step);
        // start from axis min to axis max
        while (tick <= axisMax || tick < (axisMax + step)) {
            double tickItem = MathUtils.roundDigits(tick, rounder);
            // if not automatic scale
            if (!getAxisLayout().getAxis().isAutomaticMaxValue() && tickItem > axisMax) {
                createLabel(axisMax);
            } else {
                createLabel(tickItem);
            }
            // The next tick is built from the rounded value, so rounding errors do not pile up
            // across iterations.
            tick = tickItem + step;
        }
        // extend (or truncate) axis to provide space for displaying the last mark
        // each mark size is 1.05 step
        if (getAxisLayout().getAxis().isAutomaticMaxValue()) {
            double lastTickItem = Integer.MIN_VALUE;
            if (tickItems.size() > 0) {
                lastTickItem = TypeHelper.changeType(tickItems.get_Item(tickItems.size() - 1).getValue(), double.class);
            }
            if (ChartLayoutHelper.deltaBetween(lastTickItem, maximum) > step && lastTickItem != 0) {
                lastTickItem -= step;
                // min rate
                if ((maximum - this.axisMin) / (lastTickItem - this.axisMin) <= 0.9523809523809523) {
                    removeLabel(tickItems.get_Item(tickItems.size() - 1));
                }
            } else {
                if ((maximum - this.axisMin) / (lastTickItem - this.axisMin) > 0.9523809523809523
                        && lastTickItem != 0) {

                    lastTickItem += step;
                    createLabel(MathUtils.roundDigits(lastTickItem, rounder));
                }
            }
        }
        tickItems.reverse();
    }

    /**
     * Calculates the decimal ticks axis, axis.max&lt;=0
     */
    private void generateDecimalTicks() {
        // value to be mark at the moment
        Decimal tickDec = TypeHelper.toDecimal(axisMax, 14).copy();
        // rounder for the mark value (number of decimals)
        int rounder = ChartLayoutHelper.digitsOf(step);

        // start from axis max down to axis min
        while (Decimal.greaterOrEqual(tickDec, TypeHelper.toDecimal(Double.valueOf(axisMin), 14)) || Decimal.lessThan(Decimal.minus(TypeHelper.toDecimal(Double.valueOf(axisMin), 14), tickDec), TypeHelper.toDecimal(Double.valueOf(step), 14))) {
            // Stepping in Decimal with 14 digits keeps repeated subtraction of a step such as 0.1
            // from drifting the way a double would. Each value is still rounded to the step's
            // decimals before it is labelled.
            double tickItem = MathUtils.roundDigits(TypeHelper.toDouble(tickDec, 15), rounder);
            // if not automatic scale
            if (!getAxisLayout().getAxis().isAutomaticMinValue() && tickItem < axisMin) {
                createLabel(axisMin);
            } else {
                createLabel(tickItem);
            }
            // Writes the difference back into tickDec in place, because tickDec is the loop
            // variable.
            Decimal.minus(tickDec, TypeHelper.toDecimal(Double.valueOf(step), 14)).copyTo(tickDec);
        }

        // extend (or truncate) axis to provide space for displaying the first mark
        // each mark size is 1.05 step
        if (getAxisLayout().getAxis().isAutomaticMinValue()) {
            double lastTickItem = Integer.MAX_VALUE;
            if (tickItems.size() > 0) {
                lastTickItem = TypeHelper.changeType(tickItems.get_Item(tickItems.size() - 1).getValue(), double.class);
            }
            if (minimum - lastTickItem > step && lastTickItem != 0) {
                lastTickItem += step;
                // min rate
                if ((minimum - axisMax) / (lastTickItem - axisMax) <= 0.9523809523809523) {
                    removeLabel(tickItems.get_Item(tickItems.size() - 1));
                }
            } else {
                if ((minimum - axisMax) / (lastTickItem - axisMax) > 0.9523809523809523 && lastTickItem != 0) {
                    lastTickItem -= step;
                    TypeHelper.toDecimal(MathUtils.roundDigits(lastTickItem, rounder), 14).copyTo(tickDec);
                    createLabel(tickDec.copy());
                }
            }
        }

        // Turns every tick value back into a double, including the Decimal label created above, so
        // later readers can treat all values alike.
        for (int i = 0; i < tickItems.size(); i++) {
            tickItems.get_Item(i).setValue(Convert.toDoubleDefault(tickItems.get_Item(i).getValue()));
        }
    }

    /**
     * Initialize fields of class, before calculating step and axis bounds.
     * Determines if the scale should start from minimal series value.
     */
    @Override
    protected void prepareScale() {
        // These two flags record whether the minimum and maximum are automatic. selectMode uses
        // them to choose the scale direction, and the fit and extend methods may clear them first.
        reversed = getAxisLayout().getAxis().isAutomaticMinValue();
        dataChanged = getAxisLayout().getAxis().isAutomaticMaxValue();

        // if one of the series has auto scale then compute new range and new step
        if (getAxisLayout().isAutoMajorUnit()) {
            computeAxisRange();
        } else {
            extendRange();
        }

        if (!getAxisLayout().isAutoMinorUnit()) {
            // The minor unit acts as a lower bound for the step. A fixed major unit set below
            // still overrides it.
            if (step < getAxisLayout().getMinorUnit()) {
                step = getAxisLayout().getMinorUnit();
            }
        }

        if (!getAxisLayout().getAxis().isAutomaticMajorUnit()) {
            if (ValueChartHelper.isValueChart(getAxisLayout().getChartContext().getChartModel().getType())
                    || ValueChartHelper.isValueChart(seriesList.get_Item(0).getSeriesData().getType())) {
                // Value charts take the fixed major unit times 100.
                step = getAxisLayout().getAxis().getMajorUnit() * 100;
            } else {
                step = getAxisLayout().getAxis().getMajorUnit();
            }
        }

        // no more than 1000 intervals
        while ((axisMax - axisMin) / step > 1000) {
            step *= 2;
        }
    }

    /**
     * Calculates a nice axis step and range.
     */
    private void computeAxisRange() {
        double min = getAxisLayout().getAxis().isAutomaticMinValue() ? minimum : getMinValueForScale();
        double max = getAxisLayout().getAxis().isAutomaticMaxValue() ? maximum : getMaxValueForScale();

        double tickSpacing = 0, niceMin = 0, niceMax = 0;
        // compute axis min max to min max data range
        double[] nullRef1 = {tickSpacing};
        double[] nullRef2 = {niceMin};
        com.belvovio.signature.internal.chart.layout.AxisScaleCalculator.computeNiceStep(min, nullRef1, nullRef2, getAxisLayout());
        tickSpacing = nullRef1[0];
        niceMin = nullRef2[0];
        double tickSpacing2 = tickSpacing;
        double niceMin2 = niceMin;
        double tickSpacingLocal = 0, niceMaxLocal = 0;
        double[] nullRef3 = {tickSpacingLocal};
        double[] nullRef4 = {niceMaxLocal};
        com.belvovio.signature.internal.chart.layout.AxisScaleCalculator.computeNiceStep(max, nullRef3, nullRef4, getAxisLayout());
        tickSpacingLocal = nullRef3[0];
        niceMax = nullRef4[0];
        double tickSpacingLocal2 = tickSpacingLocal;
        double niceMax2 = niceMax;

        // The larger of the two spacings is used, taken as positive. Axis bounds are only widened
        // to cover the nice values, never narrowed.
        step = MathUtils.maxDouble(tickSpacing2, tickSpacingLocal2);
        step = MathUtils.abs(step);

        axisMin = MathUtils.minDouble(min, niceMin2);
        axisMax = MathUtils.maxDouble(max, niceMax2);

        // for the case when data is like minimum == maximum == 0 or minimum == maximum == number
        if (min != max) {
            // A minimum of exactly 0 matches none of these branches, so the nice range from above
            // is kept.
            if (min > 0 && max > 0) {
                fitPositiveRange();
            } else if (min < 0 && max < 0) {
                fitNegativeRange();
            } else if (min < 0 && max >= 0) {
                fitMixedRange();
            }
        }
        // detect the scale direction
        selectMode();
        adjustBounds();
    }

    /**
     * Computes the rounded scale bounds based on the 'nice' step and
     * minimum/maximum value, according to axis auto/fixed flags, and adjusts
     * the step so that the number of intervals stays limited.
     */
    private void adjustBounds() {
        double newAxisMin = axisMin;
        double newAxisMax = axisMax;
        int dimension = ChartLayoutHelper.digitsOf(step);
        switch (stepCount) {
            case 0:
                double value = this.axisMax;
                // if minimum is automatic
                if (getAxisLayout().getAxis().isAutomaticMinValue()) {
                    while (value >= this.axisMin || (this.axisMin - value) < step) {
                        newAxisMin = MathUtils.roundDigits(value, dimension);
                        value = ChartLayoutHelper.deltaBetween(newAxisMin, step);
                    }

                    // for case when the start of the axis is too near to minimum value
                    if (ChartLayoutHelper.deltaBetween(minimum, newAxisMin) > step && newAxisMin != 0) {
                    } else if (!((minimum - this.axisMin) / (newAxisMin - this.axisMax) > 0.9523809523809523)) {
                    } else {
                        if (newAxisMin != 0) {
                            newAxisMin = MathUtils.roundDigits(newAxisMin - step, dimension);
                        }
                    }
                } else // user defined min value
                {
                    newAxisMin = getMinValueForScale();
                }
                break;
            case 1:
                value = this.axisMin;
                // if maximum is automatic
                if (getAxisLayout().getAxis().isAutomaticMaxValue()) {
                    // newAxisMax ends as the last rounded multiple of the step below axisMax +
                    // step.
                    while (value <= this.axisMax || value < (this.axisMax + step)) {
                        newAxisMax = MathUtils.roundDigits(value, dimension);
                        value = ChartLayoutHelper.addDelta(newAxisMax, step);
                    }

                    // for case when the end of the axis is too near to maximum value
                    if (ChartLayoutHelper.deltaBetween(newAxisMax, maximum) > step && newAxisMax != 0) {
                    } else if (!((maximum - this.axisMin) / (newAxisMax - this.axisMin) > 0.9523809523809523)) {
                    } else {
                        if (newAxisMax != 0) {
                            newAxisMax = MathUtils.roundDigits(newAxisMax + step, dimension);
                        }
                    }
                } else // user defined max value
                {
                    newAxisMax = getMaxValueForScale();
                }
                break;
            case 2:
                value = 0;
                // if minimum is automatic
                if (getAxisLayout().getAxis().isAutomaticMinValue()) {
                    while (value >= this.axisMin || (this.axisMin - value) < step) {
                        newAxisMin = MathUtils.roundDigits(value, dimension);
                        value = ChartLayoutHelper.deltaBetween(newAxisMin, step);
                    }

                    // for case when the start of the axis is too near to minimum value
                    if (ChartLayoutHelper.deltaBetween(minimum, newAxisMin) > step && newAxisMin != 0) {
                    } else if (!((minimum - this.axisMax) / (newAxisMin - this.axisMax) > 0.9523809523809523)) {
                    } else {
                        if (newAxisMin != 0) {
                            newAxisMin = MathUtils.roundDigits(newAxisMin - step, dimension);
                        }
                    }
                } else // user defined min value
                {
                    newAxisMin = getMinValueForScale();
                }
                value = 0;
                // if maximum is automatic
                if (getAxisLayout().getAxis().isAutomaticMaxValue()) {
                    while (value <= this.axisMax || value < (this.axisMax + step)) {
                        newAxisMax = MathUtils.roundDigits(value, dimension);
                        value = ChartLayoutHelper.addDelta(newAxisMax, step);
                    }

                    // for case when the end of the axis is too near to maximum value
                    if (ChartLayoutHelper.deltaBetween(newAxisMax, maximum) > step && newAxisMax != 0) {
                    } else if (!((minimum - this.axisMin) / (newAxisMax - this.axisMin) > 0.9523809523809523)) {
                    } else {
                        if (newAxisMax != 0) {
                            newAxisMax = MathUtils.roundDigits(newAxisMax + step, dimension);
                        }
                    }
                } else // user defined max value
                {
                    newAxisMax = getMaxValueForScale();
                }
                break;
            default:
                break;
        }

        if (ValueChartHelper.isValueChart(getAxisLayout().getChartContext().getChartModel().getType())
                || ValueChartHelper.isValueChart(seriesList.get_Item(0).getSeriesData().getType())) {
            // For value charts, data reaching exactly 100 or -100 pins an automatic bound to that
            // value instead of a rounded one.
            if (maximum == 100 && getAxisLayout().getAxis().isAutomaticMaxValue()) {
                axisMax = 100;
                newAxisMax = 100;
            }
            if (minimum == -100 && getAxisLayout().getAxis().isAutomaticMinValue()) {
                axisMin = -100;
                newAxisMin = -100;
            }
        }
        // Keeps the step so the halving below can be undone. Example: range 120, step 20 gives 6
        // intervals, down to 10 gives 12 intervals > 10, so 20 is restored.
        double templStep = step;
        // to limit the number of intervals on the axis to 10
        if (((newAxisMax - newAxisMin) / step) > 11) {
            // change step and number of intervals
            roundStepUp();
        } else {
            // to limit the number of intervals
            // after increase step is not about 2
            roundStepDown();
            if ((newAxisMax - newAxisMin) > (10 * step)) {
                step = templStep;
            }
        }
    }

    /**
     * Detects if the scale will be upward, symmetric or downward using the
     * reference axis settings (minimum, maximum and major unit).
     */
    private void selectMode() {
        // if we can to change axis bounds
        if (reversed && dataChanged) {
            // stepCount 2 is symmetric from 0, 1 is upward and 0 is downward. The checks run in
            // order and the later one wins: with minimum == maximum == 0, both fire and the result
            // is mode 0 with axisMin = axisMax = 0.
            stepCount = 2;
            if (minimum == 0 || (maximum == minimum && maximum > 0)) {
                stepCount = 1;
                axisMin = 0;
            }
            if (maximum == 0 || (maximum == minimum && maximum < 0)) {
                stepCount = 0;
                axisMax = 0;
            }
        } else {
            // Only an automatic minimum gives a downward scale ending at the fixed maximum. Only
            // an automatic maximum, or neither, gives an upward scale from the fixed minimum.
            if (reversed && !dataChanged) {
                stepCount = 0;
                axisMax = getMaxValueForScale();
            } else {
                if (!reversed && dataChanged) {
                    stepCount = 1;
                    axisMin = getMinValueForScale();
                } else {
                    stepCount = 1;
                    axisMin = getMinValueForScale();
                    axisMax = getMaxValueForScale();
                    // With both bounds fixed and an automatic major unit, the step is recomputed
                    // from the fixed range alone. The nice minimum result is not used.
                    if (getAxisLayout().getAxis().isAutomaticMajorUnit()) {
                        double range = ChartLayoutHelper.deltaBetween(axisMax, axisMin), scale = 0, niceMin = 0;
                        double[] nullRef5 = {scale};
                        double[] nullRef6 = {niceMin};
                        com.belvovio.signature.internal.chart.layout.AxisScaleCalculator.computeNiceStep(range, nullRef5, nullRef6, getAxisLayout());
                        scale = nullRef5[0];
                        niceMin = nullRef6[0];
                        step = scale;
                    }
                }
            }
        }
    }

    /**
     * Calculate new 'nice' step, when the minimum value is greater than 0 and
     * minimum/range&gt;=5
     */
    private void fitPositiveRange() {
        double range = ChartLayoutHelper.deltaBetween(maximum, minimum), scale = 0, ratioDelta = 0;
        double[] nullRef7 = {scale};
        double[] nullRef8 = {ratioDelta};
        com.belvovio.signature.internal.chart.layout.AxisScaleCalculator.computeNiceStep(range, nullRef7, nullRef8, getAxisLayout());
        scale = nullRef7[0];
        ratioDelta = nullRef8[0];
        // Data lying far above zero relative to its spread (for example 100..110, where 100 / 10 =
        // 10) keeps the axis from starting at 0. Otherwise axisMin is 0.
        if (minimum / range >= 5) {
            axisMax = minimum + ratioDelta;
            step = MathUtils.abs(scale);
            if (ChartLayoutHelper.deltaBetween(maximum, minimum) / step >= 8) {
                // change step and number of intervals
                roundStepUp();
            }

            int dimension = ChartLayoutHelper.digitsOf(step);

            double ratio = 0;
            // The value is rounded to 10 digits before the floor so binary noise cannot push it
            // below a whole multiple. Example: minimum 100, maximum 110, step 2 gives (300 - 110)
            // / 4 = 47.5, floored to 47, times 2 = 94.
            ratio = MathUtils.roundDigits((minimum * 3 - maximum), 10);
            ratio = MathUtils.floor(ratio / (2 * step)) * step;

            ratio = MathUtils.roundDigits(ratio, dimension);

            if (reversed && dataChanged) {
                // Clearing reversed keeps selectMode from choosing the symmetric mode afterwards.
                reversed = false;
                if ((minimum - ratio) / (2 * step) > 2) {
                    ratio -= step;
                }

                if (TypeHelper.isInstance(this, ValueAxisLayout2.class)) {
                    axisMin = ratio;
                } else {
                    axisMin = minimum - step;
                }
            }
        } else {
            if (reversed && dataChanged) {
                reversed = false;
            }
            axisMin = 0;
        }
    }

    /**
     * Calculate new 'nice' step, when both minimum and maximum are negative
     */
    private void fitNegativeRange() {
        double range = minimum - maximum, scale = 0;
        double ratio = 0;
        double[] nullRef9 = {scale};
        double[] nullRef10 = {ratio};
        com.belvovio.signature.internal.chart.layout.AxisScaleCalculator.computeNiceStep(range, nullRef9, nullRef10, getAxisLayout());
        scale = nullRef9[0];
        ratio = nullRef10[0];
        // Both values are negative, so the ratio is positive. For example, -110..-100 gives range
        // -10 and ratio 11.
        if (minimum / range >= 5) {
            axisMax = maximum - ratio / 2;
            axisMin = maximum + ratio;
            step = MathUtils.abs(scale);
            if ((maximum - minimum) / step >= 8) {
                // change step and number of intervals
                roundStepUp();
            }
            int dimension = ChartLayoutHelper.digitsOf(step);
            ratio = 0;
            while (ratio - step * 3 > maximum) {
                ratio = MathUtils.roundDigits(ratio, dimension);
                ratio -= step;
            }

            if (reversed && dataChanged) {
                axisMax = ratio;
            }
        } else {
            // Clearing dataChanged makes selectMode pick the downward mode against the scale
            // maximum.
            if (reversed && dataChanged) {
                dataChanged = false;
            }
            axisMax = 0;
        }
    }

    /**
     * Calculate new 'nice' step, when the minimum&lt;0 and maximum&gt;=0
     */
    private void fitMixedRange() {
        double range = maximum - minimum, scale = 0, ratio = 0;
        double[] nullRef11 = {scale};
        double[] nullRef12 = {ratio};
        com.belvovio.signature.internal.chart.layout.AxisScaleCalculator.computeNiceStep(range, nullRef11, nullRef12, getAxisLayout());
        scale = nullRef11[0];
        ratio = nullRef12[0];

        step = MathUtils.abs(scale);
        // limit the number of intervals to 9
        if ((maximum - minimum) / step > 9) {
            // change step and number of intervals
            roundStepUp();
        }
    }

    /**
     * Increases the step by its leading digit: 1 and 5 are doubled
     * (10 -&gt; 20, 50 -&gt; 100), other digits are multiplied by 5/2
     * (20 -&gt; 50).
     */
    private void roundStepUp() {
        char numberDecimalSeparator = Convert.toCharFromSingleCharString(Culture.current().decimalSeparator());
        boolean positive = step < 0 ? false : true;
        step = MathUtils.abs(step);
        int newStep = 1;
        if (step > 1) {
            // For steps above 1, the first character of the formatted value is the leading digit.
            // A step of exactly 1 matches neither branch and keeps digit 1.
            newStep = Int32Helper.parseInt(CharClass.toStringChar(DoubleUtil.toStringGeneral(step).charAt(0)));
        } else if (step == 0) {
            step = 0;
        }

        // fraction part
        if (step < 1) {
            String scaleString = DoubleUtil.toStringGeneral(step);
            // look for the first significant digit
            for (int i = 0; i < scaleString.length(); i++) {
                // The current culture's separator is skipped along with zeros, so 0.05 yields
                // leading digit 5 and becomes 0.1.
                if (scaleString.charAt(i) != '0' && scaleString.charAt(i) != numberDecimalSeparator) {
                    newStep = Int32Helper.parseInt(CharClass.toStringChar(scaleString.charAt(i)));
                    break;
                }
            }
        }

        // The steps run 1 -> 2 -> 5 -> 10 on each call, and the sign is restored afterwards.
        if (newStep != 1 && newStep != 5) {
            // 20 --&gt; 50
            step *= (double) 5 / 2;
        } else {
            // 10 --&gt; 20
            step *= (double) 2;
        }
        if (!positive) {
            step = -step;
        }
    }

    /**
     * Decreases the step by its leading digit: 1 and 2 are halved
     * (10 -&gt; 5, 20 -&gt; 10), other digits are multiplied by 2/5
     * (50 -&gt; 20).
     */
    private void roundStepDown() {
        char numberDecimalSeparator = Convert.toCharFromSingleCharString(Culture.current().decimalSeparator());
        boolean positive = step < 0 ? false : true;
        step = MathUtils.abs(step);
        int newStep = 1;
        if (step > 1) {
            newStep = Int32Helper.parseInt(CharClass.toStringChar(DoubleUtil.toStringGeneral(step).charAt(0)));
        } else if (step == 0) {
            // A zero step is returned unchanged. Halving would keep it zero anyway.
            step = 0;
            return;
        }

        // fraction part
        if (step < 1) {
            String scaleString = DoubleUtil.toStringGeneral(step);
            // look for the first significant digit
            for (int i = 0; i < scaleString.length(); i++) {
                if (scaleString.charAt(i) != '0' && scaleString.charAt(i) != numberDecimalSeparator) {
                    newStep = Int32Helper.parseInt(CharClass.toStringChar(scaleString.charAt(i)));
                    break;
                }
            }
        }

        // if the leading digit is 1 or 2 the step is halved, otherwise multiplied by 2/5
        if (newStep == 1 || newStep == 2) {
            // 10 --&gt; 5
            step /= (double) 2;
        } else {
            // 50 --&gt; 20
            step = step * 2 / 5;
        }
        if (!positive) {
            step = -step;
        }
    }

    /**
     * For values axis: detects if the scale will be upward, symmetric or
     * downward using the values of series (minimum and maximum).
     */
    private void extendRange() {
        // Mixed-sign data and equal bounds go straight to selectMode unchanged. Here, unlike
        // computeAxisRange, a minimum of 0 counts as positive.
        if (minimum != maximum) {
            if (minimum >= 0 && maximum >= 0) {
                extendPositiveRange();
            } else {
                if (minimum < 0 && maximum < 0) {
                    extendNegativeRange();
                }
            }
        }
        selectMode();
    }

    /**
     * For negative values: calculate the axis step using series values
     */
    private void extendNegativeRange() {
        double range = minimum - maximum, scale = 0, ratio = 0;
        double[] nullRef13 = {scale};
        double[] nullRef14 = {ratio};
        com.belvovio.signature.internal.chart.layout.AxisScaleCalculator.computeNiceStep(range, nullRef13, nullRef14, getAxisLayout());
        scale = nullRef13[0];
        ratio = nullRef14[0];
        if (minimum / range >= 5) {
            axisMax = maximum - ratio / 2;
            axisMin = maximum + ratio;
            scale = MathUtils.abs(scale);
            int dimension = ChartLayoutHelper.digitsOf(scale);
            // first value not greater than the axis maximum
            ratio = 0;
            // ratio becomes the first multiple of the scale not above axisMax.
            while (ratio > axisMax) {
                ratio = MathUtils.roundDigits(ratio, dimension);
                ratio -= scale;
            }

            if (reversed && dataChanged) {
                // first step multiple below that value
                int stepDecimalPlaces = ChartLayoutHelper.digitsOf(step);
                double ratioDelta = 0;
                // ratioDelta becomes the first step multiple below ratio, and the axis maximum is
                // set one step above it.
                while (ratioDelta >= ratio) {
                    ratioDelta = MathUtils.roundDigits(ratioDelta, stepDecimalPlaces);
                    ratioDelta -= step;
                }

                axisMax = ratioDelta + step;
                dataChanged = false;
            }
        } else {
            if (reversed && dataChanged) {
                dataChanged = false;
            }
            // axis maximum ends at 0
            axisMax = 0;
        }
    }

    /**
     * For positive values: calculate the axis step using series values
     */
    private void extendPositiveRange() {
        double range = axisMax - axisMin, scale = 0, ratio = 0;
        // here simply: we take the step predefined in MajorUnit
        step = getAxisLayout().getAxis().getMajorUnit();
        double[] nullRef15 = {scale};
        double[] nullRef16 = {ratio};
        com.belvovio.signature.internal.chart.layout.AxisScaleCalculator.computeNiceStep(range, nullRef15, nullRef16, getAxisLayout());
        scale = nullRef15[0];
        ratio = nullRef16[0];

        if (minimum / range >= 5) {
            axisMin = minimum;
            axisMax = minimum + ratio;
            scale = MathUtils.abs(scale);
            int dimension = ChartLayoutHelper.digitsOf(scale);
            // first value not less than the axis minimum
            ratio = 0;
            // ratio becomes the first multiple of the scale not below axisMin. For example,
            // axisMin 103 with scale 5 gives 105.
            while (ratio < axisMin) {
                ratio = MathUtils.roundDigits(ratio, dimension);
                ratio += scale;
            }

            if (reversed && dataChanged) {
                // The lower bound is one major unit below that multiple.
                axisMin = ratio - step;
                reversed = false;
            }
        } else {
            if (reversed && dataChanged) {
                reversed = false;
            }
            // axis minimum starts from 0
            axisMin = 0;
        }
    }

    /**
     * Hides the tick items whose distance to the neighbouring item differs
     * from the step.
     */
    protected final void applyBubbleMargins() {
        final double tolerance = 1e-06;

        for (int i = 0; i < tickItems.size(); i++) {
            // Items from index 2 on are compared with the preceding item. Items 0 and 1 are
            // compared with the following one.
            if (i - 1 > 0) {
                TickItem firstTickItem = tickItems.get_Item(i - 1);
                TickItem secondTickItem = tickItems.get_Item(i);

                double firstDelta = ChartLayoutHelper.deltaBetween(TypeHelper.changeType(secondTickItem.getValue(), double.class), TypeHelper.changeType(firstTickItem.getValue(), double.class));
                double secondDelta = MathUtils.abs(firstDelta);

                double delta = ChartLayoutHelper.deltaBetween(step, secondDelta);
                double module = MathUtils.abs(delta);
                // The gap is measured relative to the step. For example, step 10 with a gap of
                // 9.99 gives 0.001 > 1e-6, so the item is hidden.
                double ratio = module / step;

                if (ratio > tolerance) {
                    tickItems.get_Item(i).setVisible(false);
                }
            } else {
                if (i + 1 < tickItems.size()) {
                    TickItem firstTickItem = tickItems.get_Item(i + 1);
                    TickItem secondTickItem = tickItems.get_Item(i);

                    double firstDelta = ChartLayoutHelper.deltaBetween(TypeHelper.changeType(secondTickItem.getValue(), double.class), TypeHelper.changeType(firstTickItem.getValue(), double.class));
                    double secondDelta = MathUtils.abs(firstDelta);

                    double delta = ChartLayoutHelper.deltaBetween(step, secondDelta);
                    double module = MathUtils.abs(delta);
                    double ratio = module / step;

                    if (ratio > tolerance) {
                        tickItems.get_Item(i).setVisible(false);
                    }
                }
            }
        }
    }

    /**
     * Gets the height of the tick marks.
     */
    @Override
    public float getLabelHeight() {
        return calculateLabelOffset(getLabelAngle());
    }

    /**
     * Gets the value at which the axis is crossed, limited to the axis range.
     *
     * @return The crossing value.
     */
    @Override
    public double getLabelAngle() {
        double max = axisMax;
        double min = axisMin;
        double cross = getAxisLayout().getAxis().getCrossAt();
        // Crossing at the maximum uses axisMax. Any crossing value is then clamped into [axisMin,
        // axisMax].
        if (getAxisLayout().getAxis().getCrossType() == 1 /* AxisCrosses.Maximum */) {
            cross = max;
        }
        if (cross > max) {
            cross = max;
        }
        if (cross < min) {
            cross = min;
        }
        return cross;
    }

    /**
     * Gets a list of axis values. mark.
     */
    @Override
    public GenericList<Float> getYValues() {
        GenericList<Float> _result = new GenericList<Float>();
        float height = hasCategoryLabels() ? getHeight5() : getWidth5();
        // Pixel distance between minor ticks. For example, minor unit 5, range 100 and height 200
        // give 10 px.
        float val = (float) (getAxisLayout().getMinorUnit() / (getAxisMax() - getAxisMin()) * height);

        // A zero distance would never leave the loop below.
        if (val == 0) {
            throw new DocumentRuntimeException("MinorTickMarkElement step can't be equal 0");
        }

        float i = 0;
        // Unless plot order is reversed, positions start at height and move toward 0.
        if (!getAxisLayout().getAxis().isPlotOrderReversed()) {
            val *= -1;
            i = height;
        }
        // The starting position is always added, even when height is 0.
        do {
            _result.addItem(i);
            i += val;
        } while (i >= 0 && i <= height);
        return _result;
    }

    /**
     * Gets the X values.
     *
     * @return The positions of the visible tick items.
     */
    @Override
    public GenericList<Float> getXValues() {
        float height = hasCategoryLabels() ? getHeight5() : getWidth5();
        GenericList<Float> _result = new GenericList<Float>();
        for (int i = tickItems.size() - 1; i >= 0; i--) {
            if (tickItems.get_Item(i).isVisible2()) {
                // tick item
                double val = TypeHelper.changeType(tickItems.get_Item(i).getValue(), double.class);
                // axisMax maps to 0 and axisMin to height. For example, range 0..100, height 200
                // and value 25 give 150. Walking the descending list backwards yields ascending
                // values.
                val = (getAxisMax() - val) / (getAxisMax() - getAxisMin()) * height;
                _result.addItem((float) val);
            }
        }
        return _result;
    }
}
