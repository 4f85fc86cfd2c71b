/*
 * One-argument formula function that evaluates its argument against the item, converts the result
 * with toDecimalOrThrow and returns getSecond() boxed as a Double. Any RuntimeException on the
 * way, including one from the argument, becomes a TaskException carrying describe().
 */
package com.aspose.tasks;

class SecondComponentFunction extends FunctionToken
{
	public SecondComponentFunction()
	{
		super(StringDecoder.decode(new byte[]{}));
	}

	@Override
	protected int arity()
	{
		return 1;
	}

	@Override
	public Token duplicate()
	{
		return new SecondComponentFunction();
	}

	@Override
    public Object evaluate(Object item)
	{
		try
		{
			Object result = new FormulaEvaluator(getArguments().at(0).getToken())
					.evaluate(item);
			return com.aspose.tasks.private_.NumericConverter.ArrayConverter.boxValue(
					Double.valueOf((toDecimalOrThrow(result)).getSecond()));
		}
		catch (RuntimeException ex)
		{
			throw new TaskException(describe());
		}
	}
}
