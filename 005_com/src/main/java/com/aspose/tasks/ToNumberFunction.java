/*
 * Implements a one-argument formula function that evaluates its argument, converts the result to a
 * double through toDecimalOrThrow, and wraps that double with ArrayConverter.fromDouble; any
 * RuntimeException is replaced by a TaskException built from describe().
 */
package com.aspose.tasks;

class ToNumberFunction extends FunctionToken
{
	public ToNumberFunction()
	{
		super(ByteUtil.decode(new byte[] {}));
	}

	@Override
	protected int arity()
	{
		return 1;
	}

	@Override
	public Token duplicate()
	{
		return new ToNumberFunction();
	}

	@Override
	public Object evaluate(Object context)
	{
		try
		{
			return com.aspose.tasks.private_.NumericConverter.ArrayConverter.fromDouble(Double.valueOf(toDecimalOrThrow(new FormulaEvaluator(getArguments().item(0).getExpression()).evaluate(context)).toDouble()));
		}
		catch (RuntimeException e)
		{
			throw new TaskException(describe());
		}
	}
}
