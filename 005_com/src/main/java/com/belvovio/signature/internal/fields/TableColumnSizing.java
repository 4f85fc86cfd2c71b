/*
 * Supplies the series operations used for table column sizing. Sizing starts from an empty value,
 * never skips empty entries, and keeps any minimum at 2 or more.
 */
package com.belvovio.signature.internal.fields;

final class TableColumnSizing extends ChartSeries
{
    @Override
    protected final NullableDouble offsetBy(final NullableDouble nullableDouble, final double n) {
        // Adds n to the raw value without checking hasValue first.
        return new NullableDouble(nullableDouble.getRawValue() + n);
    }
    
    @Override
    protected final int clampMinimum(final int n, final NumericFormatValue numericFormatValue) {
        return Math.max(super.clampMinimum(n, numericFormatValue), 2);
    }
    
    @Override
    protected final NullableDouble divideBy(final NullableDouble nullableDouble, final int n) {
        // An empty value stays empty. Otherwise this is double division, so n of 0 gives an
        // infinite or NaN result rather than an exception.
        if (!nullableDouble.hasValue()) {
            return new NullableDouble();
        }
        return new NullableDouble(nullableDouble.getRawValue() / n);
    }
    
    @Override
    protected final NullableDouble initialValue() {
        return new NullableDouble();
    }
    
    @Override
    protected final boolean skipsEmpty() {
        return false;
    }
}
