/*
 * A one-argument formula function. evaluate runs the argument's formula with the given parameter,
 * requires a decimal result and converts it with NumericConverter.ArrayConverter. Any runtime
 * failure along the way is rethrown as a TaskException carrying describe().
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.NumericConverter;

class ValueDecoder extends FunctionToken {

	public ValueDecoder() {
		super(ByteUtil.decode(new byte[] {}));
	}

	@Override
	protected int arity() {
		return 1;
	}

	@Override
	public Token duplicate() {
		return new ValueDecoder();
	}

	@Override
	public Object evaluate(Object paramValue) {
		FormulaEvaluator evaluator;
		try {
			evaluator = new FormulaEvaluator(getArguments().get(0).getFormula());
			return NumericConverter.ArrayConverter
					.convert(toDecimalOrThrow(evaluator.evaluate(paramValue)));
		} catch (RuntimeException e) {
			throw new TaskException(describe());
		}
	}
}
