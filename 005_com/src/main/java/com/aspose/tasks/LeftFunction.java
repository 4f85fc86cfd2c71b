/*
 * Two-argument formula function returning the leading characters of the first argument's text.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.MathHelper;
import com.aspose.tasks.private_.decimal.StringHelper;

class LeftFunction extends FunctionToken
{
	public LeftFunction()
	{
		super(yp.a(new byte[]{}));
	}

	@Override
	protected int arity()
	{
		return 2;
	}

	@Override
	public Token duplicate()
	{
		return new LeftFunction();
	}

	@Override
	public Object evaluate(Object data)
	{
		FormulaEvaluator evaluator = new FormulaEvaluator(getArguments()
			.getArgument(0).asExpression());
		Object txt = evaluator.evaluate(data);
		if (txt != null)
		{
			evaluator = new FormulaEvaluator(getArguments().getArgument(1)
				.asExpression());
			Object countObj = evaluator.evaluate(data);
			if (countObj instanceof Double)
			{
				Double count = (Double) countObj;
				if (count >= 0)
				{
					String state = txt.toString();
					// The count is capped at the text length and truncated, so "abcdef" with 2.7
					// gives "ab".
					return StringHelper.substring(state, 0,
						(int) MathHelper.minDouble(state.length(),
							count.doubleValue()));
				}
			}

		}
		// Null text, a non-Double count or a negative count all throw TaskException.
		throw new TaskException(yp.a(new byte[]{}));
	}
}
