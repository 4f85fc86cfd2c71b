/*
 * Single-argument function that evaluates its argument's items with a new FormulaEvaluator against
 * the given context and returns a boxed Boolean, true exactly when the result is null.
 */
package com.aspose.tasks;

class IsNullFunction extends FunctionToken
{
	public IsNullFunction()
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
		return new IsNullFunction();
	}

	@Override
	public Object evaluate(Object context)
	{
		FormulaEvaluator visitor = new FormulaEvaluator(getArguments().itemAt(0).getItems());
		Object value = visitor.evaluate(context);

		return com.aspose.tasks.private_.NumericConverter.ArrayConverter.box(Boolean.valueOf(value == null));
	}
}
