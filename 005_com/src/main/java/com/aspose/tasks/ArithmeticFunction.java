/*
 * Implements a one-argument formula function: evaluate computes its single argument expression
 * and, when that result is a Double, returns MathHelper.exp of it, boxed. Any other result type
 * makes it throw a TaskException built from describe().
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.MathHelper;
import com.aspose.tasks.private_.numeric.ArrayConverter;

class ArithmeticFunction extends FunctionToken {
    public ArithmeticFunction() {
        super(StringDecoder.decode(new byte[]{}));
    }

    @Override
    protected int arity() {
        return 1;
    }

    @Override
    public Token duplicate() {
        return new ArithmeticFunction();
    }

    @Override
    public Object evaluate(Object funcOut) {
        // The argument is evaluated on each call by a new FormulaEvaluator, so no result is cached
        // between calls.
        Object arg = new FormulaEvaluator(getArguments().get(0).getExpression()).evaluate(funcOut);
        if (arg instanceof Double) {
            double dbl = (Double) arg;
            return ArrayConverter.box(MathHelper.exp(dbl));
        }

        // Reached for every non-Double result, including null.
        throw new TaskException(describe());
    }
}
