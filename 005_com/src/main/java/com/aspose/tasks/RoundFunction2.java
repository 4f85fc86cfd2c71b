/*
 * Evaluates its single argument subtree against the item with a fresh FormulaEvaluator on each
 * call, and duplicate builds a new instance of the same function.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.system.MathFunctions;
import com.aspose.tasks.private_.util.Operators;

/**
 * Formula function that truncates its numeric argument toward zero.
 */
class RoundFunction2 extends FunctionToken {

	public RoundFunction2() {
		super(StringDecoder.decode(new byte[]{}));
	}

	@Override
	protected int arity() { return 1; }

	@Override
	public Token duplicate() { return new RoundFunction2(); }

	@Override
	public Object evaluate(Object item) {
		FormulaEvaluator formulaEvaluator = new FormulaEvaluator(getArguments().getAt(0).getRoot());
		Object result = formulaEvaluator.evaluate(item);

		if (result instanceof Double) {
			Double value = (Double) result;
			// Negative values use ceiling and others floor, e.g. -2.7 gives -2 and 2.7 gives 2.
			return Operators.toValue(value < 0 ? MathFunctions.ceiling(value) : MathFunctions.floor(value));
		} else {
			// Any non-Double result, null included, raises TaskException carrying the token's
			// description.
			throw new TaskException(describe());
		}
	}
}
