/*
 * Holds a bounded value range for one axis and axis type, and accepts new minimum and maximum
 * values only inside the current bounds. An unset bound is NaN and is read as plus or minus
 * Double.MAX_VALUE through getEffectiveMin and getEffectiveMax, so a NaN bound places no limit on
 * that side. setMinValue and setMaxValue narrow the bounds and pass the stored maximum through
 * setMaxValueClamped. That method compares magnitudes for some axis types and signed values for
 * all the others.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtil;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;

class AxisValueRange {
    private final AxisLayoutNode axis;
    private final int axisType;
    private double minValue;
    private double maxValue;
    private double rawMaxValue;

    public final AxisLayoutNode getAxis() {
        return this.axis;
    }

    public final int getAxisType() {
        return this.axisType;
    }

    public AxisValueRange(AxisLayoutNode axis, int axisType, double rawMinValue, double rawMaxValue) {
        this.minValue = Double.NaN;
        this.maxValue = Double.NaN;
        this.rawMaxValue = Double.NaN;
        this.axis = axis;
        this.axisType = axisType;
        this.rawMaxValue = rawMinValue;
        this.maxValue = rawMaxValue;
    }

    public final double getMaxValue() {
        return this.maxValue;
    }

    /**
     * Accepts only values strictly between the bounds. For example, with min unset and max 10, a
     * value of 4 is stored and raises maxValue to 4 if maxValue is NaN or below 4.
     */
    public final void setMinValue(double value) {
        if (this.getEffectiveMin() < value && value < this.getEffectiveMax()) {
            this.minValue = value;
            if (DoubleUtil.isNaN(this.maxValue) || this.maxValue < value) {
                this.setMaxValueClamped(value);
            }
        }

    }

    public final void setMaxValue(double value) {
        if (this.getEffectiveMin() < value && value < this.getEffectiveMax()) {
            this.rawMaxValue = value;
            // maxValue only moves toward zero here: it is replaced when it is unset or larger in
            // magnitude than the new value.
            if (DoubleUtil.isNaN(this.maxValue) || MathUtils.abs(this.maxValue) > MathUtils.abs(value)) {
                this.setMaxValueClamped(value);
            }
        }

    }

    /**
     * Example for a magnitude-bounded type: with an effective max of -5, a value of 3 passes
     * because |3| <= |-5|, even though 3 > -5. The value must still be at least the effective min.
     */
    public final void setMaxValueClamped(double value) {
        if (this.getEffectiveMin() <= value) {
            // these axis types are bounded by magnitude rather than by signed value
            if (Geometry.isFirstKind(this.axisType) || this.axisType == 63 || this.axisType == 17) {
                if (MathUtils.abs(value) <= MathUtils.abs(this.getEffectiveMax())) {
                    this.maxValue = value;
                }
            } else if (value <= this.getEffectiveMax()) {
                this.maxValue = value;
            }
        }

    }

    private double getEffectiveMax() {
        return !DoubleUtil.isNaN(this.rawMaxValue) ? this.rawMaxValue : Double.MAX_VALUE;
    }

    private double getEffectiveMin() {
        return !DoubleUtil.isNaN(this.minValue) ? this.minValue : -Double.MAX_VALUE;
    }
}
