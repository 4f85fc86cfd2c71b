/*
 * Single-argument formula function returning the lower-cased string form of its argument through
 * StringHelper.toLower; a null argument evaluates to null rather than raising an error.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.StringHelper;

class StringConvertFunction extends FunctionToken
{
	public StringConvertFunction()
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
		return new StringConvertFunction();
	}

	@Override
	public Object evaluate(Object data)
	{
		FormulaEvaluator evaluator = new FormulaEvaluator(getArguments()
			.getArgument(0).asExpression());
		Object result = evaluator.evaluate(data);
		if (result != null)
		{
			return StringHelper.toLower(result.toString());
		}
		return null;
	}
}
