/*
 * Lays out a value axis whose positions pass through the axis's toLogScale and fromLogScale
 * conversions. prepareScale sets step and the axisMin/axisMax range, and calculateStep then walks
 * that range to build tick labels, so prepareScale must run first. getXValues turns the visible
 * tick labels into plot offsets. getYValues adds minor positions within each power of the log
 * base, and getLabelAngle picks the crossing value.
 */
package com.belvovio.signature.internal.chart.layout;

import java.util.Iterator;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.util.types.TypeHelper;

abstract class AxisScaleBase2 extends ValueAxisBase {
    AxisScaleBase2(AxisLayout axisLayout) {
        super(axisLayout);     
    }

    @Override
    protected void calculateStep() {
        // Clearing both label lists first keeps repeated layout passes from stacking labels. The
        // loop relies on step being positive, which prepareScale ensures by making it at least
        // 1.0.
        double l = axisMin;
        tickLabelItems.clear();
        clearLabels();

        while (l < axisMax) {
            createLabel(getAxis().fromLogScale(l));
            l += step;
        }

        // The top of the range is always labelled. With axisMin 0, axisMax 3 and step 2, labels go
        // at converted positions 0 and 2, l ends at 4, and the added label at 3 is hidden below.
        // With step 1, l lands exactly on 3 and that label stays visible.
        createLabel(MathUtils.roundDigits(getAxis().fromLogScale(axisMax), 10));

        // the last step overshot the maximum, so the final label is hidden
        if (l > axisMax) {
            tickLabelItems.get_Item(tickLabelItems.size() - 1).setVisible(false);
        }
    }

    @Override
    protected void prepareScale() {
        reversed = getAxis().getAxis().isAutomaticMinValue();
        dataChanged = getAxis().getAxis().isAutomaticMaxValue();
        // A fixed major unit is converted and floored at 1.0, so a converted unit of 0.4 still
        // steps by 1.0.
        stepCount = 1;
        step = 1.0;
        if (!getAxis().getAxis().isAutomaticMajorUnit()) {
            step = MathUtils.maxDouble(getAxis().toLogScale(getAxis().getAxis().getMajorUnit()), 1.0);
        }
        // Automatic ends are widened to whole numbers, so -2.3..2.3 becomes -3..3. The branches
        // below replace each fixed end with its converted value, and only the one-sided cases
        // round it to 10 digits.
        axisMin = roundDown(axisMin);
        axisMax = roundUp(axisMax);
        if (getAxis().getAxis().isAutomaticMaxValue() && getAxis().getAxis().isAutomaticMinValue()) {
            if (axisMin >= 0.0 && axisMax >= 0.0) {
                stepCount = 1;
            } else {
                stepCount = 1;                
            }
        } else if (!getAxis().getAxis().isAutomaticMaxValue() && getAxis().getAxis().isAutomaticMinValue()) {
            stepCount = 1;
            axisMax = MathUtils.roundDigits(getAxis().toLogScale(getAxis().getAxis().getMaxValue()), 10);    
        } else if (getAxis().getAxis().isAutomaticMaxValue() && !getAxis().getAxis().isAutomaticMinValue()) {
            stepCount = 1;
            axisMin = MathUtils.roundDigits(getAxis().toLogScale(getAxis().getAxis().getMinValue()),10);
        } else {
            axisMin = getAxis().toLogScale(getAxis().getAxis().getMinValue());
            axisMax = getAxis().toLogScale(getAxis().getAxis().getMaxValue());
        }
    }

    /**
     * Ceiling for either sign: 2.3 truncates to 2 and gains 1 for its fraction, giving 3. -2.3
     * returns -2, and whole values come back unchanged.
     */
    private double roundUp(double value) {
        boolean isPositive = value >= 0.0;
        double val = MathUtils.abs(value);
        if (isPositive) {
            double num = NumberHelper.truncate(val);
            if (num != val) {
                num += 1.0;
            }

            return num;
        } else {
            return -((double) NumberHelper.truncate(val));    
        }
    }

    /**
     * Floor, mirroring roundUp: 2.7 becomes 2, and -2.3 truncates to 2, gains 1 and returns -3.
     */
    private double roundDown(double value) {
        boolean isPositive = value >= 0.0;
        double val = MathUtils.abs(value);
        if (!isPositive) {
            double num;
            num = NumberHelper.truncate(val);
            if (num != val) {
                num += 1.0;
            }

            return -num;
        } else {
            return NumberHelper.truncate(val);                    
        }
    }

    @Override
    public float getLabelHeight() {
        return scaleAngle(getLabelAngle());
    }

    @Override
    public double getLabelAngle() {
        // A crossAt of zero with axisMin strictly between 0 and 1 is converted as 1.0 instead.
        // Cross type 1 forces the maximum before the value is clamped to the converted range.
        // Cross type 0 with a series matched by applyBubbleMargins forces the maximum after
        // clamping.
        double logCross;
        if (getAxis().getAxis().getCrossAt() == 0.0F && axisMin > 0.0 && axisMin < 1.0) {
            logCross = getAxis().toLogScale(1.0);
        } else {
            logCross = getAxis().toLogScale(getAxis().getAxis().getCrossAt());
        }

        double logMax = getAxis().toLogScale(axisMax);
        double logMin = getAxis().toLogScale(axisMin);
        if (getAxis().getAxis().getCrossType() == 1) {
            logCross = logMax;
        }

        if (logCross > logMax) {
            logCross = logMax;
        }

        if (logCross < logMin) {
            logCross = logMin;
        }

        if (getAxis().getAxis().getCrossType() == 0 && applyBubbleMargins()) {
            logCross = logMax;
        }

        return logCross;
    }

    /**
     * Returns true at the first series in labelItems whose type ChartTypes.isAxisType accepts, and
     * false for an empty list. The finally block disposes a Disposable iterator even on that early
     * return.
     */
    private boolean applyBubbleMargins() {
        
        Iterator enumerator = labelItems.iterator();
        try {
            while (enumerator.hasNext()) {
                ChartSeries value = (ChartSeries) enumerator.next();
                if (ChartTypes.isAxisType(value.getSeriesModel().getType())) {
                    return true;
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(enumerator, Disposable.class)) {
                ((Disposable) enumerator).dispose();
            }
        }

        return false;
    }

    @Override
    public GenericList<Float> getXValues() {
        // Each visible label sits at its converted distance from logMax, taken as a share of the
        // converted range and multiplied by the plot height with category labels or the width
        // without. The flipped form measures from the other end. With logMin 0, logMax 2, size 200
        // and value 0.5 the result is 150, or 50 flipped.
        GenericList<Float> xValues = new GenericList<Float>();
        double logMax = getAxis().toLogScale(getAxisMax());
        double logMin = getAxis().toLogScale(getAxisMin());
        float size = hasCategoryLabels() ? getPlotHeight() : getPlotWidth();
        for (int i = 0; i < tickLabelItems.size(); i++) {
            if (!tickLabelItems.get_Item(i).isVisible2()) {
                continue;
            }
            
            double value = getAxis().toLogScale(TypeHelper.convert(tickLabelItems.get_Item(i).getNumericValue(), double.class));
            if (getAxis().getAxis().isPlotOrderReversed() == false && hasCategoryLabels() == false ||
                    getAxis().getAxis().isPlotOrderReversed() && hasCategoryLabels()) {
                float item = size - (float) ((logMax - value) / (logMax - logMin) * size);
                xValues.addItem(item);
                continue;                                                
            }

            xValues.addItem((float) ((logMax - value) / (logMax - logMin) * size));
        }

        return xValues;
    }

    @Override
    public GenericList<Float> getYValues() {
        GenericList<Float> yValues = new GenericList<Float>();
        double logMax = getAxis().toLogScale(getAxisMax());
        double logMin = getAxis().toLogScale(getAxisMin());
        float size = hasCategoryLabels() ? getPlotHeight() : getPlotWidth();
        // The local step shadows the field and holds the current power. With axisMin 1, log base
        // 10 and axisMax 100 the loops emit 2..9 and then 20..90, sixteen positions. Progress
        // needs a positive axisMin and a base above 1.
        double value = getAxisMin() * 2.0;
        double step = getAxisMin();

        // minor positions between successive powers of the log base
        for (; value < getAxisMax(); value = step * 2.0) {
            while (value < step * getAxis().getAxis().getLogBase() && value < getAxisMax()) {
                // Converting before value advances keeps each position on the current multiple.
                // Placement and flipping match getXValues.
                double logValue = getAxis().toLogScale(value);
                value += step;
                if (getAxis().getAxis().isPlotOrderReversed() == false && hasCategoryLabels() == false ||
                        getAxis().getAxis().isPlotOrderReversed() && hasCategoryLabels()) {
                    yValues.addItem((size - (float) ((logMax - logValue) / (logMax - logMin) * size)));
                    continue;
                }

                yValues.addItem((float) ((logMax - logValue) / (logMax - logMin) * size));
            }

            step *= getAxis().getAxis().getLogBase();
        }

        return yValues;
    }
}
