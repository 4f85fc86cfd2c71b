/*
 * Abstract layout node over slice value holders supplied by subclasses. setTotalArea passes its
 * value to layoutSlices, which stores it as the radius and sums the absolute default values into
 * totalArea. Each slice's value becomes its share of the given value, with a rounding correction
 * so that the rounded shares do not exceed 1 in total. isEffectivelyVisible returns that
 * accumulated sum.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericSource;
import com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;
import java.util.Iterator;

abstract class PieSliceCollection extends ShapeNode {
    private double totalArea;
    private double radius;

    protected abstract ChartValueHolder[] getSlices();

    public final double isEffectivelyVisible() {
        return totalArea;
    }

    public final void setTotalArea(double value) {
        this.layoutSlices(value, this.getSlices());
    }

    public final boolean isEmpty() {
        return (this.getSlices().length == 0);
    }

    /**
     * Sums absolute Y values, so negative points count by their size. The iterator is disposed in
     * the finally block when it implements Disposable.
     */
    public static double sumSliceArea(GenericSource<SeriesPoint> collection) {
        double acc = 0;
        Iterator iterator = collection.createIterator();
        try {
            while (iterator.hasNext()) {
                acc += MathUtils.abs(((SeriesPoint) iterator.next()).getYValue());
            }
        } finally {
            if (TypeHelper.implementsType(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return acc;
    }

    /**
     * Each slice's maxLayer is rounded to 2 digits, and the slice with the largest rounding error
     * is tracked. If the rounded shares sum to, for example, 1.02, that slice is set to its
     * rounded value minus 0.02. A sum at or below 1 leaves the values unrounded.
     */
    private void layoutSlices(double newRadius, ChartValueHolder[] slices) {
        radius = newRadius;
        totalArea = 0;
        double sum = 0;
        final int roundDigits = 2;
        // Fix last item of round if need
        ChartValueHolder maxError = null;
        float error = 0;
        for (int i = 0; i < slices.length; ++i) {
            final ChartValueHolder s = slices[i];
            final double val = MathUtils.abs(s.getDefaultValue());
            totalArea += val;
            s.setValue(val / newRadius);
            final double rval = MathUtils.roundDigitsMode(s.maxLayer(), roundDigits, (short) 1);
            sum += rval;
            final float dError = (float) MathUtils.abs(rval - s.maxLayer());
            if (dError > error) {
                error = dError;
                maxError = s;
            }
        }
        if (sum > 1 && maxError != null) {
            maxError.setValue(MathUtils.roundDigitsMode(maxError.maxLayer(), roundDigits, (short) 1) - (sum - 1));
        }
    }
}
