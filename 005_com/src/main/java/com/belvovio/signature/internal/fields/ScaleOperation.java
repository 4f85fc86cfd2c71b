/*
 * Multiplies by 0.01 and adds two decimals. For example, 25 with 0 decimals becomes 0.25 with 2.
 */
package com.belvovio.signature.internal.fields;

final class ScaleOperation extends NumericOperation {
    @Override
    protected final ValueNode compute(NumericFormatValue value) {
        return NumericFormatValue.create(value, value.getDoubleValue() * 0.01, value.getDecimals() + 2);
    }

    @Override
    final int getOrder() {return 1;}
}
