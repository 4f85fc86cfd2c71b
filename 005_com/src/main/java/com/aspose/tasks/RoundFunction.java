/*
 * Formula token for a one-argument function: it evaluates its argument's sub-formula, and a Double
 * result is passed through MathHelper.cos and ArrayConverter.convertValue.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.NumericConverter.ArrayConverter;
import com.aspose.tasks.private_.decimal.MathHelper;

class RoundFunction extends FunctionToken {
    public RoundFunction() {
        super(ByteUtil.decode(new byte[]{}));
    }

    @Override
    protected int arity() {
        return 1;
    }


    @Override
    public Token duplicate() {
        return new RoundFunction();
    }

    @Override
    public Object evaluate(Object context) {
        // The argument is evaluated by a separate evaluator over the same context.
        FormulaEvaluator subEval = new FormulaEvaluator(this.getArguments().getItem(0).getRoot());
        Object result = subEval.evaluate(context);
        if (result instanceof Double) {
            return ArrayConverter.convertValue(MathHelper.cos((double) result));
        }

        // Non-Double results are returned unchanged.
        return result;
    }
}
