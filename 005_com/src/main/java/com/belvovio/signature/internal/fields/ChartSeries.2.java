/*
 * Shared evaluation loop for aggregate functions that take one or more arguments of any kind.
 * Subclasses supply the hooks: a starting value, an accumulate step for each numeric argument, a
 * finish step that sees the argument count, the substitute for type-9 arguments, and whether
 * type-0 arguments count. evaluate calls them in that order. It builds a numeric result from the
 * argument list, or returns ZeroLevel.instance when the finished value is empty.
 */
package com.belvovio.signature.internal.fields;

import java.util.Iterator;

abstract class ChartSeries extends ExpressionBase {
    @Override
    protected final ValueNode evaluate(ElementList args) {
        int count = 0;
        NullableDouble result = initialValue();
        int decimals = 0;
        Iterator iterator = args.iterator();
        while (iterator.hasNext()) {
            ValueNode arg = (ValueNode) iterator.next();
            // arguments of type 9 are replaced by the default value
            ValueNode rn = arg.getType() == 9 ? this.defaultValue() : arg;
            // Type-0 arguments feed nothing to accumulate. They only raise count, and only when
            // skipsEmpty returns true, which is the default.
            if (rn.getType() == 0) {
                if (this.skipsEmpty()) {
                    ++count;
                }
            } else {
                ++count;
                // Any other non-numeric argument ends the whole evaluation with a syntax error,
                // even after earlier arguments were accumulated.
                if (!(rn instanceof NumericFormatValue)) {
                    return ErrorValue.syntaxError();
                }

                NumericFormatValue dval = (NumericFormatValue) rn;
                decimals = this.combineDecimals(decimals, dval);
                result = this.accumulate(result, rn.getDoubleValue());
            }
        }

        result = this.finish(result, count);
        return result.hasValue() ? NumericFormatValue.createFromList(args, result.getValue(), decimals) : ZeroLevel.instance;
    }

    protected NullableDouble accumulate(NullableDouble total, double value) {
        return total;
    }

    /**
     * By default the result keeps the largest decimals seen. For example, arguments with 1 and 3
     * decimals give a result with 3.
     */
    protected int combineDecimals(int numberFormat, NumericFormatValue value) {
        return Math.max(numberFormat, value.getDecimals());
    }

    protected NullableDouble finish(NullableDouble total, int count) {
        return total;
    }

    protected NullableDouble initialValue() {
        return new NullableDouble(0.0D);
    }

    protected ValueNode defaultValue() {
        return ZeroLevel.instance;
    }

    protected boolean skipsEmpty() {
        return true;
    }

    @Override
    final boolean isAggregate() {
        return true;
    }

    @Override
    protected final int getMinArgumentCount() {
        return 1;
    }

    @Override
    protected final int getMaxArgumentCount() {
        return 2147483647;
    }

    @Override
    protected final boolean acceptsArgument(int i) {
        return true;
    }
}
