/*
 * Single-argument function that evaluates its argument with FormulaEvaluator and returns a decoded
 * string from one of three branches: a DateValue result, a result tryParseDecimal can read, or
 * anything else.
 */
package com.aspose.tasks;

class ValueTypeFunction extends FunctionToken
{
	public ValueTypeFunction()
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
		return new ValueTypeFunction();
	}

	@Override
	public Object evaluate(Object context)
	{
		try
		{
			FormulaEvaluator interpreter = new FormulaEvaluator(getArguments().itemAt(0).getItems());
			Object value = interpreter.evaluate(context);

			if (value instanceof com.aspose.tasks.private_.decimal.DateValue)
			{
				return StringDecoder.decode(new byte[]{});
			}
			else
			{
				com.aspose.tasks.private_.decimal.DateValue[] parsed = new com.aspose.tasks.private_.decimal.DateValue[]
				{
					null
				};

				if (tryParseDecimal(value, parsed))
				{
					return StringDecoder.decode(new byte[]{});
				}
			}
			return StringDecoder.decode(new byte[]{});
		}
		catch (RuntimeException ex)
		{
			// Any RuntimeException from evaluation or parsing is rethrown as a TaskException
			// carrying describe().
			throw new TaskException(describe());
		}
	}
}
