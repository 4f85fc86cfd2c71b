/*
 * Negates a numeric value but keeps its decimal count. When invert is set, the result also gets
 * the zero-dash flag.
 */
package com.belvovio.signature.internal.fields;

final class NegateOperation extends NumericOperation {
    private boolean invert;

    NegateOperation() {
        // The default form leaves the zero-dash flag unset.
        this(false);
    }

    NegateOperation(boolean invert) {
        this.invert = invert;
    }

    @Override
    protected final ValueNode compute(NumericFormatValue value) {
        NumericFormatValue result = NumericFormatValue.create(value, -value.getDoubleValue(), value.getDecimals());

        if (invert) {
            result.setZeroDash(true);
        }

        return result;
    }

    @Override
    final int getOrder() {return 1;}

    @Override
    final boolean isLineBreak() {return true;}
}
