/*
 * Compares two numeric operands as doubles and yields true only when the left strictly exceeds the
 * right. Equal values, or a NaN operand, give false.
 */
package com.belvovio.signature.internal.fields;

final class GreaterThanComparer extends ArithmeticOperator {

    @Override
    protected final ValueNode evaluateNumbers(NumericFormatValue
                                                            aLeft, NumericFormatValue aRight) {
        return new BooleanValue(aLeft.getDoubleValue() > aRight
                .getDoubleValue());
    }


    @Override
    final int getOrder() {
        return 6;
    }

}
