/*
 * Single-argument function that evaluates its argument's items with a new FormulaEvaluator against
 * the given context and returns a decoded string, branching on whether the result is a Double.
 */
package com.aspose.tasks;

class IsNumberFunction extends FunctionToken
{
	public IsNumberFunction()
	{
		super(StringDecoder.decode(new byte[]{})
			);
	}

	@Override
	protected int arity()
	{
		return 1;
	}

	@Override
	public Token duplicate()
	{
		return new IsNumberFunction();
	}

	@Override
	public Object evaluate(Object context)
	{
		FormulaEvaluator visitor = new FormulaEvaluator(getArguments().itemAt(0).getItems());
		Object value = visitor.evaluate(context);

		if (value instanceof Double)
		{
			return StringDecoder.decode(new byte[]{});
		}
		return StringDecoder.decode(new byte[]{});
	}
}
