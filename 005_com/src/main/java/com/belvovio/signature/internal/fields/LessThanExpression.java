/*
 * Yields a BooleanValue that is true when the first numeric operand, read as a double, is strictly
 * below the second, and reports order 6.
 */
package com.belvovio.signature.internal.fields;

final class LessThanExpression
extends ArithmeticOperator {
    @Override
    final int getOrder() {
        return 6;
    }

    @Override
    protected final ValueNode evaluateNumbers(NumericFormatValue op1, NumericFormatValue op2) {
        return new BooleanValue(op1.getDoubleValue() < op2.getDoubleValue());
    }
}
