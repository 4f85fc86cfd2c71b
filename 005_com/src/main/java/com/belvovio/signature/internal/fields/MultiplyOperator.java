/*
 * Multiplies two numeric field values and keeps the larger of their decimal counts. For example,
 * 2.5 (1 decimal) times 3.25 (2 decimals) gives 8.125 with 2 decimals. getOrder returns 3.
 */
package com.belvovio.signature.internal.fields;

final class MultiplyOperator extends ArithmeticOperator {
    @Override
    protected final ValueNode evaluateNumbers(NumericFormatValue numericFormatValue, NumericFormatValue numericFormatValue2) {
        int max = Math.max(numericFormatValue.getDecimals(), numericFormatValue2.getDecimals());
        return NumericFormatValue.createMerged(numericFormatValue, numericFormatValue2, numericFormatValue.getDoubleValue() * numericFormatValue2.getDoubleValue(), max);
    }

    @Override
    final int getOrder() {
        return 3;
    }
}
