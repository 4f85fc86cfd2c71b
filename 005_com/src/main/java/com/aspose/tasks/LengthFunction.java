/*
 * Single-argument formula function returning the character count of its argument's string form as
 * a number wrapped by ArrayConverter.wrapNumber; a null argument yields null, not an error.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.runtime.ArrayConverter;

class LengthFunction extends FunctionToken
{
	public LengthFunction()
	{
		super(yp.a(new byte[]{}));
	}

	@Override
	protected int arity()
	{
		return 1;
	}

	@Override
	public Token duplicate()
	{
		return new LengthFunction();
	}

	@Override
	public Object evaluate(Object data)
	{
		FormulaEvaluator evaluator = new FormulaEvaluator(getArguments()
			.getArgument(0).asExpression());
		Object result = evaluator.evaluate(data);
		if (result != null)
		{
			String state = result.toString();
			return ArrayConverter.wrapNumber(Double.valueOf(state.length()));
		}
		return null;
	}
}
