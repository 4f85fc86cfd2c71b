/*
 * Raises the left operand to the power of the right.
 */
package com.belvovio.signature.internal.fields;

/**
 * Exponentiation operator: left ^ right.
 */
final class PowerOperator extends ArithmeticOperator {

    /**
     * The result keeps the sum of both operands' decimals: operands with 1 and 2 decimals give 3.
     */
    @Override
    protected final ValueNode evaluateNumbers(NumericFormatValue left, NumericFormatValue right) {
        int format = left.getDecimals() + right.getDecimals();
        double result = Math.pow(left.getDoubleValue(), right.getDoubleValue());
        return NumericFormatValue.createMerged(left, right, result, format);
    }

    /**
     * Order 2 is pushed above higher-order operators without popping them.
     */
    @Override
    final int getOrder() {
        return 2;
    }
}
