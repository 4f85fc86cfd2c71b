/*
 * A one-argument formula function: it evaluates its single argument subexpression against the
 * given context and returns that result's string form in upper case, or null when the argument
 * evaluates to null.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.StringHelper;

class StringifyFunction extends FunctionToken
{
	@Override
	protected int arity()
	{
		return 1;
	}

	public StringifyFunction()
	{
		super(StringDecoder.decode(new byte[]{-83, -14, 106, -65, -54}));
	}

	@Override
	public FormulaToken duplicate()
	{
		return new StringifyFunction();
	}

	@Override
	public Object evaluate(Object context)
	{
		Object obj = new FormulaEvaluator(this.getSecond().get(0).doArguments()).evaluate(context);
		if (obj != null)
		{
			return StringHelper.toUpper(obj.toString());
		}

		return null;
	}
}
