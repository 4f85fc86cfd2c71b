/*
 * Function token with one argument. evaluate runs the argument's expression through a new
 * FormulaEvaluator and returns the absolute value of a Double result; any other result type throws
 * TaskException carrying describe().
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.MathHelper;
import com.aspose.tasks.private_.numeric.ArrayConverter;

class SegmentCandidate extends FunctionToken {
    public SegmentCandidate() {
        super(ByteUtil.decode(new byte[]{}));
    }

    @Override
    protected int arity() {
        return 1;
    }

    @Override
    public Token duplicate() {
        return new SegmentCandidate();
    }

    @Override
    public Object evaluate(Object argument) {
        FormulaEvaluator evaluator = new FormulaEvaluator(getArguments().getItem(0).getExpression());
        Object value = evaluator.evaluate(argument);
        if (value instanceof Double) {
            return ArrayConverter.box(Double.valueOf(MathHelper.abs(((Double) value).doubleValue())));
        }

        throw new TaskException(describe());
    }
}
