/*
 * Formula function of one argument. evaluate runs a new FormulaEvaluator over that argument's
 * tokens with the caller's arg. A Double result is replaced by MathHelper.tan of its value,
 * wrapped through ArrayConverter.toValue, and any other result is returned unchanged.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.runtime.ArrayConverter;
import com.aspose.tasks.private_.decimal.MathHelper;

class AbsoluteValueFunction extends FunctionToken {
    public AbsoluteValueFunction() {
        super(ByteUtil.decode(new byte[] {}));
    }

    @Override
    protected int arity() {
        return 1;
    }

    @Override
    public Token duplicate() {
        return new AbsoluteValueFunction();
    }

    @Override
    public Object evaluate(Object arg) {
        FormulaEvaluator calc = new FormulaEvaluator(getArguments().getAt(0).getTokens());
        Object result = calc.evaluate(arg);

        if (result instanceof Double) {
            result = ArrayConverter.toValue(Double.valueOf(MathHelper.tan(((Double) result).doubleValue())));
        }

        return result;
    }
}
