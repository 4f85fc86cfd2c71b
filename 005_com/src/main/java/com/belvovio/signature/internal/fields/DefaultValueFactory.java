/*
 * Supplies numeric rules for a ChartSeries subtype: a missing value acts as one when scaled and as
 * zero when filled, series start empty, and the default node holds 0.0.
 */
package com.belvovio.signature.internal.fields;

final class DefaultValueFactory extends ChartSeries {
    @Override
    protected final NullableDouble scale(final NullableDouble value, final double scale) {
        if (value.hasValue()) {
            return new NullableDouble(value.getValue() * scale);
        }
        // With no value, the result is the factor itself. Scaling a missing value by 2 gives 2,
        // while a value of 3 gives 6.
        return new NullableDouble(scale);
    }

    @Override
    protected final NullableDouble fillDefault(final NullableDouble value, final int index) {
        if (value.hasValue()) {
            return value;
        }
        return new NullableDouble(0.0);
    }

    @Override
    protected final NullableDouble initialValue() {
        return new NullableDouble();
    }

    @Override
    protected final ValueNode defaultValue() {
        return new NumericFormatValue(0.0);
    }

    DefaultValueFactory() {
    }
}
