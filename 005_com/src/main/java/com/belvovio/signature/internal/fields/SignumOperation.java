/*
 * Expression taking exactly one non-reference argument and returning its sign, -1, 0 or 1, as a
 * numeric value built from that argument.
 */
package com.belvovio.signature.internal.fields;

final class SignumOperation extends ExpressionBase {

    @Override
    protected final ValueNode evaluate(ElementList args) {
        // Math.signum returns NaN for NaN and keeps the sign of zero, so -0.0 stays -0.0.
        NumericFormatValue result = NumericFormatValue.create(args.get(0), Math.signum(args.get(0).getDoubleValue()));
        result.setZeroDash(false);

        return result;
    }

    @Override
    protected final int getMinArgs() {
        return 1;
    }

    @Override
    protected final int getMaxArgs() {
        return 1;
    }

    @Override
    protected final boolean isReferenceArg(int argIndex) {
        return false;
    }

}
