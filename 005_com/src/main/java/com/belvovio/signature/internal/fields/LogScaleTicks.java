/*
 * Builds tick values for a logarithmic axis. The minimum and maximum come from explicit scaling or
 * from the data, and data-derived bounds are widened to powers of the log base. Ticks are then
 * produced as successive powers of the unit until the maximum is reached. getSpan and
 * getDefaultCrossing work in the same logarithmic terms.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Rounding;
import java.util.ArrayList;

final class LogScaleTicks extends AxisScaleBase {
    public LogScaleTicks(Axis options) {
        super(options);
    }

    private double logMin;
    private double logMax;
    private double logUnit;
    private boolean minIsAuto;
    private boolean maxIsAuto;

    @Override
    final float getSpan() throws Exception {
        // For base 10 with min 1 and max 1000 the span is 3.
        return (float)Math.abs(Rounding.logarithm(this.getMax(), this.getLogBase()) - Rounding.logarithm(this.getMin(), this.getLogBase()));
    }
    
    @Override
    protected final float getDefaultCrossing() throws Exception {
        // A range below 1 crosses at its maximum, a range above 1 at its minimum, and any range
        // containing 1 crosses at 1; 10 to 1000 gives 10.
        return this.getMax() < 1.0f
            ? this.getMax()
            : (this.getMin() > 1.0f
                ? this.getMin()
                : 1.0f);
    }
    
    private boolean majorUnitIsAuto;

    @Override
    protected final DataPoint[] buildTicks(DataPoint[] values) {
        // Each flag is the negation of the matching IsAuto getter. When a flag is true the
        // explicit scaling or major unit value is used; otherwise the data or the log base
        // supplies it.
        this.minIsAuto = !this.options.getScaling().getMinimumIsAuto();
        this.maxIsAuto = !this.options.getScaling().getMaximumIsAuto();
        this.majorUnitIsAuto = !this.options.getMajorUnitIsAuto();
        this.logMin = this.minIsAuto
            ? this.options.getScaling().getMinimum()
            : values[0].getFloatValue();

        this.logMax = this.maxIsAuto
            ? this.options.getScaling().getMaximum()
            : values[values.length - 1].getFloatValue();

        this.logUnit = this.majorUnitIsAuto
            ? this.options.getMajorUnit()
            : this.getLogBase();

        // The unit is never below the log base, so a major unit of 2 with base 10 becomes 10.
        if (this.logUnit < this.getLogBase()) {
            this.logUnit = this.getLogBase();
        }

        String numFormat = getFormatCodeFor(values);
        
        //  adjust logMax and logMin
        double power;
        if (!this.maxIsAuto) {
            double maxValue = this.logMax;

            // Steps the power up until the base raised to it reaches the maximum; with base 10, a
            // data maximum of 350 becomes 1000.
            for (power = Rounding.round(Rounding.logarithm(maxValue, this.getLogBase()));
                Math.pow(this.getLogBase(), power) < maxValue;
                ++power) {
                    ;
            }

            this.logMax = Math.pow(this.getLogBase(), power);
        }

        if (!this.minIsAuto || this.logMin <= 0.0) {
            double minValue = this.logMin;
            // A data-derived or non-positive minimum outside (0, 1) becomes 1. Inside that range
            // it is rounded down to a power, so 0.03 gives 0.01.
            if (minValue <= 0.0 || minValue >= 1.0) {
                this.logMin = 1.0;
            } else {
                for (power = Rounding.round(Rounding.logarithm(minValue, this.getLogBase()));
                    Math.pow(this.getLogBase(), power) > minValue;
                    --power) {
                        ;
                }

                this.logMin = Math.pow(this.getLogBase(), power);
            }
        }

        double startPower = Rounding.logarithm(this.logMin, this.logUnit);
        ArrayList list = new ArrayList();
        int index = 0;
        double value = -Double.MAX_VALUE;
        // Starting from -Double.MAX_VALUE lets the first pass run. With min 1, max 1000 and unit
        // 10 the ticks are 1, 10, 100 and 1000. With unit 100 they are 1, 100, then a Range at
        // 1000, since 10000 overshoots.
        while (value < this.logMax) {
            value = Math.pow(this.logUnit, startPower);
            DataPoint dp = value > this.logMax && !MathHelper.equals(value, this.logMax)
                ? new Range(index++, this.logMax, false)
                : new FormattedNumberValue(index++,
                    value,
                    numFormat,
                    this.options.getDisplayUnit().getUnitValue());

            Adapters.addItem(list, dp);
            ++startPower;
        }

        return (DataPoint[]) Adapters.toArray(list, DataPoint.class);
    }
    
    private double getLogBase() {
        return this.options.getScaling().getLogBase();
    }
}
